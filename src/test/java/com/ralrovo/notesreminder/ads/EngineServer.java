package com.ralrovo.notesreminder.ads;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdProvider;
import app.config.AdItem;
import app.config.AppConfig;
import app.config.ConfigResponse;

/**
 * The engine's stand-in server on loopback (ephemeral port): "version" and "master" answer with
 * the config, "inhouse" with the creative of the body's type (the full-screen one for "full").
 */
public class EngineServer {
    public final ConfigResponse config = new ConfigResponse();
    public final Map<String, AdItem> creatives = new HashMap<>();
    /** "path" or "inhouse:type" of each request, in order. */
    public final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    public EngineServer() throws IOException {
        config.status = "200";
        config.message = "ok";
        for (int i = 0; i < 10; i++) config.adsList.add(slot());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            if (path.equals("inhouse")) {
                String type = new Gson().fromJson(body, JsonObject.class).get("type").getAsString();
                path += ":" + type;
                reply = new Gson().toJson(creatives.getOrDefault(type, new AdItem()));
            } else {
                reply = new Gson().toJson(config);
            }
            synchronized (requests) {
                requests.add(path);
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static AppConfig slot(AdProvider... providers) {
        AppConfig slot = new AppConfig();
        slot.providers = new ArrayList<>(Arrays.asList(providers));
        return slot;
    }

    public static AdProvider provider(String id, String adId) {
        AdProvider provider = new AdProvider();
        provider.providerId = id;
        provider.adId = adId;
        return provider;
    }

    public static AdItem image(String src, String clickLink) {
        AdItem ad = new AdItem();
        ad.campType = "image";
        ad.src = src;
        ad.clickLink = clickLink;
        return ad;
    }
}
