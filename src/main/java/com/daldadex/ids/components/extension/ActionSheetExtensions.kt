package com.daldadex.ids.components.extension

import android.view.Gravity
import android.widget.LinearLayout
import com.daldadex.ids.components.IdsActionSheet

/** Centers the footer's primary button across the sheet's footer. */
fun IdsActionSheet.setPrimaryButtonCentered(centered: Boolean) {
    val button = getFooterLayout()?.primaryButton ?: return
    (button.layoutParams as? LinearLayout.LayoutParams)?.let {
        it.gravity = if (centered) Gravity.CENTER_HORIZONTAL else Gravity.NO_GRAVITY
        button.layoutParams = it
    }
}
