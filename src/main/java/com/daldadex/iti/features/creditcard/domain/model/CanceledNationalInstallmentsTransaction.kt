/*
 * Stateless singleton for a canceled national purchase paid in installments.
 */
package com.daldadex.iti.features.creditcard.domain.model

object CanceledNationalInstallmentsTransaction : NationalPurchaseType()

// Compras canceladas
