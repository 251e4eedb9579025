// Stands in for the app's backend: a small working replacement server (com.sun.net.httpserver + Gson) that
// answers every path of the app's API on 127.0.0.1, computing its answers from seed.json and the requests it
// receives. State lives in memory. Tests start it in-process with StubServer.start(port) and read what it
// recorded through the plain methods below; main() starts it alone.
package com.evrevia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {

    // ---- recorded state (public fields so tests can read them) ----

    public static class User {
        public String id, mobile, profileId = "", name = "", email = "", gender = "", dob = "", fcmToken = "";
    }

    public static class Patient {
        public int id;
        public String userId, name, mobile = "", email = "", dob = "", gender = "", relation = "";
    }

    public static class Address {
        public String id, userId, address1 = "", address2 = "", addressType = "home", otherAddressValue = "",
                pinCode = "", cityId = "", stateId = "", locality = "", landmark = "", latitude = "", longitude = "";
    }

    public static class CartLine {
        public String code, type, name, slug, price, mrp, profile, parameter;
        public List<String> patientIds = new ArrayList<>();
    }

    public static class Cart {
        public String customerId, labId = "";
        public final LinkedHashMap<String, CartLine> lines = new LinkedHashMap<>();
    }

    public static class OrderLine {
        public String lineId, code, type, name, slug;
        public double price, mrp;
        public List<String> patientIds = new ArrayList<>();
    }

    public static class Order {
        public String id, userId, mobile, orderNumber, leadId, bookingId, paymentMode, paymentId, paymentOrderId = "",
                addressId, collectionDate, collectionSlot, couponCode = "", labId, cityId, status,
                paymentStatus = "", transactionId = "";
        public double subtotal, homeCollection, discount, tip, net;
        public LocalDateTime createdAt, updatedAt;
        public Address address;
        public List<OrderLine> lines = new ArrayList<>();
        /** Phlebotomy events, oldest first: {event_type, time}. */
        public List<String[]> events = new ArrayList<>();
    }

    public static class Notice {
        public String id, userId, title, description, key, value;
        public LocalDateTime added;
        public boolean read;
    }

    public static class Upload {
        public String kind;
        public Map<String, String> fields = new LinkedHashMap<>();
        public List<Req.Part> files = new ArrayList<>();
    }

    public static class GwOrder {
        public String id, orderId, mobile, status = "created";
        public double amount;
    }

    public static class GwTxn {
        public String id, gwOrderId, mode, status, reason;
    }

    /** Test switch: false (default) = every gateway payment ends failed; true = it ends paid. */
    public volatile boolean gatewayPaid;
    /** Prints every request line when true (main() turns it on). */
    public volatile boolean verbose;

    static final Gson GSON = new Gson();
    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> user id ("" = anonymous)
    final Set<String> gwTokens = new HashSet<>();                // tokens the gateway issued
    final Map<String, String> otps = new HashMap<>();            // mobile -> code still to verify
    final Map<String, String> lastOtps = new HashMap<>();        // mobile -> last code issued
    final List<Patient> patients = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final Map<String, Cart> carts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Upload> uploads = new ArrayList<>();
    final Map<String, List<JsonObject>> records = new HashMap<>();
    final Map<String, GwOrder> gwOrders = new LinkedHashMap<>();
    final Map<String, GwTxn> gwTxns = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<String> requestLog = new ArrayList<>();
    final Map<String, Integer> counters = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    String androidVersion, forceFlag;

    final AccountRoutes account;
    final CatalogRoutes catalog;
    final OrderRoutes orderRoutes;
    final GatewayRoutes gateway;
    private HttpServer http;
    private ExecutorService pool;

    StubServer(JsonObject seed) {
        this.seed = seed;
        androidVersion = Req.s(seed.getAsJsonObject("version"), "android");
        forceFlag = Req.s(seed.getAsJsonObject("version"), "force");
        account = new AccountRoutes(this);
        catalog = new CatalogRoutes(this);
        orderRoutes = new OrderRoutes(this);
        gateway = new GatewayRoutes(this);
        for (JsonElement e : Req.arr(seed, "users")) account.seedUser(e.getAsJsonObject());
        for (JsonElement e : Req.arr(seed, "users")) {
            for (JsonElement o : Req.arr(e.getAsJsonObject(), "orders")) {
                orderRoutes.seedOrder(Req.s(e.getAsJsonObject(), "id"), o.getAsJsonObject());
            }
        }
    }

    // ---- start / stop ----

    /** Starts the server on 127.0.0.1:port (0 = a free port), seeded from seed.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Same, with an explicit seed file (null = look it up: -Dstub.seed, class path /seed.json, stubs/server/seed.json). */
    public static StubServer start(int port, Path seedFile) throws IOException {
        StubServer s = new StubServer(loadSeed(seedFile));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for -Devrevia.api. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("Replacement backend listening on " + s.getUrl() + " (stand-in for the app's backend)");
        System.out.println("Run the app with -Devrevia.api=" + s.getUrl());
    }

    static JsonObject loadSeed(Path file) throws IOException {
        String text = null;
        if (file == null && System.getProperty("stub.seed") != null) file = Paths.get(System.getProperty("stub.seed"));
        if (file == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
                if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            List<Path> starts = new ArrayList<>();
            starts.add(Paths.get("").toAbsolutePath());
            try {
                starts.add(Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            } catch (Exception ignored) {
            }
            for (Path start : starts) {
                for (Path dir = start; text == null && file == null && dir != null; dir = dir.getParent()) {
                    if (Files.exists(dir.resolve("stubs/server/seed.json"))) file = dir.resolve("stubs/server/seed.json");
                }
            }
        }
        if (text == null) {
            if (file == null) throw new IOException("seed.json not found (set -Dstub.seed=path)");
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    // ---- what tests can read or set ----

    /** The last OTP issued to this mobile (any of the OTP endpoints), or null. */
    public synchronized String lastOtp(String mobile) {
        return lastOtps.get(mobile);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<Order> orders(String userId) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.userId.equals(userId)) l.add(o);
        return l;
    }

    /** The user's cart, or null if none was made. */
    public synchronized Cart cart(String userId) {
        return carts.get(userId);
    }

    public synchronized List<Patient> patients(String userId) {
        List<Patient> l = new ArrayList<>();
        for (Patient p : patients) if (p.userId.equals(userId)) l.add(p);
        return l;
    }

    public synchronized List<Address> addresses(String userId) {
        List<Address> l = new ArrayList<>();
        for (Address a : addresses) if (a.userId.equals(userId)) l.add(a);
        return l;
    }

    public synchronized List<Notice> notifications(String userId) {
        List<Notice> l = new ArrayList<>();
        for (Notice n : notices) if (n.userId.equals(userId)) l.add(n);
        return l;
    }

    /** Multipart uploads received (kind "claim" or "prescription"). */
    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /**
     * Bodies received, by kind: "feedback", "homeCollection", "bmi", "paymentStatus", "notificationToken",
     * "phleboDetails".
     */
    public synchronized List<JsonObject> recorded(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, Collections.<JsonObject>emptyList()));
    }

    public synchronized List<GwTxn> gatewayTransactions() {
        return new ArrayList<>(gwTxns.values());
    }

    /** Every request as "METHOD /path?query", oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** The version Home/GetVersion reports (default from seed.json: the app's own, so no update prompt). */
    public synchronized void setAndroidVersion(String version, String forceFlag) {
        this.androidVersion = version;
        this.forceFlag = forceFlag;
    }

    /** Moves an order on, as the lab would: e.g. "phlebo_assigned", "phlebo_reached", "collected", "cancelled". */
    public synchronized void addOrderEvent(String orderId, String eventType) {
        Order o = orderRoutes.order(orderId);
        if (o != null) orderRoutes.event(o, eventType, LocalDateTime.now());
    }

    // ---- plumbing shared by the routes ----

    synchronized String nextId(String kind, int first) {
        int n = Math.max(counters.getOrDefault(kind, first - 1) + 1, first);
        counters.put(kind, n);
        return String.valueOf(n);
    }

    synchronized void bump(String kind, String id) {
        try {
            int n = Integer.parseInt(id);
            if (n > counters.getOrDefault(kind, 0)) counters.put(kind, n);
        } catch (NumberFormatException ignored) {
        }
    }

    void record(String kind, JsonObject body) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(body);
    }

    String randomToken(String prefix) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String fmt(LocalDateTime t, String pattern) {
        return t.format(DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
    }

    static String fmt(LocalDate d, String pattern) {
        return d.format(DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
    }

    /** Parses yyyy-MM-dd, dd-MM-yyyy, dd/MM/yyyy or MM/dd/yyyy (first 10 characters); null if none fits. */
    static LocalDate parseDate(String s) {
        if (s == null || s.length() < 10) return null;
        s = s.substring(0, 10);
        for (String p : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "MM/dd/yyyy"}) {
            try {
                return LocalDate.parse(s, DateTimeFormatter.ofPattern(p));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    static class Res {
        final int code;
        final String type;
        final byte[] body;

        Res(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Res json(int code, JsonElement e) {
            return new Res(code, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Res html(String html) {
            return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            String line = r.method + " " + r.path + (r.rawQuery == null ? "" : "?" + r.rawQuery);
            Object out;
            synchronized (this) {
                requestLog.add(line);
                if (verbose) System.out.println("[stub] " + line);
                out = route(r);
            }
            if (out == null) {
                System.out.println("[stub] no such endpoint: " + line);
                res = Res.json(404, Req.o("status", "Failed", "message", "No such endpoint: " + r.method + " " + r.path));
            } else {
                res = out instanceof Res ? (Res) out : Res.json(200, (JsonElement) out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, Req.o("status", "Failed", "message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(res.code, head || res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(res.body);
        }
    }

    private Object route(Req r) throws Exception {
        List<String> s = r.seg;
        int n = s.size();
        String m = "HEAD".equals(r.method) ? "GET" : r.method;
        if (n >= 2 && s.get(0).equals("images")) return Docs.png(s.get(n - 1));
        if (n >= 3 && s.get(0).equals("files")) return orderRoutes.file(s.get(1), s.get(2));
        if (n >= 2 && (s.get(0).equals("track") || s.get(0).equals("phlebo"))) return orderRoutes.trackPage(s.get(0), s.get(1));
        if (n >= 3 && s.get(0).equals("gateway") && s.get(1).equals("pay")) return gateway.payPage(s.get(2));
        if (n >= 2 && s.get(0).equals("videos")) return catalog.videoPage(s.get(1));
        Object out = null;
        if (n >= 2) out = any(m + " " + s.get(n - 2) + "/" + s.get(n - 1), r);
        if (out == null && n >= 3) {
            r.arg = s.get(n - 1);
            out = any(m + " " + s.get(n - 3) + "/" + s.get(n - 2) + "/*", r);
            if (out == null) r.arg = "";
        }
        if (out == null && n >= 2 && s.get(n - 2).equals("get-order")) {
            r.arg = s.get(n - 1);
            out = gateway.handle("get-order/*", r);
        }
        if (out == null && n >= 1) out = any(m + " " + s.get(n - 1), r);
        return out;
    }

    private Object any(String key, Req r) throws Exception {
        Object o = account.handle(key, r);
        if (o == null) o = catalog.handle(key, r);
        if (o == null) o = orderRoutes.handle(key, r);
        if (o == null) o = gateway.handle(key.substring(key.indexOf(' ') + 1), r);
        return o;
    }

}
