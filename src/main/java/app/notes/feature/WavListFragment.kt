/*
 * Shows recorded .wav notes as a two-column grid or a vertical list, and lets the user play, share
 * or delete them. onCreateView starts an asynchronous search, and its result lands in
 * onFilesSelected, which stores files, derives audioList and builds the adapter. deleteSelected
 * and shareSelected gather paths at checked positions. A result for request 202 drops one entry
 * from every parallel list and broadcasts a refresh.
 */
package app.notes.feature

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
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
 * Lists the .wav files found under FileUtils.getNoteAudioPath(). The lists files and audioList and
 * the adapter's checkedStates share indices, so every removal must hit all of them at the same
 * position.
 */
class WavListFragment : BaseFragment(), FileSelectionCallback, ItemActionListener {
    private lateinit var recyclerView: RecyclerView
    /**
     * Null until the first search result reaches onFilesSelected. The delete listener reads it
     * together with files.
     */
    var adapter: VoiceFileAdapter? = null
    private lateinit var tvNoItem: TextView
    var files = ArrayList<File>()
    /**
     * True gives a vertical list and false gives a two-column grid. It is read again from
     * ReminderPrefs each time the view is created.
     */
    private var useLinearLayout = false
    /**
     * Absolute paths in files' order, handed to the player. It stays null until a non-empty result
     * arrives.
     */
    private var audioList: ArrayList<String>? = null
    private var viewCache: HashMap<Any, Any>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_feature, container, false)
        tvNoItem = view.findViewById(R.id.tv_no_item)
        recyclerView = view.findViewById(R.id.recycleView)
        val context: Context = requireContext()
        useLinearLayout = ReminderPrefs(context).isShowList()
        val roomInfoDirectoryPath: String = FileUtils.getNoteAudioPath()
        val file = File(roomInfoDirectoryPath)
        // When the folder is missing, no search runs and the empty message shows at once.
        if (file.exists()) {
            // Results are delivered to onFilesSelected
            FileSearchTask(context, this, file, ".wav").startSearch()
        } else {
            recyclerView.setVisibility(View.GONE)
            tvNoItem.setVisibility(View.VISIBLE)
        }

        return view
    }

    /**
     * Collects absolute paths at checked positions in ascending order. For example, checkedStates
     * [false, true, true] gives files[1] and files[2]. It does nothing without an adapter or
     * items. With none checked, confirmDelete shows "Please select item".
     */
    fun deleteSelected() {
        adapter?.let {
            if (it.itemCount > 0) {
                val files = ArrayList<String>()
                for (i in 0 until it.itemCount) {
                    if (it.checkedStates[i]) {
                        files.add(this.files[i].absolutePath)
                    }
                }
                confirmDelete(files)
            }
        }
    }

    fun shareSelected() {
        adapter?.let {
            if (it.itemCount > 0) {
                val files = ArrayList<String>()
                for (i in 0 until it.itemCount) {
                    if (it.checkedStates[i]) {
                        files.add(this.files[i].absolutePath)
                    }
                }
                shareFiles(files)
            }
        }
    }

    /**
     * Returns true only when an active selection was cleared. It returns false when there is no
     * adapter or no selection mode.
     */
    fun clearSelection(): Boolean {
        adapter?.let {
            if (it.selectionMode) {
                it.clearSelection()
                return true
            }
        }
        return false
    }

    /**
     * position indexes audioList, which mirrors files. audioList!! assumes a non-empty result has
     * already arrived.
     */
    override fun onItemClick(v: View, position: Int) {
        openPlayer(audioList!!, audioList!!.get(position), false)
        setLoading(false)
    }

    override fun onItemLongPress(view: View, pos: Int): Boolean {
        return false
    }

    override fun onEmptyItem(position: Int) {
    }

    /**
     * The list is only checked for emptiness. The Yes button's listener receives the fragment, not
     * these paths.
     */
    fun confirmDelete(files: ArrayList<String>) {
        if (files.size > 0) {
            // view!! throws when the fragment has no view, for example after onDestroyView.
            var context: Context = view!!.getContext()
            context = ContextThemeWrapper(context, R.style.CustomFontTheme)
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setTitle(R.string.delete_recording)
            alertBuilder.setPositiveButton("Yes", RecordingDeleteListener(this))
            alertBuilder.setNegativeButton("No", DismissDialogListener)
            alertBuilder.show()
        }else{
            showMessage("Please select item")
        }
    }

    fun shareFiles(files: ArrayList<String>) {
        if (files.size > 0) {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Download this cool ${getString(R.string.app_name)} app from https://play.google.com/store/apps/details?id=${
                    requireActivity().packageName
                }"
            )
            shareIntent.setType("*/*")
            // Lets the receiving app read the content URIs.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uris = ArrayList<Uri>()
            for (filePath in files) {
                val file = File(filePath)
                // Each file maps to a content URI under the authority "<package>.provider". The
                // call throws IllegalArgumentException for a file outside the provider's
                // configured paths.
                val uri = FileProvider.getUriForFile(
                    requireActivity(),
                    "${requireActivity().packageName}.provider",
                    file
                )
                uris.add(uri)
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            startActivity(Intent.createChooser(shareIntent, "Share"))
        }else{
            showMessage("Please select item")
        }
    }

    /**
     * Results arriving after detachment are dropped, because requireContext would throw. The
     * adapter is given the same list object that is stored in files.
     */
    override fun onFilesSelected(files: ArrayList<File>) {
        if (!isAdded) return
        this.files = files
        // Runs before the adapter exists, so audioList is filled before any item can be tapped.
        updateVisibility(this.files)
        if (!useLinearLayout) {
            recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 2))
        } else {
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        }
        adapter = VoiceFileAdapter(requireContext(), this.files, this@WavListFragment, useLinearLayout)
        recyclerView.setAdapter(adapter)
    }

    /**
     * Rebuilds audioList only when list has items. An empty list leaves audioList as it was and
     * just shows the empty message.
     */
    fun updateVisibility(list: ArrayList<File>) {
        if (list.size > 0) {
            audioList = ArrayList<String>()
            for (i in list) {
                audioList!!.add(i.absolutePath)
            }
            recyclerView.setVisibility(View.VISIBLE)
            tvNoItem.setVisibility(View.GONE)
        } else {
            recyclerView.setVisibility(View.GONE)
            tvNoItem.setVisibility(View.VISIBLE)
        }
    }

    // Tells the notes list to reload
    fun sendRefreshBroadcast() {
        // LocalBroadcastManager delivers this only within the app process, to receivers registered
        // for "custom-note-refresh".
        val intent = Intent("custom-note-refresh")
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Cancelled results are ignored. For request 202, the index under PARAM_SONG_INDEX (0 when
     * absent) is removed from audioList and files together so they stay aligned. For example,
     * index 2 of five entries leaves four in each list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return
        if (requestCode == 202 && data != null) {
            val index = data.getIntExtra("PARAM_SONG_INDEX", 0)
            audioList!!.removeAt(index)
            files.removeAt(index)
            adapter!!.setFiles(files)
            adapter!!.notifyDataSetChanged()
            updateVisibility(files)
            sendRefreshBroadcast()
        }
    }

    /**
     * Empties viewCache if it exists. onDestroyView calls it.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
