package com.daldadex.ids.components

/**
 * [IdsFloatActionButtonState] Ids float action button state
 */
enum class IdsFloatActionButtonState(val value: Int) {
    /**
     * fromValue matches on these numbers and returns the first match, so each should stay unique.
     */
    EXTENDED(0),
    STANDARD(1),
    WITHOUT_LABEL(2);

    companion object {
        /**
         * Get [IdsFloatActionButtonState] with a given [value].
         * Returns null if no state has that [value].
         */
        fun fromValue(value: Int): IdsFloatActionButtonState? =
            values().firstOrNull { it.value == value }
    }
}
