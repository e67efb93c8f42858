package com.daldadex.iti.features.creditcard.presentation.model

/**
 * Class responsible for wrapping Main Subtitle Text View data.
 * @property title Main Subtitle Text View data
 **/
data class TermsMainSubtitleViewData(val title: String) : TermsViewData()
