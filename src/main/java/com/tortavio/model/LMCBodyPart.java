package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One body part of the fit-test honeycomb ("BodyPart" list of LMCFitTestJsonData).
 */
public class LMCBodyPart {

    @SerializedName("PartName")
    @Expose
    private String partName;

    public String getPartName() {
        return partName;
    }
}
