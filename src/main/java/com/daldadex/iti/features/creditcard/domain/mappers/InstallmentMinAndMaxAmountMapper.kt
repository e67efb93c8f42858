/*
 * Declares an empty singleton object with no members or state.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

object InstallmentMinAndMaxAmountMapper {
}
