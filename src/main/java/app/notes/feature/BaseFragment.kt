/*
 * Base class for the app's list fragments. It holds a progress dialog that is shown and dismissed
 * around loads, and it starts the player, note, drawing and task editor screens for a result.
 * Notes and drawings both use request code 200, tasks use 203 and the player uses 202, so a result
 * handler can't tell a note from a drawing by code alone. It sends loading and message calls on to
 * the host BaseActivity. After the view is destroyed it calls the clearViewCache hook.
 */
package app.notes.feature

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.model.Note
import app.model.Task
import app.ui.listeners.BaseActivity
import com.ralrovo.notesreminder.views.activity.DrawingActivity
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import com.ralrovo.notesreminder.views.activity.PlayerActivity

abstract class BaseFragment : Fragment() {
    /**
     * Holds only the most recent dialog from showProgress; dismissProgress acts on this one.
     */
    protected var progressDialog: ProgressDialog? = null

    private var currentCategoryData: LiveData<*>? = null

    /** Drops the observers of the list picked before, so only the newest pick shows. */
    protected fun <T> trackCategory(data: LiveData<T>): LiveData<T> {
        // Observers may have been registered with either the fragment or its view lifecycle, so
        // both owners are cleared.
        currentCategoryData?.removeObservers(this)
        currentCategoryData?.removeObservers(viewLifecycleOwner)
        currentCategoryData = data
        return data
    }

    fun dismissProgress() {
        progressDialog?.let {
            try {
                // Any exception thrown by dismiss is printed and not rethrown, so a failed dismiss
                // doesn't end the caller.
                it.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showProgress(activity: Context?) {
        progressDialog = ProgressDialog.show(activity, null, "Please Wait...")
    }

    fun openPlayer(filesList: ArrayList<String>, fileName: String, isTTS: Boolean) {
        // Passes the file list, the path to play and the TTS flag under the player's keys.
        startActivityForResult(
            Intent(activity, PlayerActivity::class.java)
                .putStringArrayListExtra("PARAM_FROM_PLAYER", filesList)
                .putExtra("PARAM_FROM_PLAY_AUDIO_PATH", fileName)
                .putExtra(
                    "PARAM_FROM_PLAYER_TTS",
                    isTTS
                ), 202
        )
    }

    fun openNoteEditor(noteModel: Note) {
        val intent = Intent(activity, MainNoteActivity::class.java)
        // A false value here tells the editor it is opening an existing item.
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_task_note", noteModel)
        startActivityForResult(intent, 200)
    }

    fun openDrawing(noteModel: Note) {
        val intent = Intent(activity, DrawingActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_task_note", noteModel)
        startActivityForResult(intent, 200)
    }

    fun openTaskEditor(taskModel: Task) {
        val intent = Intent(activity, MainTaskActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_for_task", taskModel)
        startActivityForResult(intent, 203)
    }

    fun setLoading(isLoading: Boolean) {
        // The host must be a BaseActivity; otherwise the cast throws ClassCastException.
        val base = activity as BaseActivity
        base.showAd(isLoading)
    }

    fun showMessage(message: String) {
        val base = activity as BaseActivity
        base.showToast(message)
    }

    /**
     * Subclasses override this to release view references; it runs after super.onDestroyView.
     */
    open fun clearViewCache() {}


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
