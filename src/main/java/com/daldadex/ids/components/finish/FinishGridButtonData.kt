package com.daldadex.ids.components.finish

import android.view.View

/**
 * Represents the data for a grid button in the finish template.
 *
 * @param text The text to display on the button.
 * @param onClickListener The click listener for the button.
 * @param icon The optional icon to display on the button.
 */
class FinishGridButtonData(
    text: String,
    onClickListener: View.OnClickListener,
    val icon: String?
) : FinishButtonData(text, onClickListener)
