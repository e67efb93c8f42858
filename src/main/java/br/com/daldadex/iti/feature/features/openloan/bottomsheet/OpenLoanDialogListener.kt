/*
 * Callbacks for the open-loan sheet's continue and cancel buttons.
 */
package br.com.daldadex.iti.feature.features.openloan.bottomsheet

interface OpenLoanDialogListener {
    fun onContinue()
    fun onCancel()
}
