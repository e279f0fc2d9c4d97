// Backend stand-in: assignment calls of the small replacement for the app's server: a user's assignments (challenges
// sent by a trainer), a trainer's manage-team lists (all and active members) and a member's assignment history.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AssignmentRoutes {

    /** A member counts as active after a result in the last 7 days. */
    private static final long ACTIVE_MS = 7L * 24 * 60 * 60 * 1000;

    private AssignmentRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        Challenges c = Challenges.of(store);

        store.provide("MyAssignmentCount", u -> {
            int count = 0;
            for (Challenges.Sent x : c.assignments(u, null)) {
                if (x.status.equals("pending")) count++;
            }
            return count;
        });

        // LMCMyAssignmentsRequest(StartIndex, EndIndex) -> LMCMyAssignmentsResponse: the user's assignments, newest first.
        s.route("Trainer/GetUserAssignments", true, call -> assignmentPage(c, call, c.assignments(call.user(), null)));

        // LMCAssignmentHistoryRequest(StartIndex, EndIndex, Param{UserId, UserType}): the member's assignments from this trainer.
        s.route("Trainer/GetUserTrainerAssignmentList", true, call -> {
            User member = store.user(Json.i(Json.o(call.json(), "Param"), "UserId", 0));
            if (member == null) return ChallengeRoutes.withMessage("This member is not available.");
            return assignmentPage(c, call, c.assignments(member, call.user().isTrainer() ? call.user() : null));
        });

        // LMCManageTeamRequest(StartIndex, EndIndex, Param{UserId, UserType}) -> LMCManageTeamResponse
        s.route("Trainer/GetTrainerAllUsers", true, call -> manageTeam(c, call, false));
        s.route("Trainer/GetTrainerMTActiveUsers", true, call -> manageTeam(c, call, true));
    }

    private static JsonObject assignmentPage(Challenges c, Call call, List<Challenges.Sent> all) {
        int start = Math.max(0, call.i("StartIndex", 0));
        int end = Math.min(all.size(), Math.max(start, call.i("EndIndex", 10)));
        JsonArray rows = new JsonArray();
        for (int i = start; i < end; i++) rows.add(assignmentRow(c, all.get(i)));
        JsonObject data = Json.obj("IsMoreAvailable", end < all.size(), "TotalCount", String.valueOf(all.size()),
                "SubscriptionScreenImageUrl", c.store.imageUrl("subscription"), "TotalList", rows,
                "UnReadNotificationCount", String.valueOf(c.store.unreadCount(call.user())), "IsJoinedTeam", call.user().teamId != 0);
        return Json.ok(data);
    }

    /** An AssignmentsList row (all Strings but ExeciseVideoDetails and IsActiveProgram). */
    private static JsonObject assignmentRow(Challenges c, Challenges.Sent x) {
        int id = x.challengeId;
        JsonObject card = c.card(id);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"ChallengeId", "ChallengeName", "ChallengeSubTypeId", "ChallengeType", "Description",
                "DifficultyLevel", "Equipment", "ProgramImageUrl", "TargetZone", "Height", "Width", "ThumbNailHeight", "ThumbNailWidth"}) {
            row.addProperty(key, Json.s(card, key));
        }
        Challenges.Result best = c.best(x.to, id);
        boolean done = x.status.equals("completed");
        row.addProperty("ChallengeBy", x.from.fullName());
        row.addProperty("ChallengeByUserId", String.valueOf(x.from.id));
        row.addProperty("ChallengeByUserName", x.from.fullName());
        row.addProperty("ChallengeByUserType", x.from.type);
        row.addProperty("ChallengeDuration", c.duration(id));
        row.addProperty("ChallengeToFriendId", String.valueOf(x.id));
        row.addProperty("ChallengedUserImageUrl", c.store.imageUrl(x.from.image));
        row.addProperty("DbPostedDate", Challenges.utc(x.time));
        row.addProperty("DbCompletedDate", done ? Challenges.utc(x.completedTime) : "");
        row.addProperty("ExeciseThumbnailUrl", c.exerciseThumb(id));
        row.add("ExeciseVideoDetails", Json.obj("ExeciseUrl", "", "ExerciseThumnail", c.exerciseThumb(id),
                "ExeciseName", c.name(id), "ThumbnailUrl", c.exerciseThumb(id)));
        row.addProperty("ExeciseVideoLink", "");
        row.addProperty("IsActiveProgram", c.activeProgram(x.to, id));
        row.addProperty("IsComplete", String.valueOf(done));
        row.addProperty("IsWellness", "false");
        row.addProperty("PersonalMessage", best == null ? "" : best.value + " " + Json.s(card, "ResultUnitSuffix").trim());
        row.addProperty("Status", x.status);
        row.addProperty("SubjectId", String.valueOf(id));
        row.addProperty("TempEquipments", "");
        row.addProperty("TempTargetZone", "");
        return row;
    }

    private static JsonObject manageTeam(Challenges c, Call call, boolean activeOnly) {
        User trainer = call.user();
        if (!trainer.isTrainer()) return ChallengeRoutes.withMessage("Only a trainer can manage a team.");
        long since = System.currentTimeMillis() - ACTIVE_MS;
        List<User> all = new ArrayList<>();
        for (User m : c.store.teamMembers(trainer.teamId)) {
            if (!m.isTrainer() && (!activeOnly || c.activeSince(m, since))) all.add(m);
        }
        all.sort((a, b) -> a.fullName().compareToIgnoreCase(b.fullName()));
        int start = Math.max(0, call.i("StartIndex", 0));
        int end = Math.min(all.size(), Math.max(start, call.i("EndIndex", 10)));
        JsonArray rows = new JsonArray();
        for (int i = start; i < end; i++) {
            User m = all.get(i);
            int completed = 0;
            for (Challenges.Sent x : c.assignments(m, trainer)) {
                if (x.status.equals("completed")) completed++;
            }
            rows.add(Json.obj("FullName", m.fullName(), "CredID", String.valueOf(m.id), "ImageUrl", c.store.imageUrl(m.image),
                    "EmailId", m.email, "UserId", String.valueOf(m.id), "ID", String.valueOf(m.id),
                    "IsMTActive", c.activeSince(m, since), "CompletedAssignmentCount", String.valueOf(completed),
                    "IsPersonalTrainer", m.personalTrainerId == trainer.id, "PersonalTrainerId", String.valueOf(m.personalTrainerId),
                    "IsPremiumWorkout", true, "OffLineChatCount", String.valueOf(ChatRoutes.unread(c.store, trainer, m)),
                    "UserType", m.type, "LatestTrainerUserNotifyDateTime", ""));
        }
        return Json.ok(Json.obj("IsJoinedTeam", trainer.teamId != 0, "IsMoreAvailable", end < all.size(),
                "TotalCount", String.valueOf(all.size()), "TotalList", rows,
                "UnReadNotificationCount", String.valueOf(c.store.unreadCount(trainer))));
    }
}
