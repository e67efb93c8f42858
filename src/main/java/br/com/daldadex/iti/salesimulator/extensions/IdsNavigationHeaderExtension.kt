/*
 * Wires navigation header icons to plain click lambdas, with the second icon set up as a themed
 * help icon.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.content.Context
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibilityDefaults
import com.daldadex.ids.components.extension.getThemedIcon
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

internal fun IdsNavigationHeader.setOnFirstIconClick(onClick: () -> Unit) {
    setFirstIconClick { onClick() }
}

internal fun IdsNavigationHeader.setupHelpIcon(context: Context, onClick: () -> Unit) {
    // Resolved from a theme attribute, so the icon follows the active theme.
    setSecondIcon(
        context.getThemedIcon(R.attr.ids_icon_help_base)
    )
    applyAccessibilityDefaults()
    setSecondIconClick { onClick() }
}
