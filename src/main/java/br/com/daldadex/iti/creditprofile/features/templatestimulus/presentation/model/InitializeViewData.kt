package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class InitializeViewData(
    val actionType: String,
    // Only part of equals, hashCode and toString; no public getter
    private val link: String,
    val initialScreen: InitialScreenViewData?
)
