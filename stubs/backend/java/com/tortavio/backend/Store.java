// Backend stand-in: the in-memory store (users, tokens, teams, posts, notifications, uploads) loaded from /seed.json.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class Store {

    public static final String MSG_INVALID_TOKEN = "Your session has expired. Please log in again.";

    /** A notification sent to a user. */
    public static class Notification {
        public int id;
        public User to, from;
        public String type;
        public JsonObject extra;
        public long time;
        public boolean read;
    }

    /** An uploaded file. */
    public static class Upload {
        public String contentType;
        public byte[] bytes;
    }

    private final JsonObject mSeed;
    private final Map<Integer, User> mUsers = new LinkedHashMap<>();
    private final Map<String, User> mTokens = new HashMap<>();
    private final Map<Integer, JsonObject> mTeams = new LinkedHashMap<>();
    private final Map<Integer, Post> mPosts = new LinkedHashMap<>();
    private final List<Notification> mNotifications = new ArrayList<>();
    private final Map<String, Upload> mUploads = new HashMap<>();
    private final Map<String, Map<String, Object>> mAreas = new HashMap<>();
    private final Map<String, Function<User, Object>> mProviders = new HashMap<>();
    private int mNextId = 1000;
    private String mBase = "";

    Store() {
        mSeed = loadSeed();
        for (String key : new String[]{"trainers", "users"}) {
            for (JsonElement e : Json.a(mSeed, key)) addUser(userFrom(e.getAsJsonObject()));
        }
        for (JsonElement e : Json.a(mSeed, "teams")) {
            JsonObject t = e.getAsJsonObject();
            mTeams.put(Json.i(t, "id", 0), t);
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Path file = Paths.get(System.getProperty("tortavio.seed", "stubs/backend/seed.json"));
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException("backend stand-in: cannot read seed.json", e);
        }
    }

    private static User userFrom(JsonObject o) {
        User u = new User();
        u.id = Json.i(o, "id", 0);
        u.email = Json.s(o, "email");
        u.password = Json.s(o, "password");
        u.firstName = Json.s(o, "firstName");
        u.lastName = Json.s(o, "lastName");
        u.type = Json.s(o, "type").isEmpty() ? "user" : Json.s(o, "type");
        u.teamId = Json.i(o, "teamId", 0);
        u.image = Json.s(o, "image");
        u.userName = Json.s(o, "userName");
        u.bio = Json.s(o, "bio");
        u.zipcode = Json.s(o, "zipcode");
        u.city = Json.s(o, "city");
        u.state = Json.s(o, "state");
        u.specialization = Json.s(o, "specialization");
        u.personalTrainerId = Json.i(o, "personalTrainerId", 0);
        for (JsonElement f : Json.a(o, "following")) u.following.add(f.getAsInt());
        for (JsonElement f : Json.a(o, "followedTeams")) u.followedTeams.add(f.getAsInt());
        return u;
    }

    /** The whole seed file (read-only by convention). */
    public JsonObject seed() { return mSeed; }

    void setBase(String base) { mBase = base; }

    /** "http://127.0.0.1:<port>". */
    public String base() { return mBase; }

    /** Absolute URL of an image name (seed images) or the URL itself if already absolute; "" for none. */
    public String imageUrl(String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http")) return name;
        return mBase + "/images/" + name + ".png";
    }

    public synchronized int nextId() { return mNextId++; }

    // ---- users and tokens

    public synchronized void addUser(User u) {
        if (u.id == 0) u.id = nextId();
        mUsers.put(u.id, u);
    }

    public synchronized User user(int id) { return mUsers.get(id); }

    public synchronized User userByEmail(String email) {
        for (User u : mUsers.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    public synchronized List<User> users() { return new ArrayList<>(mUsers.values()); }

    /** Users (and trainers) of a team. */
    public synchronized List<User> teamMembers(int teamId) {
        List<User> list = new ArrayList<>();
        for (User u : mUsers.values()) {
            if (u.teamId == teamId) list.add(u);
        }
        return list;
    }

    /** Users who follow the given one. */
    public synchronized List<User> followers(User who) {
        List<User> list = new ArrayList<>();
        for (User u : mUsers.values()) {
            if (u.following.contains(who.id)) list.add(u);
        }
        return list;
    }

    /** Issues a new token for the user. */
    public synchronized String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, u);
        return token;
    }

    public synchronized void logout(User u) { mTokens.values().removeIf(x -> x == u); }

    public synchronized User userByToken(String token) { return mTokens.get(token); }

    // ---- teams (seed objects: id, name, image, ...)

    public synchronized JsonObject team(int id) { return mTeams.get(id); }

    public synchronized List<JsonObject> teams() { return new ArrayList<>(mTeams.values()); }

    // ---- posts

    public synchronized Post addPost(Post p) {
        if (p.id == 0) p.id = nextId();
        mPosts.put(p.id, p);
        return p;
    }

    public synchronized Post post(int id) { return mPosts.get(id); }

    public synchronized void removePost(int id) { mPosts.remove(id); }

    /** All posts, newest first. */
    public synchronized List<Post> posts() {
        List<Post> list = new ArrayList<>(mPosts.values());
        list.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Integer.compare(b.id, a.id));
        return list;
    }

    // ---- notifications

    /** Adds a notification of an LMCUtils.NotificationType name; none to oneself. */
    public synchronized Notification addNotification(User to, String type, User from, JsonObject extra) {
        if (to == null || to == from) return null;
        Notification n = new Notification();
        n.id = nextId();
        n.to = to;
        n.type = type;
        n.from = from;
        n.extra = extra == null ? new JsonObject() : extra;
        n.time = System.currentTimeMillis();
        mNotifications.add(n);
        return n;
    }

    /** Notifications of a user, newest first. */
    public synchronized List<Notification> notificationsFor(User u) {
        List<Notification> list = new ArrayList<>();
        for (int i = mNotifications.size() - 1; i >= 0; i--) {
            if (mNotifications.get(i).to == u) list.add(mNotifications.get(i));
        }
        return list;
    }

    public synchronized Notification notification(int id) {
        for (Notification n : mNotifications) {
            if (n.id == id) return n;
        }
        return null;
    }

    public synchronized int unreadCount(User u) {
        int count = 0;
        for (Notification n : mNotifications) {
            if (n.to == u && !n.read) count++;
        }
        return count;
    }

    // ---- uploads (served under /uploads/<name>)

    /** Stores bytes; returns the absolute URL they are served at. */
    public synchronized String putUpload(byte[] bytes, String contentType, String extension) {
        Upload up = new Upload();
        up.bytes = bytes;
        up.contentType = contentType == null ? "application/octet-stream" : contentType;
        String name = "u" + nextId() + "." + extension;
        mUploads.put(name, up);
        return mBase + "/uploads/" + name;
    }

    public synchronized Upload upload(String name) { return mUploads.get(name); }

    // ---- values one route class computes for another (e.g. challenge counts for the home screen)

    /**
     * Registers a per-user value computed by a route class. Names read by HomeRoutes: "PendingChallengeCount",
     * "CompletedChallengeCount", "ProgramActiveCount", "MyAssignmentCount", "OffLineChatCount" (numbers) and
     * "PremimumTypeList" (a list of {ChallengeCategoryId, ChallengeCategoryName, ProgramTypeId}).
     */
    public synchronized void provide(String name, Function<User, Object> provider) { mProviders.put(name, provider); }

    /** The value a route class provides for the user, or null if none is registered. */
    public Object provided(String name, User u) {
        Function<User, Object> f;
        synchronized (this) {
            f = mProviders.get(name);
        }
        return f == null ? null : f.apply(u);
    }

    /** A provided number as a string, "0" if none. */
    public String providedCount(String name, User u) {
        Object v = provided(name, u);
        return v == null ? "0" : String.valueOf(v);
    }

    // ---- free state for route classes

    /** A named map a route class keeps its own state in (synchronize on it when sharing). */
    public synchronized Map<String, Object> area(String name) {
        return mAreas.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Helper for JSON arrays of seed sections. */
    public JsonArray seedArray(String key) { return Json.a(mSeed, key); }
}
