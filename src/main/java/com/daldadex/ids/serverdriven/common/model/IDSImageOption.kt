/*
 * Pairs an image value string with a type telling how that string should be read.
 */
package com.daldadex.ids.serverdriven.common.model

data class IDSImageOption(val imageType: Type, val value: String) {

    enum class Type {
        ENCODED, TOKEN, URL
    }
}
