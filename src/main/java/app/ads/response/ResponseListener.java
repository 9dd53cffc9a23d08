/*
 * HttpTransport calls exactly one of these per post, on the main thread, and onError gets code -1
 * when no HTTP status was received.
 */
package app.ads.response;

/**
 * Outcome of a server request (HttpTransport): the raw reply text, or an error message.
 */
public interface ResponseListener {
    void onResponse(Object response, int responseCode, boolean isCached);

    void onError(String error, int responseCode);
}
