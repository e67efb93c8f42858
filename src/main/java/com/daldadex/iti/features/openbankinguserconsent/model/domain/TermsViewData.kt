package com.daldadex.iti.features.openbankinguserconsent.model.domain

/** One row of the terms and conditions list; its type picks the row layout. */
sealed class TermsViewData

data class TermsTitleViewData(val title: String) : TermsViewData()

data class TermsItemTitleViewData(val title: String) : TermsViewData()

data class TermsDescriptionViewData(val description: String) : TermsViewData()

data class TermsDescriptionTransactionViewData(val description: String) : TermsViewData()
