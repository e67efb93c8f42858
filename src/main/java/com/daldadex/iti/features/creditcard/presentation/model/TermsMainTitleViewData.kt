package com.daldadex.iti.features.creditcard.presentation.model

/**
 * Class responsible for wrapping Main Title Text View data.
 * @property title Main Title View data
 **/
data class TermsMainTitleViewData(val title: String) : TermsViewData()
