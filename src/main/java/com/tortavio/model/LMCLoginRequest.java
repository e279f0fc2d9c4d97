/*
 * Bundles login credentials and device details into six strings, set together by the constructor
 * and changeable through setters. Its toString is the one place that alters a value on output: the
 * password is replaced by a mask, so printing the object does not show it.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCLoginRequest implements LMCServiceBaseRequest{
    private String Username,password,DeviceType,RememberMe,BundleId,DeviceID;


    /**
     * deviceId comes before deviceType here; both are Strings, so swapped arguments compile and go
     * unnoticed.
     */
    public LMCLoginRequest(String username, String password, String deviceId, String deviceType, String rememberMe, String bundleId){
        this.Username = username;
        this.password = password;
        this.DeviceID = deviceId;
        this.DeviceType =deviceType;
        this.RememberMe = rememberMe;
        this.BundleId = bundleId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceId) {
        this.DeviceID = deviceId;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public String getRememberMe() {
        return RememberMe;
    }

    public void setRememberMe(String rememberMe) {
        this.RememberMe = rememberMe;
    }

    public String getBundleId() {
        return BundleId;
    }

    public void setBundleId(String bundleId) {
        this.BundleId = bundleId;
    }

    /**
     * A null password prints as password='null', and any other value, even an empty string, as
     * password='****', so the mask does not reveal length.
     */
    @Override
    public String toString() {
        return "LMCLoginRequest{" +
                "DeviceID='" + DeviceID + '\'' +
                ", Username='" + Username + '\'' +
                ", password='" + (password == null ? null : "****") + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", RememberMe='" + RememberMe + '\'' +
                ", BundleId='" + BundleId + '\'' +
                '}';
    }
}
