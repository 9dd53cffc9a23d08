/*
 * Holds one title string as LiveData, which the list fragments set when their lists are empty.
 */
package app.ui.title

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of the main lists (from ViewModelProvider in NotesFragment and TaskFragment) and of
 * the main/hide-archive bindings. The fragments set the empty-list title through updateTitle.
 */
class TitleViewModelTwo : ViewModel() {
    private val title = MutableLiveData<String>()

    fun updateTitle(title: String) {
        // LiveData.setValue must run on the main thread, so updateTitle has to be called from
        // there.
        this.title.value = title
    }
}
