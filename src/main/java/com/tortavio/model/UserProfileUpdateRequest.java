/*
 * Carries the values sent to update a user profile: the user's id and type, an optional new
 * picture given as Base64 text with its name and extension, a display name, a brief, first and
 * last name, email and zipcode. All values are Strings. The constructor sets all of them, and the
 * setters can change them afterwards.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class UserProfileUpdateRequest implements LMCServiceBaseRequest{
    private String UserId;
    private String UserType;
    /**
     * The picture arrives already encoded. This class neither decodes nor checks it, so an empty
     * or malformed value passes through unchanged.
     */
    private String PicBase64String;
    private String PicName;
    private String PicExtension;
    private String UserName;
    private String UserBrief;
    private String FirstName;
    private String LastName;
    private String EmailId;
    private String Zipcode;


    /**
     * Takes all eleven values in field order. Every parameter is a String, so swapping two of
     * them, such as FirstName and LastName, compiles and goes unnoticed.
     */
    public UserProfileUpdateRequest(String UserId, String UserType, String PicBase64String, String PicName,
                                    String PicExtension, String UserName, String UserBrief,
                                    String FirstName, String LastName, String EmailId,String Zipcode) {
        this.UserId = UserId;
        this.UserType = UserType;
        this.PicBase64String = PicBase64String;
        this.PicName = PicName;
        this.PicExtension = PicExtension;
        this.UserName = UserName;
        this.UserBrief = UserBrief;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.EmailId = EmailId;
        this.Zipcode = Zipcode;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getPicBase64String() {
        return PicBase64String;
    }

    public void setPicBase64String(String picBase64String) {
        PicBase64String = picBase64String;
    }

    public String getPicName() {
        return PicName;
    }

    public void setPicName(String picName) {
        PicName = picName;
    }

    public String getPicExtension() {
        return PicExtension;
    }

    public void setPicExtension(String picExtension) {
        PicExtension = picExtension;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserBrief() {
        return UserBrief;
    }

    public void setUserBrief(String userBrief) {
        UserBrief = userBrief;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    @Override
    public String toString() {
        // Leaves out PicBase64String, so printing a request that carries a large image stays short
        // and does not dump the encoded picture. Every other field is printed.
        return "UserProfileUpdateRequest{" +
                "UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                ", PicName='" + PicName + '\'' +
                ", PicExtension='" + PicExtension + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserBrief='" + UserBrief + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", LastName='" + LastName + '\'' +
                ", EmailId='" + EmailId + '\'' +
                ", Zipcode='" + Zipcode + '\'' +
                '}';
    }
}
