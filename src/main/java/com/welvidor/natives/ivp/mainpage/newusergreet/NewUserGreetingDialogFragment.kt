/*
 * Shows a bottom-anchored dialog with six new users to greet, each with a checkbox, and sends the
 * chosen ones through NewUserGreetingViewModel. The view model supplies the user list and a
 * remaining count that is shown on the confirm button. It also sends one-shot page-error and
 * dismiss events, and either one closes the dialog. Checkbox changes are written into the
 * GreetingModel objects held in greetingModels, and confirm passes that same list to greetUsers.
 */
package com.welvidor.natives.ivp.mainpage.newusergreet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import ui.base.BaseDialogFragment
import app.ui.binding.NewUserGreetingBinding
import app.util.FastClickGuard
import app.util.TouchAreaHelper
import com.welvidor.ivp.core.api.model.GreetingModel
import com.welvidor.natives.ivp.R

class NewUserGreetingDialogFragment : BaseDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that window.
     */
    private var binding: NewUserGreetingBinding? = null
    private val viewModel: NewUserGreetingViewModel by viewModels()
    /**
     * Empty until users arrive, so confirming before then passes an empty list.
     */
    private var greetingModels: List<GreetingModel> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewUserGreetingBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists: full width, pinned to the bottom, with
        // a custom enter and exit animation.
        dialog?.window?.apply {
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        expandCloseTouchArea()
        initEvent()
        // The view model outlives the view, so a recreated view reuses the loaded list instead of
        // loading it again.
        if (viewModel.users.value == null) {
            viewModel.loadGreetingList()
        }
    }

    private fun expandCloseTouchArea() {
        TouchAreaHelper.expandTouchArea(getBinding().close, 50)
    }

    override fun initEvent() {
        getBinding().close.setOnClickListener {
            viewModel.dismiss()
        }

        getBinding().confirm.setOnClickListener {
            // A second tap on the same view id that FastClickGuard counts as too quick is ignored.
            if (FastClickGuard.isFastDoubleClick(it.id)) return@setOnClickListener
            viewModel.greetUsers(greetingModels)
        }
    }

    private fun observeViewModel() {
        viewModel.users.observe(viewLifecycleOwner) {
            bindUsers(it)
        }
        viewModel.remaining.observe(viewLifecycleOwner) {
            showRemaining(it)
        }
        // Only a consume() result of true dismisses; null and false are ignored.
        viewModel.pageErrorEvent.observe(viewLifecycleOwner) { event ->
            if (event.consume() == true) {
                // The AllowingStateLoss variant avoids an exception if the event arrives after the
                // state was saved.
                dismissAllowingStateLoss()
            }
        }
        viewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
            if (event.consume() == true) {
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRemaining(remaining: Int) {
        // Example: remaining = 4 gives "剩余4人".
        getBinding().confirm.text = "剩余" + remaining + "人"
    }

    private fun bindUsers(users: List<GreetingModel>) {
        greetingModels = users
        getBinding().apply {
            // Indexes 0 to 5 need at least six users, or this throws IndexOutOfBoundsException.
            // Entries past the sixth are not shown, but they stay in greetingModels and are sent
            // on confirm.
            bindUser(item1, greetingModels[0])
            bindUser(item2, greetingModels[1])
            bindUser(item3, greetingModels[2])
            bindUser(item4, greetingModels[3])
            bindUser(item5, greetingModels[4])
            bindUser(item6, greetingModels[5])
        }
    }

    private fun bindUser(itemView: GreetingItemView, user: GreetingModel) {
        itemView.setUserInfo(user.user)
        // Selection is written into the same GreetingModel objects kept in greetingModels, so the
        // confirm button sends the current checkbox states. The box then shows the new user's own
        // selection, not the one left by the user shown before.
        itemView.setListener { isSelected ->
            user.selected = isSelected
        }
        itemView.setChecked(user.selected)
    }

    private fun getBinding(): NewUserGreetingBinding {
        return binding!!
    }

    companion object {
        fun newInstance(): NewUserGreetingDialogFragment {
            return NewUserGreetingDialogFragment()
        }
    }
}
