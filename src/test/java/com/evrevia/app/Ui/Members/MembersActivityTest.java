/*
 * Drives the member screen end to end against StubServer. Each failed save shows a toast, and the
 * test reads that toast to check the add form field by field. A valid save creates one patient on
 * the server and one list row, and later edits change that same patient. The test is one ordered
 * script: each step reads the form, list or server state that the step before it left behind.
 */
package com.evrevia.app.Ui.Members;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Profile.ProfileActivityTest;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

public class MembersActivityTest extends AppTest {

    /**
     * Replaces the whole field text, so each call overwrites what an earlier call or an edit
     * prefill put there.
     */
    static void type(MembersActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates its view holders only during layout. The list is therefore
        // measured and laid out at a fixed 480 by 800 first. Without this,
        // findViewHolderForAdapterPosition returns null and the itemView access throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addsAndEditsAMember() throws IOException {
        // A newly signed-in user is expected to have no members, which the zero count below
        // checks.
        StubServer.User user = ProfileActivityTest.signInNewUser("7012345679");
        MembersActivity screen = Robolectric.buildActivity(MembersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The adapter is attached only once the members load, so the test waits for it before
        // reading the count.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        screen.findViewById(R.id.cvAddMember).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlParent).getVisibility());
        type(screen, R.id.etName, "Kiran Shah");
        // A save with a missing field shows a toast and stores nothing. The checks come in a fixed
        // order: relation, mobile, date of birth, gender. Filling the fields one at a time
        // therefore walks through each message in turn.
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Please select relation", ShadowToast.getTextOfLatestToast());
        ((Spinner) screen.findViewById(R.id.spinType)).setSelection(3);
        // The spinner position chosen above is the relation the server later stores as "2" and the
        // row shows as Mother. A five-digit mobile is rejected as invalid.
        type(screen, R.id.etMobileNumber, "98110");
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.etMobileNumber, "9811022334");
        type(screen, R.id.etEmail, "kiran.shah@example.com");
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Please select date of birth", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rlDob).performClick();
        // The date picker opens as a dialog, so the test waits until it is the latest dialog
        // before driving it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so month 0 is January. The label shows
        // day/month/year, while the server keeps year-month-day.
        picker.updateDate(1965, 0, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted date callback, so the label is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31/01/1965", ((TextView) screen.findViewById(R.id.tvDOB)).getText().toString());
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.ivFemale).performClick();
        screen.findViewById(R.id.tvSave).performClick();

        // One row appearing is the signal that the save reached the server and the list reloaded;
        // by then the form panel is hidden.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.rlParent).getVisibility());
        List<StubServer.Patient> members = server.patients(user.id);
        assertEquals(1, members.size());
        StubServer.Patient member = members.get(0);
        assertEquals("Kiran Shah", member.name);
        // Relation and gender are sent as codes: spinner position 3 becomes "2", and the female
        // choice also becomes "2".
        assertEquals("2", member.relation);
        assertEquals("1965-01-31", member.dob);
        assertEquals("2", member.gender);
        assertEquals("9811022334", member.mobile);
        assertEquals("Kiran Shah", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Mother", ((TextView) row(list, 0).findViewById(R.id.tvType)).getText().toString());

        // Editing fills the form with the member and saves the change to the same member.
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        assertEquals("Kiran Shah", ((EditText) screen.findViewById(R.id.etName)).getText().toString());
        assertEquals("31/01/1965", ((TextView) screen.findViewById(R.id.tvDOB)).getText().toString());
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spinType)).getSelectedItemPosition());
        type(screen, R.id.etName, "Kiran R Shah");
        screen.findViewById(R.id.tvSave).performClick();
        // The patient object is changed in place, so waiting on its name shows the edit updated
        // the existing member. The size check after it confirms no second member was added.
        waitUntil(() -> "Kiran R Shah".equals(member.name));
        waitUntil(() -> list.getAdapter().getItemCount() == 1
                && ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString().equals("Kiran R Shah"));
        assertEquals(1, server.patients(user.id).size());
        assertEquals("1965-01-31", member.dob);

        // Clear empties the edit form; saving it again still edits the same member.
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        // Clear empties the fields, but the screen still holds the member being edited. That is
        // why the resave below must leave the count at one.
        screen.findViewById(R.id.tvClear).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.etName)).getText().toString());
        type(screen, R.id.etName, "Kiran Shah");
        ((Spinner) screen.findViewById(R.id.spinType)).setSelection(3);
        type(screen, R.id.etMobileNumber, "9811022334");
        type(screen, R.id.etEmail, "kiran.shah@example.com");
        screen.findViewById(R.id.rlDob).performClick();
        // The first picker stays the latest dialog until a new one opens, so the wait also
        // requires a different dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog() != picker);
        DatePickerDialog again = (DatePickerDialog) ShadowDialog.getLatestDialog();
        again.updateDate(1965, 0, 31);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ivFemale).performClick();
        screen.findViewById(R.id.tvSave).performClick();
        // The name reverts, and a single patient remaining shows that the cleared form was still
        // saved as an edit.
        waitUntil(() -> "Kiran Shah".equals(member.name));
        assertEquals(1, server.patients(user.id).size());
    }
}
