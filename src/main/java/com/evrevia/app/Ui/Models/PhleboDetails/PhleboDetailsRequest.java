/*
 * Request body with a single lead id, written as lead_id; it stays null until setLeadId runs.
 */
package com.evrevia.app.Ui.Models.PhleboDetails;

import com.google.gson.annotations.SerializedName;

public class PhleboDetailsRequest {

    @SerializedName("lead_id")
    private String leadId;

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }
}
