/*
 * Carries an order id, a transaction id and a status, all set once in the constructor. Gson writes
 * them under the annotated keys, so the Java field orderId goes out as order_id.
 */
package com.evrevia.app.Ui.Models.PaymentStatus;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
        @SerializedName("transactionId")
        private String transactionId;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("status")
        private String status;


        /**
         * Parameters come orderId first, then transactionId, which differs from the order the
         * fields are declared in.
         */
        public PaymentRequest(String orderId, String transactionId, String status) {
            this.orderId = orderId;
            this.transactionId = transactionId;
            this.status = status;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getStatus() {
            return status;
        }
}
