package app;

/**
 * The same logger as AppLog under the name the referrer and billing listeners use.
 */
public class AppLogger extends AppLog {
}
