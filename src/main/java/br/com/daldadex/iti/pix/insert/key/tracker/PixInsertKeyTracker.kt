/*
 * Declares the screen-event tracking contract for manual Pix key insertion, its help and
 * confirmation modals and its error screens, which PixInsertKeyTrackerImpl sends through
 * ItauAnalytics.
 */
package br.com.daldadex.iti.pix.insert.key.tracker

import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKey

interface PixInsertKeyTracker {

    fun trackManualInsertion()

    fun trackConfirmationModal()

    fun trackBack()

    fun trackTransfer(keyType: PixKey)

    fun trackHelpModal()

    fun trackHelpClose()

    fun trackHelpDigit()

    fun trackHelpTransfer()

    fun trackCpfConfirm()

    fun trackPhoneConfirm()

    fun trackConfirmClose()

    fun trackSystemError()

    fun trackAttemptsExceeded()

    fun trackTransferError()

    fun trackInvalidKey()
}
