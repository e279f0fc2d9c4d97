/*
 * Builds the body of a paged trainer-list call. It holds string start and end indices plus a
 * nested Param that carries the requesting user id and user type. The constructor sets all three
 * values. toString renders the request with Param's own text nested inside.
 */
package com.tortavio.model;

public class LMCTrainerListRequest {
    private String EndIndex;

    private Param Param;

    private String StartIndex;

    /**
     * Arguments run start then end, the reverse of the field declaration order. Swapping them at a
     * call site silently reverses the requested range.
     */
    public LMCTrainerListRequest(String startIndex, String endIndex, Param param) {
        EndIndex = endIndex;
        Param = param;
        StartIndex = startIndex;
    }


    public String getEndIndex() {
        return EndIndex;
    }

    public void setEndIndex(String EndIndex) {
        this.EndIndex = EndIndex;
    }

    public Param getParam() {
        return Param;
    }

    public void setParam(Param Param) {
        this.Param = Param;
    }

    public String getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(String StartIndex) {
        this.StartIndex = StartIndex;
    }

    @Override
    public String toString() {
        // Calls Param.toString() explicitly, so Param must be non-null here or a
        // NullPointerException is thrown. The two index fields simply print "null" when unset.
        return "LMCTrainerListRequest{" +
                "EndIndex='" + EndIndex + '\'' +
                "Param='" + Param.toString() + '\'' +
                "StartIndex='" + StartIndex + '\'' +
                '}';
    }

    /**
     * A static nested class, so it can be created without an outer request: new
     * LMCTrainerListRequest.Param(userId, userType).
     */
    public static class Param {

        /**
         * No access modifier, so any class in com.tortavio.model can read and write these fields
         * directly, bypassing the setters.
         */
        String UserId;

        String UserType;

        public Param(String userId, String userType) {
            UserId = userId;
            UserType = userType;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        @Override
        public String toString() {
            return "Param: {" +
                    "UserId='" + UserId + '\'' +
                    "UserType='" + UserType + '\'' +
                    '}';
        }
    }
}
