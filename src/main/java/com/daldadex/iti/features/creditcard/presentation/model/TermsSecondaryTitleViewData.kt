package com.daldadex.iti.features.creditcard.presentation.model

/**
 * Class responsible for wrapping Secondary Title Text View data.
 * @property title Secondary Title View data
 **/
data class TermsSecondaryTitleViewData(val title: String) : TermsViewData()
