// Stands in for the app's backend (part of the replacement server in stubs/server): cities, labs, centres,
// home-screen content, tests and packages priced per lab, search, texts, geocoding from its own place table,
// feedback, home-collection requests and uploads.
package com.evrevia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.evrevia.stub.Req.a;
import static com.evrevia.stub.Req.arr;
import static com.evrevia.stub.Req.o;
import static com.evrevia.stub.Req.s;

/**
 * Answers each catalogue, home-content, centre and geocoding route from the server's fixed seed
 * data, with prices scaled by a lab's priceFactor and lists filtered by what that lab offers, so
 * no live backend or map service is reached. The geocode/json and autocomplete/json routes copy
 * the reply shape of Google's Geocoding and Place Autocomplete services, but they match only
 * against the seed's own place table, by word scoring and distance, so results exist only for
 * places that table lists.
 */
class CatalogRoutes {
    private final StubServer srv;

    CatalogRoutes(StubServer srv) {
        this.srv = srv;
    }

    Object handle(String key, Req r) {
        switch (key) {
            case "GET Home/ActiveCities": return cities("");
            case "GET Home/MainCity": return mainCities(r);
            case "GET Home/SatateCity/*": return cities(r.arg);
            case "GET Home/ActiveStates": return states();
            case "GET Home/CityByStateId": return cities(r.q("id"));
            case "GET Home/LabId":
            case "GET Home/LabId/*": return labId(r.arg);
            case "GET Home/HomeBannersV3":
            case "GET Home/HomeBannersV3/*": return banners(r);
            case "GET Home/offerV3":
            case "GET Home/offerV3/*": return offers(r);
            case "GET Home/homeoffertext": return o("status", "Success", "details", text("homeOffer"));
            case "GET Home/checkoutoffertext": return o("status", "Success", "details", text("checkoutOffer"));
            case "GET Home/privacypolicy": return o("status", "Success", "details", text("privacy"));
            case "GET Home/TermsofUse": return o("status", "Success", "datadescription", text("terms"));
            case "GET Home/healthRiskv1": return o("status", "Success", "healthRisk", tiles(r, "healthRisks"));
            case "GET Home/HealthConditionv1": return o("status", "Success", "healthConditions", tiles(r, "healthConditions"));
            case "GET Home/feedback": return reviews(r, "customer");
            case "GET Home/feedbackdoctor": return reviews(r, "doctor");
            case "GET Home/GetVersion": return o("status", "Success", "android_Version", srv.androidVersion,
                    "androidforceflag", srv.forceFlag, "ios_Version", srv.androidVersion, "iosforceflag", srv.forceFlag);
            case "GET Home/paymentgetway": return paymentCreds();
            case "GET Home/FAQ": return faq();
            case "GET Home/Video": return videos(r);
            case "GET Home/feedbackAttributes2": return feedbackAttributes();
            case "POST Home/feedback2": return feedback(r);
            case "POST Home/Homecolletion": return homeCollection(r);
            case "POST Home/UploadClaim": return upload(r, "claim");
            case "POST Home/UploadPriscription": return upload(r, "prescription");
            case "GET Home/GetSoreDatav1": return stores(r);
            case "GET Home/GetNaerBySoreData": return nearStores(r);
            case "GET Package/PackagesByCityV2": return list(r, true, false);
            case "GET Home/HomepackageByCityV2": return list(r, true, true);
            case "GET Test/TestsByCityV2":
            case "GET Test/TestsByCityHC":
            case "GET Test/TestsByCityHome": return list(r, false, false);
            case "GET Package/PackageDetailsByIdV2":
            case "GET Test/TestDetailsByIdV2": return details(r, key.contains("Package"));
            case "GET Home/AlgoliaSearch": return algolia(r, r.q("query"));
            case "GET algolia/search": return algolia(r, r.q("keyword"));
            case "GET Package/SearchList": return searchList(r, true);
            case "GET Package/TopSearchV2": return searchList(r, false);
            case "GET Googlemap/GeoLocation": return reverse(r, r.q("latitude"), r.q("longitude"));
            case "GET Googlemap/GeoLocationByAddress": return forward(r, twice(r.q("address")));
            case "GET Googlemap/GeoPlace": return autocomplete(twice(r.q("cityname")));
            case "GET geocode/json": {
                String[] ll = r.q("latlng").split(",");
                return ll.length == 2 ? reverse(r, ll[0], ll[1]) : forward(r, r.q("address"));
            }
            case "GET autocomplete/json": return autocomplete(r.q("input"));
            default: return null;
        }
    }

    // ---- lookups shared with the other routes ----

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (s(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    JsonObject city(String id) { return find(arr(srv.seed, "cities"), "id", id); }

    JsonObject state(String id) { return find(arr(srv.seed, "states"), "id", id); }

    JsonObject lab(String id) { return find(arr(srv.seed, "labs"), "id", id); }

    JsonObject cityByName(String name) {
        name = name.trim();
        for (JsonElement e : arr(srv.seed, "cities")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "name").equalsIgnoreCase(name)) return c;
            for (String alias : Req.strings(arr(c, "aliases"))) if (alias.equalsIgnoreCase(name)) return c;
        }
        return null;
    }

    /** The lab named by a request (labid / labId), else the first city's lab. */
    JsonObject labOf(Req r) {
        String id = r.p("labid", "labId", "lab_id");
        return id.isEmpty() ? lab(s(arr(srv.seed, "cities").get(0).getAsJsonObject(), "labId")) : lab(id);
    }

    /** A test or package by code (or by numeric id). */
    JsonObject item(String code) {
        for (String list : new String[]{"tests", "packages"}) {
            JsonObject x = find(arr(srv.seed, list), "code", code);
            if (x == null) x = find(arr(srv.seed, list), "id", code);
            if (x != null) return x;
        }
        return null;
    }

    static boolean isPackage(JsonObject item) { return item.has("profiles"); }

    /** All test codes of an item: itself for a test, its profiles' and own tests for a package. */
    List<String> testCodes(JsonObject item) {
        List<String> l = new ArrayList<>();
        if (!isPackage(item)) {
            l.add(s(item, "code"));
            return l;
        }
        for (JsonElement p : arr(item, "profiles")) l.addAll(Req.strings(arr(p.getAsJsonObject(), "tests")));
        l.addAll(Req.strings(arr(item, "tests")));
        return l;
    }

    int paramCount(JsonObject item) {
        int n = 0;
        for (String c : testCodes(item)) n += arr(item(c), "parameters").size();
        return n;
    }

    boolean available(JsonObject item, JsonObject lab) {
        if (item == null || lab == null) return false;
        for (String c : testCodes(item)) if (Req.strings(arr(lab, "unavailable")).contains(c)) return false;
        return true;
    }

    boolean homeCollection(JsonObject item, JsonObject lab) {
        for (String c : testCodes(item)) {
            if (s(item(c), "homeCollection").equals("0") || Req.strings(arr(lab, "noHomeCollection")).contains(c)) return false;
        }
        return true;
    }

    static double price(JsonObject item, JsonObject lab, String key) {
        double f = lab == null ? 1 : Req.d(s(lab, "priceFactor"), 1);
        return Math.round(Req.d(s(item, key), 0) * f);
    }

    static String img(Req r, String name) {
        return name == null || name.isEmpty() ? "" : r.baseUrl() + "/images/" + name + ".png";
    }

    private String text(String key) { return s(srv.seed.getAsJsonObject("texts"), key); }

    /** Values sent URL-encoded twice arrive still encoded once. */
    private static String twice(String v) {
        return v.matches(".*(%[0-9A-Fa-f]{2}|\\+).*") ? Req.dec(v) : v;
    }

    // ---- cities and labs ----

    private Object cities(String state) {
        JsonArray a = new JsonArray();
        JsonObject st = state.isEmpty() ? null : state(state);
        if (st == null && !state.isEmpty()) st = find(arr(srv.seed, "states"), "name", state);
        for (JsonElement e : arr(srv.seed, "cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!state.isEmpty() && (st == null || !s(c, "stateId").equals(s(st, "id")))) continue;
            a.add(o("id", s(c, "id"), "name", s(c, "name"), "state_id", s(c, "stateId")));
        }
        return o("status", "Success", "message", "", "item", a);
    }

    private Object mainCities(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "cities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("main") && c.get("main").getAsBoolean()) {
                a.add(o("cityid", s(c, "id"), "cityname", s(c, "name"), "imagepath", img(r, s(c, "image"))));
            }
        }
        return o("status", "Success", "cityLocation", a);
    }

    private Object states() {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "states")) {
            JsonObject st = e.getAsJsonObject();
            if (find(arr(srv.seed, "cities"), "stateId", s(st, "id")) != null) a.add(o("id", s(st, "id"), "name", s(st, "name")));
        }
        return o("status", "Success", "message", "", "item", a);
    }

    private Object labId(String cityName) {
        JsonObject c = cityByName(cityName);
        if (c == null) return o("status", "Failed", "message", "We do not serve " + cityName + " yet.", "lab_id", "");
        JsonObject lab = lab(s(c, "labId"));
        return o("status", "Success", "message", "", "lab_id", s(lab, "id"), "lab_name", s(lab, "name"),
                "city_id", s(c, "id"), "city_name", s(c, "name"));
    }

    // ---- home content ----

    private Object banners(Req r) {
        JsonObject lab = lab(r.arg);
        if (lab == null) return o("status", "Failed", "message", "Unknown lab.", "error", "", "item", new JsonArray());
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "banners")) {
            JsonObject b = e.getAsJsonObject();
            String code = s(b, "item");
            if (!code.isEmpty() && !available(item(code), lab)) continue;
            a.add(o("id", s(b, "id"), "banner_type", "image", "type", s(b, "type"), "test_id", code,
                    "banner_location", s(b, "location"), "city_id", s(lab, "cityId"), "banner_name", s(b, "name"),
                    "banner_path", img(r, s(b, "image"))));
        }
        return o("status", "Success", "message", "", "error", "", "item", a);
    }

    private Object offers(Req r) {
        JsonObject lab = lab(r.arg);
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "offers")) {
            JsonObject b = e.getAsJsonObject();
            if (lab == null || !available(item(s(b, "item")), lab)) continue;
            a.add(o("id", s(b, "id"), "image_Name", s(b, "name"), "image_path", img(r, s(b, "image")),
                    "city_id", s(lab, "cityId"), "test_id", s(b, "item"), "type", s(b, "type")));
        }
        return o("status", lab == null ? "Failed" : "Success", "offers", a);
    }

    private JsonArray tiles(Req r, String list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, list)) {
            JsonObject t = e.getAsJsonObject();
            a.add(o("image_id", s(t, "id"), "image_Name", s(t, "name"), "image_path", img(r, s(t, "image"))));
        }
        return a;
    }

    private Object reviews(Req r, String kind) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "reviews")) {
            JsonObject v = e.getAsJsonObject();
            if (!s(v, "kind").equals(kind)) continue;
            LocalDate d = LocalDate.now().minusDays((long) Req.d(s(v, "daysAgo"), 0));
            a.add(o("name", s(v, "name"), "designation", s(v, "designation"), "city", s(v, "city"),
                    "rating", s(v, "rating"), "details", s(v, "details"), "profileimage", img(r, s(v, "image")),
                    "date", StubServer.fmt(d, "dd MMM yyyy"), "pubDate", d.toString()));
        }
        return o("status", "Success", "feedback", a);
    }

    private Object paymentCreds() {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "paymentGateways")) {
            a.add(o("access_key", s(e.getAsJsonObject(), "access_key"), "secre_key", s(e.getAsJsonObject(), "secret")));
        }
        return o("status", "Success", "paymentGetways", a);
    }

    private Object faq() {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "faqs")) a.add(e);
        return o("status", "Success", "faq", a);
    }

    private Object videos(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, "videos")) {
            JsonObject v = e.getAsJsonObject();
            a.add(o("title", s(v, "title"), "description", s(v, "description"), "category", s(v, "category"),
                    "location", s(v, "location"), "path", r.baseUrl() + "/videos/" + s(v, "id"),
                    "imagepath", img(r, s(v, "image")),
                    "createddate", LocalDate.now().minusDays((long) Req.d(s(v, "daysAgo"), 0)).toString()));
        }
        return o("status", "Success", "videos", a);
    }

    Object videoPage(String id) {
        JsonObject v = find(arr(srv.seed, "videos"), "id", id);
        if (v == null) return StubServer.Res.json(404, o("status", "Failed", "message", "Video not found."));
        return StubServer.Res.html(Docs.page(s(v, "title"), "<p>" + Docs.esc(s(v, "description")) + "</p>"
                + "<p><i>Video player placeholder (" + Docs.esc(s(v, "category")) + ")</i></p>"));
    }

    private Object feedbackAttributes() {
        JsonArray a = new JsonArray();
        for (String n : Req.strings(arr(srv.seed, "feedbackAttributes"))) a.add(o("name", n));
        return o("status", "Success", "healthAttributes", a);
    }

    // ---- things the user sends ----

    private Object feedback(Req r) {
        double rating = Req.d(r.p("rating"), 0);
        if (rating < 1 || rating > 5) return o("status", "Failed", "message", "Please pick a rating from 1 to 5.");
        srv.record("feedback", r.json());
        return o("status", "success", "message", "Thank you for your feedback.");
    }

    private Object homeCollection(Req r) {
        String name = r.p("name"), mobile = r.p("mobile"), cityName = r.p("city_name");
        if (name.isEmpty()) return o("status", "Failed", "message", "Please enter your name.");
        if (!mobile.matches("\\d{10}")) return o("status", "Failed", "message", "Please enter a valid mobile number.");
        if (cityByName(cityName) == null) return o("status", "Failed", "message", "We do not collect in " + cityName + " yet.");
        JsonObject b = r.json();
        String id = srv.nextId("lead", 7001);
        b.addProperty("request_id", id);
        srv.record("homeCollection", b);
        return o("status", "success", "message", "Thanks " + name + "! Our team will call " + mobile + " to schedule the collection.",
                "request_id", id);
    }

    private Object upload(Req r, String kind) {
        StubServer.Upload u = new StubServer.Upload();
        u.kind = kind;
        for (Req.Part p : r.parts) {
            if (p.filename == null) u.fields.put(p.name, p.text());
            else u.files.add(p);
        }
        String mobile = u.fields.getOrDefault("mobile", "") + u.fields.getOrDefault("name", "");
        if (!mobile.matches(".*\\d{10}.*")) return o("status", "Failed", "message", "Please enter a valid mobile number.");
        if (kind.equals("prescription") && u.files.isEmpty()) return o("status", "Failed", "message", "Please attach the prescription.");
        srv.uploads.add(u);
        String id = srv.nextId("upload", 9001);
        return o("status", "success", "message", (kind.equals("claim") ? "Claim request" : "Prescription") + " received with "
                + u.files.size() + " file(s). Reference " + id + ".", "reference_id", id);
    }

    // ---- centres ----

    private JsonObject storeJson(JsonObject c, double km) {
        JsonObject city = city(s(c, "cityId"));
        JsonObject o = o("store_Code", s(c, "code"), "store_Business_Name", s(c, "name"), "store_Alternate_Name", s(c, "name"),
                "address", s(c, "address"), "address1", "", "address2", "", "address3", "", "address4", "",
                "locality", s(c, "locality"), "sub_Locality", s(c, "subLocality"), "administrative_Area", s(state(s(city, "stateId")), "name"),
                "postal_Code", s(c, "pincode"), "contact_Number", s(c, "phone"), "location_Type", "Collection Centre",
                "latitude", s(c, "lat"), "longitude", s(c, "lng"), "store_Status", "Open", "store_Manager_Name", s(c, "manager"),
                "average_Rating", s(c, "rating"), "total_Reviews", s(c, "reviews"), "review_URL", "", "microsite_URL", "",
                "primary_Category", "Diagnostic Centre");
        for (String d : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday"}) o.addProperty(d + "_hours", s(c, "hours"));
        o.addProperty("sunday_hours", s(c, "sundayHours"));
        if (km >= 0) o.addProperty("distance", Req.money(km));
        return o;
    }

    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        int limit = (int) Req.d(r.q("limit"), 20), page = (int) Req.d(r.q("page"), 1);
        if (limit <= 0) limit = 20;
        int from = Math.max(0, (page - 1) * limit);
        return from >= l.size() ? new ArrayList<JsonObject>() : l.subList(from, Math.min(l.size(), from + limit));
    }

    private boolean inCity(JsonObject centre, String cityOrState) {
        if (cityOrState.isEmpty()) return true;
        JsonObject c = city(s(centre, "cityId"));
        JsonObject st = state(s(c, "stateId"));
        return cityOrState.equalsIgnoreCase(s(c, "id")) || cityOrState.equalsIgnoreCase(s(c, "name"))
                || cityOrState.equalsIgnoreCase(s(st, "name")) || c == cityByName(cityOrState);
    }

    private Object stores(Req r) {
        String loc = r.q("Locality").toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(srv.seed, "centres")) {
            JsonObject c = e.getAsJsonObject();
            String hay = (s(c, "name") + " " + s(c, "address") + " " + s(c, "locality") + " " + s(c, "subLocality") + " "
                    + s(c, "pincode") + " " + s(city(s(c, "cityId")), "name")).toLowerCase(Locale.ROOT);
            if (hay.contains(loc) && inCity(c, r.q("state_name"))) l.add(storeJson(c, -1));
        }
        return o("status", "Success", "total", l.size(), "storeResponse", Req.list(page(l, r)));
    }

    private Object nearStores(Req r) {
        double lat = Req.d(r.q("lat"), Double.NaN), lng = Req.d(r.q("log"), Double.NaN);
        double radius = Req.d(r.q("radious"), 10);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return o("status", "Failed", "message", "Location needed.", "storeResponse", new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(srv.seed, "centres")) {
            JsonObject c = e.getAsJsonObject();
            double km = km(lat, lng, Req.d(s(c, "lat"), 0), Req.d(s(c, "lng"), 0));
            if (km <= radius && inCity(c, r.q("city"))) l.add(storeJson(c, km));
        }
        l.sort(Comparator.comparingDouble(x -> Req.d(s(x, "distance"), 0)));
        return o("status", "Success", "total", l.size(), "storeResponse", Req.list(page(l, r)));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    // ---- catalogue ----

    private JsonObject itemJson(Req r, JsonObject it, JsonObject lab) {
        boolean pkg = isPackage(it);
        List<String> names = new ArrayList<>();
        for (String c : testCodes(it)) names.add(s(item(c), "name"));
        double price = price(it, lab, "price"), mrp = price(it, lab, "mrp");
        String image = img(r, pkg ? s(it, "image") : "test-" + s(it, "slug"));
        return o("id", s(it, "id"), "test_code", s(it, "code"), "test_name", s(it, "name"), "name", s(it, "name"),
                "test_slug", s(it, "slug"), "type", pkg ? "2" : "1", "is_package", pkg ? "1" : "0",
                "price", Req.money(price), "mrp", Req.money(mrp),
                "ds", mrp > 0 ? String.valueOf(Math.round((mrp - price) * 100 / mrp)) : "0",
                "parameters", String.valueOf(paramCount(it)), "profile", String.valueOf(pkg ? arr(it, "profiles").size() : 0),
                "componentsCount", String.valueOf(names.size()), "component", String.join(", ", names),
                "tests", String.join(", ", names), "is_hc_available", homeCollection(it, lab) ? "1" : "0",
                "image", image, "mimage", image, "app_homeimg", image, "app_detailimg", image,
                "overview", Docs.strip(s(it, "description")), "tat", s(it, "tat"), "report_tat", s(it, "tat"),
                "specimen", pkg ? "Blood, Urine" : s(it, "specimen"), "sample_report", "");
    }

    private boolean matches(JsonObject it, String field, String value) {
        if (value.isEmpty()) return true;
        for (String v : Req.strings(arr(it, field))) if (v.equalsIgnoreCase(value)) return true;
        return false;
    }

    private Object list(Req r, boolean packages, boolean popularOnly) {
        JsonObject lab = labOf(r);
        if (lab == null) return o("status", "Failed", "message", "Unknown lab.", "error", "", "item", new JsonArray());
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(srv.seed, packages ? "packages" : "tests")) {
            JsonObject it = e.getAsJsonObject();
            if (!available(it, lab) || !matches(it, "bodyParts", r.q("body_part"))
                    || !matches(it, "conditions", r.q("healthCondition"))) continue;
            if (popularOnly && !(it.has("popular") && it.get("popular").getAsBoolean())) continue;
            a.add(itemJson(r, it, lab));
        }
        return o("status", "Success", "message", "", "error", "", "item", a);
    }

    private static JsonArray faqs(JsonObject it) {
        JsonArray a = new JsonArray();
        for (JsonElement f : arr(it, "faqs")) a.add(f);
        return a;
    }

    private JsonObject testLink(String code) {
        JsonObject t = item(code);
        return o("test_names", s(t, "name"), "test_link", code, "parameter_count", String.valueOf(arr(t, "parameters").size()));
    }

    private Object details(Req r, boolean wantPackage) {
        JsonObject lab = labOf(r), it = item(r.q("id"));
        if (it == null || isPackage(it) != wantPackage) {
            return o("status", "Failed", "message", (wantPackage ? "Package" : "Test") + " not found.");
        }
        JsonObject city = city(s(lab, "cityId"));
        if (!available(it, lab)) return o("status", "Failed", "message", s(it, "name") + " is not available in " + s(city, "name") + ".");
        JsonObject d = itemJson(r, it, lab);
        JsonArray params = new JsonArray();
        for (String c : testCodes(it)) for (String p : Req.strings(arr(item(c), "parameters"))) params.add(o("parameters_names", p));
        String[][] common = {{"description", "description"}, {"pre_requisites", "preRequisites"}, {"age_range", "ageRange"},
                {"sex", "sex"}, {"sexDescription", "sex"}, {"test_method", "method"}};
        for (String[] k : common) d.addProperty(k[0], s(it, k[1]));
        d.addProperty("report_tat", s(it, "tat"));
        d.addProperty("sample_receive_tat", "Same day");
        d.addProperty("cutoff_time", "06:00 PM");
        d.addProperty("quantity", "1");
        d.addProperty("temperature", "2-8 C");
        d.addProperty("faq_status", arr(it, "faqs").size() > 0 ? "1" : "0");
        d.addProperty("city_name", s(city, "name"));
        d.addProperty("city_id", s(city, "id"));
        d.addProperty("state_id", s(city, "stateId"));
        d.addProperty("state_name", s(state(s(city, "stateId")), "name"));
        d.addProperty("status", "1");
        d.add("parametersDetails", params);
        d.add("faqs", faqs(it));
        if (wantPackage) {
            JsonArray profiles = new JsonArray(), tests = new JsonArray();
            for (JsonElement p : arr(it, "profiles")) {
                JsonArray links = new JsonArray();
                for (String c : Req.strings(arr(p.getAsJsonObject(), "tests"))) links.add(testLink(c));
                profiles.add(o("profile_names", s(p.getAsJsonObject(), "name"), "test_details", links));
            }
            for (String c : Req.strings(arr(it, "tests"))) tests.add(o("test_names", s(item(c), "name"), "test_details", a(testLink(c))));
            d.add("profileDetail", profiles);
            d.add("testsDetail", tests);
            d.addProperty("package_id", s(it, "id"));
            // The detail screens read "tests" as the package's own test count ("N Tests").
            d.addProperty("tests", String.valueOf(tests.size()));
        } else {
            d.addProperty("special_test", "0");
        }
        return o("status", "Success", "message", "", "item", d);
    }

    private List<JsonObject> search(String query) {
        List<JsonObject> l = new ArrayList<>();
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.length() < 2) return l;
        for (String list : new String[]{"packages", "tests"}) {
            for (JsonElement e : arr(srv.seed, list)) {
                JsonObject it = e.getAsJsonObject();
                String hay = (s(it, "name") + " " + s(it, "code") + " " + s(it, "keywords") + " " + arr(it, "parameters")
                        + " " + arr(it, "conditions") + " " + arr(it, "bodyParts")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : q.split("\\s+")) all &= hay.contains(w);
                if (all) l.add(it);
            }
        }
        l.sort(Comparator.comparingInt(it -> s(it, "name").toLowerCase(Locale.ROOT).startsWith(q) ? 0 : 1));
        return l;
    }

    private Object algolia(Req r, String query) {
        JsonArray hits = new JsonArray();
        for (JsonObject it : search(query)) {
            boolean pkg = isPackage(it);
            JsonArray params = new JsonArray(), tests = new JsonArray();
            for (String c : testCodes(it)) {
                tests.add(s(item(c), "name"));
                for (String p : Req.strings(arr(item(c), "parameters"))) params.add(o("ElementName", p));
            }
            List<String> profileNames = new ArrayList<>();
            for (JsonElement p : arr(it, "profiles")) profileNames.add(s(p.getAsJsonObject(), "name"));
            hits.add(o("id", s(it, "id"), "StringID", s(it, "id"), "item_code", s(it, "code"), "item_type", pkg ? "2" : "1",
                    "is_package", pkg ? "1" : "0", "title", s(it, "name"), "item_url", r.baseUrl() + "/" + s(it, "slug"),
                    "tests", String.join(", ", Req.strings(tests)), "tests_count", String.valueOf(tests.size()),
                    "profiles", String.join(", ", profileNames), "profiles_count", String.valueOf(profileNames.size()),
                    "parameters_count", String.valueOf(params.size()), "parameters", params,
                    "keywords", s(it, "keywords"), "priority", pkg ? "1" : "2", "report_tat", s(it, "tat"),
                    "overview", Docs.strip(s(it, "description")), "specialty", new JsonArray(),
                    "gender", a("Male", "Female"), "diseases", arr(it, "conditions"), "body_part", arr(it, "bodyParts")));
        }
        JsonObject data = o("hits", hits, "nbHits", hits.size(), "page", 0, "nbPages", 1, "hitsPerPage", 20,
                "query", query, "params", "query=" + query, "exhaustiveNbHits", true, "exhaustiveTypo", true,
                "processingTimeMS", 1, "serverTimeMS", 1, "indexUsed", "catalogue", "parsedQuery", query.toLowerCase(Locale.ROOT));
        return o("status_code", "200", "message", "Success", "auth", "true", "data", data);
    }

    /** Package/SearchList feeds the compare screen, which opens each pick as a package: packages only. */
    private Object searchList(Req r, boolean packagesOnly) {
        JsonObject lab = labOf(r);
        JsonArray a = new JsonArray();
        for (JsonObject it : search(r.q("search"))) {
            if (available(it, lab) && (isPackage(it) || !packagesOnly)) a.add(itemJson(r, it, lab));
        }
        return o("status", "Success", "message", "", "error", "", "item", a);
    }

    // ---- geocoding from the place table ----

    private JsonObject placeJson(JsonObject p) {
        JsonArray comps = new JsonArray();
        String[][] parts = {{"name", "premise"}, {"street", "route"}, {"locality", "sublocality_level_1"}, {"city", "locality"},
                {"district", "administrative_area_level_3"}, {"state", "administrative_area_level_1"}, {"", "country"}, {"pincode", "postal_code"}};
        for (String[] k : parts) {
            String v = k[0].isEmpty() ? "India" : s(p, k[0]);
            // The country component is fixed to India / IN here, whatever the coordinates or
            // address, whereas Google's geocoding service reports the country the location
            // actually lies in.
            comps.add(o("long_name", v, "short_name", k[1].equals("country") ? "IN" : v, "types", a(k[1], "political")));
        }
        return o("address_components", comps, "formatted_address", describe(p),
                "geometry", o("location", o("lat", p.get("lat"), "lng", p.get("lng")), "location_type", "APPROXIMATE"),
                "place_id", "place-" + s(p, "pincode") + "-" + s(p, "name").replaceAll("\\W+", "-").toLowerCase(Locale.ROOT),
                "types", a("point_of_interest"));
    }

    private static String describe(JsonObject p) {
        return s(p, "name") + ", " + s(p, "street") + ", " + s(p, "locality") + ", " + s(p, "city") + ", "
                + s(p, "state") + " " + s(p, "pincode") + ", India";
    }

    private Object reverse(Req r, String lat, String lng) {
        double la = Req.d(lat, Double.NaN), lo = Req.d(lng, Double.NaN);
        if (Double.isNaN(la) || Double.isNaN(lo)) return o("status", "INVALID_REQUEST", "results", new JsonArray());
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : arr(srv.seed, "places")) {
            JsonObject p = e.getAsJsonObject();
            double km = km(la, lo, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = p;
            }
        }
        // Unlike Google's reverse geocoding, which can answer for any land coordinates and can
        // return several candidate results, this stub gives at most one result, the nearest seeded
        // place, and reports ZERO_RESULTS once that place is more than 100 km away.
        if (best == null || bestKm > 100) return o("status", "ZERO_RESULTS", "results", new JsonArray());
        return o("status", "OK", "results", a(placeJson(best)));
    }

    /** Places matching the text, best first; with all = true every word must match (autocomplete). */
    private List<JsonObject> matchPlaces(String text, boolean all) {
        List<JsonObject> l = new ArrayList<>();
        final String t = text.toLowerCase(Locale.ROOT);
        if (t.trim().isEmpty()) return l;
        for (JsonElement e : arr(srv.seed, "places")) {
            JsonObject p = e.getAsJsonObject();
            if (score(p, t) > 0 && (!all || allWords(p, t))) l.add(p);
        }
        l.sort(Comparator.comparingInt(p -> -score(p, t)));
        return l;
    }

    private static boolean allWords(JsonObject p, String text) {
        String hay = describe(p).toLowerCase(Locale.ROOT) + " " + s(p, "district").toLowerCase(Locale.ROOT);
        for (String w : text.split("[\\s,]+")) if (!w.isEmpty() && !hay.contains(w)) return false;
        return true;
    }

    private static int score(JsonObject p, String text) {
        String hay = describe(p).toLowerCase(Locale.ROOT) + " " + s(p, "district").toLowerCase(Locale.ROOT);
        int n = 0;
        for (String w : text.split("[\\s,]+")) if (w.length() > 1 && hay.contains(w)) n += w.length();
        if (describe(p).toLowerCase(Locale.ROOT).startsWith(text.trim())) n += 1000;
        return n;
    }

    private Object forward(Req r, String address) {
        List<JsonObject> l = matchPlaces(address, false);
        if (l.isEmpty()) return o("status", "ZERO_RESULTS", "results", new JsonArray());
        return o("status", "OK", "results", a(placeJson(l.get(0))));
    }

    private Object autocomplete(String input) {
        JsonArray a = new JsonArray();
        // Every matching place becomes a prediction here, with no cap on how many are returned,
        // whereas Google's Place Autocomplete returns at most five predictions.
        for (JsonObject p : matchPlaces(input, true)) {
            a.add(o("description", describe(p), "place_id", s(placeJson(p), "place_id"),
                    "structured_formatting", o("main_text", s(p, "name"), "secondary_text", describe(p).substring(s(p, "name").length() + 2))));
        }
        return o("status", a.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", a);
    }
}
