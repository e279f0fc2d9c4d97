/*
 * Callback contract with two notifications, each tagged with an LMCScreenNameEnum: commentedDone
 * carries a post list and a comment list, and sharePost carries a share message and a media URL.
 */
package com.tortavio.interfaces;

import com.tortavio.model.LMCCommentTotalList;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.utils.LMCScreenNameEnum;

public interface LMCCallbackInterface {
    void commentedDone(UserProfileGetPostTotalList userProfileGetPostTotalList, LMCCommentTotalList commentTotalList, LMCScreenNameEnum screenName);
    void sharePost(String shareMessage, String mediaUrl, LMCScreenNameEnum screenName);

}
