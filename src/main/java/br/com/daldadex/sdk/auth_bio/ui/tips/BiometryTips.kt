package br.com.daldadex.sdk.auth_bio.ui.tips

import androidx.annotation.AttrRes

/** A capture tip: its IDS icon (a theme attribute), its text, and whether a divider follows it. */
data class BiometryTips(
    @AttrRes val icon: Int,
    val text: String,
    val showDivider: Boolean
)
