/*
 * Stateless singleton for a canceled international single-payment purchase.
 */
package com.daldadex.iti.features.creditcard.domain.model

object CanceledInternationalSingleTransaction : InternationalPurchaseType()
