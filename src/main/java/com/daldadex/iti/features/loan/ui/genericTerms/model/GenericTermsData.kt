package com.daldadex.iti.features.loan.ui.genericTerms.model

/** One element of the terms text the service sends: a title or a paragraph. */
sealed class GenericTermsData(val text: String)

class GenericTermsTitleView(text: String) : GenericTermsData(text)

class GenericTermsDescriptionView(text: String) : GenericTermsData(text)
