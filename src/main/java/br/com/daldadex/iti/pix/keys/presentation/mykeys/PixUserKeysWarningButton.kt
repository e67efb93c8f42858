/*
 * Pairs a button label with the click action a key warning runs.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys

data class PixUserKeysWarningButton(
    val title: String,
    val action: () -> Unit
)
