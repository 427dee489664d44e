/*
 * Returns the fragment it was constructed with, unchanged, on every call.
 */
package com.welvidor.rongim.conversation

import androidx.fragment.app.Fragment

private class FragmentProvider1(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
