/*
 * Declares a check of whether a named toggle is enabled.
 */
package br.com.daldadex.iti.benefitsstore.toggles

interface BenefitsStoreVerifyToggle {
    fun isEnabled(toggle: String): Boolean
}
