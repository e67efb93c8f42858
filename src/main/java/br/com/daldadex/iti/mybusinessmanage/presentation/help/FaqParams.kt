package br.com.daldadex.iti.mybusinessmanage.presentation.help

import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessManageNavParams

/**
 * The FAQ page to open in attendance.
 */
data class FaqParams(val url: String = "") : MyBusinessManageNavParams
