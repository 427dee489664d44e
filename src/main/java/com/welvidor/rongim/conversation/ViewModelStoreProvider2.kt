/*
 * Resolves the owner on every call and returns its ViewModelStore, so the owner need not exist
 * when this is constructed.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
