/*
 * Declares an empty interface with no members for implementers to satisfy.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

interface AccountPaymentExplanation {
}
