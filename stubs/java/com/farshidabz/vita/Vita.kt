// Stand-in for Vita (com.farshidabz:vita, JitPack only): view models shared between owners.
// VitaOwner.Single keeps the view model in the owner's own store; Multiple shares one instance
// among all live owners and clears it when the last of them is destroyed; None keeps one
// instance for the whole process.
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

val vita: Vita = Vita()

class Vita internal constructor() {

    private class SharedStore {
        val store = ViewModelStore()
        val owners = HashSet<LifecycleOwner>()
    }

    private val sharedStores = HashMap<Class<out ViewModel>, SharedStore>()
    private val globalStore = ViewModelStore()

    fun with(owner: VitaOwner): VitaProvider = VitaProvider(this, owner)

    internal fun <T : ViewModel> get(owner: VitaOwner, modelClass: Class<T>): T = when (owner) {
        is VitaOwner.Single -> ViewModelProvider(owner.owner)[modelClass]
        is VitaOwner.None -> ViewModelProvider(globalStore, ViewModelProvider.NewInstanceFactory())[modelClass]
        is VitaOwner.Multiple -> {
            val shared = sharedStores.getOrPut(modelClass) { SharedStore() }
            if (shared.owners.add(owner.owner)) {
                owner.owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(source: LifecycleOwner) {
                        shared.owners.remove(source)
                        if (shared.owners.isEmpty()) {
                            shared.store.clear()
                            sharedStores.remove(modelClass)
                        }
                    }
                })
            }
            ViewModelProvider(shared.store, ViewModelProvider.NewInstanceFactory())[modelClass]
        }
    }
}

class VitaProvider internal constructor(private val vita: Vita, private val owner: VitaOwner) {
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = vita.get(owner, modelClass)

    inline fun <reified T : ViewModel> getViewModel(): T = getViewModel(T::class.java)
}
