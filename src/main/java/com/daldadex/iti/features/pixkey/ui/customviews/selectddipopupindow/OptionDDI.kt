package com.daldadex.iti.features.pixkey.ui.customviews.selectddipopupindow

/** An international dialing code the user can pick for a phone key, e.g. "+55". */
data class OptionDDI(val code: String)
