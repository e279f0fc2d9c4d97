// Backend stand-in: settings calls (notification toggles) of the small replacement for the app's server.
package com.tortavio.backend;

final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(BackendServer s) {
        // LMCToggleChangeRequest(DeviceID, DeviceType, IsNotify, NotificationType 0 trainer challenge / 1 friend challenge /
        // 2 join team) -> LMCToggleChangeResponse{jsonData: Boolean}
        s.route("Notification/UserNotificationSetting", true, call -> {
            User u = call.user();
            boolean on = Json.b(call.json(), "IsNotify");
            switch (call.i("NotificationType", -1)) {
                case 0:
                    u.notifyTrainerChallenge = on;
                    break;
                case 1:
                    u.notifyFriendChallenge = on;
                    break;
                case 2:
                    u.notifyJoinTeam = on;
                    break;
                default:
                    return Json.error("Unknown notification setting.");
            }
            return Json.ok(true);
        });
    }
}
