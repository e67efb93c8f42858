/*
 * Declares a single display() contract that takes no arguments and returns nothing.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry

interface PositiveCreditRegistry {
    fun display()
}
