/*
 * Tests how MainNoteActivity takes photos in, shows and removes them, and which path list it saves
 * with the note. Pictures are tiny PNGs made in memory and served through the shadow content
 * resolver. The test hands the editor a result intent for a Uri whose stream it has registered, so
 * no camera or gallery app is needed. Saved photos come back as file paths in the note's tags
 * through storedNotes(). Notes with three photos are written straight to storage and opened from
 * the list, which also exercises the three-photo limit.
 */
package com.ralrovo.notesreminder.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.ImagePreviewActivity;
import com.ralrovo.notesreminder.views.activity.MainNoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.Note;
import app.notes.data.NoteRepository;

/** Photos on a note: camera or gallery, preview, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotePhotoTest extends NoteEditorTestBase {

    @Before
    public void grantDevicePermissions() {
        // Granted before each test so the editor's permission checks pass for camera and storage.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Makes an 8 by 8 bitmap filled with one colour and returns its PNG encoding, real image bytes
     * for the editor to decode.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The add-photo button, then "Camera" or "Gallery" in its dialog; returns what it started. */
    private ShadowActivity.IntentForResult choose(MainNoteActivity editor, int choice) {
        // The add-photo button opens a dialog; clicking the chosen row of the latest dialog makes
        // the editor start the camera or gallery for a result.
        editor.findViewById(R.id.iv_gallery).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    private void pickFromGallery(MainNoteActivity editor, int color) {
        ShadowActivity.IntentForResult pick = choose(editor, R.id.dialog_gallery);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery answers with the content Uri of the chosen picture.
        Uri picked = Uri.parse("content://media/external/images/media/" + (100 + color % 97));
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(color)));
        // The result carries the picked Uri as its data; settle lets background work started by
        // the result finish before the row is checked.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        background.settle();
    }

    @Test
    public void galleryPhotoIsSavedAsPngUnderTheAppFolderAndStoredWithTheNote() {
        MainNoteActivity editor = openNewNote();
        pickFromGallery(editor, Color.RED);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_image1).getVisibility());
        save(editor);

        // The saved photo list comes from getTags; the file it names must exist, be a PNG and sit
        // under the app's Notes Images folder.
        List<String> photos = storedNotes().get(0).getTags();
        assertEquals(1, photos.size());
        File photo = new File(photos.get(0));
        assertTrue(photo.exists());
        assertTrue(photo.getName().endsWith(".png"));
        assertTrue(photo.getPath(), photo.getPath().contains("/.Notes Reminder/Notes Images/"));
    }

    @Test
    public void cameraPhotoWrittenToTheOutputUriIsAttached() {
        MainNoteActivity editor = openNewNote();
        ShadowActivity.IntentForResult capture = choose(editor, R.id.dialog_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes the picture to EXTRA_OUTPUT and answers RESULT_OK with an intent
        // that holds no data.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The editor reads the picture from the Uri it gave the camera, so that Uri gets the PNG
        // stream; the result intent itself holds nothing.
        shadowOf(app.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png(Color.BLUE)));
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        background.settle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_image1).getVisibility());
        save(editor);
        assertEquals(1, storedNotes().get(0).getTags().size());
    }

    /** Opens the preview from this photo row, deletes there and hands the result back. */
    private void deleteInPreview(MainNoteActivity editor, int row) {
        // Clicking a photo row starts ImagePreviewActivity for a result, with the photo path under
        // PARAM_FROM_IMAGE; the preview's header shows that file's name.
        editor.findViewById(row).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        ImagePreviewActivity preview =
                Robolectric.buildActivity(ImagePreviewActivity.class, open.intent).setup().get();
        String name = new File(open.intent.getStringExtra("PARAM_FROM_IMAGE")).getName();
        assertEquals(name, ((TextView) preview.findViewById(R.id.toolbar_header)).getText().toString());
        // Delete asks for confirmation; the positive button deletes and finishes the preview, and
        // idle lets that run.
        shadowOf(preview).clickMenuItem(R.id.action_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFinishing());
        // The preview's result code and intent are passed back to the editor, as Android would on
        // return.
        shadowOf(editor).receiveResult(open.intent, shadowOf(preview).getResultCode(),
                shadowOf(preview).getResultIntent());
    }

    @Test
    public void photoPreviewedAndDeletedLeavesTheNote() {
        MainNoteActivity editor = openNewNote();
        ((android.widget.EditText) editor.findViewById(R.id.et_message)).append("receipt");
        // The typed body gives the note content besides the photo. After the delete, the test
        // still expects a stored note, with null tags rather than an empty list.
        pickFromGallery(editor, Color.GREEN);
        // The path is read before the delete, since the file is gone afterwards.
        String path = editor.getImagePaths().get(0);
        deleteInPreview(editor, R.id.rl_image1);
        assertFalse(new File(path).exists());
        // With no photos left, the whole image strip ll_image is hidden.
        assertEquals(View.GONE, editor.findViewById(R.id.ll_image).getVisibility());
        save(editor);
        assertNull(storedNotes().get(0).getTags());
    }

    /** A stored note with three photos already saved under the app's folder, opened from the list. */
    private MainNoteActivity openNoteWithThreePhotos(List<String> paths) throws Exception {
        // Writes the pictures under the external storage folder where the editor keeps its own, so
        // the note looks like one saved by the app.
        File dir = new File(Environment.getExternalStorageDirectory(), ".Notes Reminder/Notes Images");
        dir.mkdirs();
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(png(Color.GRAY));
            }
            paths.add(file.getPath());
        }
        Note note = new Note();
        note.setCategory("three photos");
        note.setRingtone("three photos");
        // The tags get a copy of the paths, so later changes to the caller's list do not reach the
        // stored note.
        note.setTags(new ArrayList<>(paths));
        // Stored through archiveNote, then loadNotes refreshes the tab; each settle waits for one
        // step's background work before the next begins.
        new NoteRepository(app).archiveNote(note);
        background.settle();
        main.getPagerAdapter().getNoteFragment().loadNotes();
        background.settle();
        return openStoredNote(0);
    }

    @Test
    public void deletingPhotoOneThenPhotoTwoKeepsPhotoThree() throws Exception {
        List<String> paths = new ArrayList<>();
        MainNoteActivity editor = openNoteWithThreePhotos(paths);
        editor.findViewById(R.id.iv_gallery).performClick();
        // With three photos attached, the add-photo button shows a toast instead of the dialog.
        assertEquals("Sorry, we can't add more than three images", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.cross_image1).performClick();
        // The expected result shows row two still held the second photo after row one's was
        // removed, so only the third remains.
        editor.findViewById(R.id.cross_image2).performClick();
        save(editor);
        assertEquals(Collections.singletonList(paths.get(2)), storedNotes().get(0).getTags());
    }

    @Test
    public void photoGoneFromStorageIsDroppedOnSaveAndTheOthersKept() throws Exception {
        List<String> paths = new ArrayList<>();
        MainNoteActivity editor = openNoteWithThreePhotos(paths);
        // Removes the first file on disk without the editor knowing; on save the missing path is
        // dropped and the other two kept in order.
        new File(paths.get(0)).delete();
        save(editor);
        assertEquals(paths.subList(1, 3), storedNotes().get(0).getTags());
    }

    @Test
    public void photoThreeDeletedInPreviewAfterPhotoOneKeepsPhotoTwo() throws Exception {
        List<String> paths = new ArrayList<>();
        MainNoteActivity editor = openNoteWithThreePhotos(paths);
        editor.findViewById(R.id.cross_image1).performClick();
        // Row one is removed first, then row three's photo is deleted in the preview; only the
        // second photo remains.
        deleteInPreview(editor, R.id.rl_image3);
        save(editor);
        assertEquals(Collections.singletonList(paths.get(1)), storedNotes().get(0).getTags());
    }
}
