package torlaza

/**
 * 语音招呼条件
 *
 * @param allow 是否可以进行语音招呼
 * @param cd 距离下次可以招呼的时间
 */
data class GreetingCondition(
        private val allow: Boolean,
        private val cd: Int,
) {

    /**
     * Read-only view of allow; the constructor property itself stays private.
     */
    val isAllow: Boolean
        get() = allow

    val cdValue: Int
        get() = cd

    override fun toString(): String {
        return "AliasGreetingCondition(allow=$allow, cd=$cd)"
    }
}
