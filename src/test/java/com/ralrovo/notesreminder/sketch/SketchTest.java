/*
 * Tests that drive MainActivity through its add menu or its Notes list into DrawingActivity. Each
 * test touches the canvas and tools, saves or backs out, and then checks the note rows and PNG
 * bytes that NoteRepository reads back on the background thread. startRequested must run before
 * handBack. It records the for-result request that handBack later answers, and every step that
 * posts work is followed by background.settle(). Colours are compared as opaque pixels read from
 * the canvas bitmap, a rendered preview, or the decoded stored image.
 */
package com.ralrovo.notesreminder.sketch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.notesreminder.BackgroundThread;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.sketch.widget.DrawView;
import com.ralrovo.notesreminder.views.activity.DrawingActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.model.Note;
import app.notes.data.NoteRepository;

/**
 * Sketches: from the main screen's add menu or a stored sketch in the Notes tab, through
 * DrawingActivity's canvas and tools, to the note database and back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SketchTest {
    /**
     * Runs the app's background work; settle() waits for pending work and call() runs a query
     * there and returns its result.
     */
    @Rule public final BackgroundThread background = new BackgroundThread();
    /**
     * The one main screen for the test; every editor is started from it and hands its result back
     * to it.
     */
    private MainActivity main;
    /**
     * The request from the last startRequested call, kept so that handBack can answer the same
     * intent; it is null until an editor has been opened.
     */
    private ShadowActivity.IntentForResult request;

    /**
     * Builds the main screen and lets its startup loading finish, so every test begins from an
     * empty, idle list.
     */
    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        background.settle();
    }

    @Test
    public void drawsInThePickedColourWidthAndOpacityAndErases() {
        // A fresh blank canvas; the default colour is black, as other tests show.
        DrawingActivity draw = openNewSketch();
        DrawView canvas = draw.findViewById(R.id.draw_view);

        draw.findViewById(R.id.image_draw_color).performClick();
        assertEquals(View.VISIBLE, draw.findViewById(R.id.draw_color_palette).getVisibility());
        // Swatch ids and colour resources are parallel arrays, so index i pairs a swatch with the
        // colour it should paint.
        int[] swatches = {R.id.image_color_black, R.id.image_color_red, R.id.image_color_yellow,
                R.id.image_color_green, R.id.image_color_blue, R.id.image_color_pink,
                R.id.image_color_cyan, R.id.image_color_violet};
        int[] colours = {R.color.color_black, R.color.color_red, R.color.color_yellow,
                R.color.color_green, R.color.color_blue, R.color.color_pink, R.color.color_cyan,
                R.color.color_violet};
        for (int i = 0; i < swatches.length; i++) {
            draw.findViewById(swatches[i]).performClick();
            stroke(canvas, 40, 40 + 30 * i, 300, 40 + 30 * i);
            // getColor returns the resource colour; opaque() sets its alpha byte to 0xFF so it can
            // be compared with a fully painted pixel.
            assertEquals(opaque(draw.getColor(colours[i])), canvas.getBitmap().getPixel(150, 40 + 30 * i));
        }
        // The last swatch picked (violet) is enlarged to 1.2×, and the earlier ones return to
        // 1.0×.
        assertEquals(1.2f, draw.findViewById(R.id.image_color_violet).getScaleX(), 0f);
        assertEquals(1.0f, draw.findViewById(R.id.image_color_black).getScaleX(), 0f);

        // Width: the bar and its preview circle open; the circle grows with the stroke width.
        draw.findViewById(R.id.image_draw_width).performClick();
        // Opening the width bar posts work; settle before checking that the palette has closed.
        background.settle();
        assertEquals(View.GONE, draw.findViewById(R.id.draw_color_palette).getVisibility());
        View widthCircle = draw.findViewById(R.id.circle_view_width);
        assertEquals(View.VISIBLE, widthCircle.getVisibility());
        ((SeekBar) draw.findViewById(R.id.seekBar_width)).setProgress(60);
        int violet = opaque(draw.getColor(R.color.color_violet));
        // At progress 60 the preview circle reaches at least 50 px right of its centre, and it is
        // drawn in the current colour, violet.
        assertEquals(violet, render(widthCircle).getPixel(widthCircle.getWidth() / 2 + 50,
                widthCircle.getHeight() / 2));
        stroke(canvas, 40, 400, 300, 400);
        // The sampled pixel is 25 px below the line drawn at y = 400, so the stroke is at least 50
        // px wide at this setting.
        assertEquals(violet, canvas.getBitmap().getPixel(150, 425));

        // Opacity: half-transparent strokes blend with the white paper, as the preview shows.
        draw.findViewById(R.id.image_draw_opacity).performClick();
        background.settle();
        View opacityCircle = draw.findViewById(R.id.circle_view_opacity);
        assertEquals(View.VISIBLE, opacityCircle.getVisibility());
        assertEquals(View.GONE, widthCircle.getVisibility());
        ((SeekBar) draw.findViewById(R.id.seekBar_opacity)).setProgress(128);
        // At progress 128 the preview's centre alpha is 128, within ±2 for rounding.
        assertEquals(128, Color.alpha(render(opacityCircle).getPixel(
                opacityCircle.getWidth() / 2, opacityCircle.getHeight() / 2)), 2);
        stroke(canvas, 40, 500, 300, 500);
        int faded = canvas.getBitmap().getPixel(150, 500);
        assertNotEquals(violet, faded);
        // Half-transparent violet over white paper lightens, so its green channel rises above that
        // of solid violet.
        assertTrue(Color.green(faded) > Color.green(violet));

        // Eraser: a stroke over the violet one paints it back to white.
        draw.findViewById(R.id.image_draw_eraser).performClick();
        stroke(canvas, 40, 400, 300, 400);
        // The eraser paints white over the earlier violet line at y = 400.
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(150, 400));
    }

    @Test
    public void undoAndRedoStrokes() {
        DrawingActivity draw = openNewSketch();
        DrawView canvas = draw.findViewById(R.id.draw_view);
        // The first stroke is black (the default) at y = 100; the second is red at y = 200.
        stroke(canvas, 40, 100, 300, 100);
        draw.findViewById(R.id.image_draw_color).performClick();
        draw.findViewById(R.id.image_color_red).performClick();
        stroke(canvas, 40, 200, 300, 200);
        int red = opaque(draw.getColor(R.color.color_red));

        draw.findViewById(R.id.image_draw_undo).performClick();
        // Undo removes only the latest stroke; the black one stays.
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(150, 200));
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(150, 100));
        draw.findViewById(R.id.image_draw_redo).performClick();
        assertEquals(red, canvas.getBitmap().getPixel(150, 200));

        draw.findViewById(R.id.image_draw_undo).performClick();
        draw.findViewById(R.id.image_draw_undo).performClick();
        // With both strokes undone, getBitmap returns null, which the save path treats as an empty
        // sketch.
        assertNull("nothing left to save", canvas.getBitmap());
        // An undo with nothing left is a no-op, so the redo that follows restores only the most
        // recently undone stroke, the black one, and leaves red undone.
        draw.findViewById(R.id.image_draw_undo).performClick();
        draw.findViewById(R.id.image_draw_redo).performClick();
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(150, 100));
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(150, 200));
        // A new stroke drops what was undone.
        stroke(canvas, 40, 300, 300, 300);
        draw.findViewById(R.id.image_draw_redo).performClick();
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(150, 200));
    }

    @Test
    public void savedSketchIsStoredAsPngShownInTheNotesTabAndReopens() {
        DrawingActivity draw = openNewSketch();
        DrawView canvas = draw.findViewById(R.id.draw_view);
        draw.findViewById(R.id.image_draw_color).performClick();
        draw.findViewById(R.id.image_color_blue).performClick();
        draw.findViewById(R.id.image_draw_width).performClick();
        ((SeekBar) draw.findViewById(R.id.seekBar_width)).setProgress(80);
        // The stroke spans the full canvas width at mid-height, so it crosses the centre of any
        // scaled copy.
        int w = canvas.getWidth(), h = canvas.getHeight();
        stroke(canvas, 0, h / 2f, w, h / 2f);
        draw.findViewById(R.id.button_save).performClick();
        // Save finishes the editor itself; handBack then delivers the result to the main screen,
        // which stores the note.
        assertTrue(draw.isFinishing());
        handBack(draw);

        List<Note> notes = storedNotes();
        assertEquals(1, notes.size());
        Note stored = notes.get(0);
        // A sketch saved from a new canvas is stored pinned.
        assertTrue(stored.isPinned());
        byte[] png = stored.getImage();
        // 0x89 followed by 'P' begins the standard PNG signature.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The stored picture is 150 by 200 px, so (75, 100) is its centre on the blue line and
        // (75, 20) is paper above it.
        assertEquals(150, image.getWidth());
        assertEquals(200, image.getHeight());
        int blue = opaque(draw.getColor(R.color.color_blue));
        assertEquals(blue, image.getPixel(75, 100));
        assertEquals(Color.WHITE, image.getPixel(75, 20));

        RecyclerView list = main.findViewById(R.id.recycleView);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        ImageView thumb = item.findViewById(R.id.item_sketch);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        // The Notes tab thumbnail shows the same bytes decoded, so the centre pixel is blue there
        // too.
        assertEquals(blue, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(75, 100));

        // A tap on the stored sketch opens it as a picture; the edit icon brings an empty canvas.
        item.findViewById(R.id.mainLL).performClick();
        DrawingActivity reopened = startRequested();
        ImageView picture = reopened.findViewById(R.id.iv_show_sketch);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(blue, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(75, 100));
        // A stored sketch opens in view mode: the picture is shown, and the canvas and tools are
        // hidden.
        assertEquals(View.GONE, reopened.findViewById(R.id.draw_view).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.draw_tools).getVisibility());
        reopened.findViewById(R.id.iv_edit_sketch).performClick();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.draw_tools).getVisibility());
        DrawView cleared = reopened.findViewById(R.id.draw_view);
        assertEquals(View.VISIBLE, cleared.getVisibility());
        // The edit icon posts work that replaces the canvas; settle before checking that it starts
        // empty (null bitmap).
        background.settle();
        assertNull(cleared.getBitmap());
    }

    @Test
    public void tagStarAndTitleAreSavedWithTheSketch() {
        DrawingActivity draw = openNewSketch();
        // A stroke is needed, because an empty sketch is not saved.
        stroke(draw.findViewById(R.id.draw_view), 40, 100, 300, 100);

        EditText title = draw.findViewById(R.id.textnote_title);
        // The title is tapped first; only then is it focusable in touch mode and editable.
        title.performClick();
        assertTrue(title.isFocusableInTouchMode());
        title.setText("Garden plan");
        draw.findViewById(R.id.iv_star).performClick();

        draw.findViewById(R.id.iv_set_tagname).performClick();
        background.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView tags = dialog.findViewById(R.id.lv_tag);
        // The first open finds no tags and adds the four defaults.
        assertEquals(4, tags.getAdapter().getItemCount());
        // Picking Home and pressing the dialog's save closes it and attaches the tag to the
        // sketch.
        Screens.tagRow(dialog, draw.getString(R.string.home)).performClick();
        dialog.findViewById(R.id.button_save).performClick();
        assertFalse(dialog.isShowing());

        draw.findViewById(R.id.button_save).performClick();
        handBack(draw);
        Note stored = storedNotes().get(0);
        // The title is stored in getCategory, the tag name in getLocation and its colour (green
        // for Home) in getGroupId. isStarred means tagged and isDeleted means starred.
        assertEquals("Garden plan", stored.getCategory());
        assertTrue("tagged", stored.isStarred());
        assertEquals(draw.getString(R.string.home), stored.getLocation());
        assertEquals(Integer.valueOf(draw.getColor(R.color.color_green)), stored.getGroupId());
        assertTrue("starred", stored.isDeleted());

        View item = ((RecyclerView) main.findViewById(R.id.recycleView))
                .findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Garden plan",
                ((TextView) item.findViewById(R.id.item_title)).getText().toString());
        // The list row shows the title and the star marker.
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_tag_star).getVisibility());
    }

    // ---- rules and branches the jobs rest on ----

    @Test
    public void backLeavesQuietlyWhenNothingChangedAndOtherwiseAsksToSave() {
        DrawingActivity untouched = openNewSketch();
        // The latest dialog before going back; if back opened a prompt, getLatestDialog would
        // return a different one.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        untouched.findViewById(R.id.iv_back_textnote).performClick();
        assertTrue(untouched.isFinishing());
        assertSame("no prompt", shown, ShadowDialog.getLatestDialog());
        // Leaving an untouched canvas sets no result, so the result code stays RESULT_CANCELED and
        // nothing reaches the main screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched).getResultCode());

        DrawingActivity discarded = openNewSketch();
        stroke(discarded.findViewById(R.id.draw_view), 40, 100, 300, 100);
        discarded.findViewById(R.id.iv_back_textnote).performClick();
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // The negative button leaves without saving; the result stays cancelled.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        background.settle();
        assertTrue(discarded.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(discarded).getResultCode());

        DrawingActivity kept = openNewSketch();
        stroke(kept.findViewById(R.id.draw_view), 40, 100, 300, 100);
        // The system back key takes the same path as the back icon.
        kept.onBackPressed();
        // The positive button saves before finishing, so handBack stores exactly one note.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        background.settle();
        assertTrue(kept.isFinishing());
        handBack(kept);
        assertEquals(1, storedNotes().size());
    }

    @Test
    public void savingAnEmptyNewSketchKeepsTheScreenOpenAndStoresNothing() {
        DrawingActivity draw = openNewSketch();
        draw.findViewById(R.id.textnote_title).performClick();
        ((EditText) draw.findViewById(R.id.textnote_title)).setText("No drawing");
        draw.findViewById(R.id.button_save).performClick();
        assertFalse(draw.isFinishing());
        assertEquals(0, storedNotes().size());
    }

    @Test
    public void eraserTogglesOffAndAColourPickLeavesIt() {
        DrawingActivity draw = openNewSketch();
        DrawView canvas = draw.findViewById(R.id.draw_view);
        draw.findViewById(R.id.image_draw_eraser).performClick();
        // A second click turns the eraser off again, so the next stroke draws in the default
        // black.
        draw.findViewById(R.id.image_draw_eraser).performClick();
        stroke(canvas, 40, 100, 300, 100);
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(150, 100));

        // With the eraser on, picking a colour turns it off and the stroke paints red.
        draw.findViewById(R.id.image_draw_eraser).performClick();
        draw.findViewById(R.id.image_draw_color).performClick();
        draw.findViewById(R.id.image_color_red).performClick();
        stroke(canvas, 40, 200, 300, 200);
        assertEquals(opaque(draw.getColor(R.color.color_red)), canvas.getBitmap().getPixel(150, 200));
    }

    @Test
    public void reopenedSketchKeepsItsRowAndItsPictureUntilRedrawn() {
        DrawingActivity first = openNewSketch();
        DrawView canvas = first.findViewById(R.id.draw_view);
        stroke(canvas, 0, canvas.getHeight() / 2f, canvas.getWidth(), canvas.getHeight() / 2f);
        first.findViewById(R.id.button_save).performClick();
        handBack(first);
        // Kept to compare the id and image bytes after each reopening.
        Note before = storedNotes().get(0);

        // Retitled only: the same row, the same picture.
        DrawingActivity retitled = openStoredSketch();
        retitled.findViewById(R.id.textnote_title).performClick();
        ((EditText) retitled.findViewById(R.id.textnote_title)).setText("Renamed");
        retitled.findViewById(R.id.button_save).performClick();
        assertTrue(retitled.isFinishing());
        handBack(retitled);
        List<Note> notes = storedNotes();
        assertEquals(1, notes.size());
        assertEquals(before.getId(), notes.get(0).getId());
        assertEquals("Renamed", notes.get(0).getCategory());
        // Changing only the title keeps the stored PNG byte for byte and keeps the same row id.
        assertArrayEquals(before.getImage(), notes.get(0).getImage());

        // Redrawn: the new strokes replace the picture in the same row.
        DrawingActivity redrawn = openStoredSketch();
        // Only the edit icon gives a blank canvas, and its setup is posted, so settle before
        // drawing.
        redrawn.findViewById(R.id.iv_edit_sketch).performClick();
        background.settle();
        redrawn.findViewById(R.id.image_draw_color).performClick();
        redrawn.findViewById(R.id.image_color_red).performClick();
        redrawn.findViewById(R.id.image_draw_width).performClick();
        ((SeekBar) redrawn.findViewById(R.id.seekBar_width)).setProgress(80);
        DrawView again = redrawn.findViewById(R.id.draw_view);
        stroke(again, 0, again.getHeight() / 2f, again.getWidth(), again.getHeight() / 2f);
        redrawn.findViewById(R.id.button_save).performClick();
        handBack(redrawn);
        notes = storedNotes();
        assertEquals(1, notes.size());
        byte[] png = notes.get(0).getImage();
        // The redraw replaces the picture in the same row, while the earlier title stays.
        assertEquals(opaque(redrawn.getColor(R.color.color_red)),
                BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(75, 100));
        assertEquals("Renamed", notes.get(0).getCategory());
    }

    @Test
    public void sketchOpenedFromAReminderIsStoredByItself() {
        DrawingActivity first = openNewSketch();
        stroke(first.findViewById(R.id.draw_view), 40, 100, 300, 100);
        first.findViewById(R.id.button_save).performClick();
        handBack(first);
        Note stored = storedNotes().get(0);

        // Mimics tapping a reminder notification: these extras and the stored note make
        // MainActivity forward straight to the sketch editor.
        Intent tapped = new Intent(main, MainActivity.class)
                .putExtra("PARAM_FROM_NOTIFICATION", true)
                .putExtra("PARAM_IS_NOTE", true)
                .putExtra("PARAM_IS_SKETCH", true)
                .putExtra("intent_task_note", stored);
        MainActivity fromReminder = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        background.settle();
        // This editor is started with plain startActivity, not for a result, so no handBack
        // follows.
        Intent next = shadowOf(fromReminder).getNextStartedActivity();
        DrawingActivity draw = Robolectric.buildActivity(DrawingActivity.class, next).setup().get();
        background.settle();
        draw.findViewById(R.id.iv_star).performClick();
        // Save here writes the change itself and finishes; the note count stays at one, so the
        // existing row is updated and not added again.
        draw.findViewById(R.id.button_save).performClick();
        background.settle();
        assertTrue(draw.isFinishing());
        List<Note> notes = storedNotes();
        assertEquals(1, notes.size());
        assertTrue("starred", notes.get(0).isDeleted());
    }

    // ---- helpers ----

    private DrawingActivity openNewSketch() {
        // The add button opens a menu, and its sketch entry starts DrawingActivity for a result.
        main.findViewById(R.id.fab_add).performClick();
        main.findViewById(R.id.ll_sketch).performClick();
        return startRequested();
    }

    private DrawingActivity openStoredSketch() {
        // Always reopens the first listed sketch; the tests that call it have stored exactly one.
        View item = ((RecyclerView) main.findViewById(R.id.recycleView))
                .findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.mainLL).performClick();
        return startRequested();
    }

    /** Starts the activity the main screen (or its Notes tab) asked for, as Android would. */
    private DrawingActivity startRequested() {
        // The start request is posted; settle first, or the shadow would hold no request yet.
        background.settle();
        // Consumes the request and keeps it in the field for handBack.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("an editor was started for a result", request);
        // Builds the editor from the same intent, so the extras it reads (for example, a stored
        // note) are those the main screen sent.
        DrawingActivity a = Robolectric.buildActivity(DrawingActivity.class, request.intent).setup().get();
        background.settle();
        return a;
    }

    private void handBack(Activity editor) {
        // Answers the request saved by startRequested with the editor's result; calling this
        // before any startRequested passes a null request.
        Screens.handBack(main, request.intent, editor);
        background.settle();
    }

    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        // All events share one down time; the event times rise from t to t + 5.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Four moves at quarter steps; for x0 = 40 and x1 = 300 they land at x = 105, 170, 235 and
        // 300 before the up event.
        for (int i = 1; i <= 4; i++) {
            float f = i / 4f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static Bitmap render(View v) {
        // Draws the laid-out view into a new ARGB bitmap of its own size; a view with zero width
        // or height would make createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Sets the alpha byte, so 0x00FF0000 becomes 0xFFFF0000; colours that are already opaque are
     * unchanged.
     */
    private static int opaque(int colour) {
        return colour | 0xFF000000;
    }

    private List<Note> storedNotes() {
        // Reads the stored notes on the background thread through a new repository each time, so
        // each call sees the latest saved rows.
        return background.call(new NoteRepository(main)::getNotesOnce);
    }
}
