/*
 * Holds a required, public initial screen and an optional, private success result, which may be
 * null.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class TemplateStimulusViewData(
    val initializeScreen: InitializeViewData,
    private val onSuccess: SuccessViewData?
)
