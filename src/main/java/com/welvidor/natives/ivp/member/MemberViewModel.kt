/*
 * Loads membership data for the member screens and publishes it as LiveData, using two request
 * styles: an Rx chain (mapped by ResponseInfoMapper, observed by ApiObserver) for visitor stats
 * and basic info, and a coroutine in viewModelScope (parseResponseDefault, then onSuccessOrError)
 * for the purchase page. Both membership paths go through setVipType, which posts the type to
 * observers and also writes it into the injected in-memory user datasource, so that store and the
 * screen agree. All values are set with postValue, so the callbacks can run on any thread. Only
 * the success branches update state here.
 */
package com.welvidor.natives.ivp.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.MemberInfoBean
import com.welvidor.ivp.core.api.model.MemberInfoResponse
import com.welvidor.ivp.core.api.model.MemberVisitorResponse
import com.welvidor.ivp.core.api.model.MyBasicInfoResponse
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.core.model.MemberType
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.member.MemberCardModel
import app.member.MemberPageModel
import network.ServiceFactory
import network.onSuccessOrError
import observer.ApiObserver
import app.response.ResponseInfoMapper
import app.im.UserSessionStore

/**
 * 会员公用VM
 */
@HiltViewModel
class MemberViewModel @Inject constructor(private val userInMemoryDatasource: UserInMemoryDatasource) :
    ViewModel() {

    /**
     * 会员类型
     */
    private val _vipType = MutableLiveData<Int>()
    val vipType: LiveData<Int>
        get() = _vipType

    /**
     * 我的会员称号,未开通显示开通会员，已开通显示续费会员
     */
    private val _memberTitle = MutableLiveData<Int>()
    val memberTitle: LiveData<Int>
        get() = _memberTitle

    /**
     * 隐身态-查看我的次数
     */
    private val _viewNum = MutableLiveData<Int>()
    val viewNum: LiveData<Int>
        get() = _viewNum

    /**
     * 隐身态-新获取的查看次数
     */
    private val _viewAdd = MutableLiveData<Int>()
    val viewAdd: LiveData<Int>
        get() = _viewAdd

    /**
     * 会员页数据
     */
    private val _memberInfoList = MutableLiveData<MemberPageModel>()
    val memberInfoList: LiveData<MemberPageModel>
        get() = _memberInfoList

    /**
     * The default uid is read from UserSessionStore on each call, so omitting it always targets
     * the current session user. Only onNext is overridden, so a failed request leaves every
     * LiveData at its previous value.
     */
    fun loadVisitorStats(uid: Int = UserSessionStore.getUid2()) {
        val map = hashMapOf<String, Any>(
            "uid" to uid
        )
        ServiceFactory.getAudioService().getVipInfo(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(
                object : ApiObserver<MemberVisitorResponse>() {
                    override fun onNext(response: MemberVisitorResponse) {
                        // Only isVip equal to 1 counts as a member; any other value, 0 or
                        // otherwise, gives the open-member title.
                        val isMember = response.isVip == 1
                        setVipType(response.vipType)
                        _memberTitle.postValue(getTitleResId(isMember))
                        _viewNum.postValue(response.viewNum)
                        _viewAdd.postValue(response.viewAdd)
                    }
                }
            )
    }

    /**
     * Reads the signed-in user's basic info again into the in-memory user, so the avatar and the
     * membership shown from it are current (the member centre calls it on every resume).
     */
    fun refreshUserInfo() {
        ServiceFactory.getAudioService().getBasicInfo(ServiceFactory.createRequestBody(HashMap()))
            .flatMap(ResponseInfoMapper())
            .subscribe(
                object : ApiObserver<MyBasicInfoResponse>() {
                    override fun onNext(response: MyBasicInfoResponse) {
                        userInMemoryDatasource.addBasicInfo(response)
                    }
                }
            )
    }

    /**
     * remainDays is passed in rather than read from the bean, so the caller decides which card
     * shows the user's remaining days.
     */
    private fun toCardInfo(bean: MemberInfoBean, remainDays: Int): MemberCardModel {
        return MemberCardModel(
            days = bean.dayNum,
            price = bean.totalPrice,
            remainDays = remainDays,
            addOnNum = bean.totalAward,
            buyType = bean.buyType,
            bubbleContent = bean.bubble,
            awardTitle = bean.title,
            awardDetail = bean.introduce,
            awardDetailHighlight = bean.mark,
        )
    }

    /**
     * Also updates the shared user datasource, which runs at once, while the LiveData delivery is
     * deferred to the main thread.
     */
    fun setVipType(vipType: Int) {
        this._vipType.postValue(vipType)
        updateDatasource(vipType)
    }

    /**
     * Returns a string resource id, not text, so the observer resolves it with its own context.
     */
    fun getTitleResId(isMember: Boolean): Int {
        return if (isMember) R.string.renew_member else R.string.open_member
    }

    /**
     * Suspends and returns an HttpResult, which loadMemberInfo hands to onSuccessOrError.
     */
    private suspend fun requestMemberInfo(): HttpResult<MemberInfoResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getVipPayConfig(ServiceFactory.createRequestBody())
        }
    }

    private fun updateDatasource(vipType: Int) {
        userInMemoryDatasource.updateMember(vipType)
    }

    fun loadMemberInfo() {
        viewModelScope.launch {
            val result = requestMemberInfo()
            // Remaining days go only to the card that matches the current type: with vipType equal
            // to the SVIP value and remainDayNum 30, the VIP card gets 0 and the SVIP card gets
            // 30, while an upgrade card, if present, always gets 30. The list order is VIP at 0,
            // SVIP at 1, then the optional upgrade card, the same 0/1 indices MemberPayChooseView
            // reports.
            onSuccessOrError(
                result,
                onSuccess = {
                    val data = it.data
                    setVipType(data.vipType)
                    val memberList = mutableListOf(
                        toCardInfo(data.vipConfig, data.remainDayNum.takeIf { data.vipType == MemberType.VIP.value } ?: 0),
                        toCardInfo(data.svipConfig, data.remainDayNum.takeIf { data.vipType == MemberType.SVIP.value } ?: 0),
                    )
                    // 有升级卡时追加到列表末尾
                    data.upgradeConfig?.let { upgradeConfig ->
                        memberList.add(toCardInfo(upgradeConfig, data.remainDayNum))
                    }

                    _memberInfoList.postValue(MemberPageModel(data.vipType, memberList))
                }
            )
        }
    }

}
