package com.daldadex.iti.features.loan.ui.contractandterms

/** One row of the contract and terms list: a section title or a paragraph. */
sealed class TermsViewData

data class TermsMainTitleViewData(val title: String) : TermsViewData()

data class TermsDescriptionViewData(val description: String) : TermsViewData()
