/*
 * Binds File objects to cards showing each file's name, last-modified date and size, in a grid or
 * list layout chosen by listMode. Selection state lives in two fields that the click listeners
 * share: selectionMode, and checkedStates with one flag per position. A long press sets both
 * fields and rebinds; after that, taps go to the checkbox instead of the ItemActionListener.
 * clearSelection and setFiles both reset the flags and end by rebinding every row, so checkbox
 * visibility follows the new state.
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
import java.util.ArrayList

class VoiceFileAdapter(
    var context: Context, private var files: ArrayList<File>, var recyclerViewClickListener: ItemActionListener,
    var listMode:Boolean
) :
    RecyclerView.Adapter<VoiceFileAdapter.VoiceFileViewHolder>() {
    /**
     * Indexed by adapter position and sized to match files. setFiles replaces the array, so checks
     * never carry over to a new list.
     */
    var checkedStates: BooleanArray
    var selectionMode: Boolean = false

    /**
     * Keeps the array at its current size and only clears the flags. Rebinding then hides every
     * checkbox, because selectionMode is now false.
     */
    fun clearSelection() {
        selectionMode = false
        for (i in 0 until itemCount) {
            if (checkedStates[i]) checkedStates[i] = false
        }
        notifyDataSetChanged()
    }

    init {
        checkedStates = BooleanArray(files.size)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    fun setFiles(newFiles: ArrayList<File>) {
        this.files = newFiles
        checkedStates = BooleanArray(newFiles.size)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VoiceFileViewHolder, position: Int) {
        // The text views of both layouts are filled on every bind, so switching listMode only
        // changes which container is visible.
        if(!listMode){
            holder.gridLayout.visibility=View.VISIBLE
            holder.listLayout.visibility=View.GONE
        }else{
            holder.gridLayout.visibility=View.GONE
            holder.listLayout.visibility=View.VISIBLE
        }
        holder.fileName.text = files[position].name
        // The grid text puts the date and the size on two lines; the list text below joins them
        // with a vertical bar.
        holder.fileDate.text = "${FileUtils.formatNoteDate(files[position].lastModified())}\n${FileUtils.formatFileSize(context, files[position].length())}"
        holder.fileNameL.text=files[position].name
        holder.fileDateL.text = "${FileUtils.formatNoteDate(files[position].lastModified())} | ${FileUtils.formatFileSize(context, files[position].length())}"
        holder.checkBox.isChecked = checkedStates[position]
        if (selectionMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            selectionMode = false
            holder.checkBox.visibility = View.GONE
        }
        // New listeners are built on each bind, so a recycled holder reports the position it is
        // showing now.
        holder.checkBox.setOnClickListener(VoiceFileCheckClickListener(this, position))
        holder.cardView.setOnClickListener(ItemClickListener2(this, holder, position))
        holder.cardView.setOnLongClickListener(VoiceFileLongClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceFileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_voice_files, null)
        return VoiceFileViewHolder(view)
    }

    class VoiceFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gridLayout: RelativeLayout = itemView.findViewById(R.id.rlGrid)
        val listLayout: RelativeLayout = itemView.findViewById(R.id.rlList)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
        val fileDate: TextView = itemView.findViewById(R.id.fileDate)
        val fileName: TextView = itemView.findViewById(R.id.fileName)
        val fileDateL:TextView = itemView.findViewById(R.id.fileDateL)
        val fileNameL:TextView = itemView.findViewById(R.id.fileNameL)
    }
}
