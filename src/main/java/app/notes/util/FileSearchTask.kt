/*
 * Lists files directly inside one folder whose names end with a suffix, sorts them newest first
 * and hands them to a callback. startSearch runs the task: onPreExecute shows a progress dialog,
 * doInBackground filters and sorts, onPostExecute delivers the list and dismisses the dialog. The
 * context is held weakly so a pending search does not keep it alive.
 */
package app.notes.util

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import app.listener.FileSelectionCallback
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections

class FileSearchTask(context: Context, var listener: FileSelectionCallback,
                     var file: File, var fileSuffix: String): AsyncTask<Void, Void, ArrayList<File>?>() {

    val  contextRef: WeakReference<Context> = WeakReference(context)
    var progressDialog: ProgressDialog? = null
    fun startSearch(){
        execute()
    }
    override fun doInBackground(vararg parameters: Void?): ArrayList<File>? {
        var files:ArrayList<File> = ArrayList()
       // listFiles gives null for a missing or unreadable folder, which yields an empty list;
       // subfolders are not searched.
       file.listFiles()?.forEach {
           if (it.name.endsWith(fileSuffix)){
               if (!files.contains(it)) {
                   files.add(it)
               }
           }
       }
        Collections.sort(files, ModifiedTimeComparator())
        return files
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // If the context is gone, no dialog is shown and onPostExecute has nothing to dismiss.
        if (contextRef.get()!=null){
            try {
                progressDialog=ProgressDialog.show(contextRef.get()!!, null,
                    "Please Wait...")
            }catch (exc: Exception){
                exc.printStackTrace()
            }

        }
    }

    override fun onPostExecute(result: java.util.ArrayList<java.io.File>?) {
        super.onPostExecute(result)
        if (result != null) {
            listener.onFilesSelected(result)
        }
        progressDialog?.let {
            try {
                it.dismiss()
            }catch (exc: Exception){
                exc.printStackTrace()
            }
        }
    }


    private class ModifiedTimeComparator:Comparator<File>{
        override fun compare(f1: File, f2: File): Int {
            val time1=f1.lastModified()
            val time2=f2.lastModified()
            // Reverse order: a file modified at 200 comes before one at 100.
            return if (time1 < time2) 1 else if (time1 == time2) 0 else -1
        }
    }

}
