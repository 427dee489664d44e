/*
 * Default login page shown inside LoginActivity. Its phone, WeChat and other-login-way actions run
 * only once the privacy checkbox is ticked, or after the user agrees in PrivacyDialogFragment,
 * which ticks the box and then runs the same action. Navigation is passed back to the host through
 * loginActivity, and the view binding exists only between onCreateView and onDestroyView.
 */
package com.welvidor.ivp.login.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import util.noFastClick
import login.binding.FragmentLoginBinding
import privacy.PrivacyDialogFragment

class LoginFragment : Fragment() {
    private var _binding: FragmentLoginBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    /**
     * The cast fails with ClassCastException if the fragment is hosted by any other activity.
     */
    private val loginActivity
        get() = activity as LoginActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(
            inflater, container, false
        )

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initEvent()
    }

    fun prepareContent() {}

    private fun initEvent() {
        binding.btnPhone.setOnClickListener {
            it.noFastClick {
                runAfterPrivacy { loginActivity.navigateToPhoneLogin() }
            }
        }

        binding.loginWayView.onClickWx = {
            runAfterPrivacy { loginActivity.retryLoginAfterFailure() }
        }
    }

    private fun setupViews() {
        prepareContent()

        binding.otherLoginWay.setOnClickListener {
            it.noFastClick {
                runAfterPrivacy {
                    OtherLoginWayActivity.Launcher.start(requireContext())
                }
            }
        }

        binding.loginWayView.setType(1)

        // The privacy check view observes the view lifecycle, not the fragment lifecycle, so it
        // follows each recreated view.
        viewLifecycleOwner.lifecycle.addObserver(binding.privacyCheck)
    }

    /**
     * An unticked box defers the action to the dialog instead of dropping it; with the box ticked,
     * the action runs at once.
     */
    private fun runAfterPrivacy(action: () -> Unit) {
        if (!binding.privacyCheck.isProtocolChecked()) {
            showPrivacyDialog(action)
            return
        }
        action.invoke()
    }

    private fun showPrivacyDialog(onChecked: () -> Unit) {
        val dialogFragment = PrivacyDialogFragment.newInstance()
        // The box is ticked before the action runs, so later taps skip the dialog.
        dialogFragment.onAgree = {
            binding.privacyCheck.agreeProtocol()
            onChecked.invoke()
        }
        dialogFragment.show(childFragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment sits on the back
        // stack.
        _binding = null
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
