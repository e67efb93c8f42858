package br.com.daldadex.sdk.android.auth_ui_tokpag.theme

/** The colour resources of the current authentication theme. */
object ThemeUtils {

    @JvmStatic
    fun getCustomPrimaryColor(): Int =
        AuthUiThemeManager.getInstance().getValue(AuthUiThemeManager.KEY_PRIMARY_COLOR, 0)

    @JvmStatic
    fun getCustomSecondaryColor(): Int =
        AuthUiThemeManager.getInstance().getValue(AuthUiThemeManager.KEY_SECONDARY_COLOR, 0)
}
