/*
 * Immutable record of one notification's six string values, all fixed by the constructor; alert
 * and text are public, while the other four are private with no getters.
 */
package com.tortavio.model;

public class NotificationModelResponse {

    private final String UserID;
    public final String alert;
    private final String TotalBudget;
    private final String NotificationType;
    private final String TotlaPendingChallenegs;
    public final String text;

    public NotificationModelResponse(String userID, String alert, String totalBudget, String notificationType, String totlaPendingChallenegs, String text) {

        UserID = userID;
        this.alert = alert;
        TotalBudget = totalBudget;
        NotificationType = notificationType;
        TotlaPendingChallenegs = totlaPendingChallenegs;
        this.text = text;

    }

}
