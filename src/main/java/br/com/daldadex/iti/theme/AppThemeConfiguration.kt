package br.com.daldadex.iti.theme

/** The theme the app's screens are drawn with. */
object AppThemeConfiguration {
    val theme: Int? = R.style.Theme_AppCompat_Light_NoActionBar
}
