/*
 * Sealed root whose subclasses are declared in separate files of this package. Kotlin permits this
 * within one module, so a when over it can still be exhaustive.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

sealed class MakeConsentPaymentState
