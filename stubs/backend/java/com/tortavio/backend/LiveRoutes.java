// Backend stand-in: live PT call (LiveStreaming) calls of the small replacement for the app's server: the trainer
// starts a team's session, users join it with their own token, the trainer's end closes it.
package com.tortavio.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class LiveRoutes {

    static final String API_KEY = "stand-in-api-key";

    /** A team's live session. */
    private static class Session {
        int id, teamId;
        String sessionId;
        User trainer;
        final Set<User> joined = new LinkedHashSet<>();
    }

    private LiveRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        Map<String, Object> sessions = store.area("live");

        // StartTokBoxCallFromTrainerRequest(TeamId) -> TokBoxCallResponse (reuses the team's open session)
        s.route("LiveStreaming/StartTokBoxCall", true, call -> {
            User u = call.user();
            int teamId = teamId(call);
            if (!u.isTrainer() || teamId != u.teamId) return answer(null, u, false, "Only the team's trainer can start a live call.");
            Session session;
            synchronized (sessions) {
                session = (Session) sessions.get(String.valueOf(teamId));
                if (session == null) {
                    session = new Session();
                    session.id = store.nextId();
                    session.teamId = teamId;
                    session.trainer = u;
                    session.sessionId = "session-" + teamId + "-" + session.id;
                    sessions.put(String.valueOf(teamId), session);
                }
            }
            return answer(session, u, true, "Your live call has started.");
        });

        // TokBoxUserCallRequest(TeamId) -> TokBoxCallResponse: the open session of the team, if any
        s.route("LiveStreaming/GetTokenForUserStreaming", true, call -> {
            Session session;
            synchronized (sessions) {
                session = (Session) sessions.get(String.valueOf(teamId(call)));
                if (session != null) session.joined.add(call.user());
            }
            if (session == null) return answer(null, call.user(), false, "Your trainer has not started a live call yet.");
            return answer(session, call.user(), true, "You joined the live call.");
        });

        // EndTokBoxCallRequest(TeamId, IsTrainer): the trainer ends the session for everyone, a user leaves it.
        s.route("LiveStreaming/EndTokBoxCall", true, call -> {
            User u = call.user();
            String key = String.valueOf(teamId(call));
            Session session;
            synchronized (sessions) {
                session = (Session) sessions.get(key);
                if (session != null && u == session.trainer) sessions.remove(key);
                else if (session != null) session.joined.remove(u);
            }
            if (session == null) return answer(null, u, false, "There is no live call to end.");
            return answer(session, u, true, u == session.trainer ? "The live call has ended." : "You left the live call.");
        });
    }

    private static int teamId(Call call) {
        int id = ChallengeRoutes.id(call, "TeamId");
        return id != 0 ? id : call.user().teamId;
    }

    /** TokBoxCallResponse{LiveStreamId, TeamId, SessionId, TokenId, IsTrainer, Message, IsResultTrue, ApiKey}. */
    private static JsonObject answer(Session session, User u, boolean ok, String message) {
        JsonObject o = Json.obj("IsResultTrue", ok, "Message", message, "IsTrainer", u.isTrainer());
        if (session != null && ok) {
            o.addProperty("LiveStreamId", session.id);
            o.addProperty("TeamId", session.teamId);
            o.addProperty("SessionId", session.sessionId);
            o.addProperty("TokenId", "token-" + session.sessionId + "-" + u.id);
            o.addProperty("ApiKey", API_KEY);
        }
        return o;
    }
}
