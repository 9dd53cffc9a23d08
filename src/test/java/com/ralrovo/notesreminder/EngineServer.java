/*
 * A JDK HttpServer on the loopback address with port 0, so the system picks a free port. The
 * constructor starts it and stores its url in ServerUrlShadow.url. One context on / handles every
 * path: it logs the path and body, looks up reply, and answers 200 with the reply or 404 with no
 * body. close stops the server and resets ServerUrlShadow.url.
 */
package com.ralrovo.notesreminder;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad engine's server on loopback (ephemeral port), with the app pointed at it through
 * ServerUrlShadow: answers the paths it is given, 404 otherwise, and keeps what it got.
 */
public class EngineServer implements AutoCloseable {
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    /** "path body" of each request, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public EngineServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // substring(1) drops the leading slash, so a request to /cfg is stored and looked up
            // as cfg.
            String path = exchange.getRequestURI().getPath().substring(1);
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(path + " " + request);
            String reply = reply(path, request);
            byte[] body = (reply != null ? reply : "").getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no body. An empty 200 reply is sent that way too, because 0
            // would ask HttpServer for a chunked body.
            exchange.sendResponseHeaders(reply != null ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServerUrlShadow.url = url();
    }

    /** The reply to a request to this path; null answers 404. */
    protected String reply(String path, String request) {
        // Protected, so a subclass can answer from the request as well as from the path.
        return replies.get(path);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies of the requests to this path. */
    public List<String> bodies(String path) {
        // A new list on each call, so later requests do not change a list already returned.
        // Matching on the path plus a space keeps cfg from matching cfgx.
        List<String> bodies = new CopyOnWriteArrayList<>();
        for (String request : received) {
            if (request.startsWith(path + " ")) bodies.add(request.substring(path.length() + 1));
        }
        return bodies;
    }

    /** Stops answering; the app still points here, so its requests fail to connect. */
    public void stop() {
        server.stop(0);
    }

    @Override
    public void close() {
        stop();
        ServerUrlShadow.url = "";
    }
}
