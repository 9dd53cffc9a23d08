/*
 * Keeps reminder and display settings in one private SharedPreferences file, behind typed getters
 * and setters with one key per setting. Every setter writes through a single editor made at
 * construction and calls commit, so the value is stored before the setter returns. Getters return
 * 0, false or NA for any key that was never stored.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class ReminderPrefs(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("notes-reminder", Context.MODE_PRIVATE)
    /**
     * One editor serves every setter; a commit writes any edits still pending on it along with the
     * new value.
     */
    private val editor: SharedPreferences.Editor

    init {
        editor = preferences.edit()
    }

    companion object

    fun isVibrationEnabled(): Boolean {
        return preferences.getBoolean("key_set_vibration", false)
    }

    fun setVibrationEnabled(vibrationEnabled: Boolean) {
        editor.putBoolean("key_set_vibration", vibrationEnabled)
        editor.commit()
    }

    fun isShowList(): Boolean {
        return preferences.getBoolean("key_show_list", false)
    }

    fun setShowList(showList: Boolean) {
        editor.putBoolean("key_show_list", showList)
        editor.commit()
    }

    /**
     * Returns 0 until setNearestTime has stored a value.
     */
    fun getNearestTime(): Long {
        return preferences.getLong("key_get_my_nearest_time", 0)
    }

    fun setNearestTime(configuration: Long) {
        editor.putLong("key_get_my_nearest_time", configuration)
        editor.commit()
    }

    /**
     * Kept under its own key, apart from the note value above, so the two never overwrite each
     * other.
     */
    fun getNearestTimeForTask(): Long {
        return preferences.getLong("key_get_my_nearest_time_for_task", 0)
    }

    fun setNearestTimeForTask(configuration: Long) {
        editor.putLong("key_get_my_nearest_time_for_task", configuration)
        editor.commit()
    }

    fun getReminderTime(): Long {
        return preferences.getLong("key_set_reminder_time", 0)
    }

    fun setReminderTime(reminderTime: Long) {
        editor.putLong("key_set_reminder_time", reminderTime)
        editor.commit()
    }

    /**
     * Both ids default to 0 when nothing has been stored.
     */
    fun getNoteId(): Int {
        return preferences.getInt("key_get_my_note_id", 0)
    }

    fun setNoteId(noteId: Int) {
        editor.putInt("key_get_my_note_id", noteId)
        editor.commit()
    }

    fun getTaskId(): Int {
        return preferences.getInt("key_get_my_task_id", 0)
    }

    fun setTaskId(TaskId: Int) {
        editor.putInt("key_get_my_task_id", TaskId)
        editor.commit()
    }

    fun getReminderTimeIndex(): Int {
        return preferences.getInt("key_set_reminder_time_index", 0)
    }

    fun setReminderTimeIndex(reminderTimeIndex: Int) {
        editor.putInt("key_set_reminder_time_index", reminderTimeIndex)
        editor.commit()
    }

    fun getReminderTone(): String {
        // The NA default keeps the result non-null when the key is absent, so the !! holds for
        // values stored by setReminderTone.
        return preferences.getString("key_set_reminder_tone", "NA")!!
    }

    fun setReminderTone(tone: String) {
        editor.putString("key_set_reminder_tone", tone)
        editor.commit()
    }
}
