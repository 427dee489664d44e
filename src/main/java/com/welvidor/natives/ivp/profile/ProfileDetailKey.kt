/*
 * Lists profile detail fields with their string keys; PROFESSION and INCOME use differently named
 * keys.
 */
package com.welvidor.natives.ivp.profile

enum class ProfileDetailKey(var value: String){
    AGE("age"),
    HEIGHT("height"),
    PROFESSION("vocation"),
    EDUCATION("education"),
    HOUSE("house"),
    MARRIAGE("marriage"),
    HOMETOWN("hometown"),
    INCOME("minMonthIncome")
}
