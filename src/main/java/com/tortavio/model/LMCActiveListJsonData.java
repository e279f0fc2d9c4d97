/*
 * Holds one active program as read by Gson from the keys named on each field; each getter returns
 * the stored value, or null when that key was absent.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One active program in the "jsonData" list of LMCChallengeActiveResponse.
 */
public class LMCActiveListJsonData {

    /**
     * The program id is kept as a string, exactly as sent.
     */
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    @SerializedName("ProgramImageUrl")
    @Expose
    private String programImageUrl;

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramImageUrl() {
        return programImageUrl;
    }
}
