/*
 * Every post goes through one single-thread executor, so requests run one at a time in the order
 * they were submitted, and a slow request delays the rest. The body is serialized on the caller's
 * thread before it is queued, the network work runs on the executor, and every outcome is posted
 * back through mainHandler. Each call ends in exactly one listener callback: onResponse for a 2xx
 * reply, onError otherwise.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ralrovo.notesreminder.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.response.ResponseListener;

/**
 * Posts a request body as JSON (plain Gson, so fields without @Expose are sent too) to the ad
 * server and hands the listener the raw reply text, on the main thread. The server's base URL is
 * the string resource engine_server_url; while it is empty no request is made and the listener
 * gets an error, as when offline.
 */
public class HttpTransport {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param path the request's path under the base URL (version, master, gcm, ...)
     */
    public static void post(Context context, String path, Object body, ResponseListener listener) {
        final String baseUrl = context.getString(R.string.engine_server_url);
        final String json = new Gson().toJson(body);
        // Posted rather than called directly, so the listener never runs before post returns.
        if (baseUrl.isEmpty()) {
            mainHandler.post(() -> listener.onError("no server url", -1));
            return;
        }
        executor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                // Joined by plain concatenation, so the base URL needs its trailing slash: a base
                // ending in "/api/" plus "master" gives ".../api/master".
                connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                // Both limits are 15 seconds; a timeout throws and reaches the catch, which
                // reports onError with code -1.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes("UTF-8"));
                }
                final int code = connection.getResponseCode();
                // Integer division keeps only 200 to 299: 204 / 100 = 2 passes, while 302 / 100 =
                // 3 and 404 / 100 = 4 fail.
                if (code / 100 != 2) {
                    mainHandler.post(() -> listener.onError("HTTP " + code, code));
                    return;
                }
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // The loop ends when read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
                }
                final String text = reply.toString("UTF-8");
                // isCached is always false, since nothing here reads a cache.
                mainHandler.post(() -> listener.onResponse(text, code, false));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null".
                final String message = String.valueOf(e.getMessage());
                mainHandler.post(() -> listener.onError(message, -1));
            } finally {
                // Runs on every path, including the early return for a non-2xx status.
                if (connection != null) connection.disconnect();
            }
        });
    }
}
