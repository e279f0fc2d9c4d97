/*
 * Builds the request that sends a challenge to friends: the challenge id, the chosen friends as
 * LMCPostChallengeFriendsList entries, the team members left out, and three flags. Gson writes
 * each field under its @SerializedName key. The single six-argument constructor sets every field,
 * and the setters allow changes before the object is serialized.
 */
package com.tortavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LMCPostChallengeFriendsRequest {

    /**
     * The constructor always overwrites this empty-list initializer. A null argument therefore
     * leaves the field null, and Gson by default then omits the FriendList key instead of sending
     * an empty array.
     */
    @SerializedName("FriendList")
    @Expose
    private List<LMCPostChallengeFriendsList> friendList = new ArrayList<>();
    /**
     * Typed List<Object>, so Gson serializes each element by its own runtime class.
     */
    @SerializedName("TeamUnselectedList")
    @Expose
    private List<Object> teamUnselectedList = new ArrayList<>();

    @SerializedName("ChallengeId")
    @Expose
    private String challengeId;

    /**
     * The three flags are Strings and go out as JSON strings, not booleans; no value is checked
     * here.
     */
    @SerializedName("IsAcceptChallenge")
    @Expose
    private String isAcceptChallenge;
    @SerializedName("IsProgram")
    @Expose
    private String isProgram;
    @SerializedName("IsSelecAllTMembers")
    @Expose
    private String isSelecAllTMembers;

    /**
     * Takes challengeId first and teamUnselectedList last, which does not match the field order.
     * friendList and teamUnselectedList are stored by reference, so later changes to the caller's
     * lists show up in the request.
     */
    public LMCPostChallengeFriendsRequest(String challengeId, List<LMCPostChallengeFriendsList> friendList, String isAcceptChallenge, String isProgram, String isSelecAllTMembers, List<Object> teamUnselectedList) {
        this.challengeId=challengeId;
        this.friendList=friendList;
        this.isAcceptChallenge=isAcceptChallenge;
        this.isProgram=isProgram;
        this.isSelecAllTMembers=isSelecAllTMembers;
        this.teamUnselectedList=teamUnselectedList;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public List<LMCPostChallengeFriendsList> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<LMCPostChallengeFriendsList> friendList) {
        this.friendList = friendList;
    }

    public String getIsAcceptChallenge() {
        return isAcceptChallenge;
    }

    public void setIsAcceptChallenge(String isAcceptChallenge) {
        this.isAcceptChallenge = isAcceptChallenge;
    }

    public String getIsProgram() {
        return isProgram;
    }

    public void setIsProgram(String isProgram) {
        this.isProgram = isProgram;
    }

    public String getIsSelecAllTMembers() {
        return isSelecAllTMembers;
    }

    public void setIsSelecAllTMembers(String isSelecAllTMembers) {
        this.isSelecAllTMembers = isSelecAllTMembers;
    }

    public List<Object> getTeamUnselectedList() {
        return teamUnselectedList;
    }

    public void setTeamUnselectedList(List<Object> teamUnselectedList) {
        this.teamUnselectedList = teamUnselectedList;
    }

    @Override
    public String toString() {
        return "LMCPostChallengeFriendsRequest{" +
                "challengeId='" + challengeId + '\'' +
                ", friendList=" + friendList +
                ", isAcceptChallenge='" + isAcceptChallenge + '\'' +
                ", isProgram='" + isProgram + '\'' +
                ", isSelecAllTMembers='" + isSelecAllTMembers + '\'' +
                ", teamUnselectedList=" + teamUnselectedList +
                '}';
    }
}
