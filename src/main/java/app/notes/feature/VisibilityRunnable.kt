package app.notes.feature

/**
 * Needs NoteFragment.noResultsView to be assigned before it runs.
 */
internal class VisibilityRunnable(private val visibility: Int) : Runnable {
    override fun run() {
        NoteFragment.Companion.noResultsView.visibility = visibility
    }
}
