/*
 * Adds nothing to its parent, so a tap behaves exactly like Apps24ShareClickListener.
 */
package engine.listeners;

import app.ui.ExitAdsActivity;

/**
 * Exit prompt (others layout): shares the app, as on the apps24 layout.
 */
public class OthersShareClickListener extends Apps24ShareClickListener {

    public OthersShareClickListener(ExitAdsActivity activity) {
        super(activity);
    }
}
