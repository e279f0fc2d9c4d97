// Backend stand-in: account calls (login, registration, forgot/change password, logout) of the small replacement
// for the app's server.
package com.tortavio.backend;

import com.google.gson.JsonObject;

final class AccountRoutes {

    private AccountRoutes() {
    }

    /**
     * The routes registered with true are the ones that read call.user(); the others work from the
     * request body alone.
     */
    static void register(BackendServer s) {
        Store store = s.store();

        // LMCLoginRequest(Username, password, DeviceID, DeviceType, RememberMe, BundleId) -> LMCLoginResponse
        s.route("login/login", false, call -> {
            User u = store.userByEmail(call.s("Username"));
            // An unknown email and a wrong password give the same message, and the password is
            // compared as stored text.
            if (u == null || !u.password.equals(call.s("password"))) {
                return Json.error("Invalid email or password.");
            }
            // The DeviceID from the request replaces any earlier one in the user's extra data.
            u.extra.addProperty("DeviceID", call.s("DeviceID"));
            // store.login(u) supplies the TokenId; UserId goes out as a string, e.g. "7".
            JsonObject answer = Json.ok(Json.obj("TokenId", store.login(u), "UserId", String.valueOf(u.id), "UserType", u.type));
            answer.addProperty("IsJoinedTeam", HomeRoutes.joined(store, u));
            return answer;
        });

        // LMCRegistrationRequest(FirstName, LastName, EmailId, Password, IsMailReceive, DeviceID, DeviceType, BundleId)
        s.route("UserRegistration/UserRegistration", false, call -> {
            // The email is trimmed before the empty and duplicate checks, but the password is not
            // trimmed.
            String email = call.s("EmailId").trim();
            if (email.isEmpty() || call.s("Password").isEmpty() || call.s("FirstName").trim().isEmpty()) {
                return Json.error("Please fill in all the fields.");
            }
            if (store.userByEmail(email) != null) {
                return Json.error("This email address is already registered.");
            }
            User u = new User();
            u.email = email;
            u.password = call.s("Password");
            u.firstName = call.s("FirstName").trim();
            u.lastName = call.s("LastName").trim();
            // The user name is the lower-cased first name, so "Ann" gives "ann".
            u.userName = u.firstName.toLowerCase();
            u.extra.addProperty("DeviceID", call.s("DeviceID"));
            u.teamId = HomeRoutes.defaultTeamId(store);
            store.addUser(u);
            // The image name is built from u.id after addUser, so id 7 gives "user7".
            u.image = "user" + u.id;
            JsonObject answer = Json.ok(Json.obj("TokenId", store.login(u), "UserId", String.valueOf(u.id),
                    "UserType", u.type, "UserDetail", HomeRoutes.userDetail(store, u)));
            // A new user gets the default team id, yet the answer reports IsJoinedTeam false.
            answer.addProperty("IsJoinedTeam", false);
            return answer;
        });

        // LMCForgotPasswordRequest(email, DeviceID, BundleId) -> LMCForgotPasswordResponse{jsonData: String}
        s.route("Login/ForgetPassword", false, call -> {
            User u = store.userByEmail(call.s("email"));
            // Nothing is sent by this route; the answer only names the address.
            if (u == null) return Json.error("No account is registered with this email address.");
            return Json.ok("Instructions to reset your password have been sent to " + u.email + ".");
        });

        // ChangePasswordRequest(OldPassword, NewPassword) -> ChangePasswordResponse{jsonData: String}
        s.route("Login/ChangePassword", true, call -> {
            User u = call.user();
            if (!u.password.equals(call.s("OldPassword"))) return Json.error("The current password is not correct.");
            // The old password is checked first, then the length: "abc" is refused and "abcd"
            // accepted.
            if (call.s("NewPassword").length() < 4) return Json.error("The new password is too short.");
            u.password = call.s("NewPassword");
            return Json.ok("Password changed successfully.");
        });

        // LMCSignOutResponse{jsonData:{Message}} / LMCLogoutResponse: drops the user's tokens.
        s.route("HomeRequest/Logout", true, call -> {
            // store.logout is the same call the tests use directly to expire a session.
            store.logout(call.user());
            return Json.ok(Json.obj("Message", "You have been logged out."));
        });
    }
}
