/*
 * Shows one page of gifts and coordinates the selection with the parent dialog and the other
 * pages. Arguments set in newInstance are read in onAttach, before onCreateView builds the list,
 * so the gift list and page index are ready when page 0 preselects its first gift. A click posts
 * UnselectGiftEvent with this page index so the other registered pages drop their selection, then
 * flags the clicked item and reports it to the parent BaseGiftDialog. The parent's view model
 * sends stock updates and a gift event that resets the selection fields.
 */
package weltarix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import app.credits.OnItemClickListener
import app.databinding.WeltaRixBinding
import app.util.Logger
import com.welvidor.rongim.R
import com.welvidor.rongim.gift.BaseWeltaRixViewModel
import com.welvidor.rongim.gift.WeltaRix
import org.greenrobot.eventbus.EventBus
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseFragment

class WeltaRixPageFragment : BaseFragment(), OnItemClickListener {

    private lateinit var binding: WeltaRixBinding
    private lateinit var adapter: WeltaRixAdapter

    private lateinit var giftList: ArrayList<WeltaRix>

    private lateinit var giftViewModel: BaseWeltaRixViewModel

    private var selectedGift: WeltaRix? = null

    private var pageIndex = 0
    private var selectedGiftId = 0
    /**
     * -1 means no item on this page is selected, and clearSelection then returns early.
     */
    private var selectedPosition = -1

    companion object {

        private const val ARG_GIFT_LIST = "im_gift"
        private const val ARG_INDEX = "index"

        fun newInstance(giftList: ArrayList<WeltaRix>, index: Int) =
            WeltaRixPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_GIFT_LIST, giftList)
                    putInt(ARG_INDEX, index)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing list becomes empty, so the page shows no gifts and selects nothing.
        giftList = arguments?.getParcelableArrayList<WeltaRix>(ARG_GIFT_LIST) ?: arrayListOf()
        pageIndex = arguments?.getInt(ARG_INDEX) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; between them onUnselectGift runs for this page.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_social_gift, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the parent is not a BaseGiftDialog, and every page reads its view
        // model from that same parent.
        giftViewModel = (parentFragment as BaseGiftDialog).viewModel

        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun observeViewModel() {
        // Stock updates only patch storeNum of the matching item on this page.
        giftViewModel.selectedGiftLive.observe(viewLifecycleOwner) { storeGift ->
            refreshGift(storeGift)
        }
        // Forgets the selection fields without touching the items' selected flags or notifying the
        // adapter.
        giftViewModel.giftEvent.observe(viewLifecycleOwner) {
            resetSelectionState()
        }
    }

    private fun setupRecyclerView() = binding.run {
        recyclerView.adapter = WeltaRixAdapter().apply {
            adapter = this
        }
        // With change animations off, notifyItemChanged on selection or a stock update redraws the
        // row without a crossfade.
        recyclerView.animation = null
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        if (giftList.size > 0) {
            // Only page 0 preselects, so on opening, its gift 0 is flagged and sent to the parent
            // before the list is submitted.
            if (pageIndex == 0) {
                // select first gift
                giftList[0].selected = true
                selectedPosition = 0
                selectedGiftId = giftList[0].sn
                selectedGift = giftList[0]
                notifyParentOfSelection()
            }
            // An empty list is never submitted, so currentList stays empty.
            adapter.submitList(giftList)
        }
        adapter.setItemClickListener(this@WeltaRixPageFragment)
    }

    private fun notifyParentOfSelection() {
        // With no selection, or a parent that is not a BaseGiftDialog, nothing is sent.
        selectedGift?.let {
            (parentFragment as? BaseGiftDialog)?.selectGift(it)
        }
    }

    private fun resetSelectionState() {
        selectedPosition = -1
        selectedGiftId = 0
        selectedGift = null
    }

    private fun selectGift(position: Int) {
        // Flags the item in place and redraws only that row; the fields then record it for the
        // repeat-click check and clearSelection.
        adapter.currentList[position].selected = true
        adapter.notifyItemChanged(position)
        selectedPosition = position
        selectedGiftId = adapter.currentList[position].sn
        selectedGift = adapter.currentList[position]
    }

    private fun clearSelection() {
        Logger.i("unselect page $pageIndex's gift, index: $selectedPosition")

        // There is no selection on this page, for example because another page held it, so there
        // is nothing to unflag.
        if (selectedPosition < 0) return

        adapter.currentList[selectedPosition].selected = false
        adapter.notifyItemChanged(selectedPosition)
        resetSelectionState()
    }

    private fun onGiftClicked(position: Int) {
        // A repeat click on the selected gift changes nothing here, but onItemClick still sends
        // the same gift to the parent again.
        if (adapter.currentList[position].sn == selectedGiftId) return
        // This page ignores its own event because selectedPage equals pageIndex, and it clears its
        // own selection directly on the next line.
        EventBus.getDefault().post(UnselectGiftEvent(pageIndex))
        clearSelection()
        selectGift(position)
    }

    private fun refreshGift(newGift: WeltaRix) {
        // Matches by sn. A gift that is not on this page gives -1 and is ignored.
        adapter.currentList.indexOfFirst { item -> item.sn == newGift.sn }.takeIf { it >= 0 }
            ?.let {
                adapter.currentList[it].storeNum = newGift.storeNum
                adapter.notifyItemChanged(it)
            }
    }

    // region adapter item click listener

    override fun onItemClick(view: View?, position: Int) {
        onGiftClicked(position)
        notifyParentOfSelection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnselectGift(event: UnselectGiftEvent) {
        Logger.i("selectedPage: ${event.selectedPage}, current page: $pageIndex")
        // Every page except the sender drops its selection. For example, a click on page 2 clears
        // page 0's preselected first gift.
        if (event.selectedPage != pageIndex) {
            clearSelection()
        }

    }

    // endregion
}
