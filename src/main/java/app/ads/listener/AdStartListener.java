/*
 * Single-method callback signalled when an ad starts.
 */
package app.ads.listener;

public interface AdStartListener {
    void onAdStarted();
}
