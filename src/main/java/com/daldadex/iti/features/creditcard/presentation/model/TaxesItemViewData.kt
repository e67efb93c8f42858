package com.daldadex.iti.features.creditcard.presentation.model

/**
 * Class responsible for wrapping Item Taxes View data.
 * @property name Taxes Item Name View data
 * @property value Taxes Item Value View data
 * @property amount Taxes Item Amount View data
 **/
class TaxesItemViewData(
    val name: String?,
    val value: String?,
    val amount: String?
) : TaxesViewData()
