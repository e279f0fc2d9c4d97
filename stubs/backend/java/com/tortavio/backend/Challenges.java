// Backend stand-in: the challenge catalogue (seed "catalogue"/"challengeTypes") and the challenge state of the small
// replacement for the app's server: results, challenges sent to friends (and trainer assignments), accepted programs.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Challenges {

    /** A submitted result. */
    static class Result {
        int id;
        User user;
        int challengeId;
        String value;
        double score;
        long time;
    }

    /** A challenge sent to a friend; from a trainer it is an assignment. status: pending, declined, completed. */
    static class Sent {
        int id;
        User from, to;
        int challengeId;
        long time, completedTime;
        String status = "pending";
    }

    /** A program a user started. */
    static class UserProgram {
        int id;
        User user;
        int programId;
        long started, completedTime;
        final Set<Integer> done = new LinkedHashSet<>();
    }

    final Store store;
    final JsonObject types;
    final Map<Integer, JsonObject> exercises = new LinkedHashMap<>();
    final Map<Integer, JsonObject> fitTests = new LinkedHashMap<>();
    final Map<Integer, JsonObject> workouts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> programs = new LinkedHashMap<>();
    final JsonObject catalogue;
    final List<Result> results = new ArrayList<>();
    final List<Sent> sent = new ArrayList<>();
    final List<UserProgram> userPrograms = new ArrayList<>();
    private final Map<Integer, String> mVideos = new LinkedHashMap<>();

    private Challenges(Store store) {
        this.store = store;
        types = Json.o(store.seed(), "challengeTypes");
        catalogue = Json.o(store.seed(), "catalogue");
        index("exercises", "ExerciseId", exercises);
        index("fitTests", "ChallengeId", fitTests);
        index("workouts", "ChallengeId", workouts);
        index("programs", "ProgramId", programs);
        for (int id : exercises.keySet()) video(id);
    }

    private void index(String key, String idName, Map<Integer, JsonObject> into) {
        for (JsonElement e : Json.a(catalogue, key)) into.put(Json.i(e.getAsJsonObject(), idName, 0), e.getAsJsonObject());
    }

    /** The one instance of a store. */
    static Challenges of(Store store) {
        Map<String, Object> area = store.area("challenges");
        synchronized (area) {
            return (Challenges) area.computeIfAbsent("state", k -> new Challenges(store));
        }
    }

    // ---- catalogue lookups

    /** Catalogue object of a fit test, workout or program id (ids are unique across them), or null. */
    JsonObject item(int id) {
        if (fitTests.containsKey(id)) return fitTests.get(id);
        if (workouts.containsKey(id)) return workouts.get(id);
        return programs.get(id);
    }

    boolean isProgram(int id) { return programs.containsKey(id) && !fitTests.containsKey(id) && !workouts.containsKey(id); }

    /** "Program", "Free" (workouts) or the fit test's type (Power, Endurance, Strength, Cardio). */
    String type(int id) {
        if (fitTests.containsKey(id)) return Json.s(fitTests.get(id), "ChallengeType");
        if (workouts.containsKey(id)) return "Free";
        return programs.containsKey(id) ? "Program" : "";
    }

    String name(int id) {
        JsonObject o = item(id);
        return o == null ? "" : isProgram(id) ? Json.s(o, "ProgramName") : Json.s(o, "ChallengeName");
    }

    int subType(int id) {
        if (fitTests.containsKey(id)) return Json.i(fitTests.get(id), "ChallengeSubTypeId", 0);
        return workouts.containsKey(id) ? 14 : 16;
    }

    String image(String name) { return store.imageUrl(name); }

    /** Image of a challenge: the first exercise's thumbnail for fit tests, the catalogue image otherwise. */
    String thumb(int id) { return image(Json.s(item(id), "image")); }

    /** The stand-in URL of an exercise video (served as an upload). */
    synchronized String video(int exerciseId) {
        return mVideos.computeIfAbsent(exerciseId, k -> {
            byte[] head = "\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1);
            return store.putUpload(head, "video/mp4", "mp4");
        });
    }

    /** Time results (sub types 1, 6, 9, 11) rank lower first; the others higher first. */
    static boolean lowerIsBetter(int subType) { return subType == 1 || subType == 6 || subType == 9 || subType == 11; }

    String resultUnit(int id) {
        String unit = Json.s(item(id), "ResultUnit");
        if (!unit.isEmpty()) return unit;
        switch (subType(id)) {
            case 3: case 5: return "Reps";
            case 7: return "Weight";
            case 10: case 12: return "Distance";
            default: return "Time";
        }
    }

    static String suffix(int subType) {
        switch (subType) {
            case 3: case 5: return "reps";
            case 7: return "lbs";
            case 10: return "miles";
            case 12: return "meters";
            default: return "time";
        }
    }

    /** A result as a number: "12,500" -> 12500, "00:01:23.5" -> 83.5 seconds; NaN if not a number. */
    static double score(String value) {
        try {
            double total = 0;
            for (String part : value.replace(",", "").trim().split(":")) total = total * 60 + Double.parseDouble(part.trim());
            return total;
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String utc(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    // ---- results

    /** Whether a is a better result than b for the challenge. */
    boolean better(int challengeId, Result a, Result b) {
        if (Double.isNaN(b.score)) return !Double.isNaN(a.score);
        if (Double.isNaN(a.score)) return false;
        return lowerIsBetter(subType(challengeId)) ? a.score < b.score : a.score > b.score;
    }

    synchronized List<Result> results(User u, int challengeId) {
        List<Result> list = new ArrayList<>();
        for (Result r : results) {
            if ((u == null || r.user == u) && r.challengeId == challengeId) list.add(r);
        }
        return list;
    }

    synchronized Result best(User u, int challengeId) {
        Result best = null;
        for (Result r : results(u, challengeId)) {
            if (best == null || better(challengeId, r, best)) best = r;
        }
        return best;
    }

    synchronized Result latest(User u, int challengeId) {
        List<Result> list = results(u, challengeId);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    synchronized Result addResult(User u, int challengeId, String value) {
        Result r = new Result();
        r.id = store.nextId();
        r.user = u;
        r.challengeId = challengeId;
        r.value = value;
        r.score = score(value);
        r.time = System.currentTimeMillis();
        results.add(r);
        return r;
    }

    synchronized boolean activeSince(User u, long since) {
        for (Result r : results) {
            if (r.user == u && r.time >= since) return true;
        }
        return false;
    }

    // ---- challenges sent to friends / assignments

    synchronized List<Sent> sentTo(User u, String status) {
        List<Sent> list = new ArrayList<>();
        for (int i = sent.size() - 1; i >= 0; i--) {
            Sent s = sent.get(i);
            if (s.to == u && (status == null || s.status.equals(status))) list.add(s);
        }
        return list;
    }

    /** Assignments (challenges sent by a trainer) to a user, newest first; from = null for any trainer. */
    synchronized List<Sent> assignments(User to, User from) {
        List<Sent> list = new ArrayList<>();
        for (Sent s : sentTo(to, null)) {
            if (s.from.isTrainer() && (from == null || s.from == from) && !s.status.equals("declined")) list.add(s);
        }
        return list;
    }

    synchronized int pendingCount(User u) { return sentTo(u, "pending").size(); }

    // ---- programs

    synchronized UserProgram userProgram(User u, int programId) {
        for (UserProgram p : userPrograms) {
            if (p.user == u && p.programId == programId) return p;
        }
        return null;
    }

    synchronized UserProgram startProgram(User u, int programId) {
        UserProgram p = userProgram(u, programId);
        if (p == null) {
            p = new UserProgram();
            p.id = store.nextId();
            p.user = u;
            p.programId = programId;
            p.started = System.currentTimeMillis();
            userPrograms.add(p);
        }
        return p;
    }

    /** Weeks of a program: lists of workout ids. */
    List<List<Integer>> weeks(int programId) {
        List<List<Integer>> weeks = new ArrayList<>();
        for (JsonElement w : Json.a(programs.get(programId), "weeks")) {
            List<Integer> week = new ArrayList<>();
            for (JsonElement id : w.getAsJsonArray()) week.add(id.getAsInt());
            weeks.add(week);
        }
        return weeks;
    }

    /** ProgramWeekWorkoutId of a program's week (1-based) and slot (1-based). */
    static int slotId(int programId, int week, int slot) { return programId * 10000 + week * 100 + slot; }

    synchronized boolean complete(UserProgram p) {
        List<List<Integer>> weeks = weeks(p.programId);
        for (int w = 0; w < weeks.size(); w++) {
            for (int i = 0; i < weeks.get(w).size(); i++) {
                if (!p.done.contains(slotId(p.programId, w + 1, i + 1))) return false;
            }
        }
        return true;
    }

    /**
     * Marks a program workout done. ref is the ProgramWeekWorkoutId the app sends (a slot id, or the
     * UserAcceptedProgramId as LMCActiveListDetailAdapter passes it); without a match, the user's first started
     * program holding the workout. Returns the program, or null.
     */
    synchronized UserProgram workoutDone(User u, int workoutId, int ref) {
        UserProgram target = null;
        int slot = 0;
        for (UserProgram p : userPrograms) {
            if (p.user != u) continue;
            if (p.id == ref) target = p;
            if (ref / 10000 == p.programId && slotWorkout(p.programId, ref) == workoutId) {
                target = p;
                slot = ref;
            }
        }
        if (target == null) {
            for (UserProgram p : userPrograms) {
                if (p.user == u && p.completedTime == 0 && holds(p.programId, workoutId)) {
                    target = p;
                    break;
                }
            }
        }
        if (target == null) return null;
        if (slot == 0) {
            List<List<Integer>> weeks = weeks(target.programId);
            outer:
            for (int w = 0; w < weeks.size(); w++) {
                for (int i = 0; i < weeks.get(w).size(); i++) {
                    int id = slotId(target.programId, w + 1, i + 1);
                    if (weeks.get(w).get(i) == workoutId && !target.done.contains(id)) {
                        slot = id;
                        break outer;
                    }
                }
            }
        }
        if (slot != 0) target.done.add(slot);
        if (target.completedTime == 0 && complete(target)) target.completedTime = System.currentTimeMillis();
        return target;
    }

    /** The workout id at a ProgramWeekWorkoutId, 0 if none. */
    int slotWorkout(int programId, int slotId) {
        List<List<Integer>> weeks = weeks(programId);
        int week = slotId / 100 % 100, slot = slotId % 100;
        if (week < 1 || week > weeks.size() || slot < 1 || slot > weeks.get(week - 1).size()) return 0;
        return weeks.get(week - 1).get(slot - 1);
    }

    boolean holds(int programId, int workoutId) {
        for (List<Integer> week : weeks(programId)) {
            if (week.contains(workoutId)) return true;
        }
        return false;
    }

    /** The weeks of a program for a user (LMCActiveListDetailJsonData / WeekWorkout objects). */
    synchronized JsonArray weekList(User u, int programId) {
        UserProgram p = userProgram(u, programId);
        JsonArray list = new JsonArray();
        List<List<Integer>> weeks = weeks(programId);
        boolean activeGiven = false;
        for (int w = 0; w < weeks.size(); w++) {
            JsonArray records = new JsonArray();
            boolean weekDone = true;
            for (int i = 0; i < weeks.get(w).size(); i++) {
                int workoutId = weeks.get(w).get(i);
                int slot = slotId(programId, w + 1, i + 1);
                boolean done = p != null && p.done.contains(slot);
                weekDone &= done;
                records.add(Json.obj("UserAcceptedProgramId", p == null ? "0" : String.valueOf(p.id),
                        "ProgramWeekId", String.valueOf(programId * 100 + w + 1), "ProgramChallengeId", String.valueOf(programId),
                        "WorkoutChallengeId", String.valueOf(workoutId), "ProgramWeekWorkoutId", String.valueOf(slot),
                        "WorkoutHashNumber", String.valueOf(i + 1), "WorkoutName", name(workoutId),
                        "workoutDuration", Json.s(workouts.get(workoutId), "ChallengeDuration"), "IsCompleted", done));
            }
            boolean active = p != null && !activeGiven && !weekDone;
            activeGiven |= active;
            list.add(Json.obj("ProgramWeekId", programId * 100 + w + 1, "ProgramId", programId,
                    "UserAcceptedProgramId", p == null ? 0 : p.id, "WeekSequenceNumber", w + 1, "IsActive", active,
                    "WeekWorkoutsRecords", records));
        }
        return list;
    }

    /** Whether the user has started the program and not finished it. */
    synchronized boolean activeProgram(User u, int programId) {
        UserProgram p = userProgram(u, programId);
        return p != null && p.completedTime == 0;
    }

    // ---- JSON rows shared by several calls

    /** The exercises of a fit test or workout (LMCFittestDetailExerciseJsonData / LMCSubcategoryDetailsExercise). */
    JsonArray exerciseList(int id) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : Json.a(item(id), "exercises")) {
            JsonObject ref = e.getAsJsonObject();
            int exId = Json.i(ref, "id", 0);
            JsonObject ex = exercises.get(exId);
            int man = Json.i(ex, "WeightForManDB", 0), woman = Json.i(ex, "WeightForWomanDB", 0);
            JsonArray sets = new JsonArray();
            for (JsonElement s : Json.a(ref, "sets")) {
                JsonObject set = s.getAsJsonObject();
                sets.add(Json.obj("IsRestType", false, "SetResult", Json.s(set, "SetResult").isEmpty() ? "00:30" : Json.s(set, "SetResult"),
                        "RestTime", Json.s(set, "RestTime").isEmpty() ? "00:00" : Json.s(set, "RestTime"),
                        "SetReps", Json.i(set, "SetReps", 0), "Description", Json.s(ex, "ExcersiceDescription"),
                        "AutoCountDown", "00:05", "IsAutoCountDown", false));
            }
            list.add(Json.obj("ExerciseId", exId, "ExerciseName", Json.s(ex, "ExerciseName"), "Index", String.valueOf(++index),
                    "VedioLink", video(exId), "ExcersiceDescription", Json.s(ex, "ExcersiceDescription"),
                    "ChallengeExcerciseDescription", Json.s(ref, "ChallengeExcerciseDescription").isEmpty()
                            ? Json.s(ex, "ExcersiceDescription") : Json.s(ref, "ChallengeExcerciseDescription"),
                    "AlternateExcerciseDescription", "", "IsAlternateExeciseName", false, "Reps", Json.i(ref, "Reps", 0),
                    "WeightForManDB", man, "WeightForMan", man > 0 ? man + " lbs" : "",
                    "WeightForWomanDB", woman, "WeightForWoman", woman > 0 ? woman + " lbs" : "",
                    "ExerciseThumnail", image("thumb_" + Json.s(ex, "video")), "ExeciseSetList", sets));
        }
        return list;
    }

    /** Thumbnail of a challenge's first exercise (programs: the program image). */
    String exerciseThumb(int id) {
        if (isProgram(id)) return thumb(id);
        JsonArray list = Json.a(item(id), "exercises");
        if (list.size() == 0) return thumb(id);
        JsonObject ex = exercises.get(Json.i(list.get(0).getAsJsonObject(), "id", 0));
        return image("thumb_" + Json.s(ex, "video"));
    }

    /** The common challenge card fields (pending challenges, assignments). */
    JsonObject card(int id) {
        JsonObject o = item(id);
        boolean program = isProgram(id);
        return Json.obj("ChallengeId", id, "ChallengeName", name(id), "ChallengeType", type(id),
                "ChallengeSubTypeId", subType(id), "DifficultyLevel", Json.s(o, "DifficultyLevel"),
                "Equipment", Json.s(o, "Equipment"), "TargetZone", Json.s(o, "TargetZone"), "Strenght", Json.i(o, "Strenght", 0),
                "Description", program ? Json.s(o, "ProgramDescription") : Json.s(o, "ChallengeDescription"),
                "ThumbnailUrl", exerciseThumb(id), "ProgramImageUrl", program ? thumb(id) : "",
                "ResultUnit", program ? "" : resultUnit(id), "ResultUnitSuffix", program ? "" : suffix(subType(id)),
                "Height", "300", "Width", "600", "ThumbNailHeight", "300", "ThumbNailWidth", "600");
    }

    /** "Duration" text of a challenge. */
    String duration(int id) {
        JsonObject o = item(id);
        return isProgram(id) ? Json.s(o, "ProgramDuration") : Json.s(o, "ChallengeDuration");
    }
}
