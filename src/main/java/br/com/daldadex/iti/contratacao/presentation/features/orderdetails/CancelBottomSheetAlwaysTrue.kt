/*
 * Predicate that always returns true, for any Boolean-returning lambda slot.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

internal object CancelBottomSheetAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
