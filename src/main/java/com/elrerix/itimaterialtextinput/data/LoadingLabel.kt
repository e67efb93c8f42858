package com.elrerix.itimaterialtextinput.data

import android.view.Gravity

/**
 * Data class representing a label displayed in the text input during loading.
 *
 * @property textId The resource ID of the text to display (e.g., R.string.loading_message). This
 *                  should be a string resource.
 * @property icon The optional resource ID of a drawable to display alongside the text.
 * @property color The optional color resource ID to apply to the text.
 * @property position The position of the label within the input field. Uses the [Gravity] constants
 *                   internally (e.g., [Gravity.START], [Gravity.CENTER], [Gravity.END]).
 * @property shouldGetAccessibilityFocusWhenVisible Indicates whether the label should receive
 *                  accessibility focus when it becomes visible.
 */

data class LoadingLabel(
    val textId: Int,
    val icon: Int? = null,
    val color: Int? = null,
    val position: InputLoadingLabelPosition = InputLoadingLabelPosition.START,
    val shouldGetAccessibilityFocusWhenVisible:Boolean = true
) {
    val gravity =   when(position){
        InputLoadingLabelPosition.START -> Gravity.START
        InputLoadingLabelPosition.CENTER -> Gravity.CENTER
        InputLoadingLabelPosition.END -> Gravity.END
    }
}
