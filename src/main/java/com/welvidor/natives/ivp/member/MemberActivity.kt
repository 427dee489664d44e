/*
 * Shows the member center: it loads member card data and the current user, renders the VIP and
 * SVIP cards with their privilege lists, and starts a payment for whichever card is selected.
 * onCreate reads the "svip" extra, attaches the LiveData observers, then triggers the loads, and
 * the results come back through those observers. When memberInfoList emits, setMemberInfo wires
 * card selection to selectedCard, the privilege adapter and the pay area, which the pay buttons
 * then read. A RechargeEvent received between register in onCreate and unregister in onDestroy
 * reloads the member info, which runs setMemberInfo again.
 */
package com.welvidor.natives.ivp.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.data.MyInfo
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.core.model.MemberType
import app.image2.ImageUtils
import membercore.BaseBindingActivity
import app.member.MemberCardModel
import app.member.MemberPageModel
import databinding.ActivityMemberBinding
import app.util.hasMembership
import util.noFastClick
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.PayWayViewModel
import app.privilege.PrivilegeAdapter
import memberprivilege.MemberPrivilegeDialog
import app.privilege.PrivilegeItems
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * 会员中心页
 */
@AndroidEntryPoint
@Route(path = "/app/activity/member")
class MemberActivity : BaseBindingActivity() {
    /**
     * Assigned in setContentViewByBinding; every observer and click listener reads it.
     */
    private lateinit var binding: ActivityMemberBinding
    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource
    private lateinit var privilegeAdapter: PrivilegeAdapter

    private var isSvip = false

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes.
     */
    private val memberViewModel: MemberViewModel by viewModels()
    private val payWayViewModel: PayWayViewModel by viewModels()

    // 当前选中的会员卡片，用于发起支付。
    private var selectedCard: MemberCardModel? = null

    // 是否通过入口参数请求从 SVIP 卡片开始展示。
    private var svipRequested = false

    override fun setContentViewByBinding() {
        super.setContentViewByBinding()
        binding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so onRechargeSuccess is delivered only while
        // the activity exists.
        EventBus.getDefault().register(this)
        // Read once here; every later setMemberInfo call uses this flag to pick its starting card.
        svipRequested = intent.getBooleanExtra("svip", false)
        initToolbar()
        addObserver()
        // The result arrives through the memberInfoList observer, which addObserver attaches on
        // the line above.
        memberViewModel.loadMemberInfo()
        loadPayWays()
        initPrivilegeList()
        initClickEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the avatar and member type are refreshed
        // after returning from another screen.
        memberViewModel.refreshUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun addObserver() {
        // Observing with this activity as owner means updates arrive only while it is active. A
        // null info leaves the avatar untouched.
        userInMemoryDatasource.myInfo.observe(this) { info: MyInfo? ->
            if (info != null) {
                ImageUtils.loadImageIfContextPresent(this, binding.avatar, info.avatar)
                isSvip = hasMembership(info.memberType)
            }
        }
        payWayViewModel.wxPayVisible.observe(this) { open ->
            binding.wxPayButton.visibility = if (open) View.VISIBLE else View.GONE
        }
        payWayViewModel.zfbPayVisible.observe(this) { open ->
            binding.zfbPayButton.visibility = if (open) View.VISIBLE else View.GONE
        }
        memberViewModel.memberInfoList.observe(this) { info ->
            setMemberInfo(info)
        }
    }

    /**
     * 初始化支付按钮点击事件
     */
    private fun initClickEvent() {
        with(binding) {
            wxPayButton.setOnClickListener {
                it.noFastClick { pay(PayType.WX) }
            }
            zfbPayButton.setOnClickListener {
                it.noFastClick { pay(PayType.ZFB) }
            }
        }
    }

    /**
     * 初始化权益列表
     */
    private fun initPrivilegeList() {
        privilegeAdapter = PrivilegeAdapter().apply {
            // position indexes whichever list the adapter currently holds: VIP privileges when
            // card 0 is selected, SVIP otherwise.
            setOnItemClickListener { _, position ->
                showPrivilegeDialog(position)
            }
        }

        binding.privilegeRecycler.adapter = privilegeAdapter
    }

    /**
     * 初始化顶Bar事件
     */
    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadPayWays() {
        payWayViewModel.loadPayChannels()
    }

    /**
     * 使用当前选中的卡片发起充值
     */
    private fun pay(type: PayType) {
        // If no card has been selected yet, for example before member info has loaded, a tap does
        // nothing.
        selectedCard?.let { card ->
            rechargeViewModel.pay(
                type.value,
                card.price,
                6,
                buyType = card.buyType,
                dayNum = card.days
            )
        }
    }

    /**
     * 会员信息加载完成后更新卡片、权益列表和支付区域
     */
    private fun setMemberInfo(model: MemberPageModel) {
        // The list must hold at least two cards, VIP at index 0 and SVIP at index 1; fewer makes
        // the indexing below throw.
        val info = model.memberCardList
        val vipCard = info[0]
        val svipCard = info[1]
        // 第三张卡片存在时表示可升级
        val canUpgrade = info.size >= 3
        val svipPrivilegeList =
            PrivilegeItems.buildSvipPrivileges(svipCard.awardTitle, svipCard.awardDetail, svipCard.awardDetailHighlight)
        val vipPrivilegeList = PrivilegeItems.buildVipPrivileges()

        binding.payChooseView.apply {
            // The listener is set before setSelected below so that the initial selection also
            // fills the privilege list and selectedCard.
            onItemSelectedListener = { position ->
                if (position == 0) {
                    privilegeAdapter.replaceAll(vipPrivilegeList)
                    binding.upgradeView.visibility = View.GONE
                    // Users whose memberType already equals SVIP cannot buy the VIP card, so its
                    // pay area is hidden.
                    binding.payLayout.visibility =
                        if (model.memberType != MemberType.SVIP.value) View.VISIBLE else View.GONE
                    selectedCard = vipCard
                } else {
                    privilegeAdapter.replaceAll(svipPrivilegeList)
                    binding.upgradeView.visibility = if (canUpgrade) View.VISIBLE else View.GONE
                    binding.payLayout.visibility = View.VISIBLE
                    selectedCard = if (canUpgrade) info[2] else svipCard
                }
            }
            setCardInfos(vipCard, svipCard, true)
            // An entry requested with svip=true opens on the SVIP card at position 1; otherwise it
            // opens on the VIP card.
            setSelected(if (svipRequested) 1 else 0)
        }

        if (canUpgrade) {
            binding.upgradeView.setUpgradeInfo(info[2])
        }
    }

    private fun showPrivilegeDialog(position: Int) {
        // The dialog receives a copy of the list shown at that moment plus the tapped index, so
        // later replaceAll calls do not change it.
        val dialog = MemberPrivilegeDialog.newInstance(ArrayList(privilegeAdapter.data), position)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Runs on the main thread. The reload emits a new member list, which runs setMemberInfo again
     * and reapplies the starting selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeEvent) {
        memberViewModel.loadMemberInfo()
    }

    companion object {
        fun start(context: Context, svip: Boolean = false) {
            val intent = Intent(context, MemberActivity::class.java)
            // This is the key onCreate reads; it defaults to false, which opens the VIP card.
            intent.putExtra("svip", svip)
            context.startActivity(intent)
        }
    }
}
