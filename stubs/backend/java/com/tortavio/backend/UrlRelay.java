// Backend stand-in: a small TCP relay in front of the JDK HTTP server. A request line may carry characters that a web
// server takes as they are but java.net.URI refuses with "400 Bad Request" (the photo upload puts a JSON object
// unencoded in its query: {"MessageStreamId":42,...}); the relay percent-encodes them and passes everything else through.
package com.tortavio.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class UrlRelay {

    private static final String ENCODE = "{}|^`\\[]\"";

    private final ServerSocket mServer;
    private final int mTarget;
    private final ExecutorService mThreads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-relay");
        t.setDaemon(true);
        return t;
    });

    private UrlRelay(int port, int target) throws IOException {
        mServer = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        mTarget = target;
        mThreads.execute(this::accept);
    }

    /** Listens on port (0 = any free one) and relays to the HTTP server on target. */
    static UrlRelay start(int port, int target) {
        try {
            return new UrlRelay(port, target);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    int port() { return mServer.getLocalPort(); }

    void stop() {
        try {
            mServer.close();
        } catch (IOException ignored) {
        }
        mThreads.shutdownNow();
    }

    private void accept() {
        while (!mServer.isClosed()) {
            try {
                Socket client = mServer.accept();
                Socket server = new Socket(InetAddress.getByName("127.0.0.1"), mTarget);
                mThreads.execute(() -> requests(client, server));
                mThreads.execute(() -> copy(server, client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Passes the client's requests on, one after another, encoding each request line. */
    private static void requests(Socket client, Socket server) {
        try (InputStream in = client.getInputStream(); OutputStream out = server.getOutputStream()) {
            for (String line = readLine(in); line != null; line = readLine(in)) {
                out.write(encode(line).getBytes(StandardCharsets.ISO_8859_1));
                long length = 0;
                boolean chunked = false;
                for (String header = readLine(in); header != null; header = readLine(in)) {
                    out.write(header.getBytes(StandardCharsets.ISO_8859_1));
                    String h = header.trim().toLowerCase(Locale.ROOT);
                    if (h.isEmpty()) break;
                    if (h.startsWith("content-length:")) length = Long.parseLong(h.substring(15).trim());
                    if (h.startsWith("transfer-encoding:") && h.contains("chunked")) chunked = true;
                }
                if (chunked) {
                    for (String size = readLine(in); size != null; size = readLine(in)) {
                        out.write(size.getBytes(StandardCharsets.ISO_8859_1));
                        long n = Long.parseLong(size.trim().split(";")[0], 16);
                        if (n == 0) {
                            for (String t = readLine(in); t != null && !t.trim().isEmpty(); t = readLine(in)) {
                                out.write(t.getBytes(StandardCharsets.ISO_8859_1));
                            }
                            out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                            break;
                        }
                        copy(in, out, n + 2);
                    }
                } else {
                    copy(in, out, length);
                }
                out.flush();
            }
            server.shutdownOutput();
        } catch (IOException ignored) {
            close(server);
        }
    }

    private static void copy(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side went away
        } finally {
            close(to);
            close(from);
        }
    }

    private static void copy(InputStream in, OutputStream out, long count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (n < 0) throw new IOException("connection closed");
            out.write(buffer, 0, n);
            count -= n;
        }
    }

    /** One line with its line end, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            line.write(b);
            if (b == '\n') break;
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    private static String encode(String requestLine) {
        StringBuilder out = new StringBuilder();
        for (char c : requestLine.toCharArray()) {
            if (ENCODE.indexOf(c) >= 0) out.append(String.format("%%%02X", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
