package com.ralrovo.notesreminder.exit;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ad engine's server on this machine: answers the paths it is given, 404 otherwise, and keeps what it got. */
final class EngineServer implements AutoCloseable {
    final Map<String, String> replies = new ConcurrentHashMap<>();
    final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    EngineServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            received.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String reply = replies.get(path);
            byte[] body = (reply != null ? reply : "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply != null ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ExitSupport.ServerApp.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies of the requests to this path. */
    List<String> bodies(String path) {
        List<String> bodies = new CopyOnWriteArrayList<>();
        for (String request : received) {
            if (request.startsWith(path + " ")) bodies.add(request.substring(path.length() + 1));
        }
        return bodies;
    }

    @Override
    public void close() {
        server.stop(0);
        ExitSupport.ServerApp.url = "";
    }
}
