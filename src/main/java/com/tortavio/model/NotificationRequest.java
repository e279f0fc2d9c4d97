/*
 * Wraps a single default-team flag for a request.
 */
package com.tortavio.model;

public class NotificationRequest {
        /**
         * A primitive boolean, so it is false by default and never null.
         */
        private boolean isJoinedDefaultTeam;

    public NotificationRequest(boolean isJoinedDefaultTeam) {
        this.isJoinedDefaultTeam = isJoinedDefaultTeam;
    }

    public boolean isJoinedDefaultTeam() {
        return isJoinedDefaultTeam;
    }

    public void setJoinedDefaultTeam(boolean joinedDefaultTeam) {
        isJoinedDefaultTeam = joinedDefaultTeam;
    }

    @Override
    public String toString() {
        // Prints NotificationRequest{isJoinedDefaultTeam=true} when the flag is true.
        return "NotificationRequest{" +
                "isJoinedDefaultTeam=" + isJoinedDefaultTeam +
                '}';
    }
}
