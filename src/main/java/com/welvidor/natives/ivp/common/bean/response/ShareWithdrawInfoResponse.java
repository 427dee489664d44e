package com.welvidor.natives.ivp.common.bean.response;

/**
 * Data of the share-withdraw info answer (ApiService2.shareWithdrawInfo). No caller reads a field
 * of it yet.
 */
public class ShareWithdrawInfoResponse {
}
