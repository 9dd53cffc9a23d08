/*
 * Finds the .wav recordings in the task audio folder and shows them in a grid or list from which
 * the user can play, share or delete them. When the view is created, it starts a FileSearchTask
 * that reports back through onFilesSelected. That callback stores the files, builds audioPaths in
 * the same order and attaches a new VoiceFileAdapter. The selection actions read the adapter's
 * checked flags by position and look those positions up in files, so files, audioPaths and the
 * adapter must stay aligned. When the player returns request code 202, that index is removed from
 * both lists and a refresh broadcast is sent.
 */
package app.notes.feature

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.VoiceFileAdapter
import app.listener.FileSelectionCallback
import app.listener.ItemActionListener
import app.notes.util.FileSearchTask
import app.notes.util.FileUtils
import app.prefs.ReminderPrefs
import com.ralrovo.notesreminder.R
import java.io.File

/**
 * Lists the .wav files found under FileUtils.getTaskAudioPath(). The layout is a two-column grid, or a
 * vertical list when ReminderPrefs.isShowList is set.
 */
class RecordingsFragment : BaseFragment(), FileSelectionCallback,
    ItemActionListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var noItemText: TextView
    /**
     * Holds the last search result; its indices match adapter positions and audioPaths.
     */
    var files = arrayListOf<File>()
    var adapter: VoiceFileAdapter? = null
    private var useLinearLayout = false
    /**
     * Holds absolute paths parallel to files; stays null until a non-empty search result arrives.
     */
    private var audioPaths: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView: View =
            inflater.inflate(R.layout.fragment_feature, container, false)
        noItemText = rootView.findViewById(R.id.tv_no_item)
        recyclerView = rootView.findViewById(R.id.recycleView)
        // Read once per view creation, so a changed preference applies only when the view is
        // rebuilt.
        useLinearLayout = ReminderPrefs(requireContext()).isShowList()
        val directory = FileUtils.getTaskAudioPath()
        val folder = File(directory)
        // If the folder is missing, no search runs and adapter stays null, so the selection
        // helpers do nothing.
        if (folder.exists()) {
            FileSearchTask(
                requireContext(), this@RecordingsFragment, folder, ".wav"
            ).startSearch()
        } else {
            recyclerView.visibility = View.GONE
            noItemText.visibility = View.VISIBLE
        }
        return rootView
    }

    override fun onFilesSelected(status: ArrayList<File>) {
        // The search can finish after the fragment is detached, when requireContext would throw.
        if (!isAdded) return
        files = status
        showListOrEmpty(files)

        // Uses two columns in grid mode; the layout manager is replaced on every search result.
        recyclerView.layoutManager =
            if (!useLinearLayout) GridLayoutManager(requireContext(), 2) else LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )


        adapter = VoiceFileAdapter(requireContext(), files, this@RecordingsFragment, useLinearLayout)
        recyclerView.adapter = adapter
    }

    override fun onItemClick(view: View, position: Int) {
        // The whole path list goes to the player together with the tapped path, which is looked up
        // by the same position.
        openPlayer(audioPaths!!, audioPaths!![position], false)
        setLoading(false)
    }

    override fun onItemLongPress(view: View, position: Int): Boolean {
        return false
    }

    override fun onEmptyItem(position: Int) {

    }

    /**
     * Shows a Yes/No dialog whose Yes button is handled by WavDeleteListener; an empty selection
     * shows a message instead.
     */
    fun confirmDelete(paths: ArrayList<String>) {

        if (paths.size > 0) {
            // view!! requires the fragment's view to still exist.
            val themedContext = ContextThemeWrapper(
                view!!.context, R.style.CustomFontTheme
            )
            val builder = AlertDialog.Builder(themedContext)
            builder.setTitle(R.string.delete_recording)

            builder.setPositiveButton("Yes", WavDeleteListener(this))
            builder.setNegativeButton("No", CancelClickListener)
            builder.show()
        } else {
            showMessage("Please select item")
        }
    }

    /**
     * Shares every selected file in one ACTION_SEND_MULTIPLE intent, sending content URIs rather
     * than file paths, with read permission granted to the receiving app.
     */
    fun shareFiles(paths: ArrayList<String>) {

        if (paths.size > 0) {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Download this cool " + getString(R.string.app_name) + " app from https://play.google.com/store/apps/details?id=" + requireActivity().packageName
            )
            // A wildcard type lets any app that accepts files appear in the chooser.
            shareIntent.type = "*/*";
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val files = ArrayList<Uri>();
            var uri: Uri

            for (path in paths) {
                val file = File(path)

                // FileProvider builds the URI under the authority packageName + ".provider" and
                // throws IllegalArgumentException for a file outside its configured paths.
                uri = FileProvider.getUriForFile(
                    requireActivity(),
                    requireActivity().packageName.toString() + ".provider",
                    file
                );
                files.add(uri)
            }

            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            startActivity(Intent.createChooser(shareIntent, "Share"))
        } else {
            showMessage("Please select item");
        }
    }

    /**
     * Sends a LocalBroadcastManager broadcast, which only receivers in this app process get.
     */
    fun sendRefreshBroadcast() {
        val intent = Intent("custom-task-refresh")
        // Add data to the Intent
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Returns true only when the adapter was in selection mode and its selection was cleared,
     * telling the caller the action was used up.
     */
    fun clearSelectionIfAny(): Boolean {
        if (adapter != null) {
            if (adapter!!.selectionMode) {
                adapter!!.clearSelection()
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds audioPaths from scratch when files is non-empty; an empty list only toggles
     * visibility.
     */
    fun showListOrEmpty(files: ArrayList<File>) {
        if (files.size > 0) {
            audioPaths = arrayListOf()

            for (file in files){
                audioPaths!!.add(file.absolutePath)
            }

            recyclerView.visibility = View.VISIBLE
            noItemText.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            noItemText.visibility = View.VISIBLE
        }
    }

    /**
     * Skips paths that no longer exist, ignores the result of delete(), then broadcasts a refresh.
     */
    private fun delete(paths: ArrayList<String>) {
        for (path in paths) {
            if (File(path).exists()) {
                File(path).delete()
            }
        }

        sendRefreshBroadcast()
    }


    /**
     * Example: with checked flags [false, true, true] over three files, the paths of files[1] and
     * files[2] go to confirmDelete.
     */
    fun deleteSelected() {
        if (adapter != null && adapter!!.itemCount > 0) {
            var paths = arrayListOf<String>()
            val itemCount = adapter!!.itemCount
            for (i in 0 until itemCount) {
                val isChecked = adapter!!.checkedStates[i]

                if (isChecked) {
                    paths.add(files.get(i).absolutePath)
                }
            }
            confirmDelete(paths)
        }
    }


    fun shareSelected() {
        if (adapter != null && adapter!!.itemCount > 0) {
            var paths = arrayListOf<String>()
            val itemCount = adapter!!.itemCount
            for (i in 0 until itemCount) {
                val isChecked = adapter!!.checkedStates[i]

                if (isChecked) {
                    paths.add(files.get(i).absolutePath)
                }
            }
            shareFiles(paths)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        // Example: index 1 in [a, b, c] leaves [a, c] in both audioPaths and files; a missing
        // extra defaults to 0.
        if (requestCode == 202 && data != null) {
            // Drop the entry whose index the player returned
            val position = data.getIntExtra("PARAM_SONG_INDEX", 0)
            audioPaths!!.removeAt(position)
            files.removeAt(position)
            // The adapter receives the shortened list and then redraws in full.
            adapter!!.setFiles(files)
            adapter!!.notifyDataSetChanged()
            showListOrEmpty(files)
            sendRefreshBroadcast()
        }
    }
}
