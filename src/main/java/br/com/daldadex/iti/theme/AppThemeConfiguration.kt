package br.com.daldadex.iti.theme

/** The theme the app's screens are drawn with: the IDS theme, whose attributes their IDS views read. */
object AppThemeConfiguration {
    val theme: Int? = R.style.Ids_Theme_Iti
}
