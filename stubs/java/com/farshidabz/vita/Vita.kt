/*
 * Stand-in for Vita (com.farshidabz.vita, FarshidABZ/Vita), served by JitPack only: view models
 * shared by an owner kind. VitaOwner.Single scopes the model to one owner (a plain
 * ViewModelProvider), VitaOwner.Multiple shares one instance per model class among all the
 * owners that ask for it and clears it once the last of them is destroyed, VitaOwner.None keeps
 * it for the whole process. Only the members the app calls.
 */
package com.farshidabz.vita

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

sealed class VitaOwner {
    class Single(val owner: ViewModelStoreOwner) : VitaOwner()
    class Multiple(val owner: LifecycleOwner) : VitaOwner()
    object None : VitaOwner()
}

class Vita private constructor() {

    private val globalStore = ViewModelStore()
    private val sharedStores = HashMap<Class<*>, ViewModelStore>()
    private val sharedOwners = HashMap<Class<*>, MutableSet<LifecycleOwner>>()

    fun with(owner: VitaOwner): VitaBuilder = VitaBuilder(this, owner)

    fun createSingleViewModelProvider(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
    ): ViewModelProvider =
        if (factory == null) ViewModelProvider(owner) else ViewModelProvider(owner, factory)

    fun createMultipleViewModelProvider(
        modelClass: Class<out ViewModel>,
        owner: LifecycleOwner,
        factory: ViewModelProvider.Factory?,
    ): ViewModelProvider {
        val store = sharedStores.getOrPut(modelClass) { ViewModelStore() }
        val owners = sharedOwners.getOrPut(modelClass) { mutableSetOf() }
        if (owners.add(owner)) {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(source: LifecycleOwner) {
                    owners.remove(source)
                    if (owners.isEmpty()) {
                        store.clear()
                        sharedStores.remove(modelClass)
                        sharedOwners.remove(modelClass)
                    }
                }
            })
        }
        return ViewModelProvider(store, factory ?: ViewModelProvider.NewInstanceFactory())
    }

    fun createGlobalViewModelProvider(factory: ViewModelProvider.Factory?): ViewModelProvider =
        ViewModelProvider(globalStore, factory ?: ViewModelProvider.NewInstanceFactory())

    companion object {
        @JvmStatic
        val instance: Vita by lazy { Vita() }
    }
}

/** The process-wide Vita, reached from any owner. */
val Any.vita: Vita
    get() = Vita.instance

class VitaBuilder(val vita: Vita, val owner: VitaOwner) {

    inline fun <reified T : ViewModel> getViewModel(factory: ViewModelProvider.Factory? = null): T =
        when (owner) {
            is VitaOwner.Single -> vita.createSingleViewModelProvider(owner.owner, factory).get(T::class.java)
            is VitaOwner.Multiple -> vita.createMultipleViewModelProvider(T::class.java, owner.owner, factory).get(T::class.java)
            is VitaOwner.None -> vita.createGlobalViewModelProvider(factory).get(T::class.java)
        }
}
