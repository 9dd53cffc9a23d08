/*
 * Context extensions for a short Snackbar message and a one-field text dialog, built only from
 * platform and Material classes.
 */
package app.notes.feature

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short message at the bottom of the activity this context belongs to.
 */
fun Context.snackMessage(message: String) {
    // The cast requires the receiver to be an Activity; an application or service context throws
    // ClassCastException.
    val root = (this as Activity).findViewById<View>(android.R.id.content)
    Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Asks for one line of text. The button passes the dialog, the input field and its text to
 * onSubmit, which runs with this context as receiver.
 */
fun Context.singleTextInputMobileDialog(
    title: String,
    buttonText: String,
    onSubmit: Context.(DialogInterface, View, String) -> Unit
) {
    // The dialog has no negative button, and tapping the positive button dismisses it after
    // onSubmit returns.
    val input = EditText(this)
    AlertDialog.Builder(this)
        .setTitle(title)
        .setView(input)
        .setPositiveButton(buttonText) { dialog, _ -> onSubmit(dialog, input, input.text.toString()) }
        .show()
}
