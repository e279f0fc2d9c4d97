// Backend stand-in: chat of the small replacement for the app's server: the chat socket server (protocol, as
// LMCSocketConnection speaks it: LOGIN#<email>, MSG#<from>#<to>#<text>; each MSG is stored and forwarded to the
// receiver's open connections) and Chat/GetChatHistory.
package com.tortavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ChatRoutes {

    /** A stored chat message. */
    static class Message {
        int id;
        User from, to;
        String text;
        long time;
        boolean read;
    }

    /** An open socket and the email it logged in with. */
    private static class Connection {
        Socket socket;
        PrintWriter out;
        String email = "";
    }

    private ChatRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        startSocket(s);

        store.provide("OffLineChatCount", u -> unread(store, u, null));

        // LMCChatHistoryRequest(StartIndex, EndIndex, Param{SenderCredId, IsRead}) -> LMCChatHistoryResponse.
        // Index 0 is the newest message; each page is in time order. IsRead marks the partner's messages read.
        s.route("Chat/GetChatHistory", true, call -> {
            User u = call.user();
            JsonObject param = Json.o(call.json(), "Param");
            User partner = store.user(Json.i(param, "SenderCredId", 0));
            if (partner == null) return ChallengeRoutes.withMessage("This member is not available.");
            List<Message> all = new ArrayList<>();
            List<Message> stored = messages(store);
            synchronized (stored) {
                for (Message m : stored) {
                    if ((m.from == u && m.to == partner) || (m.from == partner && m.to == u)) {
                        all.add(m);
                        if (m.to == u && Json.b(param, "IsRead")) m.read = true;
                    }
                }
            }
            int start = Math.max(0, call.i("StartIndex", 0));
            int end = Math.min(all.size(), Math.max(start, call.i("EndIndex", 30)));
            JsonArray rows = new JsonArray();
            for (int i = all.size() - end; i < all.size() - start; i++) {
                Message m = all.get(i);
                rows.add(Json.obj("ChatHistoryId", String.valueOf(m.id), "SenderEmailId", m.from.email, "ReceiverEmailId", m.to.email,
                        "Message", m.text, "TrasactionDateTime", Challenges.utc(m.time), "IsOffine", false, "CeritifcatePath", false));
            }
            return Json.ok(Json.obj("TotalList", rows, "TotalCount", String.valueOf(all.size()),
                    "UnReadNotificationCount", String.valueOf(store.unreadCount(u)), "IsMoreAvailable", end < all.size(),
                    "IsJoinedTeam", u.teamId != 0));
        });
    }

    /** The stored messages (synchronize on the list). */
    @SuppressWarnings("unchecked")
    static List<Message> messages(Store store) {
        java.util.Map<String, Object> area = store.area("chat");
        synchronized (area) {
            return (List<Message>) area.computeIfAbsent("messages", k -> new ArrayList<Message>());
        }
    }

    /** Unread messages to a user, from one sender (or from anyone if null). */
    static int unread(Store store, User to, User from) {
        List<Message> list = messages(store);
        int count = 0;
        synchronized (list) {
            for (Message m : list) {
                if (m.to == to && !m.read && (from == null || m.from == from)) count++;
            }
        }
        return count;
    }

    private static void startSocket(BackendServer s) {
        Store store = s.store();
        List<Connection> connections = new ArrayList<>();
        ServerSocket server;
        try {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new RuntimeException("backend stand-in: cannot open the chat socket", e);
        }
        s.setChatPort(server.getLocalPort());
        s.onStop(() -> {
            try {
                server.close();
                synchronized (connections) {
                    for (Connection c : connections) c.socket.close();
                }
            } catch (IOException ignored) {
            }
        });
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread reader = new Thread(() -> serve(store, connections, socket), "chat-connection");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "chat-accept");
        accept.setDaemon(true);
        accept.start();
    }

    private static void serve(Store store, List<Connection> connections, Socket socket) {
        Connection conn = new Connection();
        conn.socket = socket;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            conn.out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
            synchronized (connections) {
                connections.add(conn);
            }
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split("#", 4);
                if (f[0].equals("LOGIN") && f.length > 1) {
                    conn.email = f[1].trim();
                } else if (f[0].equals("MSG") && f.length == 4) {
                    User from = store.userByEmail(f[1]), to = store.userByEmail(f[2]);
                    if (from == null || to == null || !f[1].trim().equalsIgnoreCase(conn.email)) continue;
                    Message m = new Message();
                    m.id = store.nextId();
                    m.from = from;
                    m.to = to;
                    m.text = f[3];
                    m.time = System.currentTimeMillis();
                    List<Message> list = messages(store);
                    synchronized (list) {
                        list.add(m);
                    }
                    boolean delivered = false;
                    synchronized (connections) {
                        for (Connection c : connections) {
                            if (c.email.equalsIgnoreCase(to.email)) {
                                c.out.print(line + "\n");
                                c.out.flush();
                                delivered = true;
                            }
                        }
                    }
                    // A receiver with no open chat hears of the message through a notification.
                    if (!delivered) store.addNotification(to, "ChatNotification", from, new JsonObject());
                }
            }
        } catch (IOException ignored) {
        } finally {
            synchronized (connections) {
                connections.remove(conn);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
