/*
 * Wraps a list of Appraise entries returned as one response.
 */
package com.welvidor.ivp.core.api.model

data class AudioAppraiseListResponse(
    var list: List<Appraise>
)
