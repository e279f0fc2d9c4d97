package com.tortavio.model;

/**
 * One challenger in the "ChallengeBy" list of a challenged notification. The app reads no field
 * of it, so it declares none and Gson skips whatever keys the server sends.
 */
public class LMCNotificationChallengedChallengeBy {
}
