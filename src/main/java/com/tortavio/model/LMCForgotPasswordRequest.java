/*
 * Holds an email, a DeviceID and a BundleId for a forgot-password request, all set together by the
 * constructor and readable or replaceable through plain accessors.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCForgotPasswordRequest implements LMCServiceBaseRequest {
    private String email;

    private String DeviceID;

    private String BundleId;

    /**
     * Stores the three strings as given, with no null or format checks; toString later prints each
     * of them in single quotes.
     */
    public LMCForgotPasswordRequest(String email, String deviceID, String bundleId) {
        this.email = email;
        DeviceID = deviceID;
        BundleId = bundleId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getBundleId() {
        return BundleId;
    }

    public void setBundleId(String bundleId) {
        BundleId = bundleId;
    }

    @Override
    public String toString() {
        return "LMCForgotPasswordRequest{" +
                "email='" + email + '\'' +
                ", DeviceID='" + DeviceID + '\'' +
                ", BundleId='" + BundleId + '\'' +
                '}';
    }
}
