// Stands in for the app's backend (part of the replacement server in stubs/server): cart, slots, collection
// charge, coupons, orders and their tracking, rebooking, walk-in visits (LIMS) with report/invoice PDFs.
package com.evrevia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evrevia.stub.Req.arr;
import static com.evrevia.stub.Req.money;
import static com.evrevia.stub.Req.o;
import static com.evrevia.stub.Req.s;

class OrderRoutes {
    private static final String TIME = "MM/dd/yyyy HH:mm:ss";
    private static final List<String> ASSIGNED = Arrays.asList("phlebo_accept", "cc_accept", "phlebo_assigned", "phlebo_reached", "collected");
    private final StubServer srv;

    OrderRoutes(StubServer srv) {
        this.srv = srv;
    }

    Object handle(String key, Req r) {
        switch (key) {
            case "GET Order/Cart": return cartJson(cart(r.q("customer_id")), "");
            case "POST Order/Cart": return addToCart(r, false);
            case "PATCH Order/Cart": return addToCart(r, true);
            case "DELETE Order/Cart": return removeFromCart(r);
            case "DELETE Order/ClearCart": return clearCart(r);
            case "PATCH Order/CartCityV2": return cartCity(r);
            case "GET Home/OrderDates": return orderDates();
            case "GET Order/HomeCollectionChargev3": return collectionCharge(r);
            case "GET Order/Coupons": return coupons();
            case "GET Order/ApplyCouponV1": return applyCoupon(r);
            case "POST Order/Order": return createOrder(r);
            case "PATCH Order/OrderPaymentStatus": return paymentStatus(r);
            case "GET Order/UserLeadOrders": return leadOrders(r);
            case "GET Order/UserOrders": return userOrders(r);
            case "GET Order/OrderDetails": return orderDetails(r);
            case "GET Order/OrderPhleboEvent": return phleboEvents(r);
            case "POST LeadBooking/ShowPhleboDeatilsByLeadID": return phleboDetails(r);
            case "POST Order/RebookOrder": return rebook(r);
            case "POST GetPatientListByMobile": return visitList(r);
            case "POST GetPatientStatus": return visitStatus(r);
            case "POST GetPatientOrderHistoryPhleboStatus": return bookingStatus(r);
            case "GET User/GetReportByVisitId": return visitPdf(r, "report");
            case "GET User/GetInvoiceByVisitId": return visitPdf(r, "invoice");
            default: return null;
        }
    }

    // ---- cart ----

    StubServer.Cart cart(String userId) {
        StubServer.Cart c = srv.carts.get(userId);
        if (c == null) {
            c = new StubServer.Cart();
            c.customerId = userId;
            srv.carts.put(userId, c);
        }
        return c;
    }

    private JsonObject cartJson(StubServer.Cart c, String message) {
        JsonArray a = new JsonArray();
        for (StubServer.CartLine l : c.lines.values()) {
            a.add(o("id", l.code, "code", l.code, "type", l.type, "name", l.name, "price", l.price, "mrp", l.mrp,
                    "slug", l.slug, "profile", l.profile, "parameter", l.parameter, "patientIds", l.patientIds));
        }
        return o("status", "Success", "message", message, "item", o("customer_id", c.customerId, "lab_id", c.labId, "cart_data", a));
    }

    /** A cart line for a catalogue item, priced for the lab (or at the given price when the lab is unknown). */
    private StubServer.CartLine line(JsonObject it, JsonObject lab, String givenPrice, String givenMrp) {
        StubServer.CartLine l = new StubServer.CartLine();
        l.code = s(it, "code");
        l.type = CatalogRoutes.isPackage(it) ? "2" : "1";
        l.name = s(it, "name");
        l.slug = s(it, "slug");
        l.price = lab != null || givenPrice.isEmpty() ? money(CatalogRoutes.price(it, lab, "price")) : givenPrice;
        l.mrp = lab != null || givenMrp.isEmpty() ? money(CatalogRoutes.price(it, lab, "mrp")) : givenMrp;
        l.profile = String.valueOf(CatalogRoutes.isPackage(it) ? arr(it, "profiles").size() : 0);
        l.parameter = String.valueOf(srv.catalog.paramCount(it));
        return l;
    }

    private Object addToCart(Req r, boolean merge) {
        String userId = r.p("customer_id", "customerId");
        if (!srv.users.containsKey(userId)) return o("status", "Failed", "message", "Please login to add items to your cart.");
        JsonArray items = arr(r.json(), "cart_data");
        if (items.size() == 0) return o("status", "Failed", "message", "Nothing to add.");
        StubServer.Cart c = cart(userId);
        JsonObject lab = srv.catalog.lab(c.labId);
        List<StubServer.CartLine> add = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject x = e.getAsJsonObject();
            JsonObject it = srv.catalog.item(s(x, "code", "id"));
            if (it == null) return o("status", "Failed", "message", "Item " + s(x, "name", "code") + " was not found.");
            if (lab != null && !srv.catalog.available(it, lab)) return o("status", "Failed", "message", s(it, "name") + " is not available in your city.");
            if (!srv.catalog.homeCollection(it, lab)) return o("status", "Failed", "message", s(it, "name") + " can't be collected at home. Please call us to book.");
            StubServer.CartLine l = line(it, lab, s(x, "price"), s(x, "mrp"));
            l.patientIds = Req.strings(arr(x, "patientIds"));
            add.add(l);
        }
        if (!merge) c.lines.clear();
        for (StubServer.CartLine l : add) c.lines.put(l.code, l);
        return cartJson(c, add.size() == 1 ? add.get(0).name + " added to cart." : "Items added to cart.");
    }

    private Object removeFromCart(Req r) {
        StubServer.Cart c = cart(r.q("customer_id"));
        StubServer.CartLine l = c.lines.remove(r.q("product_id"));
        return cartJson(c, l == null ? "The item was not in your cart." : l.name + " removed from cart.");
    }

    private Object clearCart(Req r) {
        cart(r.q("customer_id")).lines.clear();
        return o("status", "Success", "message", "Cart cleared.", "item", "Success");
    }

    private Object cartCity(Req r) {
        JsonObject lab = srv.catalog.lab(r.q("lab_id"));
        if (lab == null) return o("status", "Failed", "message", "We could not find a lab for that city.");
        StubServer.Cart c = cart(r.q("customer_id"));
        c.labId = s(lab, "id");
        List<String> dropped = reprice(c, lab);
        return cartJson(c, dropped.isEmpty() ? "Cart updated for " + s(srv.catalog.city(s(lab, "cityId")), "name") + "."
                : String.join(", ", dropped) + " removed: not available in this city.");
    }

    /** Re-prices every line for the lab; lines the lab can't do are dropped (their names returned). */
    private List<String> reprice(StubServer.Cart c, JsonObject lab) {
        List<String> dropped = new ArrayList<>();
        for (Iterator<StubServer.CartLine> i = c.lines.values().iterator(); i.hasNext(); ) {
            StubServer.CartLine l = i.next();
            JsonObject it = srv.catalog.item(l.code);
            if (!srv.catalog.available(it, lab) || !srv.catalog.homeCollection(it, lab)) {
                dropped.add(l.name);
                i.remove();
            } else {
                StubServer.CartLine n = line(it, lab, "", "");
                l.price = n.price;
                l.mrp = n.mrp;
            }
        }
        return dropped;
    }

    // ---- checkout ----

    private JsonObject slots() { return srv.seed.getAsJsonObject("slots"); }

    private Object orderDates() {
        JsonArray dates = new JsonArray();
        int days = (int) Req.d(s(slots(), "days"), 7);
        for (int i = 0; i < days; i++) dates.add(StubServer.fmt(LocalDate.now().plusDays(i), "dd-MM-yyyy"));
        return o("status", "Success", "dates", dates, "timeSlotes", arr(slots(), "times"), "duration", s(slots(), "durationHours"));
    }

    private static double charge(JsonObject city, double total) {
        return total >= Req.d(s(city, "hcFreeAbove"), 0) ? 0 : Req.d(s(city, "hcCharge"), 0);
    }

    private Object collectionCharge(Req r) {
        JsonObject city = srv.catalog.city(r.q("cityId"));
        if (city == null) return o("status", "Failed", "message", "Unknown city.");
        for (String code : r.q("testpackagecode").split(",")) {
            if (!code.trim().isEmpty() && srv.catalog.item(code.trim()) == null) return o("status", "Failed", "message", "Unknown item " + code + ".");
        }
        double total = Req.d(r.q("totalAmount"), 0);
        return o("status", "Success", "message", "", "item", o("homeCollectionCharges", charge(city, total),
                "freeAbove", Req.d(s(city, "hcFreeAbove"), 0), "totalAmount", total));
    }

    private Object coupons() {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!s(c, "display").equals("1") || expired(c)) continue;
            a.add(o("id", s(c, "id"), "coupon_title", s(c, "title"), "coupon_code", s(c, "code"), "minimum_price", s(c, "minimum"),
                    "apply_type", s(c, "applyType"), "apply_value", s(c, "value"), "valid_from", s(c, "validFrom"),
                    "valid_to", s(c, "validTo"), "number_of_user", "0", "number_of_use", s(c, "usesPerUser"),
                    "display_status", "1", "status", "1", "created_at", s(c, "validFrom"), "updated_at", s(c, "validFrom")));
        }
        return o("status", "Success", "message", "", "item", a);
    }

    private static boolean expired(JsonObject c) {
        LocalDate today = LocalDate.now();
        return today.isBefore(LocalDate.parse(s(c, "validFrom"))) || today.isAfter(LocalDate.parse(s(c, "validTo")));
    }

    /** The discount for a coupon, or an error message (as a String). */
    private Object discount(String userId, String code, double subtotal) {
        JsonObject c = null;
        for (JsonElement e : arr(srv.seed, "coupons")) if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) c = e.getAsJsonObject();
        if (c == null) return "Invalid coupon code.";
        if (expired(c)) return "This coupon has expired.";
        double min = Req.d(s(c, "minimum"), 0);
        if (subtotal < min) return "Add items worth Rs " + money(min - subtotal) + " more to use " + s(c, "code") + " (minimum order Rs " + money(min) + ").";
        int used = 0, placed = 0;
        for (StubServer.Order o : srv.orders(userId)) {
            if (o.paymentStatus.equals("FAILED")) continue;
            placed++;
            if (o.couponCode.equalsIgnoreCase(s(c, "code"))) used++;
        }
        if (c.has("firstOrderOnly") && c.get("firstOrderOnly").getAsBoolean() && placed > 0) return "This coupon is valid on your first order only.";
        if (used >= Req.d(s(c, "usesPerUser"), 1)) return "You have already used this coupon.";
        double v = Req.d(s(c, "value"), 0);
        double d = s(c, "applyType").equals("percent") ? subtotal * v / 100 : v;
        return Math.min(Math.min(d, Req.d(s(c, "maxDiscount"), d)), subtotal);
    }

    private Object applyCoupon(Req r) {
        String code = r.q("coupon_code").toUpperCase();
        Object d = discount(r.q("customer_id"), code, Req.d(r.q("subtotal"), 0));
        if (d instanceof String) return o("status", "Success", "item", o("isSuccess", "false", "discount", "0", "message", d, "coupon_code", code));
        return o("status", "Success", "item", o("isSuccess", "true", "discount", money((Double) d),
                "message", "Coupon " + code + " applied: you save Rs " + money((Double) d) + ".", "coupon_code", code));
    }

    private static JsonObject orderFailed(String message) {
        return o("status", "Failed", "message", message, "item", o("order_id", "", "message", message));
    }

    private Object createOrder(Req r) {
        JsonObject b = r.json();
        StubServer.User u = srv.users.get(s(b, "customerId", "customer_id"));
        if (u == null) return orderFailed("User not found. Please login again.");
        JsonArray items = arr(b, "cartData");
        if (items.size() == 0) return orderFailed("Your cart is empty.");
        StubServer.Address a = srv.account.address(s(b, "addressId", "address_id"));
        if (a == null || !a.userId.equals(u.id)) return orderFailed("Please select an address.");
        LocalDate date = StubServer.parseDate(s(b, "collectionDate"));
        int days = (int) Req.d(s(slots(), "days"), 7);
        if (date == null || date.isBefore(LocalDate.now()) || !date.isBefore(LocalDate.now().plusDays(days))) {
            return orderFailed("Please select a valid collection date.");
        }
        String slot = s(b, "collectionSlot");
        if (!Req.strings(arr(slots(), "times")).contains(slot)) return orderFailed("Please select a valid time slot.");
        String mode = s(b, "paymentMode");
        if (!mode.equals("1") && !mode.equals("2")) return orderFailed("Please select a payment mode.");
        JsonObject city = srv.catalog.city(a.cityId), lab = srv.catalog.lab(s(city, "labId"));
        Map<String, StubServer.OrderLine> lines = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject x = e.getAsJsonObject();
            JsonObject it = srv.catalog.item(s(x, "code", "id"));
            if (it == null) return orderFailed("Item " + s(x, "name") + " was not found.");
            if (!srv.catalog.available(it, lab) || !srv.catalog.homeCollection(it, lab)) {
                return orderFailed(s(it, "name") + " can't be booked in " + s(city, "name") + ".");
            }
            List<String> ids = Req.strings(arr(x, "patientIds"));
            if (ids.isEmpty()) return orderFailed("Please assign a member to " + s(it, "name") + ".");
            for (String id : ids) {
                StubServer.Patient p = srv.account.patient(id);
                if (p == null || !p.userId.equals(u.id)) return orderFailed("Member " + id + " was not found.");
            }
            StubServer.OrderLine l = lines.get(s(it, "code"));
            if (l == null) lines.put(s(it, "code"), l = orderLine(it, lab));
            for (String id : ids) if (!l.patientIds.contains(id)) l.patientIds.add(id);
        }
        double subtotal = 0;
        for (StubServer.OrderLine l : lines.values()) subtotal += l.price * l.patientIds.size();
        String coupon = s(b, "couponCode").trim().toUpperCase();
        double discount = 0;
        if (!coupon.isEmpty()) {
            Object d = discount(u.id, coupon, subtotal);
            if (d instanceof String) return orderFailed((String) d);
            discount = (Double) d;
        }
        String mobile = s(b, "customerMobile");
        StubServer.Order o = place(u, a, new ArrayList<>(lines.values()), date, slot, mode, coupon, discount,
                Math.max(0, Req.d(s(b, "tipAmount"), 0)), LocalDateTime.now());
        o.mobile = mobile.isEmpty() ? u.mobile : mobile;
        cart(u.id).lines.clear();
        srv.account.notify(u.id, "Order placed", "Your order " + o.orderNumber + " for " + StubServer.fmt(date, "dd MMM yyyy")
                + ", " + slot + " is placed." + (mode.equals("1") ? " Complete the payment to confirm it." : ""), "Order", o.id);
        return o("status", "Success", "message", "Order created.", "item", o("order_id", o.id, "order_number", o.orderNumber,
                "payment_id", o.paymentId, "payment_mode", o.paymentMode, "payment_order_id", o.paymentOrderId,
                "net_payable_amount", money(o.net)));
    }

    private StubServer.OrderLine orderLine(JsonObject it, JsonObject lab) {
        StubServer.OrderLine l = new StubServer.OrderLine();
        l.code = s(it, "code");
        l.type = CatalogRoutes.isPackage(it) ? "2" : "1";
        l.name = s(it, "name");
        l.slug = s(it, "slug");
        l.price = CatalogRoutes.price(it, lab, "price");
        l.mrp = CatalogRoutes.price(it, lab, "mrp");
        return l;
    }

    /** Creates and stores an order (no checks: callers did them). */
    private StubServer.Order place(StubServer.User u, StubServer.Address a, List<StubServer.OrderLine> lines, LocalDate date,
                                   String slot, String mode, String coupon, double discount, double tip, LocalDateTime at) {
        StubServer.Order o = new StubServer.Order();
        o.id = srv.nextId("order", 5001);
        o.userId = u.id;
        o.mobile = u.mobile;
        o.orderNumber = "ORD" + StubServer.fmt(at, "yyMMdd") + o.id;
        o.leadId = "LD" + o.id;
        o.bookingId = "BK" + o.id;
        o.paymentId = "PAY" + o.id;
        o.paymentMode = mode;
        o.address = copy(a);
        o.addressId = a.id;
        o.cityId = a.cityId;
        o.labId = s(srv.catalog.city(a.cityId), "labId");
        o.collectionDate = date.toString();
        o.collectionSlot = slot;
        o.couponCode = coupon;
        o.lines = lines;
        int n = 0;
        for (StubServer.OrderLine l : lines) l.lineId = o.id + String.format("%02d", ++n);
        for (StubServer.OrderLine l : lines) o.subtotal += l.price * l.patientIds.size();
        o.homeCollection = charge(srv.catalog.city(a.cityId), o.subtotal);
        o.discount = discount;
        o.tip = tip;
        o.net = o.subtotal + o.homeCollection + o.tip - o.discount;
        o.createdAt = at;
        o.updatedAt = at;
        if (mode.equals("1")) {
            o.paymentStatus = "PENDING";
            StubServer.GwOrder g = new StubServer.GwOrder();
            g.id = "gw_order_" + o.id;
            g.orderId = o.id;
            g.amount = o.net;
            g.mobile = u.mobile;
            srv.gwOrders.put(g.id, g);
            o.paymentOrderId = g.id;
        } else {
            o.paymentStatus = "PAY_AT_VISIT";
        }
        srv.orders.add(o);
        event(o, "created", at);
        return o;
    }

    private static StubServer.Address copy(StubServer.Address a) {
        return StubServer.GSON.fromJson(StubServer.GSON.toJson(a), StubServer.Address.class);
    }

    void seedOrder(String userId, JsonObject x) {
        StubServer.User u = srv.users.get(userId);
        StubServer.Address a = srv.account.address(s(x, "addressId"));
        LocalDate date = LocalDate.now().minusDays((long) Req.d(s(x, "daysAgo"), 0));
        JsonObject lab = srv.catalog.lab(s(srv.catalog.city(a.cityId), "labId"));
        List<StubServer.OrderLine> lines = new ArrayList<>();
        for (String code : Req.strings(arr(x, "items"))) {
            StubServer.OrderLine l = orderLine(srv.catalog.item(code), lab);
            l.patientIds = Req.strings(arr(x, "patients"));
            lines.add(l);
        }
        StubServer.Order o = place(u, a, lines, date, s(x, "slot"), s(x, "paymentMode"), "", 0, 0, date.minusDays(1).atTime(10, 0));
        o.events.clear();
        int h = 0;
        for (String ev : Req.strings(arr(x, "events"))) event(o, ev, date.minusDays(1).atTime(10, 0).plusHours(6L * h++));
    }

    void event(StubServer.Order o, String type, LocalDateTime at) {
        o.events.add(new String[]{type, StubServer.fmt(at, "yyyy-MM-dd HH:mm:ss")});
        o.updatedAt = at;
        o.status = status(o);
    }

    private static String status(StubServer.Order o) {
        String last = o.events.isEmpty() ? "created" : o.events.get(o.events.size() - 1)[0];
        if (last.equals("cancelled") || last.equals("cc_reject")) return "Cancelled";
        if (o.paymentStatus.equals("PENDING")) return "Payment Pending";
        if (o.paymentStatus.equals("FAILED")) return "Payment Failed";
        switch (last) {
            case "phlebo_accept": case "cc_accept": case "phlebo_assigned": return "Phlebotomist Assigned";
            case "phlebo_reached": return "Phlebotomist Reached";
            case "collected": return "Sample Collected";
            default: return "Booked";
        }
    }

    private Object paymentStatus(Req r) {
        JsonObject b = r.json();
        srv.record("paymentStatus", b);
        StubServer.Order o = order(s(b, "order_id", "orderId"));
        if (o == null) return o("status", "Failed", "message", "Order not found.", "item", "false");
        String status = s(b, "status").toUpperCase(), txn = s(b, "transactionId", "transaction_id");
        if (status.contains("COMPLET") || status.contains("SUCCESS")) {
            StubServer.GwTxn t = srv.gwTxns.get(txn);
            if (t == null || !t.gwOrderId.equals(o.paymentOrderId) || !t.status.equals("success")) {
                return o("status", "Failed", "message", "Payment " + txn + " is not confirmed by the gateway.", "item", "false");
            }
            o.paymentStatus = "COMPLETED";
            o.transactionId = txn;
            srv.account.notify(o.userId, "Payment received", "We received Rs " + money(o.net) + " for order " + o.orderNumber + ".", "Order", o.id);
        } else {
            o.paymentStatus = "FAILED";
            o.transactionId = txn;
        }
        o.updatedAt = LocalDateTime.now();
        o.status = status(o);
        return o("status", "Success", "message", "Payment status " + o.paymentStatus + " recorded.", "item", "true");
    }

    // ---- orders ----

    StubServer.Order order(String id) {
        for (StubServer.Order o : srv.orders) if (o.id.equals(id) || o.leadId.equals(id) || o.bookingId.equals(id)) return o;
        return null;
    }

    private String trackUrl(Req r, StubServer.Order o) {
        return r.baseUrl() + "/track/" + o.id;
    }

    private JsonArray orderTests(StubServer.Order o, boolean packages) {
        JsonArray a = new JsonArray();
        for (StubServer.OrderLine l : o.lines) {
            if (l.type.equals("2") != packages) continue;
            String p = packages ? "package" : "test";
            a.add(o(packages ? "package_id" : "test_detail_id", l.lineId, p + "_price", money(l.price), "order_id", o.id,
                    "total_price", money(l.price * l.patientIds.size()), "quantity", String.valueOf(l.patientIds.size()),
                    packages ? "orderPackagePatients" : "orderTestPatients", l.patientIds));
        }
        return a;
    }

    private JsonObject leadOrderJson(Req r, StubServer.Order o) {
        StubServer.User u = srv.users.get(o.userId);
        StubServer.Patient first = o.lines.isEmpty() ? null : srv.account.patient(o.lines.get(0).patientIds.get(0));
        JsonArray details = new JsonArray();
        for (StubServer.OrderLine l : o.lines) details.add(o("test_id", l.code, "test_name", l.name, "test_price", money(l.price)));
        return o("id", o.id, "lead_id", o.leadId, "booking_order_id", o.bookingId, "order_number", o.orderNumber,
                "order_type", "online", "track_url", trackUrl(r, o), "status", o.status, "booking_order_amount", money(o.net),
                "name", first == null ? u.name : first.name, "mobile", o.mobile, "email", u.email,
                "age", first == null ? "" : AccountRoutes.age(first.dob), "gender", first == null ? u.gender : first.gender,
                "dob", first == null ? u.dob : first.dob, "city", s(srv.catalog.city(o.cityId), "name"),
                "cc_lab_name", s(srv.catalog.lab(o.labId), "name"), "utm_source", "app", "samplify_callback_status", "",
                "samplify_callback_status_dt", "", "is_push_samplify", "0",
                "updated_at", StubServer.fmt(o.updatedAt, TIME), "patient_reg_date", StubServer.fmt(o.createdAt, TIME),
                "orderTests", orderTests(o, false), "orderPackages", orderTests(o, true), "orderDetails", details);
    }

    private List<StubServer.Order> newestFirst(String userId) {
        List<StubServer.Order> l = srv.orders(userId);
        l.sort((x, y) -> y.createdAt.compareTo(x.createdAt));
        return l;
    }

    private Object leadOrders(Req r) {
        int filter = (int) Req.d(r.q("filter"), 0), skip = (int) Req.d(r.q("skip"), 0), limit = (int) Req.d(r.q("limit"), 100);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime[] from = {null, now.minusDays(7), now.minusMonths(1), now.minusMonths(3), now.minusMonths(6), now.minusYears(1)};
        JsonArray a = new JsonArray();
        int seen = 0;
        for (StubServer.Order o : newestFirst(r.q("id"))) {
            if (filter > 0 && filter < from.length && o.createdAt.isBefore(from[filter])) continue;
            if (seen++ < skip || a.size() >= limit) continue;
            a.add(leadOrderJson(r, o));
        }
        return o("status", "Success", "message", "", "total", seen, "item", a);
    }

    private Object userOrders(Req r) {
        JsonArray a = new JsonArray();
        for (StubServer.Order o : newestFirst(r.q("id"))) {
            a.add(o("id", o.id, "lead_id", o.leadId, "order_number", o.orderNumber, "status", o.status,
                    "updated_at", StubServer.fmt(o.updatedAt, TIME), "created_at", StubServer.fmt(o.createdAt, TIME),
                    "subtotal_amount", money(o.subtotal), "net_payable_amount", money(o.net),
                    "home_collection_charges", money(o.homeCollection), "invoice_number", "INV" + o.id,
                    "billing_address_id", o.addressId, "user_id", o.userId, "order_number_poStringer", o.orderNumber,
                    "orderTests", orderTests(o, false), "orderPackages", orderTests(o, true)));
        }
        return o("status", "Success", "item", a);
    }

    private Object orderDetails(Req r) {
        StubServer.Order o = order(r.q("order_id"));
        if (o == null) return o("status", "Failed", "message", "Order not found.");
        StubServer.Address a = o.address;
        JsonObject city = srv.catalog.city(a.cityId);
        JsonObject addr = o("id", a.id, "address_1", a.address1, "address_2", a.address2, "address_type", a.addressType,
                "locality", a.locality, "cityName", s(city, "name"), "stateName", s(srv.catalog.state(a.stateId), "name"),
                "pincode", a.pinCode, "city_id", a.cityId, "state_id", a.stateId, "user_id", a.userId, "is_active", "1",
                "is_primary", "1", "is_billing", "1", "is_deleted", "0", "location_id", "",
                "created_at", StubServer.fmt(o.createdAt, TIME), "updated_at", StubServer.fmt(o.createdAt, TIME));
        JsonArray tests = new JsonArray(), packages = new JsonArray();
        Map<String, JsonArray> testsByPatient = new LinkedHashMap<>(), pkgsByPatient = new LinkedHashMap<>();
        int testCount = 0, pkgCount = 0;
        for (StubServer.OrderLine l : o.lines) {
            boolean pkg = l.type.equals("2");
            if (pkg) {
                packages.add(o("package_id", l.lineId, "package_code", l.code, "package_name", l.name,
                        "package_price", money(l.price), "package_quantity", String.valueOf(l.patientIds.size())));
                pkgCount++;
            } else {
                tests.add(o("test_detail_id", l.lineId, "test_name", l.name, "test_price", money(l.price),
                        "test_code", l.code, "test_quantity", String.valueOf(l.patientIds.size())));
                testCount++;
            }
            for (String pid : l.patientIds) {
                (pkg ? pkgsByPatient : testsByPatient).computeIfAbsent(pid, k -> new JsonArray())
                        .add(o(pkg ? "package_id" : "test_detail_id", l.lineId, "patient_id", pid, "order_id", o.id));
            }
        }
        JsonArray tp = new JsonArray(), pp = new JsonArray();
        for (Map.Entry<String, JsonArray> e : testsByPatient.entrySet()) tp.add(o("name", patientName(e.getKey()), "tests", e.getValue()));
        for (Map.Entry<String, JsonArray> e : pkgsByPatient.entrySet()) pp.add(o("name", patientName(e.getKey()), "packages", e.getValue()));
        JsonObject item = o("id", o.id, "order_number", o.orderNumber, "order_number_poStringer", o.orderNumber, "status", o.status,
                "payment_status", o.paymentStatus, "transaction_id", o.transactionId,
                "subtotal_amount", money(o.subtotal), "home_collection_charges", money(o.homeCollection),
                "net_payable_amount", money(o.net), "discount_amount", money(o.discount), "discount", money(o.discount),
                "coupon_amount", money(o.discount), "coupon_code", o.couponCode, "tipAmount", money(o.tip),
                "payment_mode", o.paymentMode, "track_url", trackUrl(r, o), "invoice_number", "INV" + o.id,
                "user_id", o.userId, "billing_address_id", o.addressId, "orderTestCount", String.valueOf(testCount),
                "orderPackageCount", String.valueOf(pkgCount), "updated_at", StubServer.fmt(o.updatedAt, TIME),
                "created_at", StubServer.fmt(o.createdAt, TIME), "collection_date", o.collectionDate,
                "collection_time", o.collectionSlot, "address", Req.a(addr), "tests", tests, "test_patients", tp,
                "packages", packages, "packages_patients", pp);
        return o("status", "Success", "message", "", "item", item);
    }

    private String patientName(String id) {
        StubServer.Patient p = srv.account.patient(id);
        return p == null ? "" : p.name;
    }

    private JsonArray eventsJson(StubServer.Order o) {
        JsonArray a = new JsonArray();
        for (int i = o.events.size() - 1; i >= 0; i--) {
            a.add(o("event_type", o.events.get(i)[0], "event_time", o.events.get(i)[1], "booking_id", o.bookingId));
        }
        return a;
    }

    private Object phleboEvents(Req r) {
        StubServer.Order o = order(r.q("bookingid"));
        return Req.a(o("data", o == null ? new JsonArray() : eventsJson(o)));
    }

    private Object bookingStatus(Req r) {
        StubServer.Order o = order(r.header("booking_order_id"));
        if (o == null) return o("is_success", "false", "status_message", "Booking not found.", "data", new JsonArray());
        return o("is_success", "true", "status_message", o.status, "data", eventsJson(o));
    }

    private JsonObject phlebo(StubServer.Order o) {
        JsonArray l = arr(srv.seed, "phlebos");
        return l.get(Integer.parseInt(o.id) % l.size()).getAsJsonObject();
    }

    private boolean assigned(StubServer.Order o) {
        for (String[] e : o.events) if (ASSIGNED.contains(e[0])) return true;
        return false;
    }

    private Object phleboDetails(Req r) {
        srv.record("phleboDetails", r.json());
        StubServer.Order o = order(r.p("lead_id"));
        if (o == null) return o("is_success", "false", "message", "Booking not found.", "data", new JsonArray());
        if (!assigned(o) || o.status.equals("Cancelled")) {
            return o("is_success", "false", "message", "A phlebotomist is not assigned yet.", "data", new JsonArray());
        }
        JsonObject p = phlebo(o);
        return o("is_success", "true", "message", "", "data", Req.a(o("lead_id", o.leadId, "phlebo_name", s(p, "name"),
                "phlebo_phone", s(p, "phone"), "phlebo_tracking_link", r.baseUrl() + "/phlebo/" + o.id)));
    }

    private Object rebook(Req r) {
        StubServer.Order old = order(r.p("orderId", "order_id"));
        String userId = r.p("customerId", "customer_id");
        if (old == null || !old.userId.equals(userId)) return o("status", "Failed", "message", "Order not found.");
        JsonObject lab = srv.catalog.lab(old.labId), city = srv.catalog.city(old.cityId);
        StubServer.Cart c = cart(userId);
        c.lines.clear();
        c.labId = old.labId;
        List<String> dropped = new ArrayList<>();
        for (StubServer.OrderLine l : old.lines) {
            JsonObject it = srv.catalog.item(l.code);
            if (srv.catalog.available(it, lab) && srv.catalog.homeCollection(it, lab)) c.lines.put(l.code, line(it, lab, "", ""));
            else dropped.add(l.name);
        }
        return o("status", c.lines.isEmpty() ? "Failed" : "Success",
                "message", c.lines.isEmpty() ? "None of the items can be booked again." : dropped.isEmpty()
                        ? "Items of order " + old.orderNumber + " are in your cart." : String.join(", ", dropped) + " could not be added.",
                "city_id", s(city, "id"), "city_name", s(city, "name"), "lab_id", s(lab, "id"), "cart_count", c.lines.size());
    }

    // ---- walk-in visits ----

    private JsonObject visit(String visitId) {
        for (JsonElement e : arr(srv.seed, "visits")) if (s(e.getAsJsonObject(), "visitid").equals(visitId)) return e.getAsJsonObject();
        return null;
    }

    private static LocalDateTime visitTime(JsonObject v) {
        return LocalDate.now().minusDays((long) Req.d(s(v, "daysAgo"), 0)).atTime(9, 30);
    }

    private Object visitList(Req r) {
        String mobile = r.header("mobile-no");
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "visits")) {
            JsonObject v = e.getAsJsonObject();
            if (!s(v, "mobile").equals(mobile)) continue;
            a.add(o("pid", s(v, "pid"), "patientname", s(v, "patientname"), "contactno", mobile, "visitid", s(v, "visitid"),
                    "labname", s(v, "labname"), "patientregdate", StubServer.fmt(visitTime(v), "dd/MM/yyyy HH:mm")));
        }
        boolean any = a.size() > 0;
        return o("status_code", any ? "200" : "404", "status_message", any ? "Success" : "No visits found for " + mobile + ".",
                "is_success", any ? "true" : "false", "data", a);
    }

    private Object visitStatus(Req r) {
        JsonObject v = visit(r.header("visitid"));
        if (v == null) return o("status_code", "404", "status_message", "Visit not found.", "is_success", "false", "data", new JsonArray());
        return o("status_code", "200", "status_message", "Success", "is_success", "true",
                "data", Req.a(o("visitid", s(v, "visitid"), "patientstatus", s(v, "status"))));
    }

    private Object visitPdf(Req r, String kind) {
        String id = r.header("visitid");
        JsonObject v = visit(id);
        String why = v == null ? "Visit " + id + " was not found." : pdfRefusal(v, kind);
        if (why != null) return o("status_code", "404", "status_message", why, "is_success", "false", "data", new JsonObject());
        writePdf(v, kind);
        String url = r.baseUrl() + "/files/" + kind + "/" + id + ".pdf";
        JsonObject data = kind.equals("report") ? o("visitid", id, "withheaderfinalrptfile", url, "withoutheaderfinalrptfile", url)
                : o("visitid", id, "receiptURL", url);
        return o("status_code", "200", "status_message", "Success", "is_success", "true", "data", data);
    }

    private static String pdfRefusal(JsonObject v, String kind) {
        String st = s(v, "status");
        if (st.equals("Cancelled")) return "This visit was cancelled.";
        if (kind.equals("report") && !st.equals("Report Published")) return "The report is not ready yet (" + st + ").";
        return null;
    }

    private void writePdf(JsonObject v, String kind) {
        List<String> lines = new ArrayList<>();
        lines.add("Patient: " + s(v, "patientname") + "    Patient ID: " + s(v, "pid"));
        lines.add("Visit: " + s(v, "visitid") + "    Registered: " + StubServer.fmt(visitTime(v), "dd MMM yyyy HH:mm"));
        lines.add("Lab: " + s(v, "labname") + "    Mobile: " + s(v, "mobile"));
        lines.add("");
        if (kind.equals("report")) {
            lines.add(String.format("%-28s %-10s %-10s %s", "Test", "Result", "Unit", "Reference range"));
            for (JsonElement e : arr(v, "results")) {
                JsonObject x = e.getAsJsonObject();
                lines.add(String.format("%-28s %-10s %-10s %s", s(x, "name"), s(x, "result"), s(x, "unit"), s(x, "range")));
            }
        } else {
            lines.add("Receipt no: RCPT-" + s(v, "visitid"));
            for (JsonElement e : arr(v, "results")) lines.add("  " + s(e.getAsJsonObject(), "name"));
            lines.add("Amount paid: Rs " + s(v, "amount"));
        }
        srv.files.put(kind + "/" + s(v, "visitid") + ".pdf", Docs.pdf(kind.equals("report") ? "Laboratory Report" : "Payment Receipt", lines));
    }

    /** Serves a PDF written earlier (or writes it now for an eligible visit). */
    Object file(String kind, String name) {
        byte[] b = srv.files.get(kind + "/" + name);
        JsonObject v = visit(name.replace(".pdf", ""));
        if (b == null && v != null && (kind.equals("report") || kind.equals("invoice")) && pdfRefusal(v, kind) == null) {
            writePdf(v, kind);
            b = srv.files.get(kind + "/" + name);
        }
        if (b == null) return StubServer.Res.json(404, o("status", "Failed", "message", "File not found."));
        return new StubServer.Res(200, "application/pdf", b);
    }

    /** The WebView pages: /track/{orderId} and /phlebo/{orderId}. */
    Object trackPage(String kind, String id) {
        StubServer.Order o = order(id);
        if (o == null) return StubServer.Res.json(404, o("status", "Failed", "message", "Order not found."));
        StringBuilder b = new StringBuilder();
        if (kind.equals("phlebo")) {
            JsonObject p = phlebo(o);
            b.append("<p>").append(Docs.esc(s(p, "name"))).append(" (").append(Docs.esc(s(p, "phone"))).append(") is ")
                    .append(o.status.equals("Sample Collected") ? "done with" : "on the way for").append(" your collection on ")
                    .append(o.collectionDate).append(", ").append(Docs.esc(o.collectionSlot)).append(".</p>");
        }
        b.append("<p>Status: <b>").append(Docs.esc(o.status)).append("</b><br>Collection: ").append(o.collectionDate)
                .append(", ").append(Docs.esc(o.collectionSlot)).append("</p><ul>");
        for (String[] e : o.events) b.append("<li>").append(Docs.esc(e[1])).append(" - ").append(Docs.esc(e[0])).append("</li>");
        b.append("</ul>");
        return StubServer.Res.html(Docs.page((kind.equals("phlebo") ? "Phlebotomist for " : "Order ") + o.orderNumber, b.toString()));
    }
}
