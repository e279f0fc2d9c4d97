/*
 * Holds a home data payload as plain fields with no annotations: counts and flags as Strings, plus
 * nested UserDetailHolder and UserPersonalDetailData objects and a list of HomePremimumData. If
 * Gson reads it with default naming, each JSON key must equal the field name exactly, capitals and
 * spelling included, so renaming a field changes which key is read.
 */
package com.tortavio.model;

import java.util.List;

/**
 * Class uses to parse LMCHomeDataJson received from the server
 */

public class LMCHomeDataJson {
    private String TotalList;
    /**
     * Counts are held as Strings, so callers must parse them, and Integer.parseInt on a null or
     * non-numeric value throws NumberFormatException.
     */
    private String TotalCount;
    private String UserCredId;
    /**
     * A flag held as a String, so callers compare text rather than test a boolean; calling equals
     * on the literal side avoids a NullPointerException when the field is null.
     */
    private String IsMoreAvailable;
    private String UnReadNotificationCount;
    private String IsJoinedTeam;
    private UserDetailHolder UserDetail;
    private List<HomePremimumData> PremimumTypeList;
    private String MyAssignmentCount;
    private UserPersonalDetailData UserPersoanlDetail;

    public String getMyAssignmentCount() {
        return MyAssignmentCount;
    }

    public void setMyAssignmentCount(String myAssignmentCount) {
        MyAssignmentCount = myAssignmentCount;
    }

    public UserPersonalDetailData getUserPersoanlDetail() {
        return UserPersoanlDetail;
    }

    public void setUserPersoanlDetail(UserPersonalDetailData userPersoanlDetail) {
        UserPersoanlDetail = userPersoanlDetail;
    }

    public String getTotalList() {
        return TotalList;
    }

    public void setTotalList(String totalList) {
        TotalList = totalList;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public String getUserCredId() {
        return UserCredId;
    }

    public void setUserCredId(String userCredId) {
        UserCredId = userCredId;
    }

    public String getIsMoreAvailable() {
        return IsMoreAvailable;
    }

    public void setIsMoreAvailable(String isMoreAvailable) {
        IsMoreAvailable = isMoreAvailable;
    }

    public String getUnReadNotificationCount() {
        return UnReadNotificationCount;
    }

    public void setUnReadNotificationCount(String unReadNotificationCount) {
        UnReadNotificationCount = unReadNotificationCount;
    }

    public String getIsJoinedTeam() {
        return IsJoinedTeam;
    }

    public void setIsJoinedTeam(String isJoinedTeam) {
        IsJoinedTeam = isJoinedTeam;
    }

    public UserDetailHolder getUserDetail() {
        return UserDetail;
    }

    public void setUserDetail(UserDetailHolder userDetail) {
        UserDetail = userDetail;
    }

    public List<HomePremimumData> getPremimumTypeList() {
        return PremimumTypeList;
    }

    public void setPremimumTypeList(List<HomePremimumData> premimumTypeList) {
        PremimumTypeList = premimumTypeList;
    }

    /**
     * The nested objects and the list print through their own toString, null fields print as null,
     * and MyAssignmentCount appears without the quotes used for the other strings.
     */
    @Override
    public String toString() {
        return "LMCHomeDataJson{" +
                "TotalList='" + TotalList + '\'' +
                ", TotalCount='" + TotalCount + '\'' +
                ", UserCredId='" + UserCredId + '\'' +
                ", IsMoreAvailable='" + IsMoreAvailable + '\'' +
                ", UnReadNotificationCount='" + UnReadNotificationCount + '\'' +
                ", IsJoinedTeam='" + IsJoinedTeam + '\'' +
                ", UserDetail=" + UserDetail +
                ", PremimumTypeList=" + PremimumTypeList +
                ", MyAssignmentCount=" + MyAssignmentCount +
                ", UserPersoanlDetail=" + UserPersoanlDetail +
                '}';
    }
}
