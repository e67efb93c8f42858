/*
 * Resolves a style identifier to a style resource id. It tries a lookup through the themed context
 * first, then falls back to a style found by name in the application. It returns null when neither
 * finds a match. The default constructor arguments come from the global environment and are read
 * when the delegate is constructed.
 */
package com.daldadex.iti.ds.serverdriven.contracts.delagates

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName
import com.daldadex.iti.ds.serverdriven.ItiServerDrivenSetup
import com.daldadex.iti.ds.serverdriven.extensions.provideIdsStylesByAttr

class StyleResourceDelegate(private val application: Application = ItiServerDrivenSetup.environment.application,
                            private val themeContext : ContextThemeWrapper = ItiServerDrivenSetup.environment.idsItiThemeContext
): ResourceDelegate {
    override fun provideResourceId(identifier: String): Int? {
        var res: Int? = provideIdsStylesByAttr(identifier)
        // The application lookup runs only when the theme lookup returned null.
        if (res == null) {
            res = provideApplicationStyles(identifier)
        }
        return res
    }

    private fun provideIdsStylesByAttr(identifier: String): Int? {
        return themeContext.provideIdsStylesByAttr(identifier)
    }

    private fun provideApplicationStyles(identifier: String): Int? {
        // The raw identifier is used here without reformatting into a resource name.
        val icon = application.getStyleIdByName(identifier, 0)
        // A result of 0 is treated as "no style" and returned as null.
        return if (icon == 0) null else icon
    }
}
