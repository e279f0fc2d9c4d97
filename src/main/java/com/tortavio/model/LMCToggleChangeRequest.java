/*
 * Carries a notification toggle for one device: the device id and type, a notify setting and a
 * notification type, all set through the constructor.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

/**
 * Model class which holds toggle change request fields.
 */
public class LMCToggleChangeRequest implements LMCServiceBaseRequest {

    private String DeviceID;
    private String DeviceType;
    /**
     * IsNotify is text, so the caller decides its form, and nothing here checks it.
     */
    private String IsNotify;
    /**
     * NotificationType is a primitive int, so it is never null.
     */
    private int NotificationType;

    public LMCToggleChangeRequest(String deviceID, String deviceType, String isNotify, int notificationType) {
        this.DeviceID = deviceID;
        this.DeviceType = deviceType;
        this.IsNotify = isNotify;
        this.NotificationType = notificationType;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        this.DeviceID = deviceID;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public String getIsNotify() {
        return IsNotify;
    }

    public void setIsNotify(String isNotify) {
        this.IsNotify = isNotify;
    }

    public int getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(int notificationType) {
        this.NotificationType = notificationType;
    }

    @Override
    public String toString() {
        // The output starts with ToggleChangeRequest{ rather than the class name, and it quotes
        // the int NotificationType like the Strings, so a type of 3 prints as
        // NotificationType='3'.
        return "ToggleChangeRequest{" +
                "DeviceID='" + DeviceID + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", IsNotify='" + IsNotify + '\'' +
                ", NotificationType='" + NotificationType + '\'' +
                '}';
    }
}
