/*
 * Holds the title and tag a secondary button shows on screen, both non-null.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class SecondaryButtonData(
    val title: String,
    val tag: String,
)
