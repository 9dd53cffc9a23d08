/*
 * Finds the .zip exports in the task zip folder and shows them in a grid or list from which the
 * user can share or delete them. onCreateView starts a FileSearchTask, whose result arrives in
 * onFilesSelected. That callback stores the files, toggles between the list and the empty text,
 * and attaches a new ExportedFilesAdapter. shareSelected and deleteSelected turn the adapter's
 * checkedItems flags into absolute paths by indexing files. They then call the private shareFiles
 * and confirmDelete, and the Yes button of the delete dialog is handled by ZipDeleteListener.
 */
package app.notes.feature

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
import app.list.adapter.ExportedFilesAdapter
import app.listener.FileSelectionCallback
import app.listener.ItemActionListener
import app.notes.util.FileSearchTask
import app.notes.util.FileUtils
import app.prefs.ReminderPrefs
import com.ralrovo.notesreminder.R
import java.io.File

/**
 * Lists the .zip files found under FileUtils.getTaskZipPath(). The grid or list choice follows
 * ReminderPrefs.isShowList.
 */
class ZipFilesFragment : BaseFragment(), FileSelectionCallback,
    ItemActionListener {


    private lateinit var recyclerView: RecyclerView
    private lateinit var noItemText: TextView
    /**
     * Holds the last search result; position i here must be adapter position i.
     */
    var files = arrayListOf<File>()
    var adapter: ExportedFilesAdapter? = null
    private var useLinearLayout = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView: View =
            inflater.inflate(R.layout.fragment_feature, container, false)

        noItemText = rootView.findViewById(R.id.tv_no_item)
        recyclerView = rootView.findViewById(R.id.recycleView)
        // The grid or list choice is fixed when the view is created.
        useLinearLayout = ReminderPrefs(requireContext()).isShowList()
        val directory = FileUtils.getTaskZipPath()
        val folder = File(directory)
        // If the folder is missing, no search runs and adapter stays null, so the selection
        // helpers return at once.
        if (folder.exists()) {
            FileSearchTask(
                requireContext(), this@ZipFilesFragment, folder, ".zip"
            ).startSearch()
        } else {
            recyclerView.visibility = View.GONE
            noItemText.visibility = View.VISIBLE
        }
        return rootView
    }

    override fun onFilesSelected(status: ArrayList<File>) {
        // The search can complete after the fragment is detached, when requireContext would throw.
        if (!isAdded) return
        files = status

        showListOrEmpty(files)

        // Uses two columns unless the list preference is set; the layout manager is replaced each
        // time results arrive.
        recyclerView.layoutManager =
            if (!useLinearLayout) GridLayoutManager(
                requireContext(),
                2
            ) else LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        adapter = ExportedFilesAdapter(
            requireContext(),
            files, this@ZipFilesFragment, useLinearLayout
        )

        recyclerView.adapter = adapter
    }

    /**
     * A tap only clears the loading state; it opens nothing.
     */
    override fun onItemClick(view: View, position: Int) {
        setLoading(false)
    }

    override fun onItemLongPress(view: View, position: Int): Boolean {
        return false
    }

    override fun onEmptyItem(position: Int) {

    }


    /**
     * Switches between the list and the empty-state text based only on whether any files were
     * found.
     */
    fun showListOrEmpty(files: ArrayList<File>) {
        if (files.size > 0) {
            recyclerView.visibility = View.VISIBLE
            noItemText.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            noItemText.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Example: with checkedItems [true, false] over two files, only files[0]'s path goes to
     * confirmDelete; if none are checked, that method shows a message.
     */
    fun deleteSelected() {
        if (adapter != null && adapter!!.itemCount > 0) {
            var paths = arrayListOf<String>()
            val itemCount = adapter!!.itemCount
            for (i in 0 until itemCount) {
                val isChecked = adapter!!.checkedItems[i]

                if (isChecked) {
                    val filePath = files[i].absolutePath
                    paths.add(filePath)
                }
            }
            confirmDelete(paths)
        }
    }

    /**
     * Returns true only if the adapter was in selection mode and its selections were cleared.
     */
    fun clearSelectionIfAny(): Boolean {
        if (adapter != null) {
            if (adapter!!.selectionMode) {
                adapter!!.clearSelections()
                return true
            }
        }
        return false
    }

    fun shareSelected() {
        if (adapter != null && adapter!!.itemCount > 0) {
            var paths = arrayListOf<String>()
            val itemCount = adapter!!.itemCount
            for (i in 0 until itemCount) {
                val isChecked = adapter!!.checkedItems[i]

                if (isChecked) {
                    val filePath = files[i].absolutePath
                    paths.add(filePath)
                }
            }
            shareFiles(paths)
        }
    }

    /**
     * Requires a non-empty list to show the Yes/No dialog; an empty list produces a prompt to
     * select something.
     */
    private fun confirmDelete(paths: ArrayList<String>) {

        if (paths.size > 0) {
            // view!! requires the fragment's view to still exist.
            val themedContext = ContextThemeWrapper(
                view!!.context, R.style.CustomFontTheme
            )
            val builder = AlertDialog.Builder(themedContext)
            builder.setTitle(R.string.delete_recording)

            builder.setPositiveButton("Yes", ZipDeleteListener(this))
            builder.setNegativeButton("No", DismissClickListener)
            builder.show()
        } else {
            showMessage("Please select item")
        }
    }

    /**
     * Removes each path that still exists, ignoring whether delete() succeeds, then sends the same
     * local refresh broadcast used elsewhere.
     */
    private fun delete(paths: ArrayList<String>) {
        for (path in paths) {
            if (File(path).exists()) {
                File(path).delete()
            }
        }

        val intent = Intent("custom-task-refresh")
        // Add data to the Intent
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Bundles every selected zip into one ACTION_SEND_MULTIPLE intent with promotional text and
     * content URIs.
     */
    private fun shareFiles(paths: ArrayList<String>) {

        if (paths.size > 0) {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Download this cool " + getString(R.string.app_name) + " app from https://play.google.com/store/apps/details?id=" + requireActivity().packageName
            )
            shareIntent.type = "*/*";
            // Without this flag, the receiving app could not read the content URIs.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val files = ArrayList<Uri>();
            var uri: Uri

            for (path in paths) {
                val file = File(path)

                // Throws IllegalArgumentException if the file is outside the paths configured for
                // the ".provider" authority.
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
}
