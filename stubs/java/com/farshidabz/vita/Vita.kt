// Stand-in for Vita (com.farshidabz:vita, JitPack only): ViewModels shared between lifecycle owners.
package com.farshidabz.vita

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** Who keeps a ViewModel got from [Vita] alive. */
sealed class VitaOwner {
    /** The ViewModel lives as long as [owner]. */
    class Single(val owner: LifecycleOwner) : VitaOwner()

    /** One ViewModel per class is shared by every owner; it is cleared when the last owner is destroyed. */
    class Multiple(val owner: LifecycleOwner) : VitaOwner()

    /** The ViewModel lives as long as the process. */
    object None : VitaOwner()
}

/** The ViewModel store shared through [vita]. */
class Vita internal constructor() {
    private val singleStores = HashMap<LifecycleOwner, ViewModelStore>()
    private val multipleStores = HashMap<Class<*>, ViewModelStore>()
    private val multipleOwners = HashMap<Class<*>, MutableSet<LifecycleOwner>>()
    private val globalStore = ViewModelStore()

    fun with(owner: VitaOwner): VitaProvider = VitaProvider(this, owner)

    @PublishedApi
    internal fun <T : ViewModel> get(owner: VitaOwner, modelClass: Class<T>, factory: ViewModelProvider.Factory): T {
        val store = when (owner) {
            is VitaOwner.Single -> singleStores.getOrPut(owner.owner) {
                ViewModelStore().also { store -> clearOnDestroy(owner.owner) { singleStores.remove(owner.owner); store.clear() } }
            }
            is VitaOwner.Multiple -> {
                val owners = multipleOwners.getOrPut(modelClass) { HashSet() }
                if (owners.add(owner.owner)) {
                    clearOnDestroy(owner.owner) {
                        owners.remove(owner.owner)
                        if (owners.isEmpty()) {
                            multipleOwners.remove(modelClass)
                            multipleStores.remove(modelClass)?.clear()
                        }
                    }
                }
                multipleStores.getOrPut(modelClass) { ViewModelStore() }
            }
            VitaOwner.None -> globalStore
        }
        return ViewModelProvider(store, factory).get(modelClass)
    }

    private fun clearOnDestroy(owner: LifecycleOwner, onDestroy: () -> Unit) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    onDestroy()
                }
            }
        })
    }
}

/** Gets ViewModels kept for one [VitaOwner]. */
class VitaProvider internal constructor(
    @PublishedApi internal val vita: Vita,
    @PublishedApi internal val owner: VitaOwner,
) {
    /** The ViewModel of class [T], built with [factory] or its no-argument constructor. */
    inline fun <reified T : ViewModel> getViewModel(noinline factory: (() -> T)? = null): T {
        val providerFactory = if (factory == null) {
            ViewModelProvider.NewInstanceFactory()
        } else {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = factory() as VM
            }
        }
        return vita.get(owner, T::class.java, providerFactory)
    }
}

/** The process-wide Vita. */
val vita: Vita by lazy { Vita() }
