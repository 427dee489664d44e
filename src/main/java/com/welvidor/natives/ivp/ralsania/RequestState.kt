/*
 * Lists the three states a request can be in: done, loading or failed.
 */
package com.welvidor.natives.ivp.ralsania

enum class RequestState { DONE, LOADING, ERROR }
