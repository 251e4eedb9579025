// Stands in for the app's backend (part of the replacement server in stubs/server): one HTTP request
// (query, headers, form, JSON or multipart body) plus small helpers that build JSON answers.
package com.evrevia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    /** One multipart part: a text field or a file. */
    public static class Part {
        public String name, filename, contentType;
        public byte[] data;
        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    final String method, path, rawQuery, host;
    final List<String> seg = new ArrayList<>();
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    final HttpExchange ex;
    final byte[] body;
    String arg = "";
    private JsonObject json;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getPath();
        rawQuery = ex.getRequestURI().getRawQuery();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
        for (String s : path.split("/")) {
            if (!s.trim().isEmpty()) seg.add(s.trim());
        }
        parseForm(rawQuery, query);
        body = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type").toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type.contains("boundary=") ? header("Content-Type").substring(type.indexOf("boundary=") + 9) : "");
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(dec(k), dec(v));
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String boundary) {
        boundary = boundary.replace("\"", "").split(";")[0].trim();
        byte[] b = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int start = pos + b.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, b, start);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (l.startsWith("content-type")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // the CRLF before the next boundary
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        int i = line.indexOf(" " + name + "=\"");
        if (i < 0) i = line.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        int e = line.indexOf('"', s);
        return e < 0 ? null : line.substring(s, e);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v.trim();
    }

    JsonObject json() {
        if (json == null) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                json = new JsonObject();
            }
        }
        return json;
    }

    /** First non-empty value among the names, looked up in query, form, multipart, JSON body and headers. */
    String p(String... names) {
        for (String n : names) {
            String v = q(n);
            if (v.isEmpty() && form.containsKey(n)) v = form.get(n).trim();
            if (v.isEmpty()) for (Part part : parts) if (n.equals(part.name) && part.filename == null) v = part.text().trim();
            if (v.isEmpty()) v = s(json(), n);
            if (v.isEmpty()) v = header(n);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    String baseUrl() { return "http://" + host; }

    // ---- JSON helpers ----

    /** String value of the first key present (numbers and booleans as text, null as ""). */
    static String s(JsonObject o, String... keys) {
        if (o == null) return "";
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    static double d(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) if (!e.isJsonNull()) l.add(e.getAsString());
        return l;
    }

    /** JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], v(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(v(x));
        return a;
    }

    static JsonArray list(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(v(x));
        return a;
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Collection) return list((Collection<?>) x);
        return new JsonPrimitive(String.valueOf(x));
    }

    /** Money as the app's strings: "1499" or "1499.5". */
    static String money(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}
