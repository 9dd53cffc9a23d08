/*
 * Static values shared across the engine. quantumPackageNames starts empty and is mutable, so code
 * filling it at runtime changes the one list every reader sees.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed values of the ad engine: the app id sent in every request body, the value stored while no
 * master config has been received, and the packages that get the quantum exit prompt.
 */
public class AppConfig2 {
    public static final String APP_ID = "com.ralrovo.notesreminder";
    public static final String defaultValue = "NA";
    public static final List<String> quantumPackageNames = new ArrayList<>();
}
