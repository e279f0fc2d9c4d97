/*
 * Holds one move-by-move entry: an image URL and a custom name. Both are set by the constructor
 * and can be changed later through the setters.
 */
package com.tortavio.model;

public class MoveByMoveDetails {
    private String MoveByMoveWorkoutsImageUrl;
    private String customMoveByMoveName;

    public MoveByMoveDetails(String moveByMoveWorkoutsImageUrl, String customMoveByMoveName) {
        MoveByMoveWorkoutsImageUrl = moveByMoveWorkoutsImageUrl;
        this.customMoveByMoveName = customMoveByMoveName;
    }


    public String getMoveByMoveWorkoutsImageUrl() {
        return MoveByMoveWorkoutsImageUrl;
    }

    public void setMoveByMoveWorkoutsImageUrl(String moveByMoveWorkoutsImageUrl) {
        MoveByMoveWorkoutsImageUrl = moveByMoveWorkoutsImageUrl;
    }

    public String getCustomMoveByMoveName() {
        return customMoveByMoveName;
    }

    public void setCustomMoveByMoveName(String customMoveByMoveName) {
        this.customMoveByMoveName = customMoveByMoveName;
    }


    @Override
    public String toString() {
        // The label for the name reads CustomMoveByMoveName although the field starts lowercase;
        // for ("m.png", "Core") the result is
        // MoveByMoveDetails{MoveByMoveWorkoutsImageUrl='m.png', CustomMoveByMoveName='Core'}.
        return "MoveByMoveDetails{" +
                "MoveByMoveWorkoutsImageUrl='" + MoveByMoveWorkoutsImageUrl + '\'' +
                ", CustomMoveByMoveName='" + customMoveByMoveName + '\'' +
                '}';
    }
}
