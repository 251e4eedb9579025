package com.evrevia.app.Ui.Adapter;

import android.content.Context;

import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Package.PackageItem;

import java.util.ArrayList;

/**
 * The name HomeFragment uses for the wellness package list; the same list as WellnessPackagesAdapter.
 */
public class WellnessPackageAdapter extends WellnessPackagesAdapter {

    public WellnessPackageAdapter(Context context, ArrayList<PackageItem> list, PackageListener listener) {
        super(context, list, listener);
    }
}
