/*
 * Two range-violation kinds, each carrying a fixed integer code, 0 or 1.
 */
package com.daldadex.ids.components.enum_

enum class ErrorType(val value: Int) {
    GREATER_THAN_MAX_VALUE(0),
    LOWER_THAN_MIN_VALUE(1);

    companion object
}
