package app.notes.feature

// Separate class to handle the visibility change
class SetVisibilityRunnable(private val visibility: Int) : Runnable {
    /**
     * Runs on the main thread. It needs a TaskFragment view to have been created.
     */
    override fun run() {
        TaskFragment.noResults.setVisibility(visibility)
    }
}
