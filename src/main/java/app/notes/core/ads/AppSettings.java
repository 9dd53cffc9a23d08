/*
 * Eagerly built singleton with no state; getInstance and the public field return the same object.
 */
package app.notes.core.ads;

/**
 * Process-wide settings holder, created eagerly once. TransLaunchFullAdsActivity only keeps a
 * reference to it.
 */
public class AppSettings {

    public static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }
}
