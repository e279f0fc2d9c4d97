// Backend stand-in: a user or trainer account held by the Store.
package com.tortavio.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

public class User {
    public int id;
    public String email, password, firstName, lastName;
    /** "user" or "trainer". */
    public String type = "user";
    /** Team id, 0 = none. */
    public int teamId;
    /** Image name ("/images/<name>.png") or an absolute URL (e.g. an upload). */
    public String image;
    public String userName = "", bio = "", zipcode = "", city = "", state = "", specialization = "";
    /** Ids of the users this one follows. */
    public final Set<Integer> following = new LinkedHashSet<>();
    /** Ids of the teams this one follows. */
    public final Set<Integer> followedTeams = new LinkedHashSet<>();
    /** Personal trainer's user id, 0 = none. */
    public int personalTrainerId;
    /** Notification settings: trainer challenge, friend challenge, join team. */
    public boolean notifyTrainerChallenge = true, notifyFriendChallenge = true, notifyJoinTeam = true;
    /** Free-form per-user data (onboarding info, counters...) that route classes keep. */
    public final JsonObject extra = new JsonObject();

    public String fullName() {
        return (firstName + " " + lastName).trim();
    }

    public boolean isTrainer() {
        return "trainer".equalsIgnoreCase(type);
    }
}
