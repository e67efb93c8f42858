/*
 * Holds a shared empty-string constant for internal use in this module.
 */
package com.daldadex.ids.serverdriven.util

internal object Constants {
    const val EMPTY_STRING = ""
}
