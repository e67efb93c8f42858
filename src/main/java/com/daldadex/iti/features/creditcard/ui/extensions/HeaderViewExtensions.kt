package com.daldadex.iti.features.creditcard.ui.extensions

import androidx.core.view.ViewCompat
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.extensions.setAccessibilityButtonRole

/**
 * The header of a flow's last screen: no back button, the screen is left through its own
 * buttons.
 */
fun HeaderSimpleView.configureHeaderView() {
    showBackButton = false
    showCloseButton = false
}

/** The header of a screen that is left by going back: a back button and no close button. */
fun HeaderSimpleView.adjustHeader() {
    showBackButton = true
    showCloseButton = false
}

/** The header's title is read first as the screen's heading, and its close button by its role. */
fun HeaderSimpleView.setupAccessibility() {
    ViewCompat.setAccessibilityHeading(titleView, true)
    closeButton.setAccessibilityButtonRole()
}
