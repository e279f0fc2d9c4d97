/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls on its fitness and
 * social backend, each resolved against the base URL of the Retrofit instance that creates it.
 * Each method only builds a Call<T>; nothing goes over the network until the caller runs execute
 * or enqueue, and a Call runs once, so a retry needs clone. Every method except login,
 * registration and forgot password takes the Authorization header value as its first argument and
 * sends it unchanged, so callers must pass the full header value. @Body objects and responses are
 * converted by whatever converter that Retrofit instance registers, while the two upload methods
 * send an OkHttp multipart part to an absolute URL given through @Url. Several paths serve more
 * than one method with different response types, for example Profile/ProfileDetails,
 * Chat/GetChatHistory and HomeRequest/Logout, so the same server reply is parsed into whichever
 * model the chosen method declares.
 */
package com.tortavio.interfaces;

import com.tortavio.model.ChangePasswordRequest;
import com.tortavio.model.ChangePasswordResponse;
import com.tortavio.model.EndTokBoxCallRequest;
import com.tortavio.model.LMCActiveListDetailRequest;
import com.tortavio.model.LMCActiveListDetailResponse;
import com.tortavio.model.LMCAndroidPhotoUploadResponse;
import com.tortavio.model.LMCAssignmentHistoryRequest;
import com.tortavio.model.LMCBoomDeleteRequest;
import com.tortavio.model.LMCBoomResponse;
import com.tortavio.model.LMCBoomedNotificationRequest;
import com.tortavio.model.LMCChallengeActiveResponse;
import com.tortavio.model.LMCChallengeDataResponse;
import com.tortavio.model.LMCChallengesCompletedDataResponse;
import com.tortavio.model.LMCChallengesFriendsFilteredListRequest;
import com.tortavio.model.LMCChallengesFriendsListJsonResponse;
import com.tortavio.model.LMCChallengesFriendsListRequest;
import com.tortavio.model.LMCChallengesPendingResposne;
import com.tortavio.model.LMCChallengesResponse;
import com.tortavio.model.LMCChatHistoryRequest;
import com.tortavio.model.LMCChatHistoryResponse;
import com.tortavio.model.LMCCommentedPostJsonResponse;
import com.tortavio.model.LMCCommentedPostRequest;
import com.tortavio.model.LMCDashBoardResponse;
import com.tortavio.model.LMCDeclineAssignmentRequest;
import com.tortavio.model.LMCDeclineAssignmentResponse;
import com.tortavio.model.LMCDeletePostResponse;
import com.tortavio.model.LMCFitTestDetailRequest;
import com.tortavio.model.LMCFitTestDetailResponse;
import com.tortavio.model.LMCFitTestListResponse;
import com.tortavio.model.LMCFitTestResponse;
import com.tortavio.model.LMCFittestListRequest;
import com.tortavio.model.LMCFollowUnfollowRequest;
import com.tortavio.model.LMCFollowUnfollowResponse;
import com.tortavio.model.LMCForgotPasswordRequest;
import com.tortavio.model.LMCForgotPasswordResponse;
import com.tortavio.model.LMCHistoryListRequest;
import com.tortavio.model.LMCHistoryListResponse;
import com.tortavio.model.LMCIndexedDataRequest;
import com.tortavio.model.LMCJoinTeamRequest;
import com.tortavio.model.LMCJoinTeamResponse;
import com.tortavio.model.LMCLeaderBoardListRequest;
import com.tortavio.model.LMCLeaderBoardListResponse;
import com.tortavio.model.LMCLeaveTeamResponse;
import com.tortavio.model.LMCLoginRequest;
import com.tortavio.model.LMCLoginResponse;
import com.tortavio.model.LMCLogoutResponse;
import com.tortavio.model.LMCManageTeamRequest;
import com.tortavio.model.LMCManageTeamResponse;
import com.tortavio.model.LMCMyAssignmentsRequest;
import com.tortavio.model.LMCMyAssignmentsResponse;
import com.tortavio.model.LMCMyTeamDoBoomRequest;
import com.tortavio.model.LMCMyTeamRequestDataResponse;
import com.tortavio.model.LMCMyTeamSharePostRequest;
import com.tortavio.model.LMCMyTeamSharePostResponse;
import com.tortavio.model.LMCNotificationBoomedJsonResponse;
import com.tortavio.model.LMCNotificationChallengedRequest;
import com.tortavio.model.LMCNotificationChallengedResponse;
import com.tortavio.model.LMCNotificationsIndexedDataRequest;
import com.tortavio.model.LMCNotificatiosRequestDataResponse;
import com.tortavio.model.LMCNutritionResponse;
import com.tortavio.model.LMCOnBoardingResponse;
import com.tortavio.model.LMCOnBoardingSubmitRequest;
import com.tortavio.model.LMCOnBoardingSubmitResponse;
import com.tortavio.model.LMCPostChallengeFriendsJsonResponse;
import com.tortavio.model.LMCPostChallengeFriendsRequest;
import com.tortavio.model.LMCProfileDetailsRequest;
import com.tortavio.model.LMCProfileGetPostListRequest;
import com.tortavio.model.LMCProgramListResponse;
import com.tortavio.model.LMCProgramSubcategoryDetailResponse;
import com.tortavio.model.LMCProgramSubcategoryListRequest;
import com.tortavio.model.LMCProgramSubcategoryResponse;
import com.tortavio.model.LMCRegistrationRequest;
import com.tortavio.model.LMCRegistrationResponse;
import com.tortavio.model.LMCSearchRequest;
import com.tortavio.model.LMCSearchResponse;
import com.tortavio.model.LMCSelectTrainerRequest;
import com.tortavio.model.LMCSelectTrainerResponse;
import com.tortavio.model.LMCShareProfilePostRequest;
import com.tortavio.model.LMCShareProfilePostResponse;
import com.tortavio.model.LMCShareTrainerProfilePostRequest;
import com.tortavio.model.LMCSignOutResponse;
import com.tortavio.model.LMCStartProgramRequest;
import com.tortavio.model.LMCSubcategoryDetailsRequest;
import com.tortavio.model.LMCSubcategoryDetailsResponse;
import com.tortavio.model.LMCSubmitResultJsonResponse;
import com.tortavio.model.LMCSubmitResultRequest;
import com.tortavio.model.LMCSubscriptionInfoRequest;
import com.tortavio.model.LMCSubscriptionInfoResponse;
import com.tortavio.model.LMCTeamDataResponse;
import com.tortavio.model.LMCTeamMembersIndexedDataRequest;
import com.tortavio.model.LMCTeamMembersRequestDataResponse;
import com.tortavio.model.LMCToggleChangeRequest;
import com.tortavio.model.LMCToggleChangeResponse;
import com.tortavio.model.LMCTrainerListRequest;
import com.tortavio.model.LMCTrainerListResponse;
import com.tortavio.model.LMCTrainerPostListRequest;
import com.tortavio.model.LMCTrainerPostListResponse;
import com.tortavio.model.LMCTrainerProfileResponse;
import com.tortavio.model.LMCTrendingListRequest;
import com.tortavio.model.LMCTrendingListResponse;
import com.tortavio.model.LMCUserGetBoomResponse;
import com.tortavio.model.LMCUserGetCommentBoomCommonRequest;
import com.tortavio.model.LMCUserGetCommentResponse;
import com.tortavio.model.LMCUserUpdateCommentRequest;
import com.tortavio.model.LMCUserUpdateCommentResponse;
import com.tortavio.model.LMCWorkoutsSubcategoryRequest;
import com.tortavio.model.LMCWorkoutsSubcategoryResponse;
import com.tortavio.model.NotificationRequest;
import com.tortavio.model.NotificationResponse;
import com.tortavio.model.StartTokBoxCallFromTrainerRequest;
import com.tortavio.model.TokBoxCallResponse;
import com.tortavio.model.TokBoxUserCallRequest;
import com.tortavio.model.UserProfileDetailsResponse;
import com.tortavio.model.UserProfileGetPostListResponse;
import com.tortavio.model.UserProfileUpdateRequest;
import com.tortavio.model.UserProfileUpdateResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Interface for service
 */
public interface LMCDataServiceApi {

    // LogIn
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("login/login")
    Call<LMCLoginResponse> loginRequest(@Body LMCLoginRequest loginRequest);

    // SignUp
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("UserRegistration/UserRegistration")
    Call<LMCRegistrationResponse> registrationRequest(@Body LMCRegistrationRequest registrationRequest);

    // Forgot Password
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Login/ForgetPassword")
    Call<LMCForgotPasswordResponse> forgotPasswordRequest(@Body LMCForgotPasswordRequest forgotPasswordRequest);

    // ChangePassword
    @Headers("Accept: application/json")
    @POST("Login/ChangePassword")
    Call<ChangePasswordResponse> changePassword(@Header("Authorization") String token,
                                                             @Body ChangePasswordRequest changePasswordRequest);

    // Dashboard
    @GET("HomeRequest/GetHomeDataV1")
    @Headers("Accept: application/json")
    Call<LMCDashBoardResponse> getHomeData(@Header("Authorization") String token);

    // Home Challenges
    @GET("Challenge/GetFreePremiumProgramCategortyList")
    @Headers("Accept: application/json")
    Call<LMCChallengesResponse> getProgramChallengesList(@Header("Authorization") String token);

    // Fitness Test Category List
    @GET("Challenge/GetFittnessCategoryList")
    @Headers("Accept: application/json")
    Call<LMCChallengesResponse> getFitnessTestChallengesList(@Header("Authorization") String token);

    // Workout Category List
    @GET("Challenge/GetFreePremiumWorkoutsList")
    @Headers("Accept: application/json")
    Call<LMCChallengesResponse> getWorkoutChallengesList(@Header("Authorization") String token);

    // Main Search Api
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("HomeRequest/GetMainSearchBarList")
    Call<LMCSearchResponse> searchRequest(@Header("Authorization") String token, @Body LMCSearchRequest searchRequest);

    // Programs Subcategory List Page
    @POST("Challenge/GetPremiumProgramBySubCategory")
    Call<LMCProgramSubcategoryResponse> getProgramSubcategoryListData(@Header("Authorization") String token,
                                                                      @Body LMCProgramSubcategoryListRequest programSubcategoryListRequest);

    // Trending List
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Challenge/GetTrendingChallengesByTrendingCategoryId")
    Call<LMCTrendingListResponse> getTrendingListData(@Header("Authorization") String token, @Body LMCTrendingListRequest trendingListRequest);

    // Program List
    @GET("Challenge/GetFreePremiumProgramCategortyList")
    Call<LMCProgramListResponse> getProgramsListData(@Header("Authorization") String token);

    // All Challenges List
    @GET("Challenge/GetAllChallengeType")
    @Headers("Accept: application/json")
    Call<LMCChallengeDataResponse> getChallengeAllData(@Header("Authorization") String token);

    // Personal Challenges List
    @Headers("Accept: application/json")
    @POST("Challenge/GetPersonalChallengeList")
    Call<LMCHistoryListResponse> getPersonalChallengeRequest(@Header("Authorization") String token, @Body LMCHistoryListRequest personalChallengeRequest);

    // Fitness Test List
    @GET("Challenge/GetMostPopularChallengeList")
    Call<LMCFitTestResponse> getFitTestData(@Header("Authorization") String token);

    // Global Challenges List
    @Headers("Accept: application/json")
    @POST("Challenge/GetGlobalChallengeList")
    Call<LMCLeaderBoardListResponse> getLeaderBoardListRequest(@Header("Authorization") String token,
                                                               @Body LMCLeaderBoardListRequest leaderBoardListRequest);

    // Fitness Test List Page
    @POST("Challenge/GetFilterChallengeList")
    Call<LMCFitTestListResponse> getFitTestLIst(@Header("Authorization") String token,
                                                @Body LMCFittestListRequest fittestListRequest);

    // Program Subcategory Details Page
    @POST("Challenge/GetProgramDetails")
    Call<LMCProgramSubcategoryDetailResponse> getProgramDetails(@Header("Authorization") String token,
                                                                @Body LMCStartProgramRequest startProgramRequest);

    // Subcategory List Page
    @Headers("Accept: application/json")
    @POST("Challenge/GetFreeWorkoutChallengesBySubCategory")
    Call<LMCWorkoutsSubcategoryResponse> getWorkoutsSubcategoryData(@Header("Authorization") String token,
                                                                     @Body LMCWorkoutsSubcategoryRequest workoutSubcategoryRequest);

    // Challenge Details Page
    @Headers("Accept: application/json")
    @POST("Challenge/GetChallengeDetails")
    Call<LMCSubcategoryDetailsResponse> getChallengeDetail(@Header("Authorization") String token,
                                                           @Body LMCSubcategoryDetailsRequest subcategoryDetailsRequest);

    // Fitness Test Details Page
    @POST("Challenge/GetChallengeDetails")
    Call<LMCFitTestDetailResponse> getFittestDetail(@Header("Authorization") String token,
                                                    @Body LMCFitTestDetailRequest fitTestDetailRequest);

    // Challenges Friends List
    @Headers("Accept: application/json")
    @POST("ChallengeToFriend/GetAllFriendList")
    Call<LMCChallengesFriendsListJsonResponse> getChallengeFriedsListRequest(@Header("Authorization") String token,
                                                                             @Body LMCChallengesFriendsListRequest challengesFriendsListRequest);

    // Challenges Friends List with filter
    @Headers("Accept: application/json")
    @POST("ChallengeToFriend/GetFilterFriendList")
    Call<LMCChallengesFriendsListJsonResponse> getChallengeFriendsFilteredList(@Header("Authorization") String token,
                                                                               @Body LMCChallengesFriendsFilteredListRequest challengesFriendsFilteredListRequest);

    // Challenge friend request
    @Headers("Accept: application/json")
    @POST("ChallengeToFriend/PostChallengeToFriend")
    Call<LMCPostChallengeFriendsJsonResponse> getPostChallengeToFriendRequest(@Header("Authorization") String token,
                                                                              @Body LMCPostChallengeFriendsRequest postChallengeToFriendRequest);

    // Pending Challenges Friends List
    @GET("ChallengeToFriend/GetPendingChallengeList/{UserNotificationID}")
    @Headers("Accept: application/json")
    Call<LMCChallengesPendingResposne> getChallengePendingData(@Header("Authorization") String token, @Path("UserNotificationID") String userNotificationId);

    // Submit Result
    @Headers("Accept: application/json")
    @POST("Challenge/SubmitResult ")
    Call<LMCSubmitResultJsonResponse> getSubmitResultRequest(@Header("Authorization") String token,
                                                             @Body LMCSubmitResultRequest submitResultRequest);

    // Challenge  results of end date of challenge
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Team/GetCompletedResultDetails")
    Call<LMCNotificationBoomedJsonResponse> boomedNotificationRequest(@Header("Authorization") String token,
                                                                      @Body LMCBoomedNotificationRequest boomedNotificationRequest);

    // Start program / active list details
    @POST("Challenge/StartProgram")
    Call<LMCActiveListDetailResponse> getActiveListDetailData(@Header("Authorization") String token,
                                                              @Body LMCActiveListDetailRequest activeListDetailRequest);

    // Challenges Completed List
    @GET("Challenge/GetCompletedChallengeList")
    Call<LMCChallengesCompletedDataResponse> getChallengesCompletedData(@Header("Authorization") String token);

    // Challenges Active List
    @GET("Challenge/GetUserActivePrograms")
    Call<LMCChallengeActiveResponse> getChallengeActiveData(@Header("Authorization") String token);

    // Get My Team MembersData
    @Headers("Accept: application/json")
    @POST("Team/GetTeamUserMemebers")
    Call<LMCTeamMembersRequestDataResponse> getTeamMembersRequest(@Header("Authorization") String token,
                                                                  @Body LMCTeamMembersIndexedDataRequest teamMembersIndexedDataRequest);

    // Follow Unfollow Team
    @POST("Team/FollowUnfollowTeam")
    Call<LMCJoinTeamResponse> doFollowUnFollowTeam(@Header("Authorization") String token,
                                                   @Body LMCJoinTeamRequest teamRequest);

    // Get My Team Data
    @GET("Team/GetAllTeams")
    @Headers("Accept: application/json")
    Call<LMCTeamDataResponse> getTeamsData(@Header("Authorization") String token);

    // Join Team
    @POST("Team/JoinTeam")
    Call<LMCJoinTeamResponse> doJoinTeam(@Header("Authorization") String token,
                                         @Body LMCJoinTeamRequest teamRequest);

    // CommentedPostRequest
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Team/GetPostedDetails")
    Call<LMCCommentedPostJsonResponse> getPostedDetails(@Header("Authorization") String token,
                                                        @Body LMCCommentedPostRequest commentedPostRequest);

    // Share/POST my team message as friends post
    @POST("TeamTalk/PostMyTeamTextMessage")
    Call<LMCMyTeamSharePostResponse> shareMyTeamPost(@Header("Authorization") String token,
                                                     @Body LMCMyTeamSharePostRequest myTeamSharePostRequest);

    // Leave Team
    @GET("Team/LeaveTeam/")
    Call<LMCLeaveTeamResponse> doLeaveTeam(@Header("Authorization") String authkey);

    // Get Profile
    @Headers("Accept: application/json")
    @POST("Profile/ProfileDetails")
    Call<UserProfileDetailsResponse> getUserProfile(@Header("Authorization") String token,
                                                    @Body LMCProfileDetailsRequest profileDetailsRequest);

    // Get Profile Post List
    @Headers("Accept: application/json")
    @POST("Profile/GetPostList")
    Call<UserProfileGetPostListResponse> getUserPostList(@Header("Authorization") String token,
                                                         @Body LMCProfileGetPostListRequest profileGetPostListRequest);

    // Get Post Comments
    @Headers("Accept: application/json")
    @POST("ChallengeMessageFeed/GetCommentList")
    Call<LMCUserGetCommentResponse> getUserPostCommentList(@Header("Authorization") String token,
                                                           @Body LMCUserGetCommentBoomCommonRequest userCommentBoomRequest);

    // Booms List
    @Headers("Accept: application/json")
    @POST("ChallengeMessageFeed/GetBoomList")
    Call<LMCUserGetBoomResponse> getBoomList(@Header("Authorization") String token,
                                             @Body LMCUserGetCommentBoomCommonRequest userCommentBoomRequest);

    // Result Comments List
    @POST("PostAndComment/GetResultCommentList")
    Call<LMCUserGetCommentResponse> getResultUserPostCommentList(@Header("Authorization") String token,
                                                                 @Body LMCUserGetCommentBoomCommonRequest userCommentBoomRequest);

    // Result Booms List
    @Headers("Accept: application/json")
    @POST("PostAndComment/GetResultBoomList")
    Call<LMCUserGetBoomResponse> getResultBoomList(@Header("Authorization") String token,
                                                   @Body LMCUserGetCommentBoomCommonRequest userCommentBoomRequest);

    // My trainers list
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Team/GetTeamTrainers")
    Call<LMCTrainerListResponse> getTrainersList(@Header("Authorization") String token,
                                                 @Body LMCTrainerListRequest trainerListRequest);

    // Public Profile
    @Headers("Accept: application/json")
    @POST("Profile/ProfileDetails")
    Call<LMCTrainerProfileResponse> getTrainerProfile(@Header("Authorization") String token,
                                                      @Body LMCProfileDetailsRequest trainerProfileDetailsRequest);

    // Trainer Get Post List
    @Headers("Accept: application/json")
    @POST("PostAndComment/GetPostList")
    Call<LMCTrainerPostListResponse> getTrainerPostList(@Header("Authorization") String token,
                                                        @Body LMCTrainerPostListRequest trainerPostListRequest);

    //POST Date and Message
    @Headers("Accept: application/json")
    @POST("Profile/PostTextMessage")
    Call<LMCShareProfilePostResponse> shareMessagePost(@Header("Authorization") String token,
                                                       @Body LMCShareProfilePostRequest shareProfilePostRequest);

    //POST Date and Message
    @Headers("Accept: application/json")
    @POST("PostAndComment/PostTextMessage")
    Call<LMCShareProfilePostResponse> shareTrainerMessagePost(@Header("Authorization") String token,
                                                              @Body LMCShareTrainerProfilePostRequest shareTrainerProfilePostRequest);

    // Upload Photo on Server
    @Multipart
    @POST
    Call<LMCAndroidPhotoUploadResponse> uploadAndroidPhoto(@Header("Authorization") String token,
                                                            @Part MultipartBody.Part file, @Url String encodedUrl);

    // Upload Video on Server
    @Multipart
    @POST
    Call<LMCAndroidPhotoUploadResponse> uploadAndroidVideo(@Header("Authorization") String token,
                                                            @Part MultipartBody.Part file, @Url String encodedUrl);

    // Edit User Profile
    @Headers("Accept: application/json")
    @POST("Profile/UpdateProfile")
    Call<UserProfileUpdateResponse> updateUserProfile(@Header("Authorization") String token,
                                                      @Body UserProfileUpdateRequest userProfileUpdateRequest);

    // Post User Comment
    @Headers("Accept: application/json")
    @POST("ChallengeMessageFeed/PostComment")
    Call<LMCUserUpdateCommentResponse> setUserComment(@Header("Authorization") String token,
                                                      @Body LMCUserUpdateCommentRequest postCommentRequest);

    // Submit onboarding info
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Profile/UpdateUserOnboradingInfo")
    Call<LMCOnBoardingSubmitResponse> postOnBoardingSubmitData(@Header("Authorization") String token,
                                                               @Body LMCOnBoardingSubmitRequest lmcOnBoardingSubmitRequest);

    // Set Result Comments
    @Headers("Accept: application/json")
    @POST("PostAndComment/PostResultComment")
    Call<LMCUserUpdateCommentResponse> setResultComment(@Header("Authorization") String token,
                                                        @Body LMCUserUpdateCommentRequest postCommentRequest);

    // POST a boom on a result
    @Headers("Accept: application/json")
    @POST("PostAndComment/PostResultBoom")
    Call<LMCBoomResponse> myTeamDoBoomRequest(@Header("Authorization") String token,
                                              @Body LMCMyTeamDoBoomRequest myTeamDoBoomRequest);

    // POST a boom
    @POST("PostAndComment/PostBoom")
    Call<LMCBoomResponse> myTeamPostDoBoomRequest(@Header("Authorization") String token,
                                                  @Body LMCMyTeamDoBoomRequest myTeamDoBoomRequest);

    // Team Request
    @Headers("Accept: application/json")
    @POST("Team/GetMyTeamRequestData")
    Call<LMCMyTeamRequestDataResponse> getMyTeamRequest(@Header("Authorization") String token,
                                                        @Body LMCIndexedDataRequest myTeamRequestData);

    /**
     * Follows or unfollows through Team/FollowUnfollow, sending an LMCFollowUnfollowRequest and
     * parsing an LMCFollowUnfollowResponse. Only Accept is fixed here, so the body's content type
     * comes from the configured converter. The method just below has the same path, headers, body
     * type and response type, so changing this declaration does not change that one.
     */
    @Headers("Accept: application/json")
    @POST("Team/FollowUnfollow")
    Call<LMCFollowUnfollowResponse> followUnfollowRequest(@Header("Authorization") String token,
                                                          @Body LMCFollowUnfollowRequest followUnfollowRequest);

    /**
     * Sends a request identical in path, headers and types to followUnfollowRequest above. Because
     * the wire request is the same, anything that tells a team follow apart from another follow
     * must travel in the fields of the LMCFollowUnfollowRequest body.
     */
    @Headers("Accept: application/json")
    @POST("Team/FollowUnfollow")
    Call<LMCFollowUnfollowResponse> followUnfollowTeamRequest(@Header("Authorization") String token,
                                                              @Body LMCFollowUnfollowRequest followUnfollowRequest);

    /**
     * Posts a boom to ChallengeMessageFeed/PostBoom using LMCBoomDeleteRequest, the same body type
     * deletePost sends to a different path. This is a separate endpoint from
     * PostAndComment/PostBoom, which myTeamPostDoBoomRequest calls with an LMCMyTeamDoBoomRequest
     * body, and all three share LMCBoomResponse as the parsed result only where the return type
     * says so.
     */
    @Headers("Accept: application/json")
    @POST("ChallengeMessageFeed/PostBoom")
    Call<LMCBoomResponse> doBoomRequest(@Header("Authorization") String token,
                                        @Body LMCBoomDeleteRequest boomDeleteRequest);

    // Delete a post
    @Headers("Accept: application/json")
    @POST("PostAndComment/DeleteMessagePost")
    Call<LMCDeletePostResponse> deletePost(@Header("Authorization") String token,
                                           @Body LMCBoomDeleteRequest boomDeleteRequest);

    /**
     * Saves a notification setting at Notification/UserNotificationSetting, fixing both Accept and
     * Content-Type to JSON, unlike getNotificationsRequest below, which fixes no headers and
     * leaves the body type to the converter. The server's answer is parsed into
     * LMCToggleChangeResponse.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Notification/UserNotificationSetting")
    Call<LMCToggleChangeResponse> toggleChangeRequest(@Header("Authorization") String token,
                                                      @Body LMCToggleChangeRequest toggleChangeRequest);

    // Notifications List
    @POST("Notification/GetUserNotifications")
    Call<LMCNotificatiosRequestDataResponse> getNotificationsRequest(@Header("Authorization") String token,
                                                                     @Body LMCNotificationsIndexedDataRequest notificationsIndexedData);


    // Challenged sender details
    @Headers("Accept: application/json")
    @POST("ChallengeToFriend/GetChallengedSenderDetails ")
    Call<LMCNotificationChallengedResponse> getChallengedSenderDetails(@Header("Authorization") String token,
                                                                       @Body LMCNotificationChallengedRequest notificationChallengedRequest);

    // Nutrition List
    @GET("Team/TeamNutritions")
    Call<LMCNutritionResponse> getNutritionList(@Header("Authorization") String token);

    // Chat History List
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Chat/GetChatHistory")
    Call<LMCChatHistoryResponse> getAssignmentHistoryList(@Header("Authorization") String token, @Body LMCChatHistoryRequest chatHistoryRequest);

    // Manage Active Team List
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Trainer/GetTrainerMTActiveUsers")
    Call<LMCManageTeamResponse> getManageActiveTeamList(@Header("Authorization") String token, @Body LMCManageTeamRequest manageTeamRequest);

    // Manage Team list
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Trainer/GetTrainerAllUsers")
    Call<LMCManageTeamResponse> getManageTeamList(@Header("Authorization") String token, @Body LMCManageTeamRequest manageTeamRequest);

    /**
     * Posts an LMCAssignmentHistoryRequest to Trainer/GetUserTrainerAssignmentList and parses the
     * reply as LMCMyAssignmentsResponse, the same model getMyAssignments uses, so one response
     * handler fits both lists. getAssignmentHistoryList earlier in this interface calls
     * Chat/GetChatHistory and returns chat history instead.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Trainer/GetUserTrainerAssignmentList")
    Call<LMCMyAssignmentsResponse> getAssignmentsHistory(@Header("Authorization") String token, @Body LMCAssignmentHistoryRequest lmcAssignmentHistoryRequest);

    // My assignments List
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Trainer/GetUserAssignments")
    Call<LMCMyAssignmentsResponse> getMyAssignments(@Header("Authorization") String token,
                                                    @Body LMCMyAssignmentsRequest myAssignmentsRequest);

    // Decline challenge
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Challenge/DeclineChallengeOrProgram ")
    Call<LMCDeclineAssignmentResponse> declineAssignment(@Header("Authorization") String token,
                                                         @Body LMCDeclineAssignmentRequest declineAssignmentRequest);

    // Fetch chat history
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Chat/GetChatHistory")
    Call<LMCChatHistoryResponse> getChatHistoryList(@Header("Authorization") String token, @Body LMCChatHistoryRequest chatHistoryRequest);

    // User call request
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("LiveStreaming/GetTokenForUserStreaming")
    Call<TokBoxCallResponse> userCall(@Header("Authorization") String token, @Body TokBoxUserCallRequest tokBoxUserCallRequest);

    // Start a call from trainer request
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("LiveStreaming/StartTokBoxCall")
    Call<TokBoxCallResponse> startCallFromTrainer(@Header("Authorization") String token, @Body StartTokBoxCallFromTrainerRequest startTokBoxCallFromTrainerRequest);

    // End call request
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("LiveStreaming/EndTokBoxCall")
    Call<TokBoxCallResponse> endTokboxCall(@Header("Authorization") String token, @Body EndTokBoxCallRequest endTokBoxCallRequest);

    // Select trainer
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Trainer/SelectUserPersonalTrainer")
    Call<LMCSelectTrainerResponse> selectTrainers(@Header("Authorization") String token, @Body LMCSelectTrainerRequest lmcSelectTrainerRequest);

    // Signout request
    @GET("HomeRequest/Logout")
    Call<LMCSignOutResponse> signOut(@Header("Authorization") String token);

    // Logout request
    @GET("HomeRequest/Logout")
    @Headers("Accept: application/json")
    Call<LMCLogoutResponse> getLogout(@Header("Authorization") String token);

    // OnBoarding Info
    @GET("Profile/GetUserOnboradingInfo")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<LMCOnBoardingResponse> getOnBoardingData(@Header("Authorization") String token);

    // Send default team notification
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Notification/SendDefaultTeamNotification")
    Call<NotificationResponse> sendDefaultTeamNotification(@Header("Authorization") String token, @Body NotificationRequest request);

    // Update app subscription status
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("HomeRequest/UpdateAppSubscriptionStatus")
    Call<LMCSubscriptionInfoResponse> subscriptionData(@Header("Authorization") String token, @Body LMCSubscriptionInfoRequest lmcSubscriptionInfoRequest);
}
