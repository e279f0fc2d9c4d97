/*
 * Pairs a notification id with a post id, both Strings supplied together by the constructor.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

public class LMCBoomedNotificationRequest implements LMCServiceBaseRequest{
    private String notificationID;
    private String postId;

    /**
     * Both arguments are Strings, so passing them in reverse order still compiles. The first is
     * the notification id and the second is the post id.
     */
    public LMCBoomedNotificationRequest(String notificationID,String postId){
        this.notificationID = notificationID;

        this.postId = postId;
    }

    public String getNotificationID(){
        return notificationID;
    }

    public void setNotificationID(String notificationID){
        this.notificationID = notificationID;
    }

    public String getPostId(){
        return postId;
    }

    public void setPostId(String postId){
        this.postId = postId;
    }

    @Override
    public String toString(){
        return "LMCBoomedNotificationRequest{"+
        "notificationID='"+notificationID+'\''+
        ", postId='"+postId+'\''+
        '}';
    }
}
