package com.tortavio.model;

/**
 * The "jsonData" of the logout response. The app reads no field of it, so it declares none and
 * Gson skips whatever keys the server sends.
 */
public class LMCLogoutJsonData {
}
