/*
 * Commits the reminder dialog's choices to the note when Save is tapped. The time and date pieces
 * arrive as Ref boxes, so each element is read at click time and picks up values set after this
 * listener was built. There are two modes: weekly when note.isSynced is set, and a single date
 * otherwise. On success the dialog closes; without a date a toast shows and the dialog stays open.
 */
package app.ui.listeners

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.model.Note
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R
import kotlin.jvm.internal.Ref

/**
 * Writes the reminder chosen in the dialog onto the note (the note-side twin of
 * ReminderSaveListener): isArchived = has a reminder, content = weekday text, color = the
 * '#'-joined reminder times, modifiedTime = the next reminder time, isLocked = repeating.
 */
class ReminderSaveClickListener(private val activity: BaseActivity,
                                private val note: Note,
                                private val dialogView: View,
                                private val selectedDays: Array<Boolean>,
                                private val reminderTimes: MutableList<Long>,
                                private val hour: Ref.IntRef,
                                private val minute: Ref.IntRef,
                                private val pmFlag: Ref.IntRef,
                                private val reminderSummary: Ref.ObjectRef<String>,
                                private val year: Ref.IntRef,
                                private val month: Ref.IntRef,
                                private val dayOfMonth: Ref.IntRef,
                                private val reminderIcon: ImageView,
                                private val reminderLabel: TextView?,
                                private val dialog: AlertDialog,
                                private val repeatOnce: Ref.BooleanRef) : View.OnClickListener {
    override fun onClick(v: View) {
        val alertDate = dialogView.findViewById<TextView>(ViewIds.tv_select_date)

        // Saving needs a chosen date or weekly mode; otherwise a toast asks for a date.
        if ((alertDate.text != activity.resources.getString(R.string.select_date)) || note.isSynced) {

            // Every successful save sets isArchived, whichever mode was used.
            note.isArchived = true
            note.isLocked = !repeatOnce.element

            if (note.isSynced) {
                note.content = activity.addWeeklyReminders(selectedDays, reminderTimes, reminderSummary, hour.element, minute.element, pmFlag.element)

                if (reminderTimes.size > 0) {
                    note.modifiedTime = reminderTimes[0]
                }

            } else {
                // The date listener keeps the day in year and the year in dayOfMonth, so they are
                // passed back swapped.
                note.modifiedTime = activity.dateToMillis(year.element, month.element - 1, dayOfMonth.element, hour.element, minute.element, pmFlag.element)
                // The single-date summary is one time followed by '#': 1700000000000 becomes
                // "1700000000000#".
                reminderSummary.element = "" + note.modifiedTime + "#"
            }

            Log.d("remind time", "listWeekDays for note > " + reminderSummary.element)

            // In weekly mode this is whatever reminderSummary holds once addWeeklyReminders has
            // run with it.
            note.color = reminderSummary.element

            reminderIcon.setColorFilter(activity.resources.getColor(R.color.colorPrimaryDark))

            // A weekly save with no times on a note that had no earlier reminder leaves
            // modifiedTime at 0, and the label keeps its old text.
            if (note.modifiedTime != 0L) {
                reminderLabel?.text = FileUtils.formatNoteDate(note.modifiedTime)
            }
            AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_ReminderSave")
            // Dismissing only on success lets the user supply a missing date without reopening the
            // dialog.
            dialog.dismiss()
        } else {
            activity.showToast("Please select a date")
        }
    }
}
