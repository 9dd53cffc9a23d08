package app.ui.title

import androidx.lifecycle.ViewModel

/**
 * View model handed to its binding; the binding evaluates no expressions, so it has no members.
 */
class TitleViewModelThree : ViewModel()
