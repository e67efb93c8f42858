package com.daldadex.ids.components.finish

import android.view.View

/**
 * Represents the data for a finish button.
 *
 * @param text The text to display on the button.
 * @param onClickListener The click listener for the button.
 */
sealed class FinishButtonData (
    val text: String,
    val onClickListener: View.OnClickListener,
)
