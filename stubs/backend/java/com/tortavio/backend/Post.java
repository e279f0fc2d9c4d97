// Backend stand-in: a feed post (text/photo/video message or challenge result) held by the Store.
package com.tortavio.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Post {
    /** A comment on a post. */
    public static class Comment {
        public int id;
        public User user;
        public String message;
        public long time;
    }

    public int id;
    public User owner;
    /** Team the post was made in (0 = none). */
    public int teamId;
    /** Profile the post was made on (a user or trainer id; 0 = the team feed). */
    public int targetId;
    /** true for a challenge result post, false for a message post. */
    public boolean result;
    public String message = "";
    /** Absolute URLs of uploaded images and videos. */
    public final List<String> images = new ArrayList<>();
    public final List<String> videos = new ArrayList<>();
    public long time = System.currentTimeMillis();
    /** Ids of the users who boomed it. */
    public final Set<Integer> booms = new LinkedHashSet<>();
    public final List<Comment> comments = new ArrayList<>();
    /** For result posts: the challenge and result details (challenge-side fields). */
    public final JsonObject challenge = new JsonObject();
}
