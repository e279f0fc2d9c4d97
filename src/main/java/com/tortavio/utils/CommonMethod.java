/*
 * Shows a centered, full-width message dialog built from dialog_message, in two forms. One logs
 * the user out when OK is pressed on the invalid-token message; the other hands the click to a
 * caller's listener. Each dialog is dismissed before its follow-up action runs. Exceptions while
 * building or showing the dialog are caught and logged, so a failure shows nothing instead of
 * crashing the caller.
 */
package com.tortavio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCLoginActivity;

public class CommonMethod {

    /**
     * Private so the class is used only through its static methods.
     */
    private CommonMethod() {
    }

    public static void showAlert(final String message, final Activity context) {

        try {
            // Create custom dialog object
            final Dialog customDialog = new Dialog(
                    context,
                    R.style.DialogSlideAnim
            );
            // Include dialog_message layout
            customDialog.getWindow().setGravity(Gravity.CENTER);
            customDialog.setContentView(R.layout.dialog_message);
            // Set dialog size
            customDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            // Back also closes the dialog, which skips the OK handler and so never triggers
            // logout.
            customDialog.setCancelable(true);
            Button okButton = customDialog.findViewById(R.id.okButton);
            final TextView messageText = customDialog.findViewById(R.id.messageText);
            messageText.setText(message);
            // if OK button is clicked, close the dialog and log out on an invalid token message
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    // Compares the text case-insensitively with the invalid-token string resource;
                    // any other message just closes the dialog.
                    if (context.getString(R.string.msg_invalid_token).equalsIgnoreCase(message)) {
                        logout(context);
                    }
                }
            });
            // Display the dialog

            customDialog.show();
        } catch (Exception e) {
            LoggerUtil.error(CommonMethod.class, LoggerUtil.getStackTrace(e));
        }
    }

    public static void showAlert(final String message, final Activity context, View.OnClickListener onClickListener) {

        try {
            // Create custom dialog object
            final Dialog customDialog = new Dialog(
                    context,
                    R.style.DialogSlideAnim
            );
            // Include dialog_message layout
            customDialog.getWindow().setGravity(Gravity.CENTER);
            customDialog.setContentView(R.layout.dialog_message);
            // Set dialog size
            customDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            customDialog.setCancelable(true);
            Button okButton = customDialog.findViewById(R.id.okButton);
            final TextView messageText = customDialog.findViewById(R.id.messageText);
            messageText.setText(message);
            // OK button click closes the dialog and is then handled by the given listener
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    // A null listener is allowed; the button then only closes the dialog.
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
            // Display the dialog

            customDialog.show();
        } catch (Exception e) {
            LoggerUtil.error(CommonMethod.class, LoggerUtil.getStackTrace(e));
        }
    }

    private static void logout(Activity context) {
        // When ISCHECKEDSTATUS is set, only that flag is cleared and the other saved preferences
        // survive; otherwise every shared preference is wiped.
        if (LMCUtils.getBooleanFromSharedPreferences(context, "ISCHECKEDSTATUS")) {
            LMCUtils.saveOrUpdateBooleanInSharedPreferences(context, "ISCHECKEDSTATUS", false);
        } else {
            LMCUtils.clearAllSharedPreferences(context);
        }
        Intent intent = new Intent(context, LMCLoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so Back from the
        // login screen cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
