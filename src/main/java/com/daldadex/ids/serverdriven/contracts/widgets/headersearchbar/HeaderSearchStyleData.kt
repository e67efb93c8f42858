package com.daldadex.ids.serverdriven.contracts.widgets.headersearchbar

/** What picks a header search bar's style. */
data class HeaderSearchStyleData(
    val contrast: IDSHeaderSearchBarWidget.Contrast,
    val style: IDSHeaderSearchBarWidget.Style,
    val headerType: IDSHeaderSearchBarWidget.HeaderType,
)
