package br.com.daldadex.iti.mybusiness.presentation.help

import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessNavParams

/** The FAQ opened from the help sheet, by its title. */
data class FaqParams(val title: String = "") : MyBusinessNavParams
