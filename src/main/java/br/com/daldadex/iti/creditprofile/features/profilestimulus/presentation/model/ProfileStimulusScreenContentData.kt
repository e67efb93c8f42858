/*
 * Groups a screen's tag, title, description, image token and its primary and secondary buttons.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class ProfileStimulusScreenContentData(
    val screenTag: String,
    val title: String,
    val description: String,
    val imageToken: Int,
    val primaryButton: PrimaryButtonData,
    val secondaryButton: SecondaryButtonData,
)
