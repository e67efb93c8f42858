/*
 * Pairs a named stimulus with its toggles and optional, nullable screen content.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class StimulusViewData(
    val name: String,
    val profileStimulusScreenContent: ProfileStimulusScreenContentData?,
    val toggles: TogglesData
)
