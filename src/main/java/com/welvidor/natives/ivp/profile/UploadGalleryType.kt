/*
 * Two-value enum, ADD or NORMAL, marking an upload gallery entry's kind.
 */
package com.welvidor.natives.ivp.profile

enum class UploadGalleryType {
    ADD,
    NORMAL
}
