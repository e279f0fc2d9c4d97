/*
 * Request body that carries the old and new password, set through the constructor and tagged with
 * the LMCServiceBaseRequest marker.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class ChangePasswordRequest implements LMCServiceBaseRequest {

    private String OldPassword;
    private String NewPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.OldPassword = oldPassword;
        this.NewPassword = newPassword;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String OldPassword) {
        this.OldPassword = OldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }

    /**
     * Masks each password as four asterisks when it is set and prints null when it is not, so the
     * text this returns never contains either password.
     */
    @Override
    public String toString() {
        return "ChangePasswordRequest{" +
                "OldPassword='" + (OldPassword == null ? null : "****") + '\'' +
                ", NewPassword='" + (NewPassword == null ? null : "****") + '\'' +
                '}';
    }
}
