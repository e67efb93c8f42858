package com.daldadex.ids.components.finish

import android.view.View

/**
 * Represents the data for a fixed button in the finish template.
 *
 * @param text The text to display on the button.
 * @param onClickListener The click listener for the button.
 * @param showArrow Whether to display an arrow icon on the button. Default is `false`.
 */
class FinishFixedButtonData(
    text: String,
    onClickListener: View.OnClickListener,
    val showArrow: Boolean = false,
) : FinishButtonData(text, onClickListener)
