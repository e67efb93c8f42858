/*
 * One callback asking the implementer to show a modal with given text.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

interface WarningModalsListeners {
    fun showWarningModal(text: String)
}
