// Backend stand-in: a small in-process replacement for the app's server (HTTP JSON API, images, uploads, chat socket).
package com.tortavio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public class BackendServer {

    /** A route handler; returns the object to send as JSON. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        final boolean auth;
        final Handler handler;
        Route(boolean auth, Handler handler) { this.auth = auth; this.handler = handler; }
    }

    static final Gson GSON = new GsonBuilder().create();

    private final Map<String, Route> mRoutes = new LinkedHashMap<>();
    private final Map<String, Route> mPrefixRoutes = new LinkedHashMap<>();
    private final List<Runnable> mStopHooks = new ArrayList<>();
    private final Store mStore = new Store();
    private HttpServer mHttp;
    private UrlRelay mRelay;
    private ExecutorService mExecutor;
    private int mChatPort;

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Clients connect through the relay, which encodes what java.net.URI refuses in request lines.
        server.mRelay = UrlRelay.start(port, server.mHttp.getAddress().getPort());
        server.mStore.setBase("http://127.0.0.1:" + server.port());
        AccountRoutes.register(server);
        HomeRoutes.register(server);
        FeedRoutes.register(server);
        TeamRoutes.register(server);
        NotificationRoutes.register(server);
        SettingsRoutes.register(server);
        ChallengeRoutes.register(server);
        AssignmentRoutes.register(server);
        TrainerRoutes.register(server);
        ChatRoutes.register(server);
        LiveRoutes.register(server);
        SubscriptionRoutes.register(server);
        server.mHttp.createContext("/", server::serve);
        server.mExecutor = Executors.newFixedThreadPool(8);
        server.mHttp.setExecutor(server.mExecutor);
        server.mHttp.start();
        return server;
    }

    public static void main(String[] a) {
        BackendServer server = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("Backend stand-in at " + server.baseUrl() + " (chat port " + server.chatPort() + ")");
    }

    public int port() { return mRelay.port(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public int chatPort() { return mChatPort; }

    public void setChatPort(int port) { mChatPort = port; }

    public Store store() { return mStore; }

    /** Runs when the server stops (e.g. to close the chat socket). */
    public void onStop(Runnable hook) { mStopHooks.add(hook); }

    public void stop() {
        for (Runnable hook : mStopHooks) hook.run();
        mRelay.stop();
        mHttp.stop(0);
        mExecutor.shutdownNow();
    }

    /** Registers a call; a path ending in "/" matches every path under it (see Call.rest()). */
    public void route(String path, boolean auth, Handler handler) {
        String key = path.trim().toLowerCase(Locale.ROOT);
        if (mRoutes.containsKey(key) || mPrefixRoutes.containsKey(key)) {
            throw new IllegalStateException("backend stand-in: call registered twice: " + path);
        }
        if (key.endsWith("/")) mPrefixRoutes.put(key, new Route(auth, handler));
        else mRoutes.put(key, new Route(auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
            if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", Images.png(path.substring(8)));
            } else if (path.startsWith("/uploads/")) {
                Store.Upload up = mStore.upload(path.substring(9));
                if (up == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, up.contentType, up.bytes);
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String rawName) throws Exception {
        String name = rawName.trim();
        while (name.endsWith("/") && name.length() > 1 && mRoutes.containsKey(name.substring(0, name.length() - 1).toLowerCase(Locale.ROOT))) {
            name = name.substring(0, name.length() - 1);
        }
        String key = name.toLowerCase(Locale.ROOT);
        Route route = mRoutes.get(key);
        String rest = "";
        if (route == null) {
            String best = null;
            for (String prefix : mPrefixRoutes.keySet()) {
                if ((key.startsWith(prefix) || key.equals(prefix.substring(0, prefix.length() - 1)))
                        && (best == null || prefix.length() > best.length())) best = prefix;
            }
            if (best != null) {
                route = mPrefixRoutes.get(best);
                rest = name.length() > best.length() ? name.substring(best.length()) : "";
            }
        }
        if (route == null) {
            System.err.println("backend stand-in: no route for " + ex.getRequestMethod() + " " + rawName);
            send(ex, 404, "application/json", GSON.toJson(Json.error("No such call: " + rawName)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Call call = new Call(ex, name, rest, mStore);
        Object answer;
        if (route.auth && call.user() == null) {
            answer = Json.error(Store.MSG_INVALID_TOKEN);
        } else {
            answer = route.handler.handle(call);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
