package br.com.daldadex.iti.pix.keys.customviews.params

/** The list screen's fixed button below the list. */
data class MainButton(
    val primaryDesc: String,
    val disable: Boolean = false,
    val clickListener: () -> Unit
)
