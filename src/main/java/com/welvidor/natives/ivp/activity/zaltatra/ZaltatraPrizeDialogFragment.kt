/*
 * Shows a bottom-anchored prize dialog for one gift and its count, both passed in as fragment
 * arguments. onAttach reads the arguments, onCreateView inflates the binding, and onStart resizes
 * the window to full screen width and a fixed height at the bottom. onViewCreated sets up
 * dismissal and calls setPrizeInfo, which loads the icon from a URL built from the gift id and
 * queries the DAO on the IO dispatcher. The name and total price are applied back in
 * lifecycleScope.
 */
package com.welvidor.natives.ivp.activity.zaltatra

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.NewerPrizeDialogBinding
import app.image2.ImageUtils
import app.request.AgreementUrls
import app.util.ScreenUtils
import app.util.TouchAreaHelper
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseDialogFragment

@AndroidEntryPoint
class ZaltatraPrizeDialogFragment : Hilt_ZaltatraPrizeDialogFragment() {
    private var _binding: NewerPrizeDialogBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, where _binding is
     * set and then cleared so the view is not held after it is destroyed.
     */
    private val binding get() = _binding!!

    private var giftId = 0
    private var giftNum = 0

    @Inject
    lateinit var giftDao: WeltaRixDao

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when no bundle was set; createInstance always sets one, and an
        // absent key reads as 0.
        giftId = requireArguments().getInt(ARG_GIFT_ID)
        giftNum = requireArguments().getInt(ARG_GIFT_NUM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewerPrizeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = ScreenUtils.getScreenWidth(window.context)
            // The dimension is in pixels and toInt truncates any fraction.
            layoutParams.height = resources.getDimension(R.dimen.newer_7day_dialog_height).toInt()
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the root closes the dialog; dismissAllowingStateLoss also works after
        // the state has been saved.
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }

        TouchAreaHelper.expandTouchArea(binding.close)
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        setPrizeInfo()
    }

    private fun setPrizeInfo() {
        // A missing or non-positive id leaves the icon, name and price as the layout defines them.
        if (giftId <= 0) {
            return
        }

        ImageUtils.loadImage(binding.giftIcon.context, binding.giftIcon, AgreementUrls.giftIconUrl(giftId))

        lifecycleScope.launch {
            val gift = withContext(Dispatchers.IO) {
                giftDao.queryGift(giftId)
            }

            // When the DAO returns null, the name and price are not touched.
            if (gift != null) {
                binding.giftName.text = gift.giftName
                // The total is the per-gift value times the count, for example 50 × 3 = 150.
                binding.giftPrice.text = "价值${gift.giftSendCur * giftNum}金豆"
            }
        }
    }

    companion object {
        const val ARG_GIFT_ID = "gift_id"
        const val ARG_GIFT_NUM = "gift_num"

        fun createInstance(giftId: Int, giftNum: Int): ZaltatraPrizeDialogFragment =
            ZaltatraPrizeDialogFragment().apply {
                // These literal keys equal ARG_GIFT_ID and ARG_GIFT_NUM, which onAttach reads.
                arguments = bundleOf(
                    "gift_id" to giftId,
                    "gift_num" to giftNum,
                )
            }
    }
}
