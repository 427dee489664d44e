package com.welvidor.natives.ivp.common.bean.response;

/**
 * Data of the teenager-mode answer (ApiService2.teenagerMode). No caller reads a field of it yet.
 */
public class TeenagerModeResponse {
}
