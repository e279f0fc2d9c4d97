package com.tortavio.model;

/**
 * One challenger in the "ChallengeBy" list of a pending challenge; only the list size is used.
 * The app reads no field of it, so it declares none and Gson skips whatever keys the server sends.
 */
public class LMCChallengeBy {
}
