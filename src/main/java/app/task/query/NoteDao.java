/*
 * Contract for reading and writing notes and tags. Each category or state, such as reminders,
 * archived or trashed notes, has its own LiveData query meant to be observed. getNoteById and the
 * two visible-note lists are direct reads that return one result per call. getNotesExcludingTags
 * takes the tag names to leave out.
 */
package app.task.query;

import androidx.lifecycle.LiveData;

import app.model.Note;
import app.model.Tag;

import java.util.List;

/**
 * Reads and writes of the NoteModel and TagModel tables; NoteDaoImpl is the implementation.
 */
public interface NoteDao {
  Long insertNote(Note note);

  Long insertTag(Tag tag);

  void deleteNote(Note note);

  void updateNote(Note note);

  LiveData<List<Tag>> getAllTags();

  LiveData<List<Note>> getReminderNotes();

  LiveData<List<Note>> getSketchNotes();

  LiveData<List<Note>> getTaggedNotes();

  LiveData<List<Note>> getNotesExcludingTags(List<String> excludedTags);

  LiveData<List<Note>> getFavouriteNotes();

  LiveData<List<Note>> getHomeNotes();

  LiveData<List<Note>> getOfficeNotes();

  LiveData<List<Note>> getInspirationalNotes();

  LiveData<List<Note>> getEventNotes();

  LiveData<List<Note>> getHiddenNotes();

  LiveData<List<Note>> getArchivedNotes();

  LiveData<List<Note>> getTrashedNotes();

  Note getNoteById(int noteId);

  List<Note> getVisibleNotesSync();

  List<Note> getVisibleNotes();
}
