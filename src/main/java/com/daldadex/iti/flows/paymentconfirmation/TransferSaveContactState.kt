/*
 * Three data-free states that decide whether the save-contact option is hidden or shown, and
 * whether it has a view separator.
 */
package com.daldadex.iti.flows.paymentconfirmation

sealed class TransferSaveContactState {
    object SaveContactNotShow :
        TransferSaveContactState()

    object SaveContactWithOutViewSeparatorState :
        TransferSaveContactState()

    object SaveContactWithViewSeparatorState :
        TransferSaveContactState()
}
