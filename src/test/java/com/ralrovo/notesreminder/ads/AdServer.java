/*
 * An EngineServer whose reply answers the "inhouse" path with the creative stored under the
 * request body's type, and every other path with the config as JSON. Tests edit config, creatives
 * and delay before the app starts. requests() turns the raw received entries into short labels
 * such as "version" or "inhouse:full", in the order they arrived.
 */
package com.ralrovo.notesreminder.ads;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrovo.notesreminder.EngineServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdProvider;
import app.config.AdItem;
import app.config.AppConfig;
import app.config.ConfigResponse;

/**
 * The engine's stand-in server for the ad jobs: "inhouse" answers with the creative of the body's
 * type (the full-screen one for "full"), every other path with the config.
 */
public class AdServer extends EngineServer {
    /**
     * Status "200" and ten empty AppConfig entries, so tests can index adsList from 0 to 9 without
     * adding entries.
     */
    public final ConfigResponse config = new ConfigResponse();
    /**
     * Keyed by the type field of an inhouse request body.
     */
    public final Map<String, AdItem> creatives = new HashMap<>();
    /** Milliseconds the master reply takes. */
    public volatile long delay;

    public AdServer() throws IOException {
        config.status = "200";
        config.message = "ok";
        for (int i = 0; i < 10; i++) config.adsList.add(new AppConfig());
    }

    @Override
    protected String reply(String path, String request) {
        // A type with no creative gets an empty AdItem, which has no campType and so yields no
        // usable ad.
        if (path.equals("inhouse")) return new Gson().toJson(creatives.getOrDefault(type(request), new AdItem()));
        // Only the master reply is delayed; the version and inhouse replies still come back at
        // once.
        if (path.equals("master") && delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared, then replies anyway.
                Thread.currentThread().interrupt();
            }
        }
        return new Gson().toJson(config);
    }

    /** "path" or "inhouse:type" of each request, in order. */
    public List<String> requests() {
        List<String> requests = new ArrayList<>();
        for (String request : received) {
            // Each entry is the path, a space, then the body. For example, an inhouse entry whose
            // body has type "full" becomes "inhouse:full".
            String path = request.substring(0, request.indexOf(' '));
            requests.add(path.equals("inhouse") ? path + ":" + type(request.substring(path.length() + 1)) : path);
        }
        return requests;
    }

    private static String type(String request) {
        // Parses the body as a JSON object and reads its type field as a string.
        return new Gson().fromJson(request, JsonObject.class).get("type").getAsString();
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
