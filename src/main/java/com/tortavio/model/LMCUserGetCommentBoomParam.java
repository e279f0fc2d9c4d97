/*
 * Wraps the post id nested under Param in a comment or boom request; with default Gson naming it
 * appears in JSON as PostId.
 */
package com.tortavio.model;

public class LMCUserGetCommentBoomParam {
    private String PostId;

    public LMCUserGetCommentBoomParam(String postId) {
        PostId = postId;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    @Override
    public String toString() {
        return "LMCUserGetCommentBoomParam{" +
                "PostId='" + PostId + '\'' +
                '}';
    }
}
