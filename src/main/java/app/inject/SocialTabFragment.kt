/*
 * Declares a Hilt entry-point fragment that adds nothing to InjectedFragmentBase.
 */
package app.inject

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SocialTabFragment : InjectedFragmentBase()
