/*
 * Shows the user's own draw records in a bottom-anchored dialog. onViewCreated widens the close
 * button's touch area, attaches the adapter and observes RollerRecordViewModel.records, then asks
 * for the records. Each emission replaces the list, and close dismisses the dialog even after
 * state is saved.
 */
package com.welvidor.natives.ivp.game.roller

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.base.BaseDialogFragment
import binding.RollerRecordDialogBinding
import app.roller.RollerRecordAdapter
import app.util.ScreenUtils
import app.util.TouchAreaHelper
import com.welvidor.ivp.core.api.model.MyRollerDrawRecord
import com.welvidor.natives.ivp.sdk.R

class RollerRecordDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): RollerRecordDialogFragment {
            return RollerRecordDialogFragment()
        }
    }

    /**
     * The binding is non-null only while the view exists, and the getter throws if it is read at
     * any other time.
     */
    private var _binding: RollerRecordDialogBinding? = null
    private val binding get() = _binding!!

    private val viewModel: RollerRecordViewModel by viewModels()

    private lateinit var recordAdapter: RollerRecordAdapter

    private fun setupRecordList() {
        recordAdapter = RollerRecordAdapter()
        binding.recordList.adapter = recordAdapter
    }

    private fun observeViewModel() {
        viewModel.records.observe(viewLifecycleOwner) {
            // Every emission replaces the whole list rather than adding to it.
            updateRecords(it)
        }
    }

    private fun updateRecords(records: List<MyRollerDrawRecord>) {
        recordAdapter.replaceAll(records)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth(it.context)
            // The window height comes from a dimension resource, and the width matches the screen.
            lp.height = resources.getDimension(R.dimen.newer_7day_dialog_height).toInt()
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RollerRecordDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This enlarges the close button's tap area beyond its drawn bounds.
        TouchAreaHelper.expandTouchArea(binding.close)
        binding.close.setOnClickListener(::onCloseClick)
        setupRecordList()
        observeViewModel()
        // The request is sent only after the observer is in place.
        viewModel.getRecord()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
}
