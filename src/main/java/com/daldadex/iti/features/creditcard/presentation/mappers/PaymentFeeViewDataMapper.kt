/*
 * Declares an empty object, with no members, in the mappers package.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

object PaymentFeeViewDataMapper
