package com.daldadex.iti.features.loan.ui.utils

import android.view.View
import android.widget.TextView

object ViewUtils {
    /** Lets [container] speak for [inner]: the container reads the inner view's label, the inner view is skipped. */
    fun linkAccessibility(container: View, inner: TextView) {
        container.contentDescription = inner.contentDescription ?: inner.text
        inner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
