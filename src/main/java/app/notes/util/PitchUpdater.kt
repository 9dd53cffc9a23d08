/*
 * Runnable that calls update on the given PitchView each time it runs.
 */
package app.notes.util

import com.ralrovo.notesreminder.utils.PitchView

class PitchUpdater(val pitchView: PitchView) : Runnable {
    override fun run() {
        pitchView.update()
    }
}
