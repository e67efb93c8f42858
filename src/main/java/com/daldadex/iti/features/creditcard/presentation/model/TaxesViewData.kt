/*
 * Sealed parent grouping taxes header and item view data under one type.
 */
package com.daldadex.iti.features.creditcard.presentation.model

sealed class TaxesViewData
