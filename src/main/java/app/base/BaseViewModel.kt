package app.base

import androidx.lifecycle.ViewModel

/**
 * Base class of the app's view models.
 */
abstract class BaseViewModel : ViewModel()
