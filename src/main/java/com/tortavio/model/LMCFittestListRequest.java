/*
 * Wraps one String, BodyZone, set through the constructor or setter with no validation; toString
 * prints it between single quotes, and a null prints as 'null'.
 */
package com.tortavio.model;

/**
 * class used to set fittest list request data.
 */
public class LMCFittestListRequest {
    private String BodyZone;

    public LMCFittestListRequest(String bodyZone) {
        BodyZone = bodyZone;
    }

    public String getBodyZone() {
        return BodyZone;
    }

    public void setBodyZone(String bodyZone) {
        BodyZone = bodyZone;
    }

    @Override
    public String toString() {
        return "LMCFittestListRequest{" +
                "BodyZone='" + BodyZone +
                "'}";
    }
}
