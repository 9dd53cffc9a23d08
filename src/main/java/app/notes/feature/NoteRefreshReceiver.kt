/*
 * Reloads the fragment's notes on each broadcast, first storing a serialized note from the intent
 * through the fragment's note manager unless the all-notes flag is set.
 */
package app.notes.feature

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.model.Note

class NoteRefreshReceiver(private val notesFragment: NoteFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing flag counts as false, so the note branch runs.
        if (intent.getBooleanExtra("intent_all_note_string", false)) {
            notesFragment.loadNotes()
        } else {
            val note = intent.getSerializableExtra("intent_task_note") as Note
            if (note != null) {
                // Inserting before reloading lets the reloaded list include the new note.
                notesFragment.noteManager.insertNote(note, context)
                Log.d("NoteFragment", "in mMessageReceiver broadcast")
                notesFragment.loadNotes()
            }
        }
    }
}
