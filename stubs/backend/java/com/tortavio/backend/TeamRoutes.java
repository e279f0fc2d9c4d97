// Backend stand-in: team and profile calls (teams, join/leave, follow, members, profile details/edit, onboarding) of the
// small replacement for the app's server.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class TeamRoutes {

    private TeamRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();

        // -> LMCTeamDataResponse{jsonData:{Teams:[LMCTeam], IsJoinDefaultTeam, IsJoinTeam}}
        s.route("Team/GetAllTeams", true, call -> {
            User u = call.user();
            JsonArray teams = new JsonArray();
            for (JsonObject t : store.teams()) teams.add(teamRow(store, t, u));
            JsonObject own = store.team(u.teamId);
            JsonObject answer = Json.ok(Json.obj("Teams", teams, "IsJoinDefaultTeam", own != null && Json.b(own, "isDefault"),
                    "IsJoinTeam", HomeRoutes.joined(store, u)));
            answer.addProperty("IsJoinedTeam", HomeRoutes.joined(store, u));
            return answer;
        });

        // LMCJoinTeamRequest(TeamId, IsJoinByUniqueTeamId) -> LMCJoinTeamResponse{jsonData: String}
        s.route("Team/JoinTeam", true, call -> {
            JsonObject team = null;
            for (JsonObject t : store.teams()) {
                if (Json.b(call.json(), "IsJoinByUniqueTeamId") ? Json.s(t, "uniqueId").equalsIgnoreCase(call.s("TeamId").trim())
                        : Json.i(t, "id", 0) == call.i("TeamId", -1)) team = t;
            }
            if (team == null) return Json.error("No such team.");
            User u = call.user();
            u.teamId = Json.i(team, "id", 0);
            JsonObject answer = Json.ok("You joined " + Json.s(team, "name") + ".");
            answer.addProperty("IsJoinedTeam", true);
            return answer;
        });

        // -> LMCLeaveTeamResponse: the user goes back to the default team.
        s.route("Team/LeaveTeam/", true, call -> {
            User u = call.user();
            JsonObject own = store.team(u.teamId);
            if (own == null || Json.b(own, "isDefault")) return Json.error("You have not joined a team.");
            u.teamId = HomeRoutes.defaultTeamId(store);
            JsonObject answer = Json.ok(null);
            answer.addProperty("IsJoinedTeam", false);
            return answer;
        });

        // LMCFollowUnfollowRequest(IsFollow, UserType, UserId) -> LMCFollowUnfollowResponse{jsonData: Boolean}.
        // UserType "team" follows a team (the LMCTeam rows carry it), otherwise a user or trainer.
        s.route("Team/FollowUnfollow", true, call -> {
            User u = call.user();
            boolean follow = Json.b(call.json(), "IsFollow");
            int id = call.i("UserId", 0);
            if ("team".equalsIgnoreCase(call.s("UserType"))) {
                if (store.team(id) == null) return Json.error("No such team.");
                if (follow) u.followedTeams.add(id);
                else u.followedTeams.remove(id);
                return Json.ok(follow);
            }
            User other = store.user(id);
            if (other == null || other == u) return Json.error("No such user.");
            if (follow && u.following.add(id)) store.addNotification(other, "Following", u, null);
            if (!follow) u.following.remove(id);
            return Json.ok(follow);
        });

        // LMCJoinTeamRequest(TeamId) -> LMCJoinTeamResponse: follows the team, or unfollows it if already followed.
        s.route("Team/FollowUnfollowTeam", true, call -> {
            int id = call.i("TeamId", 0);
            if (store.team(id) == null) return Json.error("No such team.");
            if (call.user().followedTeams.remove(id)) return Json.ok("Team unfollowed.");
            call.user().followedTeams.add(id);
            return Json.ok("Team followed.");
        });

        // LMCTeamMembersIndexedDataRequest(StartIndex, EndIndex, Param{UserId, UserType}) -> LMCTeamMembersRequestDataResponse
        s.route("Team/GetTeamUserMemebers", true, call -> {
            User u = call.user();
            User who = store.user(Json.i(Json.o(call.json(), "Param"), "UserId", u.id));
            List<User> members = who == null || who.teamId == 0 ? new ArrayList<>() : store.teamMembers(who.teamId);
            members.sort((a, b) -> a.isTrainer() != b.isTrainer() ? (a.isTrainer() ? -1 : 1) : a.fullName().compareTo(b.fullName()));
            int end = call.i("EndIndex", 10);
            JsonArray list = new JsonArray();
            for (User m : Json.page(members, call.i("StartIndex", 0), end)) {
                JsonArray spec = new JsonArray();
                if (!m.specialization.isEmpty()) spec.add(m.specialization);
                JsonObject team = store.team(m.teamId);
                list.add(Json.obj("ID", m.id, "CredID", m.id, "UserType", m.type, "FullName", m.fullName(),
                        "ImageUrl", store.imageUrl(m.image), "City", m.city, "State", m.state,
                        "TeamMemberCount", store.teamMembers(m.teamId).size(), "TrainerTeamCount", m.isTrainer() ? 1 : 0,
                        "IsVerifiedTrainer", m.isTrainer() ? 1 : 0, "Specilaization", spec,
                        "Status", m == u ? 4 : u.following.contains(m.id) ? 2 : 3,
                        "HashTag", team == null ? "" : Json.s(team, "name"), "TrainerType", m.isTrainer() ? "Trainer" : "",
                        "TeamName", team == null ? "" : Json.s(team, "name")));
            }
            JsonObject answer = Json.ok(Json.obj("TotalList", list, "TotalCount", members.size(),
                    "IsMoreAvailable", end < members.size(), "UnReadNotificationCount", store.unreadCount(u),
                    "IsJoinedTeam", HomeRoutes.joined(store, u)));
            answer.addProperty("IsJoinedTeam", HomeRoutes.joined(store, u));
            return answer;
        });

        // LMCProfileDetailsRequest(UserId, UserType[, UserNotificationID]) -> UserProfileDetailsResponse or
        // LMCTrainerProfileResponse (by the type of the profile).
        s.route("Profile/ProfileDetails", true, call -> {
            User u = call.user();
            User who = store.user(call.i("UserId", 0));
            if (who == null) return Json.error("No such user.");
            Store.Notification n = store.notification(call.i("UserNotificationID", 0));
            if (n != null && n.to == u) n.read = true;
            if (who.isTrainer() && "trainer".equalsIgnoreCase(call.s("UserType"))) {
                JsonObject team = store.team(who.teamId);
                return Json.ok(Json.obj("BioData", new JsonObject(), "TrainerId", String.valueOf(who.id), "TrainerName", who.fullName(),
                        "FirstName", who.firstName, "LastName", who.lastName, "HashTag", team == null ? "" : Json.s(team, "name"),
                        "IsVerifiedTrainer", "true", "TrainerImageURL", store.imageUrl(who.image),
                        "TeamMemberCount", String.valueOf(store.teamMembers(who.teamId).size()),
                        "FollowingCount", String.valueOf(who.following.size()), "FollowerCount", String.valueOf(store.followers(who).size()),
                        "IsJoinTeam", String.valueOf(HomeRoutes.joined(store, u)), "IsFollowByLoginUser", String.valueOf(u.following.contains(who.id)),
                        "IsMyTeam", String.valueOf(u.teamId == who.teamId), "TrainerType", "Trainer",
                        "IsDefaultTeam", String.valueOf(team != null && Json.b(team, "isDefault")), "EmailId", who.email));
            }
            return Json.ok(profile(store, who, u));
        });

        // UserProfileUpdateRequest(UserId, UserType, PicBase64String, PicName, PicExtension, UserName, UserBrief, FirstName,
        // LastName, EmailId, Zipcode) -> UserProfileUpdateResponse{jsonData: UserDetailUpdatedResponse}
        s.route("Profile/UpdateProfile", true, call -> {
            User u = call.user();
            if (call.s("FirstName").trim().isEmpty() || call.s("LastName").trim().isEmpty()) {
                return Json.error("Please enter your first and last name.");
            }
            User other = store.userByEmail(call.s("EmailId"));
            if (!call.s("EmailId").trim().isEmpty() && other != null && other != u) {
                return Json.error("This email address is already registered.");
            }
            String pic = call.s("PicBase64String").trim();
            if (!pic.isEmpty()) {
                String ext = call.s("PicExtension").replace(".", "").trim();
                if (ext.isEmpty()) ext = "jpg";
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(pic);
                } catch (IllegalArgumentException e) {
                    return Json.error("The photo could not be read.");
                }
                u.image = store.putUpload(bytes, "image/" + (ext.equalsIgnoreCase("jpg") ? "jpeg" : ext.toLowerCase()), ext);
            }
            u.firstName = call.s("FirstName").trim();
            u.lastName = call.s("LastName").trim();
            if (!call.s("UserName").trim().isEmpty()) u.userName = call.s("UserName").trim();
            u.bio = call.s("UserBrief");
            if (!call.s("EmailId").trim().isEmpty()) u.email = call.s("EmailId").trim();
            u.zipcode = call.s("Zipcode").trim();
            return Json.ok(profile(store, u, u));
        });

        // -> LMCOnBoardingResponse{jsonData: LMCOnBoardingJsonData}
        String video = store.putUpload(new byte[0], "video/mp4", "mp4");
        s.route("Profile/GetUserOnboradingInfo", true, call -> {
            JsonObject info = Json.o(call.user().extra, "onboarding");
            return Json.ok(Json.obj("DateOfBirth", Json.s(info, "DateOfBirth"), "FitnessLevel", Json.i(info, "FitnessLevel", 0),
                    "Gender", Json.i(info, "Gender", 0), "Height", Json.s(info, "Height"), "Weight", Json.s(info, "Weight"),
                    "OnboardingVideoUrl", video, "OnboardingVideoThumnailUrl", store.imageUrl("onboarding")));
        });

        // LMCOnBoardingSubmitRequest(DateOfBirth, Gender, Height, Weight, FitnessLevel) -> LMCOnBoardingSubmitResponse
        s.route("Profile/UpdateUserOnboradingInfo", true, call -> {
            if (call.s("DateOfBirth").trim().isEmpty()) return Json.error("Please enter your birthday.");
            call.user().extra.add("onboarding", Json.obj("DateOfBirth", call.s("DateOfBirth"), "Gender", call.i("Gender", 0),
                    "Height", call.s("Height"), "Weight", call.s("Weight"), "FitnessLevel", call.i("FitnessLevel", 0)));
            return Json.ok(true);
        });
    }

    /** A UserProfileDetailsJsonData / UserDetailUpdatedResponse of a user as seen by viewer. */
    private static JsonObject profile(Store store, User who, User viewer) {
        JsonObject team = store.team(who.teamId);
        return Json.obj("UserId", String.valueOf(who.id), "UserName", who.userName, "UserType", who.type,
                "ProfileImageURL", store.imageUrl(who.image), "FollowingCount", String.valueOf(who.following.size()),
                "FollowerCount", String.valueOf(store.followers(who).size()), "UserBrief", who.bio,
                "FirstName", who.firstName, "LastName", who.lastName, "EmailId", who.email, "Zipcode", who.zipcode,
                "IsFollowByLoginUser", String.valueOf(viewer.following.contains(who.id)), "ZipcodeNotExist", "false",
                "TeamId", String.valueOf(who.teamId),
                "TeamMemberCount", String.valueOf(who.teamId == 0 ? 0 : store.teamMembers(who.teamId).size()),
                "isJoinedTeam", String.valueOf(HomeRoutes.joined(store, who)),
                "IsDefaultTeam", String.valueOf(team != null && Json.b(team, "isDefault")));
    }

    /**
     * A team row for viewer: the LMCTeam fields (UserId = team id with UserType "team", LstTrainers, Status "1" own team,
     * "0" joinable when viewer has no team of its own, else "2" followed / "3" not; the default team, which the app treats
     * as no team, is followed rather than joined) and the LMCMyTeam ones.
     */
    static JsonObject teamRow(Store store, JsonObject t, User viewer) {
        int id = Json.i(t, "id", 0);
        JsonObject own = store.team(viewer.teamId);
        boolean hasOwn = own != null && !Json.b(own, "isDefault");
        String status = id == viewer.teamId && hasOwn ? "1" : !hasOwn && !Json.b(t, "isDefault") ? "0"
                : viewer.followedTeams.contains(id) ? "2" : "3";
        List<String> trainers = new ArrayList<>();
        for (User m : store.teamMembers(id)) {
            if (m.isTrainer()) trainers.add(m.fullName());
        }
        User trainer = HomeRoutes.teamTrainer(store, id);
        return Json.obj("TeamId", String.valueOf(id), "UniqueTeamId", Json.s(t, "uniqueId"), "CredTeamId", String.valueOf(id),
                "TeamName", Json.s(t, "name"), "ImagePicUrl", store.imageUrl(Json.s(t, "image")),
                "ImagePremiumUrl", store.imageUrl(Json.s(t, "premiumImage")),
                "TeamMemberCount", String.valueOf(store.teamMembers(id).size()),
                "City", trainer == null ? "" : trainer.city, "State", trainer == null ? "" : trainer.state,
                "Status", status, "HashTag", Json.s(t, "name"), "UserId", String.valueOf(id), "UserType", "team",
                "LstTrainers", String.join(",", trainers), "Height", "300", "Width", "600");
    }
}
