/*
 * Drives one chat round trip end to end. The trainer connects to the backend's chat port over a
 * raw socket and sends a message. The user then opens the chat through More and My trainer, sees
 * that message as stored history, sends one by pressing Enter, and receives one pushed live by the
 * trainer. The socket carries newline-ended lines of the form LOGIN#email and MSG#from#to#text,
 * and history reads back what the backend stored so the order of all three messages can be
 * checked.
 */
package com.tortavio;

import android.view.KeyEvent;
import android.widget.EditText;

import com.tortavio.backend.User;
import com.tortavio.fragments.LMCChatFragment;
import com.tortavio.fragments.LMCEditTrainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chat history and live messages between a user and the trainer over the stand-in's chat socket. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends SocialTestBase {

    @Test
    public void chatShowsHistoryAndCarriesLiveMessagesBothWays() throws Exception {
        int team = privateTeam();
        User coach = named(newUser("trainer", team, 0), "Cora");
        User me = newUser("user", team, coach.id);

        try (Socket coachSocket = new Socket("127.0.0.1", backend.chatPort())) {
            // Fifteen seconds bounds the readLine below, so a message that never arrives fails the
            // test instead of hanging it.
            coachSocket.setSoTimeout(15000);
            PrintWriter coachOut = new PrintWriter(new OutputStreamWriter(coachSocket.getOutputStream(), StandardCharsets.UTF_8), true);
            BufferedReader coachIn = new BufferedReader(new InputStreamReader(coachSocket.getInputStream(), StandardCharsets.UTF_8));
            // The writer flushes by itself only on println, so these print calls with a literal
            // newline are sent together by the explicit flush below.
            coachOut.print("LOGIN#" + coach.email + "\n");
            coachOut.print("MSG#" + coach.email + "#" + me.email + "#Welcome aboard\n");
            coachOut.flush();
            // The user's screen is opened only after the backend has stored the first message, so
            // the chat must show it as history rather than as a live push.
            waitFor("the stored message", () -> history(coach, me).contains("Welcome aboard"));

            logIn(me.email, "secret1");
            openMore(me);
            tap(find(top(), R.id.moreMyTrainerText));
            tap(find(waitForScreen(LMCEditTrainerFragment.class), R.id.chatLayout));
            LMCChatFragment chat = waitForScreen(LMCChatFragment.class);
            waitFor("the chat history", () -> textOf(chat.getView()).contains("Welcome aboard"));

            EditText box = find(chat, R.id.messageBoxEt);
            // An empty box sends nothing; the first line the trainer gets is the typed message.
            pressEnter(box);
            box.setText("Hi coach");
            pressEnter(box);
            assertEquals("", box.getText().toString());
            assertTrue(textOf(chat.getView()).contains("Hi coach"));
            assertEquals("MSG#" + me.email + "#" + coach.email + "#Hi coach", coachIn.readLine());

            coachOut.print("MSG#" + coach.email + "#" + me.email + "#See you at six\n");
            coachOut.flush();
            // Each check idles first, so the screen can handle the pushed message before its text
            // is read.
            waitFor("the trainer's live message", () -> {
                idle(20);
                return textOf(chat.getView()).contains("See you at six");
            });
            String stored = history(coach, me);
            // The stored history must hold the three messages, from both directions, in the order
            // they were sent.
            assertTrue(stored, stored.indexOf("Welcome aboard") < stored.indexOf("Hi coach")
                    && stored.indexOf("Hi coach") < stored.indexOf("See you at six"));
        }
    }

    private static void pressEnter(EditText box) {
        // Enter goes as a down and then an up event, like a real key press; the 100 ms idle lets
        // the send's work run before the caller checks the box.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle(100);
    }

    /** The chat history the stand-in answers the trainer with, as text. */
    private static String history(User coach, User member) {
        // Asks for entries 0 to 30 of the trainer's conversation with the member, marked read, and
        // returns the whole JSON answer as text so callers can search it.
        return api(coach, "Chat/GetChatHistory", "{\"StartIndex\":\"0\",\"EndIndex\":\"30\",\"Param\":{\"SenderCredId\":\""
                + member.id + "\",\"IsRead\":true}}").toString();
    }
}
