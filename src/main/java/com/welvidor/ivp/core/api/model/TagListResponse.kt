/*
 * Holds TagBean entries split into separate hobbyTags and characterTags lists.
 */
package com.welvidor.ivp.core.api.model

data class TagListResponse(
    val hobbyTags: List<TagBean>,
    val characterTags: List<TagBean>,
)
