package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

/** What the buttons of a [HeaderView] do: the left one goes back, the right one closes. */
interface HeaderListener {
    fun onLeftButtonPressed()
    fun onRightButtonPressed()
}
