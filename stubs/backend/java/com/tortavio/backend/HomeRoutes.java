// Backend stand-in: home calls (dashboard, nutrition, main search) of the small replacement for the app's server.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();

        // -> LMCDashBoardResponse{jsonData: LMCHomeDataJson}
        s.route("HomeRequest/GetHomeDataV1", true, call -> {
            User u = call.user();
            JsonObject data = Json.obj(
                    "UserCredId", String.valueOf(u.id),
                    "UnReadNotificationCount", String.valueOf(store.unreadCount(u)),
                    "IsJoinedTeam", String.valueOf(joined(store, u)),
                    "UserDetail", userDetail(store, u),
                    "PremimumTypeList", premiumTypes(store, u),
                    "MyAssignmentCount", store.providedCount("MyAssignmentCount", u),
                    "IsMoreAvailable", "false");
            User trainer = store.user(u.personalTrainerId);
            if (trainer != null) {
                data.add("UserPersoanlDetail", Json.obj(
                        "PersoanlTrainerUserId", String.valueOf(trainer.id),
                        "PersonalTrainerName", trainer.fullName(),
                        "UserPersoanlTrainerEmailId", trainer.email,
                        "UserPersoanlTrainerImageUrl", store.imageUrl(trainer.image)));
            }
            JsonObject answer = Json.ok(data);
            answer.addProperty("IsJoinedTeam", joined(store, u));
            return answer;
        });

        // -> LMCNutritionResponse{jsonData: [NutritionList]}
        s.route("Team/TeamNutritions", true, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seedArray("nutrition")) {
                JsonObject n = e.getAsJsonObject();
                list.add(Json.obj("NutritionPicUrl", store.imageUrl(Json.s(n, "image")),
                        "NutritionHyperLink", Json.s(n, "link"),
                        "Width", Json.s(n, "width"), "Height", Json.s(n, "height")));
            }
            return Json.ok(list);
        });

        // LMCSearchRequest(StartIndex, EndIndex, SearchString, SelectTab) -> LMCSearchResponse
        s.route("HomeRequest/GetMainSearchBarList", true, call -> {
            String text = call.s("SearchString").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> all = new ArrayList<>();
            List<String> kinds = new ArrayList<>();
            for (User t : store.users()) {
                if (t != call.user() && t.fullName().toLowerCase(Locale.ROOT).contains(text)) {
                    all.add(searchRow(store, t));
                    kinds.add(t.isTrainer() ? "TrainerList" : "UserList");
                }
            }
            for (JsonObject c : catalogueChallenges(store)) {
                if (Json.s(c, "FullName").toLowerCase(Locale.ROOT).contains(text)) {
                    all.add(c);
                    kinds.add("ChallengeList");
                }
            }
            int start = Math.max(0, call.i("StartIndex", 0));
            int end = Math.min(all.size(), Math.max(start, call.i("EndIndex", 30)));
            JsonObject data = Json.obj("ChallengeList", new JsonArray(), "TrainerList", new JsonArray(), "UserList", new JsonArray());
            for (int i = start; i < end; i++) data.getAsJsonArray(kinds.get(i)).add(all.get(i));
            JsonObject answer = Json.ok(data);
            answer.addProperty("TotalCount", all.size());
            answer.addProperty("IsMoreAvailable", end < all.size());
            return answer;
        });
    }

    /** The UserDetailHolder of a user (home, registration). */
    static JsonObject userDetail(Store store, User u) {
        JsonObject team = store.team(u.teamId);
        JsonObject links = team == null ? new JsonObject() : Json.o(team, "links");
        User trainer = teamTrainer(store, u.teamId);
        return Json.obj(
                "UserName", u.userName, "UserType", u.type, "FirstName", u.firstName, "LastName", u.lastName,
                "Email", u.email, "UserId", String.valueOf(u.id),
                "TrainerId", trainer == null ? "" : String.valueOf(trainer.id),
                "TeamId", String.valueOf(u.teamId),
                "TeamName", team == null ? "" : Json.s(team, "name"),
                "IsDefaultTeam", String.valueOf(team != null && Json.b(team, "isDefault")),
                "ProfileImageUrl", store.imageUrl(u.image),
                "TeamProfileUrl", team == null ? "" : store.imageUrl(Json.s(team, "image")),
                "TeamPremiumpicUrl", team == null ? "" : store.imageUrl(Json.s(team, "premiumImage")),
                "PendingChallengeCount", store.providedCount("PendingChallengeCount", u),
                "CompletedChallengeCount", store.providedCount("CompletedChallengeCount", u),
                "ProgramActiveCount", store.providedCount("ProgramActiveCount", u),
                "OffLineChatCount", Integer.parseInt(store.providedCount("OffLineChatCount", u)),
                "NotificationCount", String.valueOf(store.unreadCount(u)),
                "IsJoin_team_notification", String.valueOf(u.notifyJoinTeam),
                "IsTrainer_challenge_notification", String.valueOf(u.notifyTrainerChallenge),
                "IsFriend_challenge_notification", String.valueOf(u.notifyFriendChallenge),
                "FollowingCount", String.valueOf(u.following.size()),
                "FollowerCount", String.valueOf(store.followers(u).size()),
                "UserBrief", u.bio,
                "TeamMemberCount", String.valueOf(u.teamId == 0 ? 0 : store.teamMembers(u.teamId).size()),
                "isJoinedTeam", String.valueOf(joined(store, u)),
                "Zipcode", u.zipcode,
                "DateofBirth", Json.s(Json.o(u.extra, "onboarding"), "DateOfBirth"),
                "IsPersonalTrainer", String.valueOf(u.personalTrainerId != 0),
                "UserPersoanlTrainerCredId", u.personalTrainerId,
                "MyEquipment", Json.s(links, "MyEquipment"), "MyHerbalife", Json.s(links, "MyHerbalife"),
                "MyWellnessProfile", Json.s(links, "MyWellnessProfile"), "Herbalife24", Json.s(links, "Herbalife24"),
                "BecomeACoach", Json.s(links, "BecomeACoach"),
                "SubscriptionScreenImageUrl", store.imageUrl("subscription"));
    }

    /** Whether the user is in a team other than the default one (the app treats the default team as none). */
    static boolean joined(Store store, User u) {
        JsonObject team = store.team(u.teamId);
        return team != null && !Json.b(team, "isDefault");
    }

    /** The id of the default team, 0 if none. */
    static int defaultTeamId(Store store) {
        for (JsonObject t : store.teams()) {
            if (Json.b(t, "isDefault")) return Json.i(t, "id", 0);
        }
        return 0;
    }

    /** The first trainer of a team, or null. */
    static User teamTrainer(Store store, int teamId) {
        for (User t : store.teamMembers(teamId)) {
            if (t.isTrainer()) return t;
        }
        return null;
    }

    /** A LMCSearchResultCommonList row for a user or trainer. */
    private static JsonObject searchRow(Store store, User u) {
        JsonArray spec = new JsonArray();
        if (!u.specialization.isEmpty()) spec.add(u.specialization);
        return Json.obj("ID", String.valueOf(u.id), "FirstName", u.firstName, "FullName", u.fullName(),
                "ImageUrl", store.imageUrl(u.image), "City", u.city, "State", u.state,
                "SelectSearchType", u.isTrainer() ? "Trainer" : "User",
                "TrainerType", u.isTrainer() ? "Trainer" : null, "Specilaization", u.isTrainer() ? spec : null,
                "IsVerifiedTrainer", u.isTrainer() ? 1 : 0,
                "TeamMemberCount", u.isTrainer() ? String.valueOf(store.teamMembers(u.teamId).size()) : null);
    }

    /** PremimumTypeList for the home screen: from the challenge routes, else from seed challengeTypes. */
    private static Object premiumTypes(Store store, User u) {
        Object provided = store.provided("PremimumTypeList", u);
        if (provided != null) return provided;
        return Json.a(Json.o(store.seed(), "challengeTypes"), "PremimumTypeList");
    }

    /**
     * Challenges of the seed "catalogue"  as search rows: every object in it that
     * has a ChallengeName or ProgramName and an id; programs get ChallengeType "Program".
     */
    static List<JsonObject> catalogueChallenges(Store store) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        collect(store, Json.get(store.seed(), "catalogue"), rows);
        return new ArrayList<>(rows.values());
    }

    private static void collect(Store store, JsonElement e, Map<String, JsonObject> rows) {
        if (e == null || e.isJsonPrimitive() || e.isJsonNull()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(store, x, rows);
            return;
        }
        JsonObject o = e.getAsJsonObject();
        boolean program = !Json.s(o, "ProgramName").isEmpty() && !Json.s(o, "ProgramId").isEmpty();
        String name = program ? Json.s(o, "ProgramName") : Json.s(o, "ChallengeName");
        String id = program ? Json.s(o, "ProgramId") : Json.s(o, "ChallengeId");
        if (!name.isEmpty() && !id.isEmpty()) {
            String type = program ? "Program" : Json.s(o, "ChallengeType");
            rows.putIfAbsent(type + "#" + id, Json.obj("ID", id, "FullName", name, "ChallengeType", type,
                    "ChallengeSubTypeId", Json.s(o, "ChallengeSubTypeId"), "DifficultyLevel", Json.s(o, "DifficultyLevel"),
                    "TargetZone", Json.s(o, "TargetZone"), "ResultUnit", Json.s(o, "ResultUnit"),
                    "Equipment", Json.s(o, "Equipment"), "SelectSearchType", "Challenge"));
        }
        for (Map.Entry<String, JsonElement> m : o.entrySet()) collect(store, m.getValue(), rows);
    }
}
