/*
 * Provides theme helpers: an attribute-based style lookup and a wrapper that applies Ids_Theme_Iti
 * to the application.
 */
package com.daldadex.iti.ds.serverdriven.extensions

import android.app.Application

import androidx.appcompat.view.ContextThemeWrapper

import com.daldadex.ids.serverdriven.extensions.getAttrsIdByName
import com.daldadex.ids.serverdriven.extensions.getResourceFromAttr
import com.daldadex.iti.ds.serverdriven.R

/**
 * A result of 0 is treated as no style and becomes null.
 */
fun ContextThemeWrapper.provideIdsStylesByAttr(
    identifier: String
): Int? =
    getResourceFromAttr(
        getAttrsIdByName(identifier, 0)
    ).takeIf { it != 0 }

fun Application.getIdsItiThemeContext(): ContextThemeWrapper =
    ContextThemeWrapper(this, R.style.Ids_Theme_Iti)
