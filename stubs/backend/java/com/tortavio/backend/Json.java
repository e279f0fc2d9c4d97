// Backend stand-in: small JSON helpers for the route handlers.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Map;

public final class Json {

    private Json() {
    }

    /** {"IsResultTrue":true,"ErrorMessage":null,"jsonData":data} (ErrorMessage omitted as Gson drops nulls). */
    public static JsonObject ok(Object jsonData) {
        JsonObject o = new JsonObject();
        o.addProperty("IsResultTrue", true);
        if (jsonData != null) o.add("jsonData", tree(jsonData));
        return o;
    }

    /** {"IsResultTrue":false,"ErrorMessage":msg}. */
    public static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("IsResultTrue", false);
        o.addProperty("ErrorMessage", msg);
        return o;
    }

    /** Any object (JsonElement, Map, List, String, Number, Boolean...) as a JSON tree. */
    public static JsonElement tree(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        return BackendServer.GSON.toJsonTree(value);
    }

    /** Builds an object from name/value pairs: obj("Name", "x", "Count", 3). Null values are skipped. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v != null) o.add(String.valueOf(pairs[i]), tree(v));
        }
        return o;
    }

    /** A JSON array of the given items. */
    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    /** A time as the app's date strings (DbPostedDate, ...): UTC "yyyy-MM-dd'T'HH:mm:ss". */
    public static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** A time as a readable date ("PostedDate"): "MMM dd, yyyy hh:mm a", UTC. */
    public static String shown(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** StartIndex/EndIndex paging: the [start, end) window of a list, clamped. */
    public static <T> java.util.List<T> page(java.util.List<T> list, int start, int end) {
        int from = Math.min(Math.max(0, start), list.size());
        return new java.util.ArrayList<>(list.subList(from, Math.min(list.size(), Math.max(from, end))));
    }

    /** A member by name, ignoring case; null if absent. */
    public static JsonElement get(JsonObject o, String name) {
        if (o == null) return null;
        JsonElement e = o.get(name);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            if (m.getKey().equalsIgnoreCase(name)) return m.getValue();
        }
        return null;
    }

    /** A string member (case-insensitive), "" if absent or null. */
    public static String s(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An int member (case-insensitive), def if absent or not a number. */
    public static int i(JsonObject o, String name, int def) {
        try {
            return Integer.parseInt(s(o, name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A boolean member (case-insensitive): true for true, "true", "1". */
    public static boolean b(JsonObject o, String name) {
        String v = s(o, name).trim();
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** An object member (case-insensitive), empty object if absent. */
    public static JsonObject o(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An array member (case-insensitive), empty array if absent. */
    public static JsonArray a(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
