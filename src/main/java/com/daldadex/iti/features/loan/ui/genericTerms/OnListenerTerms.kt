/*
 * Callback pair reporting whether terms parsing and display succeeded or failed.
 */
package com.daldadex.iti.features.loan.ui.genericTerms

interface OnListenerTerms {
    fun onSuccess()
    fun onError()
}
