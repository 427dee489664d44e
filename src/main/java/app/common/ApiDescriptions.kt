/*
 * Turns an API identifier into a short label in Chinese. The identifier is either a request path
 * such as "/v1/user/basic" or a numeric code held as a string such as "1002". Every other value,
 * including null, yields an empty string.
 */
package app.common

object ApiDescriptions {

    @JvmStatic
    fun getDescription(acidStr: String?): String {
        // Matching is exact string equality on the whole value, so "1002" returns its label while
        // "1002 " with a trailing space finds no branch. Since when compares with equals, a null
        // acidStr matches no case and falls to the empty string, so callers never receive null. A
        // new API gets a label only by adding a branch here.
        return when (acidStr) {
            "/user/blacklist" -> "屏蔽列表"
            "/user/token" -> "获取融云Token"
            "/v1/alias/mine" -> "IM Token for alias"
            "/v1/disturb/get" -> "用户匿名/货币设置"
            "/v1/index/list" -> "交友列表"
            "/v1/user/basic" -> "我的基本信息"
            "/v1/user/getGenderAge" -> "获取登录必要信息"
            "1002" -> "登录"
            "1004" -> "进入房间"
            "1005" -> "查看他人资料"
            "1006" -> "送礼"
            "1009" -> "检测更新"
            "1020" -> "我的资料"
            "1040" -> "第三方登录"
            "1090" -> "礼物数据"
            "1091" -> "活动信息"
            "1097" -> "更换座驾"
            "2110" -> "守护列表"
            "2142" -> "是否加入家族"
            "2161" -> "节日任务"
            "2163" -> "首页/房间任务"
            "2165" -> "直播间的更多切页中判断是否有节日活动接口"
            "2166" -> "微信充值"
            "2170" -> "发送验证码"
            "2171" -> "绑定手机"
            "2172" -> "微信用户信息"
            "2173" -> "注册手机"
            "2174" -> "登录手机"
            "2176" -> "第三方登录设定密码"
            "2178" -> "定时生成免费礼物"
            "2185" -> "个人名片信息"
            "2188" -> "广告页"
            "2203" -> "举报"
            "2315" -> "发现礼包"
            "2319" -> "上传registerId"
            "2337" -> "首页-精选"
            "2339" -> "首页-附近"
            "2340" -> "首页-TabId: 1好声音 2:女神 3:萌妹 4 劲爆 5模特 6小清新 7 新秀"
            "2343" -> "关注及历史直播人数"
            "2344" -> "URL信息"
            "2345" -> "未开播房间主播推荐"
            "2349" -> "IM token for normal user"
            "2350" -> "新版资料 tabId: 1-vip，2-财富，3-座驾，4-徽章，5-主播资料"
            "2351" -> "成就任务"
            "2352" -> "成就概要"
            "2355" -> "技能列表"
            "2362" -> "房间消息上行"
            "2363" -> "捕鱼 Token"
            "2366" -> "精灵女神任务"
            "2370" -> "排行榜切页"
            "2371" -> "每日任务"
            "2377" -> "金豆贝壳"
            "2380" -> "购买白银守护"
            "2393" -> "PK信息"
            "2401" -> "登录/注册"
            "2402" -> "找回密码"
            "2403" -> "膜拜得贝壳"
            "2404" -> "成就排行"
            "2410" -> "焦点列表"
            "2411" -> "抢月饼"
            "2412" -> "首页PK列表"
            "2414" -> "青少年模式"
            "2431" -> "获取随机头像"
            "2436" -> "图片视频列表"
            "2442" -> "新版他人资料"


            else -> {
                ""
            }
        }
    }
}
