/*
 * Helpers that act for the system between screens in Robolectric tests. build turns an explicit
 * intent into a set-up activity. followToMain runs the Starter on each next started intent until a
 * MainActivity comes back. handBack delivers a finished screen's result to its caller. shot and
 * tagRow both call lay first, because a view has no size or children to draw or search until it is
 * measured and laid out.
 */
package com.ralrovo.notesreminder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.device.DeviceIdentity;

/** Screens as Android starts them and hands their results back. */
public final class Screens {
    private Screens() {
    }

    /** How a test starts a screen (with its own waiting or bookkeeping). */
    public interface Starter {
        Activity start(Intent intent) throws Exception;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T build(Intent intent) {
        try {
            // The intent must name a component, as launcher intents do. The class is loaded by its
            // name, and the cast is unchecked.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create and resume, and makes the window visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts each screen the current one starts, waiting out its timers, up to the main screen. */
    public static MainActivity followToMain(Activity activity, Starter starter) {
        while (!(activity instanceof MainActivity)) {
            // peek leaves the intent queued. The clock moves 7 seconds only when nothing has been
            // started yet, and only once per screen, so a slower screen fails the assertNotNull
            // below.
            if (shadowOf(activity).peekNextStartedActivity() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            }
            // get consumes the oldest started intent, so each intent is followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(activity.getClass().getSimpleName() + " starts the next screen", next);
            try {
                activity = starter.start(next);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return (MainActivity) activity;
    }

    /** A returning user's stored state: the splash has been left before and Let's start tapped. */
    public static void returningUser(Context context) {
        DeviceIdentity identity = new DeviceIdentity(context);
        identity.setAdsAllowed(false);
        identity.setFirstTime(false);
    }

    /** Measures and lays the view out at width x height pixels, as a screen of that size does. */
    public static void lay(View view, int width, int height) {
        // EXACTLY specs force the given size, whatever the layout asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Saves what the window (a screen's or a dialog's) shows on a 720 x 1280 screen as
     * target/screenshots/NAME.png. The test class or method needs GraphicsMode NATIVE.
     */
    public static void shot(Window window, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = window.getDecorView();
        // 720 x 1280 px is 360 x 640 dp at xhdpi's factor of 2, the screen AppStartTest is
        // configured with.
        lay(root, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // mkdirs creates target/screenshots relative to the working directory of the test run.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the editors' tag dialog (BaseActivity.showTagDialog) that names this tag. */
    public static View tagRow(Dialog tags, String name) {
        RecyclerView list = tags.findViewById(R.id.lv_tag);
        // Laying out gives the RecyclerView its rows. Only rows that fit in 1280 px exist as
        // children, so a tag beyond them is reported as missing.
        lay(list, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.rb_tagName);
            // contentEquals compares the shown text as a CharSequence, so styled text still
            // matches.
            if (name.contentEquals(row.getText())) return row;
        }
        throw new AssertionError("the tag dialog lists " + name);
    }

    /** Hands a finished screen's result back to the screen that started it, as Android does. */
    public static void handBack(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " has finished", finished.isFinishing());
        // The request must be the intent the caller started. receiveResult then calls the caller's
        // onActivityResult with the finished screen's code and data.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
