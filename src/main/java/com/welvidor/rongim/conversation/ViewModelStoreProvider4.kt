/*
 * Calls ownerProducer each time and returns that owner's ViewModelStore, deferring the owner
 * lookup until the store is needed.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider4(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
