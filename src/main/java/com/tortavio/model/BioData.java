package com.tortavio.model;

/**
 * The "BioData" object of a user or trainer profile. The app reads no field of it, so it declares
 * none and Gson skips whatever keys the server sends.
 */
public class BioData {
}
