package app.notes.feature

/**
 * Needs NotesFragment.noResultsView to be assigned before it runs.
 */
internal class VisibilityRunnable(private val visibility: Int) : Runnable {
    override fun run() {
        NotesFragment.Companion.noResultsView.visibility = visibility
    }
}
