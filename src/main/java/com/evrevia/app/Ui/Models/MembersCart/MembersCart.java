/*
 * Pairs one patient with that patient's cart items in memory and carries no Gson annotations. The
 * constructor stores the given references, and the fields are public, so callers may also change
 * them directly.
 */
package com.evrevia.app.Ui.Models.MembersCart;

import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.PatientList.PatientListItem;

import java.util.ArrayList;

public class MembersCart {

    public PatientListItem patientListItem;
    public ArrayList<CartDataItem> cartDataItems;

    public MembersCart(PatientListItem patientListItem, ArrayList<CartDataItem> cartDataItems) {
        this.patientListItem = patientListItem;
        this.cartDataItems = cartDataItems;
    }

    public PatientListItem getPatientListItem() {
        return patientListItem;
    }

    public ArrayList<CartDataItem> getCartDataItems() {
        return cartDataItems;
    }

}
