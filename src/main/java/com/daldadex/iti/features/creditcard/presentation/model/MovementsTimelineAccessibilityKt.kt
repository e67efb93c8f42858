/*
 * Adds purchaseTypeOf as an extension on InvoicePostingItem, which hands the item through a
 * private helper to PurchaseTypeMapper.toMovementsPurchaseType; JvmName fixes the Java-facing
 * class name for these functions.
 */
@file:JvmName("MovementsTimelineAccessibilityKt")

package com.daldadex.iti.features.creditcard.presentation.model

import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.domain.mappers.PurchaseTypeMapper
import com.daldadex.iti.features.creditcard.domain.model.MovementsPurchaseType

fun InvoicePostingItem.purchaseTypeOf(): MovementsPurchaseType = mapPurchaseType(this)

private fun mapPurchaseType(invoicePostingItem: InvoicePostingItem): MovementsPurchaseType =
    PurchaseTypeMapper.toMovementsPurchaseType(invoicePostingItem)
