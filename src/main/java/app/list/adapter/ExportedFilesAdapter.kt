/*
 * Shows a list of files in a RecyclerView, each row giving the name, last-modified date and size
 * in either a grid or a list layout chosen by showList. checkedItems holds one selection flag per
 * position and is read on every bind. Long presses turn on selectionMode through
 * ExportedItemLongClickListener. Taps go through ExportedItemClickListener and
 * CheckboxClickListener to clickListener. setFiles keeps the flag array the same length as the
 * file list.
 */
package app.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemActionListener
import app.notes.util.FileUtils
import com.ralrovo.notesreminder.R
import java.io.File

class ExportedFilesAdapter(
    var context: Context,
    private var files: ArrayList<File>,
    var clickListener: ItemActionListener,
    var showList: Boolean
) : RecyclerView.Adapter<ExportedFilesAdapter.ExportedFileViewHolder>() {
    /**
     * One flag per file position, the same length as files. The long-press listener sets a flag to
     * true, and binding copies it onto the row's checkbox.
     */
    var checkedItems: BooleanArray
    /**
     * While true, rows show their checkbox and a card tap clicks the checkbox instead of reporting
     * an item click.
     */
    var selectionMode = false
    /**
     * Leaves selection mode, clears every flag and rebinds all rows so their checkboxes are hidden
     * again.
     */
    fun clearSelections() {
        selectionMode = false
        for (i in 0 until itemCount)
            if (checkedItems[i])
                checkedItems[i] = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return files.size
    }


    /**
     * Sizes the flags to the starting list, so every row begins unchecked.
     */
    init {
        checkedItems = BooleanArray(files.size)
    }

    /**
     * Swaps in the new list with a fresh all-false flag array, which drops earlier selections. It
     * leaves selectionMode as it was.
     */
    fun setFiles(newFiles: ArrayList<File>) {
        files = newFiles
        checkedItems = BooleanArray(newFiles.size)
        notifyDataSetChanged()
    }

    /**
     * Both layouts' texts are filled on every bind, and only the visibility decides which one the
     * user sees.
     */
    override fun onBindViewHolder(holder: ExportedFileViewHolder, position: Int) {
        if (!showList) {
            holder.gridLayout.visibility = View.VISIBLE
            holder.listLayout.visibility = View.GONE
        } else {
            holder.gridLayout.visibility = View.GONE
            holder.listLayout.visibility = View.VISIBLE
        }
        holder.fileName.text = files[position].name
        // The grid row puts date and size on two lines, as "date\nsize", while the list row keeps
        // them on one line as "date | size".
        holder.fileDate.text = FileUtils.formatNoteDate(
            files[position]
                .lastModified()
        ) + "\n" + FileUtils.formatFileSize(
            context,
            files[position].length()
        )

        holder.fileNameList.text = files[position].name
        holder.fileDateList.text = FileUtils.formatNoteDate(
            files[position]
                .lastModified()
        ) + " | " + FileUtils.formatFileSize(
            context,
            files[position].length()
        )
        // Holders are recycled, so the checkbox state is restored from checkedItems on every bind
        // rather than left from an earlier row.
        holder.checkBox.isChecked = checkedItems[position]
        if (selectionMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            selectionMode = false
            holder.checkBox.visibility = View.GONE
        }
        // New listeners are built on each bind, so each one holds the position this holder was
        // last bound to.
        holder.checkBox.setOnClickListener(CheckboxClickListener(this, position))

        holder.cardView.setOnClickListener(ExportedItemClickListener(this, holder, position))
        holder.cardView.setOnLongClickListener(ExportedItemLongClickListener(this, position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportedFileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating without a parent means the root element's layout_ attributes from the XML are
        // not applied.
        val v: View = inflater.inflate(R.layout.adapter_exported_files, null)
        val exportedFileViewHolder = ExportedFileViewHolder(v)

        return exportedFileViewHolder
    }


    /**
     * Looks up the views of both layouts once, so binding only switches visibility and sets text.
     */
    class ExportedFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gridLayout: RelativeLayout
        var listLayout: RelativeLayout
        var cardView: CardView
        var checkBox: CheckBox
        var fileDate: TextView
        var fileName: TextView
        var fileDateList: TextView
        var fileNameList: TextView

        init {
            gridLayout = itemView.findViewById(R.id.rlGrid) as RelativeLayout
            listLayout = itemView.findViewById(R.id.rlList) as RelativeLayout
            cardView = itemView.findViewById(R.id.cardView) as CardView
            checkBox = itemView.findViewById(R.id.checkbox) as CheckBox
            fileDate = itemView.findViewById(R.id.fileDate) as TextView
            fileNameList = itemView.findViewById(R.id.fileNameL) as TextView
            fileName = itemView.findViewById(R.id.fileName) as TextView
            fileDateList = itemView.findViewById(R.id.fileDateL) as TextView
        }
    }
}
