/*
 * Covers the member step of checkout with the stub server's records for customer 101. The first
 * test lists the cart items and saved members, and refuses Next while no member is selected. It
 * walks the add-member form through its checks one field at a time, edits the new member, adds
 * another after an unsaved edit, deletes a cart item and finally reaches the cart step. The second
 * test empties the cart to show the empty-cart screen, then follows its add-tests card to the
 * tests tab with llBottom shown. Screen state and server records are checked side by side.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.CheckoutTest;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MemberFragmentTest extends CheckoutTest {

    @Test
    public void membersStepListsAddsEditsAndMovesOn() {
        HomeActivity home = openMembers("CBC01", "LIPID01");
        waitShown(home, MemberFragment.class);
        assertEquals(2, count(home, R.id.rvCartList));
        assertEquals("Complete Blood Count (CBC)", ((TextView) row(home, R.id.rvCartList, 0).findViewById(R.id.tvName)).getText().toString());
        // The member count comes from the server, so later indexes are relative to it: the first
        // added member lands at index members and the second at members + 1.
        int members = server.patients("101").size();
        assertEquals(members, count(home, R.id.rvMemberList));

        // Next with no member selected
        home.findViewById(R.id.tvNext).performClick();
        assertEquals("Select Member.", ShadowToast.getTextOfLatestToast());

        // add a member: the form is checked field by field
        home.findViewById(R.id.cvAddMember).performClick();
        ((EditText) home.findViewById(R.id.etName)).setText("Kiran Verma");
        // Save is pressed after each field is filled, so each toast names the next failing check
        // in turn: relation, mobile number, date of birth, then gender.
        home.findViewById(R.id.tvSave).performClick();
        assertEquals(home.getString(R.string.select_relation), ShadowToast.getTextOfLatestToast());
        ((Spinner) home.findViewById(R.id.spinType)).setSelection(6);
        ((EditText) home.findViewById(R.id.etMobileNumber)).setText("98765");
        home.findViewById(R.id.tvSave).performClick();
        // A five-digit number is refused with the invalid-mobile message; ten digits are entered
        // next.
        assertEquals(home.getString(R.string.enter_valid_mobile_noo), ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.etMobileNumber)).setText("9876500011");
        ((EditText) home.findViewById(R.id.etEmail)).setText("kiran@example.com");
        home.findViewById(R.id.tvSave).performClick();
        assertEquals(home.getString(R.string.select_dob), ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.rlDob).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is June: the form shows 20/06/2015 and the
        // server stores 2015-06-20.
        picker.updateDate(2015, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "20/06/2015".equals(((TextView) home.findViewById(R.id.tvDOB)).getText().toString()));
        home.findViewById(R.id.tvSave).performClick();
        assertEquals(home.getString(R.string.select_gender), ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.ivFemale).performClick();
        home.findViewById(R.id.tvSave).performClick();
        waitUntil(() -> count(home, R.id.rvMemberList) == members + 1);
        List<StubServer.Patient> saved = server.patients("101");
        StubServer.Patient added = saved.get(saved.size() - 1);
        assertEquals("Kiran Verma", added.name);
        assertEquals("2015-06-20", added.dob);
        // Spinner position 6 is stored as relation "5", and the female icon as gender "2".
        assertEquals("2", added.gender);
        assertEquals("5", added.relation);

        // edit it: the form comes back filled, and the change is saved on the server
        row(home, R.id.rvMemberList, members).findViewById(R.id.ivEdit).performClick();
        assertEquals("Kiran Verma", ((EditText) home.findViewById(R.id.etName)).getText().toString());
        assertEquals(6, ((Spinner) home.findViewById(R.id.spinType)).getSelectedItemPosition());
        ((EditText) home.findViewById(R.id.etName)).setText("Kiran V. Verma");
        home.findViewById(R.id.tvSave).performClick();
        waitUntil(() -> "Kiran V. Verma".equals(server.patients("101").get(members).name));
        waitUntil(() -> "Kiran V. Verma".equals(((TextView) row(home, R.id.rvMemberList, members).findViewById(R.id.tvTitle)).getText().toString()));
        // The edit changed the existing record in place, since the server still holds exactly
        // members + 1 patients.
        assertEquals(members + 1, server.patients("101").size());

        // an edit closed unsaved, then add member: the new person is added, the other kept
        row(home, R.id.rvMemberList, members).findViewById(R.id.ivEdit).performClick();
        home.findViewById(R.id.tvClose).performClick();
        home.findViewById(R.id.cvAddMember).performClick();
        ((EditText) home.findViewById(R.id.etName)).setText("Ravi Verma");
        ((Spinner) home.findViewById(R.id.spinType)).setSelection(6);
        ((EditText) home.findViewById(R.id.etMobileNumber)).setText("9876500012");
        ((EditText) home.findViewById(R.id.etEmail)).setText("ravi@example.com");
        home.findViewById(R.id.rlDob).performClick();
        // The second condition skips the first date dialog, which stays the latest one until the
        // new dialog opens.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog() != picker);
        DatePickerDialog picker2 = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so the form shows 05/01/2012.
        picker2.updateDate(2012, 0, 5);
        picker2.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "05/01/2012".equals(((TextView) home.findViewById(R.id.tvDOB)).getText().toString()));
        home.findViewById(R.id.ivMale).performClick();
        home.findViewById(R.id.tvSave).performClick();
        waitUntil(() -> server.patients("101").size() == members + 2);
        assertEquals("Kiran V. Verma", server.patients("101").get(members).name);
        assertEquals("Ravi Verma", server.patients("101").get(members + 1).name);

        // removing an item updates the server's cart and the list
        row(home, R.id.rvCartList, 1).performClick();
        waitUntil(() -> count(home, R.id.rvCartList) == 1);
        assertEquals(1, server.cart("101").lines.size());
        assertTrue(server.cart("101").lines.containsKey("CBC01"));

        // one selected member opens the cart step
        row(home, R.id.rvMemberList, 0).findViewById(R.id.ivCheck).performClick();
        home.findViewById(R.id.tvNext).performClick();
        waitShown(home, CartFragment.class);
    }

    @Test
    public void emptyCartOpensCartEmptyAndItsAddTestsOpensTestsTab() {
        HomeActivity home = openMembers("CBC01");
        // Removing the only item empties the server's cart and switches to the empty-cart screen.
        row(home, R.id.rvCartList, 0).performClick();
        waitShown(home, CartEmptyFragment.class);
        assertTrue(server.cart("101").lines.isEmpty());
        home.findViewById(R.id.cvAddTest).performClick();
        waitShown(home, TestFragment.class);
        assertTrue(home.findViewById(R.id.llBottom).isShown());
    }
}
