/*
 * Describes one comment on a post, all as Strings: who wrote it (id, name, image URL, type), the
 * text, and two date values. The ten-argument constructor fills an instance, and setters can then
 * change it one field at a time. No method checks or converts any value. toString lists every
 * field in declaration order, which is how LMCCommentJsonData prints its TotalList.
 */
package com.tortavio.model;

public class LMCCommentTotalList {

    private String CommentId;
    private String PostId;
    private String CommentBy;
    private String ImageUrl;
    private String UserName;
    private String Message;
    /**
     * CommentDate and PostedCommentDate are separate fields with no link between them in this
     * class, and setting one never updates the other.
     */
    private String CommentDate;
    private String UserId;
    private String UserType;
    private String PostedCommentDate;

    /**
     * The arguments are positional and all of type String, so the compiler cannot catch two
     * swapped values such as commentDate and postedCommentDate. Keep each call in the same order
     * as this parameter list.
     */
    public LMCCommentTotalList(String commentId, String postId, String commentBy,
                               String imageUrl, String userName, String message,
                               String commentDate, String userId, String userType,
                               String postedCommentDate) {
        CommentId = commentId;
        PostId = postId;
        CommentBy = commentBy;
        ImageUrl = imageUrl;
        UserName = userName;
        Message = message;
        CommentDate = commentDate;
        UserId = userId;
        UserType = userType;
        PostedCommentDate = postedCommentDate;
    }

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String commentId) {
        CommentId = commentId;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getCommentBy() {
        return CommentBy;
    }

    public void setCommentBy(String commentBy) {
        CommentBy = commentBy;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCommentDate() {
        return CommentDate;
    }

    public void setCommentDate(String commentDate) {
        CommentDate = commentDate;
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

    public String getPostedCommentDate() {
        return PostedCommentDate;
    }

    public void setPostedCommentDate(String postedCommentDate) {
        PostedCommentDate = postedCommentDate;
    }

    /**
     * Every value is wrapped in single quotes, so a null field prints as 'null' and an empty one
     * as ''. This lets the two be told apart in logs.
     */
    @Override
    public String toString() {
        return "LMCCommentTotalList{" +
                "CommentId='" + CommentId + '\'' +
                ", PostId='" + PostId + '\'' +
                ", CommentBy='" + CommentBy + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Message='" + Message + '\'' +
                ", CommentDate='" + CommentDate + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserType='" + UserType + '\'' +
                ", PostedCommentDate='" + PostedCommentDate + '\'' +
                '}';
    }
}
