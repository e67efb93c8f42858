package com.daldadex.iti.features.creditcard.presentation.model

/** One piece of the terms screen: a title, subtitle or description. */
abstract class TermsViewData
