/*
 * Sets up the navigation header's back button when it is found. If the lookup or the setup throws,
 * the header's accessibility order is updated instead.
 */
package br.com.daldadex.iti.debitcardmigration.extension

import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.extension.setupIconButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

fun IdsNavigationHeader.setupBackButton() {
    runCatching {
        val leftButton =
            findViewById<IdsIconButton>(br.com.daldadex.iti.multiplecard.R.id.backButton)
        leftButton?.let {
            leftButton.setupIconButton()
        }
    }.onFailure {
        updateAccessibilityOrder()
    }
}
