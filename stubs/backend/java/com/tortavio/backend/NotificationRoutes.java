// Backend stand-in: notification calls (list, post/result/challenge details, default-team notification) of the small
// replacement for the app's server.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NotificationRoutes {

    /** Int-typed fields of the result and challenge detail models: dropped unless numeric. */
    private static final Set<String> INT_FIELDS = Set.of("ResultId", "ChallengeId", "Strength", "Strenght",
            "ChallengeSubTypeid", "ChallengeSubTypeId", "TempOrderIntValue", "ChallengeToFriendId", "SubjectId");

    /** The message text of each notification type. */
    private static final Map<String, String> TEXTS = Map.ofEntries(
            Map.entry("AcceptedChallenge", "accepted your challenge."), Map.entry("ChatNotification", "sent you a message."),
            Map.entry("Following", "started following you."), Map.entry("FriendChallege", "challenged you."),
            Map.entry("NewsFeedBoomed", "boomed your post."), Map.entry("NewsFeedCommented", "commented on your post."),
            Map.entry("PostCommentedReplyMsg", "also commented on a post."),
            Map.entry("PostResultReplyMsg", "also commented on a result."),
            Map.entry("ProfilesPostToUser", "posted on your profile."), Map.entry("ResultCommented", "commented on your result."),
            Map.entry("ResultFeedBoomed", "boomed your result."), Map.entry("SelectPrimaryTrainer", "selected you as trainer."),
            Map.entry("TrainerChallege", "assigned you a challenge."), Map.entry("TrainerJoinTeam", "joined your team."),
            Map.entry("TrainerPostToUser", "posted on your profile."), Map.entry("UserSentToReceiver", "sent you a result."));

    private NotificationRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();

        // LMCNotificationsIndexedDataRequest(StartIndex, EndIndex, Param) -> LMCNotificatiosRequestDataResponse; the page
        // shown is marked read (the app clears its badge).
        s.route("Notification/GetUserNotifications", true, call -> {
            User u = call.user();
            List<Store.Notification> all = store.notificationsFor(u);
            int unread = store.unreadCount(u);
            int end = call.i("EndIndex", 10);
            JsonArray list = new JsonArray();
            for (Store.Notification n : Json.page(all, call.i("StartIndex", 0), end)) {
                list.add(row(store, n, all));
                n.read = true;
            }
            JsonObject answer = Json.ok(Json.obj("TotalCount", all.size(), "TotalList", list, "IsMoreAvailable", end < all.size(),
                    "UnReadNotificationCount", unread, "IsJoinedTeam", HomeRoutes.joined(store, u)));
            answer.addProperty("IsJoinedTeam", HomeRoutes.joined(store, u));
            return answer;
        });

        // NotificationRequest(isJoinedDefaultTeam) -> NotificationResponse{jsonData: boolean}: tells the trainers of the
        // user's team that the user joined.
        s.route("Notification/SendDefaultTeamNotification", true, call -> {
            User u = call.user();
            if (u.isTrainer()) return Json.ok(false);
            boolean sent = false;
            for (User t : store.teamMembers(u.teamId)) {
                if (t.isTrainer() && t.notifyJoinTeam) sent |= store.addNotification(t, "TrainerJoinTeam", u, null) != null;
            }
            return Json.ok(sent);
        });

        // LMCCommentedPostRequest(NotificationID, PostId) -> LMCCommentedPostJsonResponse{jsonData: LMCCommentedPostJsonData}
        s.route("Team/GetPostedDetails", true, call -> {
            markRead(store, call);
            Post p = store.post(call.i("PostId", 0));
            if (p == null) return Json.error("This post is no longer available.");
            JsonObject o = FeedRoutes.profileItem(store, p, call.user());
            o.addProperty("PostedBy", p.owner.id);
            o.remove("PostType");
            return Json.ok(o);
        });

        // LMCBoomedNotificationRequest(notificationID, postId) -> LMCNotificationBoomedJsonResponse{jsonData:
        // LMCNotificationBoomedJsonData}; postId is the result post's id (ResultId).
        s.route("Team/GetCompletedResultDetails", true, call -> {
            markRead(store, call);
            Post p = store.post(call.i("postId", 0));
            if (p == null) return Json.error("This result is no longer available.");
            JsonObject o = FeedRoutes.feedItem(store, p, call.user());
            o.remove("PicList");
            o.remove("VideoList");
            o.addProperty("PostedBy", p.owner.id);
            dropNonNumeric(o);
            return Json.ok(o);
        });

        // LMCNotificationChallengedRequest(ChallegeId, IsFriendChallenge, NotificationID, SenderCredID, SenderUserID,
        // SenderUserType) -> LMCNotificationChallengedResponse: the sender, the seed catalogue's entry of the challenge
        // (TargetPostID of the FriendChallege / TrainerChallege notification) and the notification's own fields.
        s.route("ChallengeToFriend/GetChallengedSenderDetails", true, call -> {
            Store.Notification n = store.notification(call.i("NotificationID", 0));
            if (n == null || n.to != call.user()) return Json.error("This challenge is no longer available.");
            n.read = true;
            JsonObject o = new JsonObject();
            JsonObject entry = catalogueEntry(Json.get(store.seed(), "catalogue"), target(n));
            if (entry != null) {
                copyPrimitives(entry, o);
                o.addProperty("Description", Json.s(entry, Json.s(entry, "ChallengeDescription").isEmpty() ? "ProgramDescription" : "ChallengeDescription"));
                o.addProperty("Duration", Json.s(entry, Json.s(entry, "ChallengeDuration").isEmpty() ? "ProgramDuration" : "ChallengeDuration"));
                if (!Json.s(entry, "image").isEmpty()) {
                    o.addProperty("ThumbnailUrl", store.imageUrl(Json.s(entry, "image")));
                    o.addProperty("ProgramImageUrl", store.imageUrl(Json.s(entry, "image")));
                }
            }
            copyPrimitives(n.extra, o);
            o.addProperty("ChallengeId", target(n));
            dropNonNumeric(o);
            o.add("ChallengeBy", Json.arr(List.of(new JsonObject())));
            o.addProperty("ChallengeByUserName", n.from.fullName());
            o.addProperty("ChallengeByUserType", n.from.type);
            o.addProperty("ChallengeByUserId", n.from.id);
            o.addProperty("ChallengedUserImageUrl", store.imageUrl(n.from.image));
            o.addProperty("DbPostedDate", Json.utc(n.time));
            return Json.ok(o);
        });
    }

    /** The catalogue object whose ChallengeId (or ProgramId) is id, or null. */
    private static JsonObject catalogueEntry(JsonElement e, int id) {
        if (e == null || e.isJsonPrimitive() || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject found = catalogueEntry(x, id);
                if (found != null) return found;
            }
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        if (Json.i(o, "ChallengeId", -1) == id || Json.i(o, "ProgramId", -1) == id) return o;
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            JsonObject found = catalogueEntry(m.getValue(), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void copyPrimitives(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> m : from.entrySet()) {
            if (m.getValue().isJsonPrimitive()) to.add(m.getKey(), m.getValue());
        }
    }

    private static void markRead(Store store, Call call) {
        Store.Notification n = store.notification(call.i("NotificationID", 0));
        if (n != null && n.to == call.user()) n.read = true;
    }

    private static void dropNonNumeric(JsonObject o) {
        for (String key : INT_FIELDS) {
            if (o.has(key) && Json.i(o, key, Integer.MIN_VALUE) == Integer.MIN_VALUE) o.remove(key);
        }
    }

    /** The id a notification points at: extra TargetPostID, else PostId, else ChallengeId. */
    private static int target(Store.Notification n) {
        for (String key : new String[]{"TargetPostID", "PostId", "ChallengeId"}) {
            int v = Json.i(n.extra, key, -1);
            if (v >= 0) return v;
        }
        return 0;
    }

    /** A LMCNotificationsTotalList row; UserID / UserType / SenderCredID are the sender's. */
    private static JsonObject row(Store store, Store.Notification n, List<Store.Notification> all) {
        Set<User> senders = new HashSet<>();
        for (Store.Notification other : all) {
            if (other.type.equals(n.type) && target(other) == target(n)) senders.add(other.from);
        }
        JsonObject team = store.team(n.from.teamId);
        return Json.obj("SenderEmailID", n.from.email, "IsActive", "true", "IsOnBoarding", "false",
                "TeamName", team == null ? "" : Json.s(team, "name"), "UserNotificationID", n.id,
                "ChallengeToFriendId", Json.i(n.extra, "ChallengeToFriendId", 0), "UserID", n.from.id,
                "ReceiverCredID", n.to.id, "SenderCredID", n.from.id, "UserType", n.from.type,
                "SenderUserName", n.from.fullName(), "NotificationMessage", n.from.fullName() + " " + TEXTS.getOrDefault(n.type, "sent you a notification."),
                "CreatedNotificationUtcDateTime", Json.utc(n.time), "ImageURL", store.imageUrl(n.from.image),
                "NotificationType", n.type, "Status", true, "IsFriendChallenge", Json.b(n.extra, "IsFriendChallenge"),
                "IsRead", n.read, "TargetPostID", target(n), "TotalCount", senders.size(),
                "UserNotificationType", 0, "IsRemove", false);
    }
}
