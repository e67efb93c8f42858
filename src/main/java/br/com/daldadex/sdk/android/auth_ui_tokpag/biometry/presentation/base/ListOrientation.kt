package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.base

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

/** One orientation row of a [ListFragment]: its text, and the theme attribute (with its default) of its icon. */
internal data class ListOrientation(
    @StringRes val stringRes: Int,
    @AttrRes val attrRes: Int,
    val attrDefaultValue: String
)
