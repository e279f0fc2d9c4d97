/*
 * Wraps a single Gson-mapped String under the CredUserId key; being package-private, it is usable
 * only from com.tortavio.model.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class LMCTeamUnselectedList {

    @SerializedName("CredUserId")
    @Expose
    private String credUserId;

    /**
     * @return The credUserId
     */
    public String getCredUserId() {
        return credUserId;
    }

    /**
     * @param credUserId The CredUserId
     */
    public void setCredUserId(String credUserId) {
        this.credUserId = credUserId;
    }

}
