package com.daldadex.iti.features.creditcard.ui.extensions

import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView

/**
 * The header of a flow's last screen: no back button, the screen is left through its own
 * buttons.
 */
fun HeaderSimpleView.configureHeaderView() {
    showBackButton = false
    showCloseButton = false
}
