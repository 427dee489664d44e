package com.welvidor.natives.ivp.common.bean.mainpage;

/**
 * Data of the found-gift detail answer (ApiService2.foundGiftDetail). No caller reads a field of
 * it yet.
 */
public class FoundGiftDetailResponseBean {
}
