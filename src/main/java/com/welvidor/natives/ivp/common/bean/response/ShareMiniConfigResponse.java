package com.welvidor.natives.ivp.common.bean.response;

/**
 * Share (mini program) config read from a URL (ShareApi.fetchShareConfig). No caller reads a field
 * of it yet.
 */
public class ShareMiniConfigResponse {
}
