package com.daldadex.iti.features.creditcard.presentation.model

/**
 * Class responsible for wrapping Header Taxes View data.
 * @property title Taxes Header Title View data
 **/
class TaxesHeaderViewData(val title: String?) : TaxesViewData()
