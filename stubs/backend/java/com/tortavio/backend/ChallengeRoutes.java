// Backend stand-in: Challenge and ChallengeToFriend calls of the small replacement for the app's server
// (catalogue, details, results, friends, pending, completed, leaderboard, history, programs).
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ChallengeRoutes {

    private ChallengeRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        Challenges c = Challenges.of(store);

        store.provide("PendingChallengeCount", c::pendingCount);
        store.provide("CompletedChallengeCount", u -> completed(c, u).size());
        store.provide("ProgramActiveCount", u -> activePrograms(c, u).size());
        store.provide("PremimumTypeList", u -> Json.a(c.types, "PremimumTypeList"));

        // -> LMCChallengeDataResponse{jsonData: LMCChallengeDataJsonResponse}
        s.route("Challenge/GetAllChallengeType", true, call -> {
            JsonObject t = c.types;
            JsonObject live = Json.o(t, "LiveStreamDetails"), demand = Json.o(t, "OnDemandDetails");
            JsonObject move = Json.o(t, "MoveByMoveDetails"), fit = Json.o(t, "FitnessDetails"), prog = Json.o(t, "ProgramDetails");
            JsonObject detail = Json.obj(
                    "LiveStreamDetails", Json.obj("LiveStreamImageUrl", c.image(Json.s(live, "image")),
                            "LiveStreamLink", Json.s(live, "LiveStreamLink"), "CustomLiveStreamName", Json.s(live, "CustomLiveStreamName")),
                    "OnDemandDetails", Json.obj("OnDemandImageUrl", c.image(Json.s(demand, "image")),
                            "OnDemandLink", Json.s(demand, "OnDemandLink"), "CustomOnDemandName", Json.s(demand, "CustomOnDemandName")),
                    "IsMoveByMoveWorkouts", !c.workouts.isEmpty(),
                    "MoveByMoveDetails", Json.obj("MoveByMoveWorkoutsImageUrl", c.image(Json.s(move, "image")),
                            "customMoveByMoveName", Json.s(move, "customMoveByMoveName")),
                    "IsFitnessTest", !c.fitTests.isEmpty(),
                    "FitnessDetails", Json.obj("FitnessTestsImageUrl", c.image(Json.s(fit, "image")),
                            "customFitneesName", Json.s(fit, "customFitneesName")),
                    "IsPrograms", !c.programs.isEmpty(),
                    "ProgramDetails", Json.obj("ProgramsImageUrl", c.image(Json.s(prog, "image")),
                            "customProgramName", Json.s(prog, "customProgramName")));
            return Json.ok(Json.obj("PremiumChallengeName", Json.s(t, "PremiumChallengeName"), "PremiumChallengeDetail", detail,
                    "PremimumTypeList", Json.a(t, "PremimumTypeList")));
        });

        // Category lists with featured and trending sliders -> LMCChallengesResponse
        s.route("Challenge/GetFittnessCategoryList", true, call ->
                categories(c, call.user(), "bodyZones", c.fitTests, 1));
        s.route("Challenge/GetFreePremiumWorkoutsList", true, call ->
                categories(c, call.user(), "workoutCategories", c.workouts, 14));
        s.route("Challenge/GetFreePremiumProgramCategortyList", true, call ->
                categories(c, call.user(), "programCategories", c.programs, 16));

        // LMCFittestListRequest(BodyZone) -> LMCFitTestListResponse{jsonData: [LMCFitTestCatListJsonData]}
        s.route("Challenge/GetFilterChallengeList", true, call -> {
            String zone = call.s("BodyZone").trim();
            JsonArray list = new JsonArray();
            for (int id : c.fitTests.keySet()) {
                if (zone.isEmpty() || Json.s(c.fitTests.get(id), "TargetZone").equalsIgnoreCase(zone)) list.add(detail(c, null, id));
            }
            return Json.ok(list);
        });

        // -> LMCFitTestResponse{jsonData: {MostPopularChallenges, BodyPart}} (honeycomb screen)
        s.route("Challenge/GetMostPopularChallengeList", true, call -> {
            JsonArray popular = new JsonArray(), parts = new JsonArray();
            for (int id : byPopularity(c, c.fitTests.keySet())) {
                JsonObject row = c.card(id);
                row.addProperty("IsActive", true);
                row.addProperty("IsWellness", false);
                popular.add(row);
            }
            for (JsonElement z : Json.a(c.catalogue, "bodyZones")) {
                parts.add(Json.obj("PartName", Json.s(z.getAsJsonObject(), "ChallengeCategoryName")));
            }
            return Json.ok(Json.obj("MostPopularChallenges", popular, "BodyPart", parts));
        });

        // LMCFitTestDetailRequest / LMCSubcategoryDetailsRequest(ChallengeId[, ProgramWeekWorkoutId])
        s.route("Challenge/GetChallengeDetails", true, call -> {
            int id = id(call, "ChallengeId");
            if (c.fitTests.get(id) == null && c.workouts.get(id) == null) return Json.error("This challenge is not available.");
            return Json.ok(detail(c, call.user(), id));
        });

        // LMCWorkoutsSubcategoryRequest(IsPremiumWorkout, WorkoutCategoryID, WorkoutSubCategoryID) -> [LMCWorkoutsSubcategoryJsonData]
        s.route("Challenge/GetFreeWorkoutChallengesBySubCategory", true, call -> {
            int category = id(call, "WorkoutSubCategoryID");
            JsonArray list = new JsonArray();
            for (JsonObject w : c.workouts.values()) {
                if (Json.i(w, "categoryId", 0) == category) list.add(workoutRow(c, Json.i(w, "ChallengeId", 0)));
            }
            return Json.ok(list);
        });

        // LMCProgramSubcategoryListRequest(IsProgramPremium, ProgramCategoryID, ProgramTypeID) -> [LMCProgramSubcategoryJsonData]
        s.route("Challenge/GetPremiumProgramBySubCategory", true, call -> {
            int category = id(call, "ProgramCategoryID");
            JsonArray list = new JsonArray();
            for (JsonObject p : c.programs.values()) {
                if (Json.i(p, "categoryId", 0) == category) list.add(programRow(c, call.user(), Json.i(p, "ProgramId", 0)));
            }
            return Json.ok(list);
        });

        // LMCStartProgramRequest(ProgramId) -> LMCProgramSubcategoryDetailResponse{jsonData: LMCProgramSubCategoryDetailsJsonData}
        s.route("Challenge/GetProgramDetails", true, call -> {
            int id = id(call, "ProgramId");
            if (!c.programs.containsKey(id)) return Json.error("This program is not available.");
            JsonObject row = programRow(c, call.user(), id);
            JsonObject p = c.programs.get(id);
            int workoutCount = 0;
            for (List<Integer> week : c.weeks(id)) workoutCount += week.size();
            JsonArray weeks = new JsonArray();
            for (JsonElement w : c.weekList(call.user(), id)) {
                JsonObject week = w.getAsJsonObject();
                weeks.add(Json.obj("IsActive", Json.s(week, "IsActive"), "ProgramWeekId", Json.s(week, "ProgramWeekId"),
                        "ProgramId", Json.s(week, "ProgramId"), "UserAcceptedProgramId", Json.s(week, "UserAcceptedProgramId"),
                        "WeekSequenceNumber", Json.s(week, "WeekSequenceNumber"), "WeekWorkoutsRecords", strings(Json.a(week, "WeekWorkoutsRecords"))));
            }
            row.addProperty("ProgramId", id);
            row.addProperty("Strenght", Json.i(p, "Strenght", 0));
            row.addProperty("ProgramDuration", Json.s(p, "ProgramDuration"));
            row.addProperty("ProgramWorkouts", String.valueOf(workoutCount));
            row.addProperty("ProgramDescription", Json.s(p, "ProgramDescription"));
            row.addProperty("IsShowChallengeFriendToUser", true);
            row.addProperty("IsSubscription", Json.b(p, "IsSubscription"));
            row.add("WeekWorkouts", weeks);
            return Json.ok(row);
        });

        // LMCActiveListDetailRequest(ProgramId): starts (accepts) the program and answers its weeks -> LMCActiveListDetailResponse
        s.route("Challenge/StartProgram", true, call -> {
            int id = id(call, "ProgramId");
            if (!c.programs.containsKey(id)) return Json.error("This program is not available.");
            c.startProgram(call.user(), id);
            return Json.ok(c.weekList(call.user(), id));
        });

        // -> LMCChallengeActiveResponse{jsonData: [LMCActiveListJsonData]}
        s.route("Challenge/GetUserActivePrograms", true, call -> {
            JsonArray list = new JsonArray();
            for (int id : activePrograms(c, call.user())) {
                list.add(Json.obj("ProgramId", String.valueOf(id), "ProgramName", c.name(id), "ProgramImageUrl", c.thumb(id)));
            }
            return Json.ok(list);
        });

        // LMCTrendingListRequest(challengeSubTypeId, TrendingCategoryId) -> LMCTrendingListResponse{jsonData: [LMCTrendingListJsonList]}
        s.route("Challenge/GetTrendingChallengesByTrendingCategoryId", true, call -> {
            int trendId = id(call, "TrendingCategoryId");
            JsonArray list = new JsonArray();
            for (JsonElement e : Json.a(c.catalogue, "trending")) {
                JsonObject t = e.getAsJsonObject();
                if (Json.i(t, "TrendingCategoryId", 0) != trendId) continue;
                for (JsonElement item : Json.a(t, "items")) {
                    int id = item.getAsInt();
                    JsonObject o = c.item(id);
                    if (o == null) continue;
                    boolean program = c.isProgram(id);
                    list.add(Json.obj("ChallengeId", String.valueOf(id), "ChallengeName", c.name(id),
                            "ChallengeSubTypeId", String.valueOf(program ? 16 : c.workouts.containsKey(id) ? 14 : c.subType(id)),
                            "ChallengeDuration", c.duration(id), "DifficultyLevel", Json.s(o, "DifficultyLevel"),
                            "Equipment", Json.s(o, "Equipment"), "TargetZone", Json.s(o, "TargetZone"),
                            "ExeciseVideoLink", program ? "" : firstVideo(c, id), "IsActiveProgram", c.activeProgram(call.user(), id),
                            "IsSubscription", String.valueOf(Json.b(o, "IsSubscription")), "ProgramImageUrl", program ? c.thumb(id) : "",
                            "ThumbnailUrl", c.exerciseThumb(id), "ThumbNailHeight", "300", "ThumbNailWidth", "600",
                            "TrendingImageUrl", c.image(Json.s(t, "image")), "TrendingType", Json.s(t, "TrendingType")));
                }
            }
            return Json.ok(list);
        });

        // LMCSubmitResultRequest -> LMCSubmitResultJsonResponse{jsonData: LMCSubmitResultJsonData}
        s.route("Challenge/SubmitResult", true, call -> {
            User u = call.user();
            int id = id(call, "ChallengeId");
            if (c.fitTests.get(id) == null && c.workouts.get(id) == null) return withMessage("This challenge is not available.");
            String value = call.s("ResultValue").trim();
            if (c.fitTests.containsKey(id) && Double.isNaN(Challenges.score(value))) return withMessage("Please enter a valid result.");
            Challenges.Result r = c.addResult(u, id, value);
            String allDone = "false";
            if (Json.b(call.json(), "IsProgram")) {
                Challenges.UserProgram p = c.workoutDone(u, id, id(call, "ProgramWeekWorkoutId"));
                if (p != null && p.completedTime != 0) {
                    allDone = "true";
                    complete(c, u, p.programId);
                }
            }
            complete(c, u, id);
            int postId = 0;
            if (Json.b(call.json(), "IsNewsFeed")) postId = resultPost(c, u, r, call.s("MessageText")).id;
            return Json.ok(Json.obj("MessageStreamId", postId, "IsAllWeekWorkoutcompleted", allDone,
                    "UserChallengeId", r.id, "TotalPendingChallenges", c.pendingCount(u)));
        });

        // -> LMCChallengesCompletedDataResponse{jsonData: {CompletedChallengesList, TotalPendingChallengeList}}
        s.route("Challenge/GetCompletedChallengeList", true, call -> Json.ok(completedData(c, call.user())));

        // LMCLeaderBoardListRequest(ChallengeId) -> [LMCLeaderBoardJsonData]: each user's best, ranked.
        s.route("Challenge/GetGlobalChallengeList", true, call -> {
            int id = id(call, "ChallengeId");
            if (c.item(id) == null) return withMessage("This challenge is not available.");
            List<Challenges.Result> bests = new ArrayList<>();
            Set<User> seen = new LinkedHashSet<>();
            for (Challenges.Result r : c.results(null, id)) {
                if (seen.add(r.user)) bests.add(c.best(r.user, id));
            }
            bests.sort((a, b) -> c.better(id, a, b) ? -1 : c.better(id, b, a) ? 1 : Long.compare(a.time, b.time));
            JsonArray list = new JsonArray();
            int rank = 0;
            for (Challenges.Result r : bests) {
                rank++;
                list.add(Json.obj("ResultId", r.id, "ChallengeId", id, "ImageUrl", store.imageUrl(r.user.image),
                        "UserName", r.user.fullName(), "Address", (r.user.city + ", " + r.user.state).replaceAll("^, |, $", ""),
                        "Result", r.value, "Fraction", "", "TempOrderIntValue", String.valueOf(r.score),
                        "UserId", r.user.id, "UserCredId", r.user.id, "UserType", r.user.type,
                        "ChallengeSubTypeId", c.subType(id), "Rank", rank, "SuperScript", superScript(rank),
                        "ResultUnit", c.resultUnit(id), "ResultUnitSuffix", Challenges.suffix(c.subType(id)),
                        "ResultTrainerId", r.user.isTrainer() ? r.user.id : 0, "TempGlobalResultFilterIntValue", String.valueOf(r.score),
                        "BoomsCount", 0, "IsLoginUserBoom", false, "CommentsCount", 0, "IsLoginUserComment", false,
                        "ChallengeType", c.type(id), "IsWellness", false));
            }
            return Json.ok(list);
        });

        // LMCHistoryListRequest(ChallengeId) -> [LMCHistoryListJsonData]: personal best first, then newest first.
        s.route("Challenge/GetPersonalChallengeList", true, call -> {
            int id = id(call, "ChallengeId");
            if (c.item(id) == null) return withMessage("This challenge is not available.");
            List<Challenges.Result> list = new ArrayList<>(c.results(call.user(), id));
            Challenges.Result best = c.best(call.user(), id);
            list.remove(best);
            list.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Integer.compare(b.id, a.id));
            if (best != null) list.add(0, best);
            JsonArray rows = new JsonArray();
            SimpleDateFormat shown = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            for (Challenges.Result r : list) {
                rows.add(Json.obj("Result", r.value, "Fraction", "", "CompletedDate", shown.format(new Date(r.time)),
                        "CompletedDateDb", Challenges.utc(r.time), "ChallengeSubTypeid", String.valueOf(c.subType(id)),
                        "ResultUnit", c.resultUnit(id), "ResultUnitSuffix", Challenges.suffix(c.subType(id)),
                        "TempOrderIntValue", Double.isNaN(r.score) ? 0 : r.score, "PersonalBestResult", best == null ? "" : best.value,
                        "IsRecentChallengUserBest", r == best, "ChallengeType", c.type(id), "UserChallengeId", r.id, "IsWellness", false));
            }
            return Json.ok(rows);
        });

        // "Challenge/DeclineChallengeOrProgram " LMCDeclineAssignmentRequest(ChallengeId, IsProgram): pending -> declined.
        s.route("Challenge/DeclineChallengeOrProgram", true, call -> {
            int id = id(call, "ChallengeId");
            int count = 0;
            synchronized (c) {
                for (Challenges.Sent x : c.sentTo(call.user(), "pending")) {
                    if (x.challengeId == id) {
                        x.status = "declined";
                        count++;
                    }
                }
            }
            if (count == 0) return Json.error("There is no pending challenge to decline.");
            return Json.ok("The challenge has been declined.");
        });

        // LMCChallengesFriendsListRequest(StartIndex, EndIndex, Param) -> LMCChallengesFriendsListJsonResponse
        s.route("ChallengeToFriend/GetAllFriendList", true, call -> friendPage(store, call, ""));

        // LMCChallengesFriendsFilteredListRequest(StartIndex, EndIndex, Param{Name})
        s.route("ChallengeToFriend/GetFilterFriendList", true, call -> friendPage(store, call, Json.s(Json.o(call.json(), "Param"), "Name")));

        // LMCPostChallengeFriendsRequest(FriendList[{CredUserId}], TeamUnselectedList, ChallengeId, IsAcceptChallenge, IsProgram, IsSelecAllTMembers)
        s.route("ChallengeToFriend/PostChallengeToFriend", true, call -> {
            User u = call.user();
            int id = id(call, "ChallengeId");
            if (Json.b(call.json(), "IsProgram") && !c.isProgram(id)) {
                synchronized (c) {
                    for (Challenges.UserProgram p : c.userPrograms) {
                        if (p.user == u && c.holds(p.programId, id)) id = p.programId;
                    }
                }
            }
            if (c.item(id) == null) return withMessage("This challenge is not available.");
            Set<User> to = new LinkedHashSet<>();
            if (Json.b(call.json(), "IsSelecAllTMembers")) {
                Set<String> unselected = new LinkedHashSet<>();
                for (JsonElement e : Json.a(call.json(), "TeamUnselectedList")) {
                    unselected.add(e.isJsonObject() ? Json.s(e.getAsJsonObject(), "CredUserId") : e.getAsString());
                }
                for (User f : friends(store, u)) {
                    if (!unselected.contains(String.valueOf(f.id))) to.add(f);
                }
            }
            for (JsonElement e : Json.a(call.json(), "FriendList")) {
                User f = store.user(Json.i(e.getAsJsonObject(), "CredUserId", 0));
                if (f != null && f != u) to.add(f);
            }
            if (to.isEmpty()) return withMessage("Please select at least one friend.");
            for (User f : to) {
                Challenges.Sent x = new Challenges.Sent();
                x.id = store.nextId();
                x.from = u;
                x.to = f;
                x.challengeId = id;
                x.time = System.currentTimeMillis();
                synchronized (c) {
                    c.sent.add(x);
                }
                store.addNotification(f, u.isTrainer() ? "TrainerChallege" : "FriendChallege", u,
                        Json.obj("TargetPostID", id, "ChallengeToFriendId", x.id, "IsFriendChallenge", !u.isTrainer(),
                                "ChallengeName", c.name(id), "ChallengeType", c.type(id)));
            }
            return Json.ok(completedData(c, u));
        });

        // GET ChallengeToFriend/GetPendingChallengeList/{page} -> [LMCChallengesPendingJsonData], 20 a page
        s.route("ChallengeToFriend/GetPendingChallengeList/", true, call -> {
            int page = 1;
            try {
                page = Math.max(1, Integer.parseInt(call.rest().trim()));
            } catch (NumberFormatException ignored) {
            }
            List<Challenges.Sent> pending = c.sentTo(call.user(), "pending");
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(pending.size(), page * 20); i++) {
                list.add(pendingRow(c, pending.get(i)));
            }
            return Json.ok(list);
        });
    }

    // ---- helpers

    /** An id field of the body; trailing spaces (as the app sends them) are ignored. */
    static int id(Call call, String name) {
        try {
            return (int) Double.parseDouble(call.s(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A failure sent with IsResultTrue true; the screens alert whenever ErrorMessage is set. */
    static JsonObject withMessage(String msg) {
        JsonObject o = Json.error(msg);
        o.addProperty("IsResultTrue", true);
        return o;
    }

    private static JsonObject categories(Challenges c, User u, String key, Map<Integer, JsonObject> items, int subType) {
        JsonArray cats = new JsonArray();
        for (JsonElement e : Json.a(c.catalogue, key)) {
            JsonObject o = e.getAsJsonObject();
            cats.add(Json.obj("ChallengeCategoryId", Json.i(o, "ChallengeCategoryId", 0),
                    "ChallengeCategoryName", Json.s(o, "ChallengeCategoryName"), "ProgramTypeId", Json.i(o, "ProgramTypeId", 0)));
        }
        JsonArray featured = new JsonArray();
        for (int id : items.keySet()) {
            if (!Json.b(items.get(id), "featured")) continue;
            featured.add(Json.obj("ChallengeId", id, "ChallengeName", c.name(id), "FeaturedImageUrl", c.thumb(id),
                    "FeaturedType", subType == 1 ? "Fitness test" : subType == 14 ? "Workout" : "Program",
                    "ChallengeSubTypeId", String.valueOf(c.subType(id)), "IsActiveProgram", c.activeProgram(u, id)));
        }
        JsonArray trending = new JsonArray();
        for (JsonElement e : Json.a(c.catalogue, "trending")) {
            JsonObject t = e.getAsJsonObject();
            if (Json.i(t, "ChallengeSubTypeId", 0) != subType) continue;
            trending.add(Json.obj("TrendingCategoryId", Json.i(t, "TrendingCategoryId", 0),
                    "TrendingImageUrl", c.image(Json.s(t, "image")), "ChallengeSubTypeId", subType,
                    "TrendingType", Json.s(t, "TrendingType")));
        }
        JsonObject answer = Json.ok(Json.obj("ChallengeCategoryList", cats, "FeaturedList", featured, "TrendingCategoryList", trending));
        answer.addProperty("IsJoinedTeam", u.teamId != 0);
        return answer;
    }

    /** Fit test or workout detail (LMCFittestDetailJsonData / LMCSubcategoryDetailsJsonData); user null: no results. */
    private static JsonObject detail(Challenges c, User u, int id) {
        JsonObject o = c.item(id);
        JsonObject d = c.card(id);
        d.remove("ThumbnailUrl");
        d.remove("ProgramImageUrl");
        d.remove("ResultUnitSuffix");
        d.remove("Height");
        d.remove("Width");
        d.remove("ThumbNailHeight");
        d.remove("ThumbNailWidth");
        d.addProperty("ChallengeDescription", Json.s(o, "ChallengeDescription"));
        d.add("Excercises", c.exerciseList(id));
        d.addProperty("VariableValue", Json.s(o, "VariableValue"));
        d.addProperty("VariableUnit", Json.s(o, "VariableUnit"));
        d.addProperty("CreatedByUserType", "admin");
        d.addProperty("IsShowChallengeFriendToUser", true);
        d.addProperty("ChallengeDuration", Json.s(o, "ChallengeDuration"));
        d.addProperty("IsWellness", false);
        d.addProperty("IsSubscription", Json.b(o, "IsSubscription"));
        if (u != null) {
            Challenges.Result best = c.best(u, id), latest = c.latest(u, id);
            if (best != null) d.addProperty("PersonalBestResult", best.value);
            if (latest != null) d.addProperty("LatestResult", latest.value);
        }
        return d;
    }

    private static JsonObject workoutRow(Challenges c, int id) {
        JsonObject o = c.item(id);
        return Json.obj("ChallengeId", id, "ChallengeName", c.name(id), "ChallengeType", "Free", "Description",
                Json.s(o, "ChallengeDescription"), "DifficultyLevel", Json.s(o, "DifficultyLevel"), "Duration", c.duration(id),
                "Equipment", Json.s(o, "Equipment"), "TargetZone", Json.s(o, "TargetZone"), "Strenght", Json.i(o, "Strenght", 0),
                "ExeciseVideoDetails", Json.obj("ThumbnailUrl", c.exerciseThumb(id), "ExeciseName", c.name(id)),
                "ExeciseVideoLink", firstVideo(c, id), "IsActive", true, "IsWelness", false,
                "ThumbnailUrl", c.exerciseThumb(id), "ThumbNailHeight", "300", "ThumbNailWidth", "600");
    }

    private static JsonObject programRow(Challenges c, User u, int id) {
        JsonObject p = c.item(id);
        return Json.obj("ProgramId", String.valueOf(id), "ProgramName", c.name(id), "Description", Json.s(p, "ProgramDescription"),
                "IsActive", c.activeProgram(u, id), "DifficultyLevel", Json.s(p, "DifficultyLevel"),
                "Strenght", String.valueOf(Json.i(p, "Strenght", 0)), "ProgramType", Json.s(p, "ProgramType"),
                "ProgramImageUrl", c.thumb(id), "CreatedByUserType", "admin", "Height", "300", "Width", "600");
    }

    private static String firstVideo(Challenges c, int id) {
        JsonArray list = Json.a(c.item(id), "exercises");
        return list.size() == 0 ? "" : c.video(Json.i(list.get(0).getAsJsonObject(), "id", 0));
    }

    /** Ids ordered by how many results they have (most first). */
    private static List<Integer> byPopularity(Challenges c, Set<Integer> ids) {
        List<Integer> list = new ArrayList<>(ids);
        list.sort((a, b) -> Integer.compare(c.results(null, b).size(), c.results(null, a).size()));
        return list;
    }

    private static JsonArray strings(JsonArray records) {
        JsonArray list = new JsonArray();
        for (JsonElement e : records) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) row.addProperty(m.getKey(), m.getValue().getAsString());
            list.add(row);
        }
        return list;
    }

    private static String superScript(int rank) {
        if (rank % 100 >= 11 && rank % 100 <= 13) return "th";
        switch (rank % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }

    /** Programs the user started and has not finished, newest first. */
    static List<Integer> activePrograms(Challenges c, User u) {
        List<Integer> list = new ArrayList<>();
        synchronized (c) {
            for (int i = c.userPrograms.size() - 1; i >= 0; i--) {
                Challenges.UserProgram p = c.userPrograms.get(i);
                if (p.user == u && p.completedTime == 0) list.add(p.programId);
            }
        }
        return list;
    }

    /** Challenge ids the user completed (results; finished programs), most recent first, each once. */
    static List<Integer> completed(Challenges c, User u) {
        Map<Integer, Long> last = new LinkedHashMap<>();
        synchronized (c) {
            for (Challenges.Result r : c.results) {
                if (r.user == u) last.put(r.challengeId, r.time);
            }
            for (Challenges.UserProgram p : c.userPrograms) {
                if (p.user == u && p.completedTime != 0) last.put(p.programId, p.completedTime);
            }
        }
        List<Integer> ids = new ArrayList<>(last.keySet());
        ids.sort((a, b) -> Long.compare(last.get(b), last.get(a)));
        return ids;
    }

    private static JsonObject completedData(Challenges c, User u) {
        JsonArray list = new JsonArray();
        for (int id : completed(c, u)) {
            Challenges.Result best = c.best(u, id), latest = c.latest(u, id);
            Challenges.UserProgram p = c.isProgram(id) ? c.userProgram(u, id) : null;
            list.add(Json.obj("ChallengeId", id, "UserChallengeId", p != null ? p.id : latest.id, "ResultId", p != null ? p.id : latest.id,
                    "ChallengeName", c.name(id), "ChallengeType", c.type(id), "DifficultyLevel", Json.s(c.item(id), "DifficultyLevel"),
                    "IsActive", true, "PersonalBestResult", best == null ? "" : best.value, "IsWellness", false,
                    "ChallengeSubTypeId", c.subType(id)));
        }
        return Json.obj("CompletedChallengesList", list, "TotalPendingChallengeList", c.pendingCount(u));
    }

    /** Marks the user's pending challenges (and assignments) of a challenge completed and tells the senders. */
    private static void complete(Challenges c, User u, int id) {
        List<Challenges.Sent> done = new ArrayList<>();
        synchronized (c) {
            for (Challenges.Sent x : c.sent) {
                if (x.to == u && x.challengeId == id && x.status.equals("pending")) {
                    x.status = "completed";
                    x.completedTime = System.currentTimeMillis();
                    done.add(x);
                }
            }
        }
        for (Challenges.Sent x : done) {
            c.store.addNotification(x.from, "AcceptedChallenge", u, Json.obj("TargetPostID", id, "ChallengeToFriendId", x.id));
        }
    }

    /** A result post in the user's team feed (for the feed calls), returns it. */
    private static Post resultPost(Challenges c, User u, Challenges.Result r, String message) {
        int id = r.challengeId;
        Challenges.Result best = c.best(u, id);
        Post post = new Post();
        post.owner = u;
        post.teamId = u.teamId;
        post.result = true;
        post.message = message;
        for (Map.Entry<String, JsonElement> m : c.card(id).entrySet()) post.challenge.add(m.getKey(), m.getValue());
        post.challenge.addProperty("ChallengeDuration", c.duration(id));
        post.challenge.addProperty("Duration", c.duration(id));
        post.challenge.addProperty("ChallengeSubTypeid", String.valueOf(c.subType(id)));
        post.challenge.addProperty("TempOrderIntValue", Double.isNaN(r.score) ? "0" : String.valueOf(r.score));
        post.challenge.addProperty("Result", r.value);
        post.challenge.addProperty("PersonalBestResult", best == null ? r.value : best.value);
        post.challenge.addProperty("UserChallengeId", r.id);
        return c.store.addPost(post);
    }

    /** Friends a user can challenge: the members of the user's team and the people the user follows. */
    static List<User> friends(Store store, User u) {
        Set<User> set = new LinkedHashSet<>();
        if (u.teamId != 0) set.addAll(store.teamMembers(u.teamId));
        for (int id : u.following) {
            if (store.user(id) != null) set.add(store.user(id));
        }
        set.remove(u);
        List<User> list = new ArrayList<>(set);
        list.sort((a, b) -> a.fullName().compareToIgnoreCase(b.fullName()));
        return list;
    }

    private static JsonObject friendPage(Store store, Call call, String filter) {
        String text = filter.trim().toLowerCase(Locale.ROOT);
        List<User> all = new ArrayList<>();
        for (User f : friends(store, call.user())) {
            if (f.fullName().toLowerCase(Locale.ROOT).contains(text)) all.add(f);
        }
        int start = Math.max(0, Json.i(call.json(), "StartIndex", 0));
        int end = Math.min(all.size(), Math.max(start, Json.i(call.json(), "EndIndex", 10)));
        JsonArray rows = new JsonArray();
        for (int i = start; i < end; i++) {
            User f = all.get(i);
            rows.add(Json.obj("CredUserId", f.id, "UserName", f.fullName(), "ImageUrl", store.imageUrl(f.image)));
        }
        return Json.ok(Json.obj("TotalList", rows, "TotalCount", all.size(), "IsMoreAvailable", end < all.size(),
                "IsJoinedTeam", call.user().teamId != 0, "UnReadNotificationCount", store.unreadCount(call.user())));
    }

    private static JsonObject pendingRow(Challenges c, Challenges.Sent x) {
        int id = x.challengeId;
        JsonObject row = c.card(id);
        Challenges.Result theirs = c.best(x.from, id), mine = c.best(x.to, id);
        JsonArray by = new JsonArray();
        if (theirs != null) by.add(new JsonObject());
        row.add("ChallengeBy", by);
        row.addProperty("ChallengeToFriendId", x.id);
        row.addProperty("SubjectId", id);
        if (c.isProgram(id)) row.addProperty("IsActiveProgram", c.activeProgram(x.to, id));
        row.addProperty("ChallengeByUserName", x.from.fullName());
        row.addProperty("ChallengeByUserId", x.from.id);
        row.addProperty("ChallengeByUserType", x.from.type);
        row.addProperty("ChallengedUserImageUrl", c.store.imageUrl(x.from.image));
        row.addProperty("Result", theirs == null ? "" : theirs.value);
        row.addProperty("Fraction", "");
        row.addProperty("TempOrderIntValue", theirs == null || Double.isNaN(theirs.score) ? "0" : String.valueOf(theirs.score));
        row.addProperty("PersonalBestResult", mine == null ? "" : mine.value);
        row.addProperty("IsRecentChallengUserBest", false);
        row.addProperty("Duration", c.duration(id));
        row.addProperty("DbPostedDate", Challenges.utc(x.time));
        row.addProperty("IsWellness", false);
        row.addProperty("PersonalMessage", "");
        return row;
    }
}
