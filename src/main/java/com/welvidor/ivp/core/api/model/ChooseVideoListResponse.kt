/*
 * Wraps a list of video entries held in its userList field.
 */
package com.welvidor.ivp.core.api.model

data class ChooseVideoListResponse(var userList: List<ChooseVideoBean>)
