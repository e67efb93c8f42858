package com.daldadex.ids.components

/**
 * Enum for defining states of the react button component.
 *
 * @property value State value.
 */
internal enum class ReactButtonState(
    val value: Int,
) {
    UNSELECTED(0),

    LIKE_PRESSED(1),

    ENABLED(2),

    LOADING(3),

    ;

    companion object {
        /**
         * Throws NoSuchElementException when no state has the given value.
         */
        fun fromValue(value: Int): ReactButtonState = values().first { it.value == value }
    }
}
