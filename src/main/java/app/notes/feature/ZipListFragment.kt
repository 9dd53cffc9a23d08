/*
 * Shows exported .zip files as a grid or list and lets the user share or delete the checked ones.
 * onCreateView starts an asynchronous search whose result arrives in onFilesSelected, which stores
 * files and builds the adapter. The selection methods read checkedItems against files by position.
 * Tapping an item only clears the loading state.
 */
package app.notes.feature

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ExportedFilesAdapter
import app.listener.FileSelectionCallback
import app.listener.ItemActionListener
import app.notes.util.FileSearchTask
import app.notes.util.FileUtils
import app.prefs.ReminderPrefs
import com.ralrovo.notesreminder.R
import java.io.File

/**
 * Lists the .zip files found under FileUtils.getNoteZipPath(). The list files and the adapter's
 * checkedItems share indices.
 */
class ZipListFragment : BaseFragment(), FileSelectionCallback, ItemActionListener {
    private lateinit var recyclerView: RecyclerView
    /**
     * Null until onFilesSelected runs. The delete listener reads it together with files.
     */
    var adapter: ExportedFilesAdapter? = null
    private lateinit var tvNoItem: TextView
    var files = ArrayList<File>()
    /**
     * True gives a vertical list and false gives a two-column grid. It comes from ReminderPrefs on
     * each view creation.
     */
    private var useLinearLayout = false
    private var viewCache: HashMap<Any, Any>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_feature, container, false)
        tvNoItem = view.findViewById(R.id.tv_no_item)
        recyclerView = view.findViewById(R.id.recycleView)
        val context: Context = requireContext()
        useLinearLayout = ReminderPrefs(context).isShowList()
        val roomInfoDirectoryPath: String = FileUtils.getNoteZipPath()
        val file = File(roomInfoDirectoryPath)
        // A missing folder skips the search and shows the empty message.
        if (file.exists()) {
            // Results are delivered to onFilesSelected
            FileSearchTask(context, this, file, ".zip").startSearch()
        } else {
            recyclerView.setVisibility(View.GONE)
            tvNoItem.setVisibility(View.VISIBLE)
        }

        return view
    }

    /**
     * Gathers paths at checked positions in ascending order. For example, checkedItems [true,
     * false] yields only files[0]. Nothing happens without an adapter or with zero items.
     */
    fun deleteSelected() {
        adapter?.let {
            if (it.itemCount > 0) {
                val files = ArrayList<String>()
                for (i in 0 until it.itemCount) {
                    if (it.checkedItems[i]) {
                        files.add(this.files[i].absolutePath)
                    }
                }
                confirmDelete(files)
            }
        }

    }

    /**
     * Same gathering as deleteSelected, but the paths go to shareFiles.
     */
    fun shareSelected() {
        adapter?.let {
            if (it.itemCount > 0) {
                val files = ArrayList<String>()
                for (i in 0 until it.itemCount) {
                    if (it.checkedItems[i]) {
                        files.add(this.files[i].absolutePath)
                    }
                }
                shareFiles(files)
            }
        }

    }

    /**
     * True only when an active selection was cleared. False when there is no adapter or no
     * selection mode.
     */
    fun clearSelection(): Boolean {
        adapter?.let {
            if (it.selectionMode) {
                it.clearSelections()
                return true
            }
        }
        return false
    }

    /**
     * A tap starts no action and only resets the loading state.
     */
    override fun onItemClick(v: View, position: Int) {
        setLoading(false)
    }

    override fun onItemLongPress(view: View, position: Int): Boolean {
        return false

    }

    override fun onEmptyItem(position: Int) {
    }

    /**
     * The paths only decide whether the dialog appears. The Yes listener receives the fragment
     * itself.
     */
    fun confirmDelete(files: ArrayList<String>) {
        if (files.size > 0) {
            // view!! throws once the fragment has no view.
            var context: Context = view!!.getContext()
            context = ContextThemeWrapper(context, R.style.CustomFontTheme)
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setTitle(R.string.delete_recording)
            alertBuilder.setPositiveButton("Yes", FileDeleteListener(this))
            alertBuilder.setNegativeButton("No", CloseDialogListener)
            alertBuilder.show()
        }else{
            showMessage("Please select item")
        }
    }

    /**
     * Sends every file in one ACTION_SEND_MULTIPLE intent, through a chooser, with read permission
     * granted on the content URIs. An empty list only shows a message.
     */
    fun shareFiles(files: ArrayList<String>) {
        if (files.size > 0) {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this cool ${getString(R.string.app_name)} app from https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
            shareIntent.type = "*/*"
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uris = ArrayList<Uri>()
            for (filePath in files) {
                val file = File(filePath)
                // Throws IllegalArgumentException when the file lies outside the provider's
                // configured paths.
                val uri = FileProvider.getUriForFile(requireActivity(), "${requireActivity().packageName}.provider", file)
                uris.add(uri)
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            startActivity(Intent.createChooser(shareIntent, "Share"))
        }else{
            showMessage("Please select item")
        }
    }

    /**
     * Ignores results after detachment, where requireContext would throw. The adapter gets the
     * same list object kept in files.
     */
    override fun onFilesSelected(files: ArrayList<File>) {
        if (!isAdded) return
        this.files = files
        updateVisibility(this.files)
        if (!useLinearLayout) {
            recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 2))
        } else {
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        }
        adapter = ExportedFilesAdapter(requireContext(), this.files, this@ZipListFragment, useLinearLayout)
        recyclerView.setAdapter(adapter)
    }

    /**
     * Toggles only visibility here. No path list is derived.
     */
    fun updateVisibility(list: ArrayList<File>) {
        if (list.size > 0) {
            recyclerView.setVisibility(View.VISIBLE)
            tvNoItem.setVisibility(View.GONE)
        } else {
            recyclerView.setVisibility(View.GONE)
            tvNoItem.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Empties viewCache when it exists. onDestroyView calls it.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
