/*
 * Robolectric shadow of Resources that answers R.string.engine_server_url with the static url and
 * hands every other string id to the real Resources.
 */
package com.ralrovo.notesreminder;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import com.ralrovo.notesreminder.R;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** The engine's setting engine_server_url, pointed at the test's stand-in server (EngineServer). */
@Implements(Resources.class)
public class ServerUrlShadow extends ShadowResources {
    /**
     * Static, so one value holds for every Resources object; a test sets it before the engine
     * reads the setting.
     */
    public static String url = "";

    @RealObject Resources real;

    @Implementation
    protected String getString(int id) {
        if (id == R.string.engine_server_url) return url;
        // The @Direct reflector runs the framework's own getString and skips this shadow; calling
        // real.getString here would land back in this method.
        return reflector(Real.class, real).getString(id);
    }

    @ForType(Resources.class)
    interface Real {
        @Direct
        String getString(int id);
    }
}
