/*
 * Holds one order as Gson decodes it from JSON: each @SerializedName key fills the matching
 * private field, and each getter returns that field unchanged. Amounts, ids and timestamps all
 * stay strings, so any parsing or arithmetic is left to callers. A key missing from the payload
 * leaves its field null. The orderTests and orderPackages lists hold OrderTestsItem and
 * OrderPackagesItem lines decoded from the same JSON object.
 */
package com.evrevia.app.Ui.Models.Orders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderItem {
    @SerializedName("id")
    private String id;

    @SerializedName("lead_id")
    private String lead_id;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    /**
     * This key and orderPackages are camelCase, while the other keys are snake_case. Gson matches
     * the annotation string, not the field name, so renaming the field is harmless but changing
     * the key leaves the list unfilled.
     */
    @SerializedName("orderTests")
    private ArrayList<OrderTestsItem> orderTests;

    @SerializedName("billing_address_id")
    private String billingAddressId;

    @SerializedName("order_number")
    private String orderNumber;

    @SerializedName("home_collection_charges")
    private String homeCollectionCharges;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("subtotal_amount")
    private String subtotalAmount;

    @SerializedName("orderPackages")
    private ArrayList<OrderPackagesItem> orderPackages;

    @SerializedName("order_number_poStringer")
    private String orderNumberPoStringer;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("net_payable_amount")
    private String netPayableAmount;

    @SerializedName("status")
    private String status;

    public String getLead_id() {
        return lead_id;
    }

    public String getBillingAddressId() {
        return billingAddressId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Returns the decoded list itself, not a copy, so changes a caller makes are seen by this
     * order.
     */
    public ArrayList<OrderTestsItem> getOrderTests() {
        return orderTests;
    }

    public String getHomeCollectionCharges() {
        return homeCollectionCharges;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<OrderPackagesItem> getOrderPackages() {
        return orderPackages;
    }

    public String getSubtotalAmount() {
        return subtotalAmount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getNetPayableAmount() {
        return netPayableAmount;
    }

    public String getOrderNumberPoStringer() {
        return orderNumberPoStringer;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getStatus() {
        return status;
    }
}
