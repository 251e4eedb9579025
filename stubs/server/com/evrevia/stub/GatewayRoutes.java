// Stands in for the payment gateway's side (part of the replacement server in stubs/server): the endpoints the
// checkout SDK calls. It takes no money: every payment ends failed with a reason, unless a test sets
// StubServer.gatewayPaid = true, in which case it ends paid.
package com.evrevia.stub;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;

import static com.evrevia.stub.Req.a;
import static com.evrevia.stub.Req.o;
import static com.evrevia.stub.Req.s;

class GatewayRoutes {
    private final StubServer srv;
    private String publicKeyPem;

    GatewayRoutes(StubServer srv) {
        this.srv = srv;
    }

    /** key = the path's last segment(s), whatever the method and prefix. */
    Object handle(String key, Req r) throws Exception {
        switch (key) {
            case "generate-token": return generateToken(r);
            case "verify-domain":
            case "verify-access": return verifyDomain(r);
            case "checkout-resources": return checked(r, o("status", "success", "resources", o("merchant_name", "Test merchant", "theme", "light")));
            case "get-order/*":
            case "update-order": return order(r);
            case "resolve-user": return resolveUser(r, true);
            case "user/verify-otp": return verifyOtp(r);
            case "resend-otp": return issueOtp(r);
            case "list-of-banks": return checked(r, o("status", "success", "banks", a(o("bank_code", "TSTB", "bank_name", "Test Bank"), o("bank_code", "DEMB", "bank_name", "Demo Bank"))));
            case "list-of-wallets": return checked(r, o("status", "success", "wallets", a(o("wallet_code", "TSTW", "wallet_name", "Test Wallet"))));
            case "payment-modes": return checked(r, o("status", "success", "payment_modes", a(o("payment_mode", "UPI", "sub_payment_mode", ""),
                    o("payment_mode", "card", "sub_payment_mode", ""), o("payment_mode", "Netbanking", "sub_payment_mode", "TSTB"),
                    o("payment_mode", "Wallet", "sub_payment_mode", "TSTW"))));
            case "get-bin-data": return binData(r);
            case "get-alrara-public-key": return o("public_key", publicKey());
            case "initiate-payment":
            case "payment": return pay(r);
            case "payment-response": return StubServer.Res.html(Docs.page("Payment finished", "<p>You can close this page.</p>"));
            case "transaction-enquiry":
            case "payment-status": return enquiry(r);
            default: return null;
        }
    }

    private static StubServer.Res error(int code, String message) {
        return StubServer.Res.json(code, o("status", "failed", "message", message, "error", o("code", String.valueOf(code), "c_message", message)));
    }

    /** The bearer/access token sent with the request, if any. */
    private static String token(Req r) {
        String t = r.header("Authorization").replaceFirst("(?i)^bearer\\s*", "");
        return t.isEmpty() ? r.p("token", "x-access-token", "access_token") : t;
    }

    /** Refuses a token the gateway never issued; a request with no token passes. */
    private Object checked(Req r, Object answer) {
        String t = token(r);
        return t.isEmpty() || srv.gwTokens.contains(t) ? answer : error(401, "Unknown gateway token.");
    }

    private Object generateToken(Req r) {
        for (com.google.gson.JsonElement e : Req.arr(srv.seed, "paymentGateways")) {
            JsonObject g = e.getAsJsonObject();
            if (s(g, "access_key").equals(r.p("access_key")) && s(g, "secret").equals(r.p("access_secret", "secret_key"))) {
                String token = srv.randomToken("gwt.");
                srv.gwTokens.add(token);
                return o("status", "success", "token", token, "expires_in", 3600);
            }
        }
        return error(401, "Invalid access key or secret.");
    }

    private Object verifyDomain(Req r) {
        return checked(r, o("status", "success", "domain_name_allowed", true, "sub_merchant_id", "sm_test_01"));
    }

    private StubServer.GwOrder gwOrder(Req r) {
        String id = r.arg.isEmpty() ? r.p("order_id", "orderId", "alrara_order_id") : r.arg;
        StubServer.GwOrder g = srv.gwOrders.get(id);
        if (g == null) for (StubServer.GwOrder x : srv.gwOrders.values()) if (x.orderId.equals(id)) g = x;
        return g;
    }

    private Object order(Req r) {
        StubServer.GwOrder g = gwOrder(r);
        if (g == null) return error(404, "Order not found.");
        StubServer.User u = srv.userByMobile(g.mobile);
        StubServer.Order app = srv.orderRoutes.order(g.orderId);
        return checked(r, o("status", g.status, "order_id", g.id, "invoice_id", app == null ? "" : app.orderNumber,
                "amount", Req.money(g.amount), "total_amount", Req.money(g.amount), "currency", "INR",
                "user", o("mobile_number", g.mobile, "name", u == null ? "" : u.name, "email", u == null ? "" : u.email)));
    }

    /** The shopper's mobile: from the request, else from the gateway order. */
    private String mobile(Req r) {
        StubServer.GwOrder g = gwOrder(r);
        String mobile = r.p("mobile_number");
        return mobile.isEmpty() && g != null ? g.mobile : mobile;
    }

    /** Issues a gateway OTP to the shopper (logged as "Gateway OTP for <mobile>: <code>"; lastOtp("gateway:<mobile>")). */
    private Object issueOtp(Req r) {
        String mobile = mobile(r);
        if (mobile.isEmpty()) return error(400, "Mobile number needed.");
        String code = String.format("%06d", srv.random.nextInt(1000000));
        srv.otps.put("gateway:" + mobile, code);
        srv.lastOtps.put("gateway:" + mobile, code);
        System.out.println("Gateway OTP for " + mobile + ": " + code);
        return checked(r, o("status", "success", "otp_sent", true));
    }

    private Object resolveUser(Req r, boolean sendOtp) {
        String mobile = mobile(r);
        if (!mobile.matches("\\d{10}")) return error(400, "A valid mobile number is needed.");
        if (sendOtp) issueOtp(r);
        return checked(r, o("status", "success", "next_step", "payment_mode",
                "item", o("token", srv.randomToken("usr."), "mobile_number", mobile, "is_new_user", srv.userByMobile(mobile) == null)));
    }

    private Object verifyOtp(Req r) {
        String mobile = r.p("mobile_number");
        String code = srv.otps.get("gateway:" + mobile);
        if (code == null || !code.equals(r.p("otp"))) return error(400, "Invalid OTP.");
        srv.otps.remove("gateway:" + mobile);
        return resolveUser(r, false);
    }

    private Object binData(Req r) {
        String card = r.p("card_no", "card_number").replace(" ", "");
        if (!card.matches("\\d{6,19}")) return o("status", "failed", "error", o("code", "1004", "c_message", "Invalid card number."));
        String network = card.startsWith("4") ? "VISA" : card.startsWith("5") ? "MASTERCARD" : card.startsWith("6") ? "RUPAY" : "OTHER";
        return checked(r, o("status", "success", "data", o("card_type", "credit", "network", network, "issuer", "Test Bank", "bin", card.substring(0, 6))));
    }

    private synchronized String publicKey() throws Exception {
        if (publicKeyPem == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            publicKeyPem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder(64, "\n".getBytes())
                    .encodeToString(kp.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----";
        }
        return publicKeyPem;
    }

    private Object pay(Req r) {
        StubServer.GwOrder g = gwOrder(r);
        if (g == null) return error(404, "Order not found.");
        if (g.status.equals("paid")) return error(400, "This order is already paid.");
        String mode = r.p("payment_mode", "paymentMode"), vpa = r.p("upi_id", "vpa");
        if (mode.equalsIgnoreCase("UPI") && r.path.endsWith("initiate-payment")) {
            boolean ok = vpa.matches("[\\w.\\-]+@[\\w]+");
            return checked(r, o("status", ok ? "valid" : "invalid", "isVPAValid", ok, "vpa", vpa, "payerAccountName", ok ? "Test Payer" : ""));
        }
        StubServer.GwTxn t = new StubServer.GwTxn();
        t.id = "gw_txn_" + srv.nextId("txn", 1);
        t.gwOrderId = g.id;
        t.mode = mode;
        t.status = srv.gatewayPaid ? "success" : "failed";
        t.reason = srv.gatewayPaid ? "Payment successful (test gateway)." : "Payment declined: this test gateway takes no money.";
        srv.gwTxns.put(t.id, t);
        if (srv.gatewayPaid) g.status = "paid";
        return checked(r, o("status_code", 200, "status", t.status, "message", t.reason, "transaction_id", t.id,
                "order_id", g.id, "payment_mode", mode, "isVPAValid", true, "vpa", vpa, "payerAccountName", "",
                "extra_info", o("data", o("redirectUrl", r.baseUrl() + "/gateway/pay/" + t.id))));
    }

    private Object enquiry(Req r) throws Exception {
        StubServer.GwTxn t = srv.gwTxns.get(r.p("transaction_id", "transactionId"));
        if (t == null) {
            StubServer.GwOrder g = gwOrder(r);
            for (StubServer.GwTxn x : srv.gwTxns.values()) if (g != null && x.gwOrderId.equals(g.id)) t = x;
        }
        if (t == null) return error(404, "Transaction not found.");
        byte[] sig = MessageDigest.getInstance("SHA-256").digest((t.gwOrderId + "|" + t.id + "|" + t.status).getBytes("UTF-8"));
        return checked(r, o("status", t.status, "message", t.reason, "payment_mode", t.mode, "alrara_order_id", t.gwOrderId,
                "alrara_transaction_id", t.id, "alrara_signature", Base64.getEncoder().encodeToString(sig)));
    }

    /** The page the SDK's payment WebView opens for a transaction. */
    Object payPage(String txnId) {
        StubServer.GwTxn t = srv.gwTxns.get(txnId);
        if (t == null) return StubServer.Res.json(404, o("status", "failed", "message", "Transaction not found."));
        StubServer.GwOrder g = srv.gwOrders.get(t.gwOrderId);
        return StubServer.Res.html(Docs.page("Payment " + (t.status.equals("success") ? "successful" : "failed"),
                "<p id=\"status\" data-status=\"" + t.status + "\" data-transaction-id=\"" + t.id + "\">" + Docs.esc(t.reason) + "</p>"
                        + "<p>Order " + Docs.esc(t.gwOrderId) + ", amount Rs " + Req.money(g.amount) + "</p>"));
    }
}
