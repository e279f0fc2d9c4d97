/*
 * Names a post to delete, optionally together with the requesting user's type and id.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCBoomDeleteRequest implements LMCServiceBaseRequest{

    private String UserType;
    private String UserId;
    private String PostId;

    /**
     * Sets only PostId; UserType and UserId stay null, and toString prints them as "null".
     */
    public LMCBoomDeleteRequest(String PostId){
        this.PostId = PostId;
    }

    /**
     * The full form takes user type, user id and post id, in that order. All three are Strings, so
     * the compiler does not check their order.
     */
    public LMCBoomDeleteRequest(String UserType,String UserId,String PostId){
        this.UserType = UserType;
        this.UserId = UserId;
        this.PostId = PostId;
    }

    public String getUserType(){
        return UserType;
    }

    public void setUserType(String UserType){
        this.UserType = UserType;
    }

    public String getUserId(){
        return UserId;
    }

    public void setUserId(String UserId){
        this.UserId = UserId;
    }

    public String getPostId(){
        return PostId;
    }

    public void setPostId(String PostId){
        this.PostId = PostId;
    }

    @Override
    public String toString(){
        return "LMCBoomDeleteRequest{"+
        "UserType='"+UserType+'\''+
        ", UserId='"+UserId+'\''+
        ", PostId='"+PostId+'\''+
        '}';
    }
}
