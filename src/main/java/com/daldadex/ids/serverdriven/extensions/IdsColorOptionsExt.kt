/*
 * Resolves a server-sent color option to a color int, reading design tokens through the root view
 * or parsing hexadecimal strings.
 */
package com.daldadex.ids.serverdriven.extensions

import android.graphics.Color
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.common.model.IDSColorOptions
import com.daldadex.ids.serverdriven.common.model.IDSColorOptions.ColorType

internal fun IDSColorOptions.getColor(rootView: RootView, defaultValue: Int) =
    try {
        when (type) {
            ColorType.TOKEN -> rootView.getColorFromToken(value)
            ColorType.HEXADECIMAL -> Color.parseColor(value)
        }
    } catch (e: IllegalArgumentException) {
        defaultValue
    }
