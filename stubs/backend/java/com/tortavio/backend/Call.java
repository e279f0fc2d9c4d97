// Backend stand-in: one HTTP call as the route handlers see it (query, JSON body, multipart parts, authenticated user).
package com.tortavio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {

    /** One part of a multipart body. */
    public static class Part {
        public String name, filename, contentType;
        public byte[] bytes;
    }

    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    private final String mRest;
    private final String mContentType;
    private final byte[] mBody;
    private final User mUser;
    private JsonObject mJson;
    private List<Part> mParts;

    Call(HttpExchange ex, String path, String rest, Store store) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.mRest = rest;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        mContentType = ct == null ? "" : ct;
        mBody = ex.getRequestBody().readAllBytes();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.trim();
        if (token != null && token.regionMatches(true, 0, "Basic ", 0, 6)) token = token.substring(6).trim();
        mUser = token == null ? null : store.userByToken(token);
    }

    /** The authenticated user, or null. */
    public User user() { return mUser; }

    /** The part of the path after a prefix route's prefix (e.g. "1" for ".../GetPendingChallengeList/1"). */
    public String rest() { return mRest; }

    public String contentType() { return mContentType; }

    public byte[] body() { return mBody; }

    /** The body parsed as a JSON object; an empty object if there is none or it is not an object. */
    public JsonObject json() {
        if (mJson == null) {
            mJson = new JsonObject();
            String text = new String(mBody, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) mJson = e.getAsJsonObject();
            }
        }
        return mJson;
    }

    /** Shortcut: a string field of the body (case-insensitive name), or "" if absent. */
    public String s(String name) { return Json.s(json(), name); }

    /** Shortcut: an int field of the body (case-insensitive name), or def. */
    public int i(String name, int def) { return Json.i(json(), name, def); }

    /** Multipart parts (empty list if the body is not multipart). */
    public List<Part> parts() {
        if (mParts == null) {
            mParts = new ArrayList<>();
            int b = mContentType.indexOf("boundary=");
            if (mContentType.startsWith("multipart/") && b >= 0) {
                String boundary = mContentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
                parseMultipart(("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return mParts;
    }

    private void parseMultipart(byte[] delim) {
        int pos = indexOf(mBody, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < mBody.length && mBody[start] == '-' && mBody[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(mBody, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(mBody, delim, headerEnd + 4);
            if (next < 0) break;
            Part part = new Part();
            for (String line : new String(mBody, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) part.contentType = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    part.name = param(line, "name");
                    part.filename = param(line, "filename");
                }
            }
            part.bytes = Arrays.copyOfRange(mBody, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            mParts.add(part);
            pos = next;
        }
    }

    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
