/*
 * Shows a full-width dialog that lists users, each with an avatar and a checkbox, and sends a
 * greeting to the ones the user ticks. Once the view exists, the fragment registers its LiveData
 * observers, builds the list adapter and asks the view model to load the users. Ticking a box
 * writes straight into that user's bean, so on submit the checked userIds are read back from the
 * adapter's data. A success event closes the dialog, and a low-balance signal opens a prompt to
 * recharge.
 */
package com.welvidor.rongim.greeting

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.common.ActivityVideoBinding
import app.common2.ConsumableEvent
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import databinding.FragmentUserGreetingBinding
import app.dialog.CustomAlertDialog
import app.image2.ImageUtils
import app.util.Logger
import app.util.TouchAreaHelper
import app.util.noFastClick
import com.welvidor.ivp.core.api.model.ChooseGreetingBean
import com.welvidor.rongim.R
import dagger.hilt.android.AndroidEntryPoint
import ui.base.BaseDialogFragment

@AndroidEntryPoint
class UserGreetingDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment, so the loaded list and send state belong to this dialog instance
     * only.
     */
    private val viewModel: GreetingViewModel by viewModels()
    private lateinit var binding: FragmentUserGreetingBinding

    private lateinit var adapter: GreetingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserGreetingBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Widens the dialog window to match its parent every time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the adapter is created. This works because LiveData
        // only delivers values once the view lifecycle is started, and that happens after this
        // method returns.
        observeViewModel()
        setupViews()
        initClickEvent()
        viewModel.loadChooseGreetings()
    }

    private fun observeViewModel() {
        viewModel.greetings.observe(viewLifecycleOwner, ::handleGreetingList)
        viewModel.insufficient.observe(viewLifecycleOwner, ::handleInsufficient)
        viewModel.greetingSuccessEvent.observe(viewLifecycleOwner, ::handleGreetingSuccess)
    }

    private fun handleGreetingList(list: List<ChooseGreetingBean>) {
        adapter.replaceAll(list)
    }

    /**
     * The dialog is shown for every value this LiveData emits, whether it is true or false.
     */
    private fun handleInsufficient(insufficient: Boolean) {
        showInsufficientDialog()
    }

    private fun handleGreetingSuccess(event: ConsumableEvent<Boolean>) {
        // Only a result of true closes the dialog; false or null leaves it open. The state-loss
        // variant allows the dismiss to go through even after the instance state has been saved.
        if (event.consume() == true) {
            dismissAllowingStateLoss()
        }
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = GreetingAdapter()
        // With no item animator, calls to replaceAll redraw the rows without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    /**
     * Builds the request from the checked flags that onCheckedChanged stored in the beans. If no
     * box is checked, an empty list is still sent.
     */
    private fun submitSelectedUsers() {
        // Get all selected users
        val selectedUserIds = adapter.data
            .filter { it.checked }
            .map { it.userId }

        viewModel.sendGreetingWithoutContent(ArrayList(selectedUserIds))
    }

    private fun showInsufficientDialog() {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("当前余额不足")
            .setNegativeButton("取消", null)
            .setPositiveButton("去充值") { dialog, which ->
                onRechargeClick(dialog, which)
            }
            .create()
            .show()
    }

    private fun onRechargeClick(dialog: DialogInterface, which: Int) {
        noFastClick(which) {
            ActivityVideoBinding.openRecharge()
            dialog.dismiss()
        }
    }

    private fun onSubmitClick(view: View) {
        submitSelectedUsers()
    }

    private fun initClickEvent() {
        binding.submitButton.setOnClickListener(::onSubmitClick)
    }

    inner class GreetingAdapter(
        list: MutableList<ChooseGreetingBean> = mutableListOf()
    ) : BaseListAdapter<ChooseGreetingBean>(list) {
        override fun getItemLayout(viewType: Int): Int {
            return R.layout.item_user_greeting
        }

        override fun bindItem(
            holder: BaseViewHolder,
            position: Int,
            item: ChooseGreetingBean
        ) {
            Logger.i(item.toString())
            val avatarView: ImageView = holder.findImageView(R.id.item_greeting_avatar)
            val checkBox: CheckBox = holder.getView(R.id.item_greeting_select) as CheckBox

            // Expand touch area for checkbox
            TouchAreaHelper.expandTouchArea(checkBox, 30)

            ImageUtils.loadImageIfContextPresent(avatarView.context, avatarView, item.avatar)

            // Set checkbox state without triggering listener
            checkBox.setOnCheckedChangeListener(null)
            // The old listener has to be removed first. A recycled view still carries the listener
            // for its previous item, and setting isChecked would otherwise write this item's state
            // into that earlier bean.
            checkBox.isChecked = item.checked
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChanged(item, isChecked)
            }
        }

        /**
         * Changes the bean in place inside the adapter's data, which is the list that
         * submitSelectedUsers filters.
         */
        private fun onCheckedChanged(item: ChooseGreetingBean, isChecked: Boolean) {
            item.checked = isChecked
        }
    }

    companion object {
        fun newInstance(): UserGreetingDialogFragment {
            return UserGreetingDialogFragment()
        }
    }
}
