// Stands in for the app's backend (part of the replacement server in stubs/server): tokens, OTP login,
// profile, members (patients), addresses, BMI and notifications.
package com.evrevia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import static com.evrevia.stub.Req.o;
import static com.evrevia.stub.Req.s;

class AccountRoutes {
    private final StubServer srv;

    AccountRoutes(StubServer srv) {
        this.srv = srv;
    }

    Object handle(String key, Req r) {
        switch (key) {
            case "POST Token/AuthToken": return authToken(r);
            case "POST Token/Refresh": return refresh(r);
            case "POST User/SendOtpV1":
            case "POST Account/SendOtp":
            case "POST User/SendOtpLead": return sendOtp(r, key.endsWith("Lead") ? "success" : "Success");
            case "POST User/VerifyOtpV1": return verifyOtp(r);
            case "POST User/VerifyOtpLead": return verifyLead(r);
            case "GET User/Profile": return profile(r);
            case "POST User/Profile":
            case "PATCH User/Profile": return saveProfile(r);
            case "GET User/UserPatients": return patientList(r.q("id"));
            case "POST User/Patient":
            case "PATCH User/Patient": return savePatient(r);
            case "GET User/UserAddresses": return addressList(r.q("id"));
            case "POST User/Address":
            case "PATCH User/Address": return saveAddress(r);
            case "DELETE User/Address/*": return deleteAddress(r);
            case "GET User/GetUserBMI": return lastBmi(r);
            case "POST User/SaveBMI": return saveBmi(r);
            case "POST Notification/NotificationToken": return saveFcmToken(r);
            case "GET Notification/NotificationCount": return count(r.q("user_id"));
            case "GET Notification/Notifications": return noticeList(r.q("user_id"));
            case "PATCH Notification/NotificationStatus": return markRead(r.q("user_id"));
            default: return null;
        }
    }

    // ---- seed ----

    /** Seed users, their members and addresses: the seed's keys are the field names of these classes. */
    void seedUser(JsonObject u) {
        StubServer.User user = StubServer.GSON.fromJson(u, StubServer.User.class);
        srv.users.put(user.id, user);
        srv.bump("user", user.id);
        srv.bump("profile", user.profileId);
        for (JsonElement e : Req.arr(u, "patients")) {
            StubServer.Patient p = StubServer.GSON.fromJson(e, StubServer.Patient.class);
            p.userId = user.id;
            srv.patients.add(p);
            srv.bump("patient", String.valueOf(p.id));
        }
        for (JsonElement e : Req.arr(u, "addresses")) {
            StubServer.Address a = StubServer.GSON.fromJson(e, StubServer.Address.class);
            a.userId = user.id;
            srv.addresses.add(a);
            srv.bump("address", a.id);
        }
    }

    // ---- tokens and OTP ----

    private Object authToken(Req r) {
        String key = r.p("secretKey");
        for (JsonElement e : Req.arr(srv.seed, "secretKeys")) {
            if (e.getAsString().equals(key)) {
                String token = srv.randomToken("anon.");
                srv.tokens.put(token, "");
                return o("token", token, "expiresIn", 86400, "status", "Success");
            }
        }
        return StubServer.Res.json(401, o("status", "Failed", "message", "Unknown secret key."));
    }

    private Object refresh(Req r) {
        String old = r.p("expiredToken");
        String userId = srv.tokens.remove(old);
        if (old.isEmpty() || userId == null) {
            return StubServer.Res.json(401, o("status", "Failed", "message", "Token not recognised."));
        }
        String token = srv.randomToken(userId.isEmpty() ? "anon." : "user" + userId + ".");
        srv.tokens.put(token, userId);
        return o("token", token, "expiresIn", 86400, "status", "Success");
    }

    private Object sendOtp(Req r, String ok) {
        String mobile = r.p("mobile");
        if (!mobile.matches("\\d{10}")) {
            return o("status", "Failed", "message", "Please enter a valid 10 digit mobile number.");
        }
        String code = String.format("%06d", srv.random.nextInt(1000000));
        srv.otps.put(mobile, code);
        srv.lastOtps.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code);
        return o("status", ok, "message", "OTP sent to " + mobile.substring(0, 2) + "******" + mobile.substring(8) + ".");
    }

    private boolean otpMatches(Req r) {
        String mobile = r.p("mobile"), otp = r.p("otp");
        String code = srv.otps.get(mobile);
        if (code == null || !code.equals(otp)) return false;
        srv.otps.remove(mobile);
        return true;
    }

    private static StubServer.Res invalidOtp() {
        return StubServer.Res.json(404, o("status", "Failed", "message", "Invalid OTP."));
    }

    private Object verifyOtp(Req r) {
        String mobile = r.p("mobile");
        if (!otpMatches(r)) return invalidOtp();
        StubServer.User u = srv.userByMobile(mobile);
        if (u == null) {
            u = new StubServer.User();
            u.id = srv.nextId("user", 1001);
            u.mobile = mobile;
            srv.users.put(u.id, u);
        }
        String token = srv.randomToken("user" + u.id + ".");
        srv.tokens.put(token, u.id);
        return o("status", "Success", "message", "OTP verified.",
                "_token", o("authorization_token", token, "user_token", srv.randomToken("ut."),
                        "user_id", u.id, "profile_id", u.profileId, "mobile", u.mobile));
    }

    private Object verifyLead(Req r) {
        if (!otpMatches(r)) return invalidOtp();
        return o("status", "success", "message", "Mobile number verified.");
    }

    // ---- profile ----

    private JsonObject profileJson(StubServer.User u) {
        LocalDate dob = StubServer.parseDate(u.dob);
        return o("id", u.profileId, "user_id", u.id, "name", u.name, "gender", u.gender, "email", u.email,
                "mobile", u.mobile, "birthdate", dob == null ? "" : StubServer.fmt(dob, "MM/dd/yyyy") + " 00:00:00");
    }

    private Object profile(Req r) {
        String id = r.q("id");
        for (StubServer.User u : srv.users.values()) {
            if (!id.isEmpty() && id.equals(u.profileId)) return o("status", "Success", "message", "", "item", profileJson(u));
        }
        return o("status", "Failed", "message", "Profile not found.");
    }

    private Object saveProfile(Req r) {
        StubServer.User u = srv.users.get(r.p("userId", "user_id"));
        if (u == null) return o("status", "Failed", "message", "User not found. Please login again.");
        String name = r.p("name"), email = r.p("email"), gender = r.p("gender"), dob = r.p("birthdate", "dob");
        if (name.isEmpty()) return o("status", "Failed", "message", "Please enter your name.");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return o("status", "Failed", "message", "Please enter a valid email address.");
        }
        LocalDate d = StubServer.parseDate(dob);
        if (!dob.isEmpty() && (d == null || d.isAfter(LocalDate.now()))) {
            return o("status", "Failed", "message", "Please enter a valid date of birth.");
        }
        if (u.profileId.isEmpty()) u.profileId = srv.nextId("profile", 501);
        u.name = name;
        u.email = email;
        if (!gender.isEmpty()) u.gender = gender;
        if (d != null) u.dob = d.toString();
        return o("status", "Success", "message", "Profile saved.", "item", profileJson(u));
    }

    // ---- members ----

    static String age(String dob) {
        LocalDate d = StubServer.parseDate(dob);
        return d == null ? "" : String.valueOf(Period.between(d, LocalDate.now()).getYears());
    }

    JsonObject patientJson(StubServer.Patient p) {
        LocalDate d = StubServer.parseDate(p.dob);
        return o("id", String.valueOf(p.id), "user_id", p.userId, "name", p.name, "mobile", p.mobile, "email", p.email,
                "birthdate", d == null ? "" : StubServer.fmt(d, "dd/MM/yyyy"), "gender", p.gender,
                "relation", p.relation, "age", age(p.dob));
    }

    StubServer.Patient patient(String id) {
        for (StubServer.Patient p : srv.patients) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    private Object patientList(String userId) {
        JsonArray a = new JsonArray();
        for (StubServer.Patient p : srv.patients(userId)) a.add(patientJson(p));
        return o("status", "Success", "message", "", "error", "", "item", a);
    }

    private Object savePatient(Req r) {
        String userId = r.p("userId", "user_id");
        if (!srv.users.containsKey(userId)) return o("status", "Failed", "message", "User not found. Please login again.");
        String id = r.p("id"), name = r.p("name"), dob = r.p("dob", "birthdate", "dateOfBirth", "date_of_birth");
        String gender = r.p("gender"), relation = r.p("relation", "relationId", "relation_id");
        LocalDate d = StubServer.parseDate(dob);
        if (name.isEmpty()) return o("status", "Failed", "message", "Please enter the member's name.");
        if (d == null || d.isAfter(LocalDate.now())) return o("status", "Failed", "message", "Please enter a valid date of birth.");
        if (!gender.equals("1") && !gender.equals("2")) return o("status", "Failed", "message", "Please select a gender.");
        StubServer.Patient p;
        boolean isNew = id.isEmpty() || id.equals("0");
        if (isNew) {
            p = new StubServer.Patient();
            p.id = Integer.parseInt(srv.nextId("patient", 1001));
            p.userId = userId;
            srv.patients.add(p);
        } else {
            p = patient(id);
            if (p == null || !p.userId.equals(userId)) return o("status", "Failed", "message", "Member not found.");
        }
        p.name = name;
        p.dob = d.toString();
        p.gender = gender;
        p.relation = relation;
        p.mobile = r.p("mobile");
        p.email = r.p("email");
        return o("status", "Success", "message", isNew ? "Member added." : "Member updated.", "item", patientJson(p));
    }

    // ---- addresses ----

    JsonObject addressJson(StubServer.Address a) {
        JsonObject city = srv.catalog.city(a.cityId), state = srv.catalog.state(a.stateId);
        return o("id", a.id, "user_id", a.userId, "address_1", a.address1, "address_2", a.address2,
                "landmark", a.landmark, "address_type", a.addressType, "otherAddressValue", a.otherAddressValue,
                "locality", a.locality, "pincode", a.pinCode, "latitude", a.latitude, "longitude", a.longitude,
                "city_id", a.cityId, "state_id", a.stateId, "cityName", s(city, "name"), "stateName", s(state, "name"));
    }

    StubServer.Address address(String id) {
        for (StubServer.Address a : srv.addresses) if (a.id.equals(id)) return a;
        return null;
    }

    private Object addressList(String userId) {
        JsonArray a = new JsonArray();
        for (StubServer.Address ad : srv.addresses(userId)) a.add(addressJson(ad));
        return o("status", "Success", "message", "", "error", "", "item", a);
    }

    private Object saveAddress(Req r) {
        String userId = r.p("userId", "user_id");
        if (!srv.users.containsKey(userId)) return o("status", "Failed", "message", "User not found. Please login again.");
        String id = r.p("id"), line1 = r.p("address1", "address_1"), pin = r.p("pinCode", "pincode", "pin_code");
        JsonObject city = srv.catalog.city(r.p("cityId", "city_id"));
        if (line1.isEmpty()) return o("status", "Failed", "message", "Please enter the house / flat number and street.");
        if (!pin.matches("\\d{6}")) return o("status", "Failed", "message", "Please enter a valid 6 digit pincode.");
        if (city == null) return o("status", "Failed", "message", "Please select a city we serve.");
        StubServer.Address a;
        boolean isNew = id.isEmpty() || id.equals("0");
        if (isNew) {
            a = new StubServer.Address();
            a.id = srv.nextId("address", 301);
            a.userId = userId;
            srv.addresses.add(a);
        } else {
            a = address(id);
            if (a == null || !a.userId.equals(userId)) return o("status", "Failed", "message", "Address not found.");
        }
        a.address1 = line1;
        a.address2 = r.p("address2", "address_2");
        a.addressType = r.p("addressType", "address_type");
        if (a.addressType.isEmpty()) a.addressType = "home";
        a.otherAddressValue = r.p("otherAddressValue");
        a.pinCode = pin;
        a.cityId = s(city, "id");
        a.stateId = r.p("stateId", "state_id");
        if (a.stateId.isEmpty()) a.stateId = s(city, "stateId");
        a.locality = r.p("locality");
        a.landmark = r.p("landmark");
        a.latitude = r.p("latitude");
        a.longitude = r.p("longitude");
        return o("status", "Success", "message", isNew ? "Address added." : "Address updated.", "item", addressJson(a));
    }

    private Object deleteAddress(Req r) {
        StubServer.Address a = address(r.arg);
        if (a == null || !a.userId.equals(r.q("userId"))) return o("status", "Failed", "message", "Address not found.");
        srv.addresses.remove(a);
        return o("status", "Success", "message", "Address deleted.");
    }

    // ---- BMI ----

    private Object saveBmi(Req r) {
        JsonObject b = r.json();
        String userId = r.p("userid", "userId", "user_id");
        if (!srv.users.containsKey(userId)) return o("status", "Failed", "message", "User not found.");
        double bmi = Req.d(r.p("bmi"), -1);
        if (bmi <= 0) return o("status", "Failed", "message", "Please enter your height and weight.");
        b.addProperty("saved_at", LocalDateTime.now().toString());
        srv.record("bmi", b);
        return o("status", "Success", "message", "BMI saved.", "item", o("bmi", r.p("bmi"), "bmiStatus", r.p("bmiStatus")));
    }

    private Object lastBmi(Req r) {
        String userId = r.q("userid");
        List<JsonObject> l = srv.records.getOrDefault("bmi", new ArrayList<JsonObject>());
        for (int i = l.size() - 1; i >= 0; i--) {
            JsonObject b = l.get(i);
            if (s(b, "userid", "userId", "user_id").equals(userId)) {
                return o("status", "Success", "message", "", "item", o("bmi", s(b, "bmi"), "bmiStatus", s(b, "bmiStatus"),
                        "height", s(b, "height"), "weight", s(b, "weight"), "age", s(b, "age"), "gender", s(b, "gender"),
                        "created_at", s(b, "saved_at")));
            }
        }
        return o("status", "Failed", "message", "No BMI saved yet.");
    }

    // ---- notifications ----

    void notify(String userId, String title, String description, String key, String value) {
        StubServer.Notice n = new StubServer.Notice();
        n.id = srv.nextId("notice", 1);
        n.userId = userId;
        n.title = title;
        n.description = description;
        n.key = key;
        n.value = value;
        n.added = LocalDateTime.now();
        srv.notices.add(n);
    }

    private Object saveFcmToken(Req r) {
        StubServer.User u = srv.users.get(r.p("userId", "user_id"));
        srv.record("notificationToken", r.json());
        if (u == null) return o("status", "Failed", "message", "User not found.");
        u.fcmToken = r.p("token");
        return o("status", "Success", "message", "Token saved.");
    }

    private Object count(String userId) {
        int n = 0;
        for (StubServer.Notice x : srv.notifications(userId)) if (!x.read) n++;
        return o("status", "Success", "count", n);
    }

    private Object noticeList(String userId) {
        JsonArray a = new JsonArray();
        List<StubServer.Notice> l = srv.notifications(userId);
        for (int i = l.size() - 1; i >= 0; i--) {
            StubServer.Notice n = l.get(i);
            a.add(o("id", n.id, "title", n.title, "description", n.description,
                    "addedDate", StubServer.fmt(n.added, "yyyy-MM-dd'T'HH:mm:ss"), "key", n.key, "value", n.value,
                    "is_read", n.read ? "1" : "0"));
        }
        return o("status", "Success", "item", a);
    }

    private Object markRead(String userId) {
        for (StubServer.Notice n : srv.notifications(userId)) n.read = true;
        return o("status", "Success", "item", "Success");
    }
}
