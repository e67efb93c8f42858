package com.daldadex.iti.features.creditcard.presentation.model

/**
 * Class responsible for wrapping Description Text View data.
 * @property description Description Text View data
 **/
data class TermsDescriptionViewData(val description: String) : TermsViewData()
