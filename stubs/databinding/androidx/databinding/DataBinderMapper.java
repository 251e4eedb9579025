// Stand-in for androidx.databinding's runtime (databinding-runtime is not served by any registry),
// written from the app's committed callers.
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Turns a layout id and its inflated root into a binding. com.evrevia.app.DataBinderMapperImpl is
 * the app's mapper; androidx.databinding.DataBinderMapperImpl merges it with its dependencies.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public abstract List<DataBinderMapper> collectDependencies();
}
