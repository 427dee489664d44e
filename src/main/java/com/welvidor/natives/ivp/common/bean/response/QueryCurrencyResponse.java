package com.welvidor.natives.ivp.common.bean.response;

/**
 * Wallet balance (ACID 2377): gold coins (amount) and conch (conchAmount).
 */
public class QueryCurrencyResponse {
    private long amount;
    private long conchAmount;

    public long getAmount() {
        return amount;
    }

    public long getConchAmount() {
        return conchAmount;
    }
}
