/*
 * Shows a dialog with a red packet's sender avatar, nickname and wishes, and lets the user grab it
 * through the snatchRedPacket service call. newInstance stores the RedPacketInfo as a Parcelable
 * argument and onAttach reads it back, so later methods can unwrap it with !!. Tapping the open
 * button sends the packet's unisn. On success the dialog starts GrabRedPacketResultActivity, and
 * on either success or error it dismisses itself.
 */
package app.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.BaseDialogFragment
import app.databinding.DialogGrabRedPacketBinding
import app.image2.ImageUtils
import app.injection.showCompleteProfileDialog
import app.injection.showPayDialog
import observer.ApiObserver
import app.response.ResponseInfoMapper
import app.util.FastClickGuard
import com.welvidor.ivp.core.api.model.GrabRedPacketResponse
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.rongim.R
import com.welvidor.rongim.redpacket.RedPacketInfo
import com.welvidor.rongim.redpacket.grab.GrabRedPacketResultActivity
import network.ServiceFactory

class RedPacketDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogGrabRedPacketBinding
    /**
     * Filled from the arguments in onAttach, which throws if they are missing, so populateView and
     * the click handler treat it as non-null.
     */
    private var redPacketInfo: RedPacketInfo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The key "red_packet" must match the one newInstance writes; requireNotNull throws
        // IllegalArgumentException when the argument is absent.
        redPacketInfo = arguments?.getParcelable("red_packet")
        requireNotNull(redPacketInfo) { "should pass red packet info" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGrabRedPacketBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initEvent overrides the base's hook, which super.onViewCreated already ran.
        populateView()
    }

    @SuppressLint("SetTextI18n")
    private fun populateView() {
        val redPacketInfo = this.redPacketInfo!!
        ImageUtils.loadImageIfContextPresent(context, binding.senderAvatar, redPacketInfo.avatar)
        binding.senderNickname.text = "${redPacketInfo.nickname}的红包"
        binding.wishes.text = redPacketInfo.wishes
    }

    private fun grabRedPacket(info: RedPacketInfo) {
        val params = HashMap<String, Any>()
        // Only the packet's unisn is sent, in a request body built from this map.
        params["unisn"] = info.unisn
        // The response passes through ResponseInfoMapper before it reaches the observer, whose
        // onResultError receives failures as ApiException.
        ServiceFactory.getAudioService().snatchRedPacket(ServiceFactory.createRequestBody(params))
                .flatMap(ResponseInfoMapper())
                .subscribe(object : ApiObserver<GrabRedPacketResponse>() {
                    override fun onNext(data: GrabRedPacketResponse) {
                        GrabRedPacketResultActivity.start(requireContext(), info, false)
                        dismiss()
                    }

                    override fun onResultError(e: ApiException?) {
                        // Two codes open their own follow-up dialog in place of the default
                        // handling in super.onResultError; a null exception falls through to else.
                        when (e?.code) {
                            100804 -> showPayDialog(requireContext(), activity?.supportFragmentManager, getString(R.string.chat_room_member_limited_message, "抢红包"))
                            100805 -> showCompleteProfileDialog(requireContext())
                            else -> super.onResultError(e)
                        }
                        // Runs on every error path, after any follow-up dialog has been shown.
                        dismiss()
                    }
                })
    }

    override fun initEvent() {
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.openRedPacket.setOnClickListener {
            // Drops rapid repeated taps so that one press does not send several grab requests.
            if (!FastClickGuard.isFastDoubleClick()) {
                grabRedPacket(redPacketInfo!!)
            }
        }
    }

    companion object {
        fun newInstance(redPacketInfo: RedPacketInfo): RedPacketDialogFragment {
            val fragment = RedPacketDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("red_packet", redPacketInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
