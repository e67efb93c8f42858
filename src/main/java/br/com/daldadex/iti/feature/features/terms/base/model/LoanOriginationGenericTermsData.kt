package br.com.daldadex.iti.feature.features.terms.base.model

/** A row of the terms list: a title or a paragraph. */
sealed interface LoanOriginationGenericTermsData

data class GenericTermsTitleView(val title: String) : LoanOriginationGenericTermsData

data class GenericTermsDescriptionView(val description: String) : LoanOriginationGenericTermsData
