/*
 * Resolves an image identifier to a drawable resource id. It first tries a lookup through the
 * themed context, then falls back to a drawable found by name in the application's resources. It
 * returns null when neither lookup finds anything. The default constructor arguments are read from
 * the global environment when the delegate is created.
 */
package com.daldadex.iti.ds.serverdriven.contracts.delagates

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import com.daldadex.ids.serverdriven.extensions.getDrawableIdByName
import com.daldadex.iti.ds.serverdriven.ItiServerDrivenSetup
import com.daldadex.iti.ds.serverdriven.extensions.formatToResourceName
import com.daldadex.iti.ds.serverdriven.extensions.provideIdsStylesByAttr

class ImageDelegate(private val application: Application = ItiServerDrivenSetup.environment.application,
                    private val themeContext : ContextThemeWrapper = ItiServerDrivenSetup.environment.idsItiThemeContext
): ResourceDelegate {
    override fun provideResourceId(identifier: String): Int? {
        var res: Int? = provideIdlImagesByAttr(identifier)
        // The theme lookup wins, so the application is only searched when the theme has no match.
        if (res == null) {
            res = provideApplicationImages(identifier)
        }
        return res
    }

    private fun provideIdlImagesByAttr(identifier: String): Int? {
        return themeContext.provideIdsStylesByAttr(identifier)
    }

    private fun provideApplicationImages(identifier: String): Int? {
        // The identifier is reformatted into a resource name before the lookup, unlike the style
        // delegate, which passes it unchanged.
        val style = application.getDrawableIdByName(identifier.formatToResourceName())
        // A result of 0 is treated as "not found" and mapped to null.
        return if (style == 0) null else style
    }
}
