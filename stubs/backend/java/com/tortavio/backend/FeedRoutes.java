// Backend stand-in: feed calls (team feed, profile posts, booms, comments, uploads, delete) of the small replacement
// for the app's server.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class FeedRoutes {

    private FeedRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();

        // LMCIndexedDataRequest(StartIndex, EndIndex) -> LMCMyTeamRequestDataResponse{jsonData: LMCMyTeamJsonData}
        s.route("Team/GetMyTeamRequestData", true, call -> {
            User u = call.user();
            List<Post> feed = new ArrayList<>();
            for (Post p : store.posts()) {
                if (p.targetId == 0 && p.teamId != 0 && p.teamId == u.teamId) feed.add(p);
            }
            int end = call.i("EndIndex", 10);
            JsonArray items = new JsonArray();
            for (Post p : Json.page(feed, call.i("StartIndex", 0), end)) items.add(feedItem(store, p, u));
            JsonObject data = Json.obj("IsMoreAvailable", String.valueOf(end < feed.size()), "TeamRecentChallenge", items);
            if (u.teamId != 0) data.add("Team", TeamRoutes.teamRow(store, store.team(u.teamId), u));
            return Json.ok(data);
        });

        // Booms toggle. LMCMyTeamDoBoomRequest(PostId, UserId, UserType) / LMCBoomDeleteRequest(UserType, UserId, PostId)
        // -> LMCBoomResponse{jsonData:{Count}}: the count after a boom; after an un-boom the count before it, as the
        // feed screen shows Count - 1 for a row it had boomed.
        for (String path : new String[]{"PostAndComment/PostBoom", "PostAndComment/PostResultBoom", "ChallengeMessageFeed/PostBoom"}) {
            s.route(path, true, call -> {
                Post p = store.post(call.i("PostId", 0));
                if (p == null) return Json.error("This post is no longer available.");
                User u = call.user();
                int count;
                synchronized (p) {
                    if (p.booms.remove(u.id)) {
                        count = p.booms.size() + 1;
                    } else {
                        p.booms.add(u.id);
                        count = p.booms.size();
                        store.addNotification(p.owner, p.result ? "ResultFeedBoomed" : "NewsFeedBoomed", u, Json.obj("PostId", p.id));
                    }
                }
                return Json.ok(Json.obj("Count", String.valueOf(count)));
            });
        }

        // LMCBoomDeleteRequest(PostId) -> LMCDeletePostResponse{jsonData: String}
        s.route("PostAndComment/DeleteMessagePost", true, call -> {
            Post p = store.post(call.i("PostId", 0));
            if (p == null) return Json.error("This post is no longer available.");
            if (p.owner != call.user() && p.targetId != call.user().id) return Json.error("You can delete only your own posts.");
            store.removePost(p.id);
            return Json.ok("Post deleted.");
        });

        // LMCMyTeamSharePostRequest(IsImageVideo, Stream{Message}) -> LMCMyTeamSharePostResponse{jsonData: LMCShareProfilePostJsonData}
        s.route("TeamTalk/PostMyTeamTextMessage", true, call -> {
            User u = call.user();
            if (u.teamId == 0) return Json.error("Join a team to post in its feed.");
            return Json.ok(shareItem(store, newPost(store, call, u, 0), u));
        });

        // LMCShareProfilePostRequest(IsImageVideo, Stream, UserId, UserType): a post on a user's profile.
        s.route("Profile/PostTextMessage", true, call -> {
            User target = store.user(call.i("UserId", 0));
            if (target == null) return Json.error("No such user.");
            Post p = newPost(store, call, call.user(), target.id);
            store.addNotification(target, call.user().isTrainer() ? "TrainerPostToUser" : "ProfilesPostToUser", call.user(), Json.obj("PostId", p.id));
            return Json.ok(shareItem(store, p, call.user()));
        });

        // LMCShareTrainerProfilePostRequest(IsImageVideo, Stream, TargetId): a post on a trainer's profile.
        s.route("PostAndComment/PostTextMessage", true, call -> {
            User target = store.user(call.i("TargetId", 0));
            if (target == null) return Json.error("No such trainer.");
            Post p = newPost(store, call, call.user(), target.id);
            store.addNotification(target, "ProfilesPostToUser", call.user(), Json.obj("PostId", p.id));
            return Json.ok(shareItem(store, p, call.user()));
        });

        // Multipart "file" for a post: ?MessageStreamId={"MessageStreamId":<id>,...} (photo) or ?MessageStreamId=<id> (video)
        // -> LMCAndroidPhotoUploadResponse{jsonData:{Message}}
        s.route("Challenge/UploadResultPhotoByAndriod", true, call -> upload(store, call, false));
        s.route("Challenge/UploadResultVideoByAndroid", true, call -> upload(store, call, true));

        // LMCProfileGetPostListRequest(StartIndex, EndIndex, Param{UserId, UserType}) -> UserProfileGetPostListResponse
        s.route("Profile/GetPostList", true, call ->
                profilePosts(store, call, Json.i(Json.o(call.json(), "Param"), "UserId", 0)));

        // LMCTrainerPostListRequest(StartIndex, EndIndex, Param{TrainerId}) -> LMCTrainerPostListResponse
        s.route("PostAndComment/GetPostList", true, call ->
                profilePosts(store, call, Json.i(Json.o(call.json(), "Param"), "TrainerId", 0)));

        // LMCUserGetCommentBoomCommonRequest(StartIndex, EndIndex, Param{PostId}) -> LMCUserGetCommentResponse:
        // newest first by index window, each page in posting order.
        for (String path : new String[]{"ChallengeMessageFeed/GetCommentList", "PostAndComment/GetResultCommentList"}) {
            s.route(path, true, call -> {
                Post p = store.post(Json.i(Json.o(call.json(), "Param"), "PostId", 0));
                if (p == null) return Json.error("This post is no longer available.");
                List<Post.Comment> newest;
                synchronized (p) {
                    newest = new ArrayList<>(p.comments);
                }
                Collections.reverse(newest);
                int end = call.i("EndIndex", 30);
                List<Post.Comment> page = Json.page(newest, call.i("StartIndex", 0), end);
                Collections.reverse(page);
                JsonArray list = new JsonArray();
                for (Post.Comment c : page) list.add(commentItem(store, p, c));
                return Json.ok(Json.obj("TotalCount", String.valueOf(newest.size()),
                        "IsMoreAvailable", String.valueOf(end < newest.size()), "TotalList", list));
            });
        }

        // LMCUserUpdateCommentRequest(Message, PostId, UserId, UserType) -> LMCUserUpdateCommentResponse{jsonData: LMCCommentTotalList}
        for (String path : new String[]{"ChallengeMessageFeed/PostComment", "PostAndComment/PostResultComment"}) {
            s.route(path, true, call -> {
                Post p = store.post(call.i("PostId", 0));
                if (p == null) return Json.error("This post is no longer available.");
                if (call.s("Message").trim().isEmpty()) return Json.error("Please enter a comment.");
                User u = call.user();
                Post.Comment c = new Post.Comment();
                c.id = store.nextId();
                c.user = u;
                c.message = call.s("Message");
                c.time = System.currentTimeMillis();
                List<User> earlier = new ArrayList<>();
                synchronized (p) {
                    for (Post.Comment e : p.comments) {
                        if (!earlier.contains(e.user) && e.user != p.owner) earlier.add(e.user);
                    }
                    p.comments.add(c);
                }
                JsonObject extra = Json.obj("PostId", p.id);
                store.addNotification(p.owner, p.result ? "ResultCommented" : "NewsFeedCommented", u, extra);
                for (User other : earlier) {
                    store.addNotification(other, p.result ? "PostResultReplyMsg" : "PostCommentedReplyMsg", u, extra);
                }
                return Json.ok(commentItem(store, p, c));
            });
        }

        // LMCUserGetCommentBoomCommonRequest -> LMCUserGetBoomResponse: who boomed, newest first by index window.
        for (String path : new String[]{"ChallengeMessageFeed/GetBoomList", "PostAndComment/GetResultBoomList"}) {
            s.route(path, true, call -> {
                Post p = store.post(Json.i(Json.o(call.json(), "Param"), "PostId", 0));
                if (p == null) return Json.error("This post is no longer available.");
                List<Integer> newest;
                synchronized (p) {
                    newest = new ArrayList<>(p.booms);
                }
                Collections.reverse(newest);
                int end = call.i("EndIndex", 30);
                List<Integer> page = Json.page(newest, call.i("StartIndex", 0), end);
                Collections.reverse(page);
                JsonArray list = new JsonArray();
                for (int id : page) {
                    User b = store.user(id);
                    list.add(Json.obj("BoomId", p.id + "-" + id, "UserName", b.fullName(), "ImageUrl", store.imageUrl(b.image),
                            "BoomedtDate", Json.utc(p.time), "UserId", String.valueOf(b.id), "UserType", b.type));
                }
                return Json.ok(Json.obj("TotalCount", String.valueOf(newest.size()),
                        "IsMoreAvailable", String.valueOf(end < newest.size()), "TotalList", list));
            });
        }
    }

    private static Post newPost(Store store, Call call, User u, int targetId) {
        Post p = new Post();
        p.owner = u;
        p.teamId = u.teamId;
        p.targetId = targetId;
        p.message = Json.s(Json.o(call.json(), "Stream"), "Message");
        return store.addPost(p);
    }

    private static Object upload(Store store, Call call, boolean video) {
        String id = call.query.getOrDefault("MessageStreamId", "").trim();
        if (id.startsWith("{")) id = Json.s(JsonParser.parseString(id).getAsJsonObject(), "MessageStreamId");
        Post p;
        try {
            p = store.post(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) return Json.error("This post is no longer available.");
        if (p.owner != call.user()) return Json.error("You can add media only to your own posts.");
        Call.Part file = null;
        for (Call.Part part : call.parts()) {
            if (part.filename != null || "file".equals(part.name)) file = part;
        }
        if (file == null || file.bytes.length == 0) return Json.error("No file was received.");
        String name = file.filename == null ? "" : file.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : (video ? "mp4" : "jpg");
        String type = file.contentType == null || file.contentType.startsWith("multipart") ? (video ? "video/mp4" : "image/jpeg") : file.contentType;
        String url = store.putUpload(file.bytes, type, ext);
        synchronized (p) {
            (video ? p.videos : p.images).add(url);
        }
        return Json.ok(Json.obj("Message", video ? "Video uploaded successfully." : "Photo uploaded successfully."));
    }

    private static Object profilePosts(Store store, Call call, int profileId) {
        List<Post> posts = new ArrayList<>();
        for (Post p : store.posts()) {
            if (p.targetId == profileId || (p.owner.id == profileId && p.targetId == 0)) posts.add(p);
        }
        int end = call.i("EndIndex", 10);
        JsonArray list = new JsonArray();
        for (Post p : Json.page(posts, call.i("StartIndex", 0), end)) list.add(profileItem(store, p, call.user()));
        return Json.ok(Json.obj("TotalCount", String.valueOf(posts.size()), "IsMoreAvailable", String.valueOf(end < posts.size()),
                "UnReadNotificationCount", String.valueOf(store.unreadCount(call.user())),
                "IsJoinedTeam", String.valueOf(HomeRoutes.joined(store, call.user())), "TotalList", list));
    }

    /** Fields shared by the feed, profile and share answers for a post. */
    private static JsonObject common(Store store, Post p, User viewer) {
        boolean commented = false;
        int booms, comments;
        synchronized (p) {
            for (Post.Comment c : p.comments) commented |= c.user == viewer;
            booms = p.booms.size();
            comments = p.comments.size();
            return Json.obj("PostId", String.valueOf(p.id), "UserName", p.owner.fullName(),
                    "PostedDate", Json.shown(p.time), "DbPostedDate", Json.utc(p.time), "Message", p.message,
                    "BoomsCount", String.valueOf(booms), "IsLoginUserBoom", String.valueOf(p.booms.contains(viewer.id)),
                    "CommentsCount", String.valueOf(comments), "IsLoginUserComment", String.valueOf(commented),
                    "PostedBy", p.owner.fullName(), "UserType", p.owner.type,
                    "TargetID", String.valueOf(p.targetId == 0 ? p.teamId : p.targetId),
                    "TargetType", p.targetId == 0 ? "team" : store.user(p.targetId) == null ? "user" : store.user(p.targetId).type,
                    "IsJoinedTeam", String.valueOf(HomeRoutes.joined(store, viewer)),
                    "PostType", p.result ? "ResultFeed" : "NewsFeedPost");
        }
    }

    private static void media(Store store, Post p, JsonObject o) {
        JsonArray pics = new JsonArray();
        JsonArray videos = new JsonArray();
        synchronized (p) {
            for (int i = 0; i < p.images.size(); i++) {
                pics.add(Json.obj("PicId", p.id + "-" + i, "PicsUrl", p.images.get(i), "PicName", "photo" + i,
                        "ImageMode", "p", "Height", "400", "Width", "600"));
            }
            for (int i = 0; i < p.videos.size(); i++) {
                videos.add(Json.obj("RecordId", p.id + "-" + i, "VideoUrl", p.videos.get(i), "VideoName", "video" + i,
                        "ThumbNailUrl", store.imageUrl("video" + p.id), "ThumbNailHeight", "400", "ThumbNailWidth", "600"));
            }
        }
        o.add("PicList", pics);
        o.add("VideoList", videos);
    }

    /** A LMCMyTeamRecentChallenge (team feed row); result posts carry their challenge fields. */
    static JsonObject feedItem(Store store, Post p, User viewer) {
        JsonObject o = common(store, p, viewer);
        o.addProperty("ResultId", String.valueOf(p.id));
        o.addProperty("userID", String.valueOf(p.owner.id));
        o.addProperty("UserCredID", String.valueOf(p.owner.id));
        o.addProperty("UserImageUrl", store.imageUrl(p.owner.image));
        media(store, p, o);
        synchronized (p) {
            for (Map.Entry<String, JsonElement> e : p.challenge.entrySet()) o.add(e.getKey(), e.getValue());
        }
        if (p.result && !o.has("Duration")) o.addProperty("Duration", Json.s(o, "ChallengeDuration"));
        if (p.result && !o.has("IsRecentChallengUserBest") && o.has("Result")) {
            o.addProperty("IsRecentChallengUserBest", String.valueOf(Json.s(o, "Result").equals(Json.s(o, "PersonalBestResult"))));
        }
        return o;
    }

    /** A UserProfileGetPostTotalList (profile post row). */
    static JsonObject profileItem(Store store, Post p, User viewer) {
        JsonObject o = common(store, p, viewer);
        o.addProperty("PostedByImageUrl", store.imageUrl(p.owner.image));
        o.addProperty("UserId", String.valueOf(p.owner.id));
        media(store, p, o);
        return o;
    }

    /** A LMCShareProfilePostJsonData (answer to a new post; its PicList/VideoList are strings, left out). */
    private static JsonObject shareItem(Store store, Post p, User viewer) {
        JsonObject o = common(store, p, viewer);
        o.remove("PostType");
        o.addProperty("PostedByImageUrl", store.imageUrl(p.owner.image));
        o.addProperty("UserId", String.valueOf(p.owner.id));
        return o;
    }

    /** A LMCCommentTotalList. */
    private static JsonObject commentItem(Store store, Post p, Post.Comment c) {
        return Json.obj("CommentId", String.valueOf(c.id), "PostId", String.valueOf(p.id), "CommentBy", c.user.fullName(),
                "ImageUrl", store.imageUrl(c.user.image), "UserName", c.user.fullName(), "Message", c.message,
                "CommentDate", Json.shown(c.time), "PostedCommentDate", Json.utc(c.time),
                "UserId", String.valueOf(c.user.id), "UserType", c.user.type);
    }
}
