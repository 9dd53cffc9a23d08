/*
 * Callback contract for an ad being shown and later dismissed.
 */
package app.ads.listener;

public interface AdInteractionListener {
    void onAdDismissed();

    void onAdShown();
}
