/*
 * Drives the package comparison flow in Robolectric. It ticks packages in the book fragment's
 * package list, checks that no more than four can be chosen, and opens CompareActivity with the
 * chosen ones. It then adds one column's package to the cart, removes a column and fills the freed
 * slot through the search box. The name helper reads a column's title for the assertions. Any cart
 * for user "101" on the stub server is emptied first, so the later assertion of exactly one cart
 * line does not depend on earlier tests.
 */
package com.evrevia.app.Ui.PackageCompare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.TestFragmentTest;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Tests.Adapter.PackageNewAdapter;
import com.evrevia.app.base.Constants.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CompareActivityTest extends AppTest {

    /**
     * Casts the tvName view of the child at the given index and reads its text. The child must be
     * a loaded package column: a child without tvName, such as the search column, makes
     * findViewById return null and this throws.
     */
    static String name(ViewGroup rows, int column) {
        return ((TextView) rows.getChildAt(column).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void comparesChosenPackagesRemovesAddsAndBuys() {
        signIn();
        // The server may have no cart for this user yet, so it is cleared only when it exists.
        if (server.cart("101") != null) {
            server.cart("101").lines.clear();
        }
        HomeActivity home = TestFragmentTest.openBook();
        View book = home.getSupportFragmentManager().findFragmentByTag(AppConstants.BOOK).getView();
        View root = home.getWindow().getDecorView();
        // Compare mode is switched on before the loop, because the loop asserts that each row's
        // check box is visible.
        book.findViewById(R.id.tvCompareFilter).performClick();
        // Five clicks on rows 0 to 4: the first four are accepted and the fifth, at index 4, is
        // refused.
        for (int i = 0; i < 5; i++) {
            CheckBox box = TestFragmentTest.row(root, PackageNewAdapter.class, i).findViewById(R.id.chkCompare);
            assertEquals(View.VISIBLE, box.getVisibility());
            box.performClick();
        }
        // a fifth package is refused
        assertEquals("Maximum 4 packages can be compared.", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) TestFragmentTest.row(root, PackageNewAdapter.class, 4).findViewById(R.id.chkCompare)).isChecked());
        // The summary lists the four accepted packages in the order they were ticked.
        assertEquals("Compare:- Full Body Checkup Essential, Diabetes Care Package, Vitamin Check Package, Heart Health Package",
                ((TextView) book.findViewById(R.id.tvCompare)).getText().toString());
        book.findViewById(R.id.rlCompare).performClick();
        CompareActivity compare = launch(nextStarted(home));

        // four columns leave no room for the add column
        ViewGroup rows = compare.findViewById(R.id.llRows);
        // Four children are not enough, since the slots may exist before they load. The wait also
        // requires the fourth child to carry a name.
        waitUntil(() -> rows.getChildCount() == 4 && rows.getChildAt(3).findViewById(R.id.tvName) != null);
        assertEquals("Full Body Checkup Essential", name(rows, 0));
        assertEquals("Diabetes Care Package", name(rows, 1));
        assertEquals("2 Tests", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTestCount)).getText().toString());

        // Takes the add button of the second column, which shows "Diabetes Care Package".
        TextView add = rows.getChildAt(1).findViewById(R.id.tvAddtoCart);
        add.performClick();
        // The label turns to "Added" only after the cart call, so waiting on it orders the server
        // check after the request.
        waitUntil(() -> add.getText().toString().equals("Added"));
        assertEquals(1, server.cart("101").lines.size());

        // Removing the first column shifts the others left. Three packages remain, so the child
        // count stays 4, but child 3 becomes the search column with etSearch.
        rows.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        waitUntil(() -> rows.getChildCount() == 4 && rows.getChildAt(3).findViewById(R.id.etSearch) != null);
        assertEquals("Diabetes Care Package", name(rows, 0));

        AutoCompleteTextView search = rows.getChildAt(3).findViewById(R.id.etSearch);
        search.setText("fev");
        // "fev" matches exactly one item. The popup must be showing so that setListSelection and
        // performCompletion have an entry to act on.
        waitUntil(() -> search.getAdapter() != null && search.getAdapter().getCount() == 1 && search.isPopupShowing());
        search.setListSelection(0);
        search.performCompletion();
        // Completing the choice turns the fourth slot back into a package column.
        waitUntil(() -> rows.getChildCount() == 4 && rows.getChildAt(3).findViewById(R.id.tvName) != null);
        assertEquals("Fever Panel", name(rows, 3));
    }
}
