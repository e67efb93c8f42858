/*
 * Lists the outcomes the form screen can show. DocumentValid alone carries data, the
 * TransferTypeState built for the payment, while the other states are singleton objects.
 */
package com.daldadex.iti.features.tedtef.ui.p2p

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

sealed class TransferAccountP2PFormViewState {

    /**
     * Held until the first owner request is subscribed.
     */
    object InitialState : TransferAccountP2PFormViewState()

    object GenericError : TransferAccountP2PFormViewState()

    object AccountDoesNotMatchDocument : TransferAccountP2PFormViewState()

    object ShowLoading : TransferAccountP2PFormViewState()

    /**
     * The document validation process has been completed.
     */
    data class DocumentValid(val transferTypeState: TransferTypeState) : TransferAccountP2PFormViewState()

}
