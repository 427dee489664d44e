/*
 * Returns the same fragment it was given each time it is invoked.
 */
package com.welvidor.rongim.conversation

import androidx.fragment.app.Fragment

private class FragmentProvider3(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
