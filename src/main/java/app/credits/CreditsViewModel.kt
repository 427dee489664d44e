/*
 * Keeps observable loading and insufficient flags; showLoading and hideLoading toggle loading,
 * while this class only ever resets insufficient to false.
 */
package app.credits

import androidx.lifecycle.LiveData
import app.base.AppLiveData
import app.base.BaseViewModel

open class CreditsViewModel : BaseViewModel() {
    val loading = AppLiveData<Boolean>()
    var _insufficient = AppLiveData<Boolean>()
    /**
     * Captures the object _insufficient holds at construction, so later reassignment of
     * _insufficient is not seen here.
     */
    val insufficient: LiveData<Boolean> = _insufficient

    fun hideLoading() {
        loading.update(false)
    }

    fun onInsufficientComplete() {
        _insufficient.update(false)
    }

    fun showLoading() {
        loading.update(true)
    }

}
