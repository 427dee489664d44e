/*
 * Defines the numeric template ids: one local id and four server template ids.
 */
package com.welvidor.rongim.message

const val LOCAL_TEMPLATE_SENSITIVE = 100

/**
 * 图文混排消息
 */
const val SERVER_TEMPLATE_PICTURE_TEXT = 1001

/**
 * 图标文本消息
 */
const val SERVER_TEMPLATE_ICON_TEXT = 2001

/**
 * 提示（告诉提示框）
 */
const val SERVER_TEMPLATE_WARNING = 2003

/**
 * 视频免费文字消息
 */
const val SERVER_TEMPLATE_FREE_VIDEO = 2004
