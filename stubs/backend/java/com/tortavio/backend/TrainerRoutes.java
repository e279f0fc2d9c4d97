// Backend stand-in: trainer calls of the small replacement for the app's server: the team's trainers and choosing
// a personal trainer.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TrainerRoutes {

    private TrainerRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();

        // LMCTrainerListRequest(StartIndex, EndIndex, Param{UserId, UserType}) -> LMCTrainerListResponse: trainers of the user's team.
        s.route("Team/GetTeamTrainers", true, call -> {
            User u = call.user();
            List<User> all = new ArrayList<>();
            for (User t : store.users()) {
                if (t.isTrainer() && (u.teamId == 0 || t.teamId == u.teamId)) all.add(t);
            }
            int start = Math.max(0, call.i("StartIndex", 0));
            int end = Math.min(all.size(), Math.max(start, call.i("EndIndex", 30)));
            JsonArray rows = new JsonArray();
            for (int i = start; i < end; i++) {
                User t = all.get(i);
                JsonObject team = store.team(t.teamId);
                JsonArray spec = new JsonArray();
                if (!t.specialization.isEmpty()) spec.add(t.specialization);
                rows.add(Json.obj("Address", t.city, "City", t.city, "State", t.state, "CredTrainerId", String.valueOf(t.id),
                        "EmailId", t.email, "HashTag", team == null ? "" : Json.s(team, "name"), "ImageUrl", store.imageUrl(t.image),
                        "IsVerifiedTrainer", "1", "Specilaization", spec, "Status", "1", "TeamId", String.valueOf(t.teamId),
                        "TeamMemberCount", String.valueOf(store.teamMembers(t.teamId).size()),
                        "TeamName", team == null ? "" : Json.s(team, "name"), "TrainerId", String.valueOf(t.id),
                        "TrainerName", t.fullName(), "TrainerType", "Trainer", "UserType", t.type));
            }
            JsonObject answer = Json.ok(Json.obj("IsJoinedTeam", String.valueOf(u.teamId != 0), "IsMoreAvailable", String.valueOf(end < all.size()),
                    "TotalCount", String.valueOf(all.size()), "TotalList", rows,
                    "UnReadNotificationCount", String.valueOf(store.unreadCount(u))));
            answer.addProperty("IsJoinedTeam", u.teamId != 0);
            return answer;
        });

        // LMCSelectTrainerRequest(TrainerCredID) -> LMCSelectTrainerResponse{jsonData: true}
        s.route("Trainer/SelectUserPersonalTrainer", true, call -> {
            User u = call.user();
            User t = store.user(ChallengeRoutes.id(call, "TrainerCredID"));
            if (t == null || !t.isTrainer()) return ChallengeRoutes.withMessage("This trainer is not available.");
            boolean changed = u.personalTrainerId != t.id;
            u.personalTrainerId = t.id;
            if (changed) store.addNotification(t, "SelectPrimaryTrainer", u, null);
            return Json.ok(true);
        });
    }
}
