/*
 * Shows the name, price and image of one gift chosen by id. The id comes from the arguments set by
 * newInstance. Once the view exists, bindGiftInfo looks the gift up through the injected
 * WeltaRixDao on the IO dispatcher and fills the views back on the main thread. Only the close
 * button is wired, and it dismisses the dialog.
 */
package com.welvidor.natives.ivp.task.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.GiftPrizeBinding
import app.dialog.BaseBindingDialogFragment
import app.image2.ImageUtils
import app.request.AgreementUrls
import com.welvidor.ivp.core.data.RemoteWeltaRix
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class GiftPrizeDialogFragment : BaseBindingDialogFragment() {

    private var _binding: GiftPrizeBinding? = null
    private val binding get() = _binding!!

    private var giftId = 0


    @Inject
    lateinit var giftDao: WeltaRixDao

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no Bundle, so build it through newInstance;
        // a Bundle without the key gives 0.
        giftId = requireArguments().getInt(KEY_GIFT_ID, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = GiftPrizeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindGiftInfo()
        binding.closeButton.setOnClickListener { onCloseClick(it) }

    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }


    private suspend fun queryGift(giftId: Int): RemoteWeltaRix? {
        // The DAO call runs on the IO dispatcher, and the result comes back on the caller's
        // dispatcher, which is the main one used by lifecycleScope.
        return withContext(Dispatchers.IO) {
            giftDao.queryGift(giftId)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGiftInfo() {
        lifecycleScope.launch {
            // If no gift matches the id, none of the views are filled and they keep their layout
            // content.
            queryGift(giftId)?.let {
                // The image URL is built from giftId itself, not from a field of the fetched
                // record.
                ImageUtils.loadImageQuietly(
                    requireContext(),
                    binding.giftIcon,
                    AgreementUrls.giftImageUrl(giftId)
                )
                binding.giftName.text = it.giftName
                // The price shows the record's giftSendCur followed by a fixed unit suffix.
                binding.giftPrice.text = "${it.giftSendCur}金豆"
            }
        }
    }

    companion object {
        fun newInstance(
            giftId: Int
        ): GiftPrizeDialogFragment {
            val fragment = GiftPrizeDialogFragment()
            val args = Bundle()
            args.putInt(KEY_GIFT_ID, giftId)
            fragment.arguments = args
            return fragment
        }

        const val KEY_GIFT_ID = "gift_id"
    }

}
