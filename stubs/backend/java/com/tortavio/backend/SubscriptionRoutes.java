// Backend stand-in: the subscription report of the small replacement for the app's server
// (HomeRequest/UpdateAppSubscriptionStatus keeps the last report per user).
package com.tortavio.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class SubscriptionRoutes {

    private SubscriptionRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        Map<String, Object> reports = store.area("subscriptions");

        // LMCSubscriptionInfoRequest -> LMCSubscriptionInfoResponse (no fields read)
        s.route("HomeRequest/UpdateAppSubscriptionStatus", true, call -> {
            if (call.s("SubscriptionId").trim().isEmpty()) {
                return Json.error("The subscription report is incomplete.");
            }
            JsonObject report = call.json().deepCopy();
            report.addProperty("ReceivedAt", System.currentTimeMillis());
            synchronized (reports) {
                reports.put(String.valueOf(call.user().id), report);
            }
            return Json.ok(Json.obj("SubscriptionStatus", call.s("SubscriptionStatus"), "IsSubscribed", isSubscribed(store, call.user())));
        });
    }

    /** The user's last report, or null. */
    static JsonObject report(Store store, User u) {
        Map<String, Object> reports = store.area("subscriptions");
        synchronized (reports) {
            return (JsonObject) reports.get(String.valueOf(u.id));
        }
    }

    /** Whether the last report is a live subscription (not expired by Expires_date_ms, when given). */
    static boolean isSubscribed(Store store, User u) {
        JsonObject r = report(store, u);
        if (r == null) return false;
        long expires = 0;
        try {
            expires = Long.parseLong(Json.s(r, "Expires_date_ms").trim());
        } catch (NumberFormatException ignored) {
        }
        String status = Json.s(r, "SubscriptionStatus").toLowerCase();
        return !status.contains("expired") && !status.contains("cancel") && (expires == 0 || expires > System.currentTimeMillis());
    }
}
