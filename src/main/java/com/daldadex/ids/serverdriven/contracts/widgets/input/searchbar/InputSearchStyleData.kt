package com.daldadex.ids.serverdriven.contracts.widgets.input.searchbar

/** What picks a search bar's style; a null view style leaves that segment out. */
data class InputSearchStyleData(
    val contrast: IDSInputSearchBarWidget.Contrast,
    val viewStyle: IDSInputSearchBarWidget.ViewStyle? = null,
)
