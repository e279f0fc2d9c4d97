package com.tortavio.chatting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * The chat connection. run() (on its own thread) connects to the chat server given by the system
 * properties tortavio.chat.host and tortavio.chat.port, says who the user is with "LOGIN#&lt;email&gt;",
 * then sends every line it reads as the broadcast com.lmcmediacorp.CHAT_RECEIVER with the extra
 * chat_message (for this app only). sendMessageToServer writes
 * "MSG#&lt;sender&gt;#&lt;receiver&gt;#&lt;message&gt;" on a background thread, once the connection is up.
 * Lines are UTF-8 and end with a newline.
 */
public class LMCSocketConnection implements Runnable {

    public static final String CHAT_RECEIVER_ACTION = "com.lmcmediacorp.CHAT_RECEIVER";
    public static final String EXTRA_CHAT_MESSAGE = "chat_message";
    private static final long CONNECT_WAIT_SECONDS = 10;

    private final Context mContext;
    private final String mUserEmail;

    private final ExecutorService mWriter = Executors.newSingleThreadExecutor();
    private final CountDownLatch mConnectDone = new CountDownLatch(1);
    private volatile Socket mSocket;
    private volatile BufferedWriter mOut;
    private volatile boolean mClosed;

    public LMCSocketConnection(Activity activity) {
        this.mContext = activity.getApplicationContext();
        this.mUserEmail = LMCUtils.getValueFromSharedPreferences(mContext, "EMAILID");
    }

    @Override
    public void run() {
        String host = System.getProperty("tortavio.chat.host", "app-backend.example");
        int port = Integer.parseInt(System.getProperty("tortavio.chat.port", "5050"));
        try {
            Socket socket = new Socket(host, port);
            mSocket = socket;
            if (mClosed) {
                return;
            }
            mOut = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
            writeLine("LOGIN#" + mUserEmail);
            mConnectDone.countDown();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                Intent intent = new Intent(CHAT_RECEIVER_ACTION);
                intent.putExtra(EXTRA_CHAT_MESSAGE, line);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
            }
        } catch (IOException e) {
            // Also reached when closeSocket ends the read.
            LoggerUtil.debug(LMCSocketConnection.class, "Chat connection ended: " + e.getMessage());
        } finally {
            mConnectDone.countDown();
            closeSocket();
        }
    }

    /**
     * Sends a message to receiverEmail. It is written off the calling thread after the connection is
     * up; if the connection cannot be made or is closed, the message is dropped (and logged).
     */
    public void sendMessageToServer(final String message, final String receiverEmail) {
        try {
            mWriter.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        mConnectDone.await(CONNECT_WAIT_SECONDS, TimeUnit.SECONDS);
                        writeLine("MSG#" + mUserEmail + "#" + receiverEmail + "#" + message);
                    } catch (IOException | InterruptedException e) {
                        LoggerUtil.error(LMCSocketConnection.class, LoggerUtil.getStackTrace(e));
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            LoggerUtil.error(LMCSocketConnection.class, "Chat message not sent: connection closed");
        }
    }

    private synchronized void writeLine(String line) throws IOException {
        BufferedWriter out = mOut;
        if (out == null) {
            throw new IOException("Chat socket is not connected");
        }
        out.write(line);
        out.write('\n');
        out.flush();
    }

    public boolean isSocketActive() {
        Socket socket = mSocket;
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public void closeSocket() {
        mClosed = true;
        mWriter.shutdown();
        Socket socket = mSocket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                LoggerUtil.error(LMCSocketConnection.class, LoggerUtil.getStackTrace(e));
            }
        }
    }
}
