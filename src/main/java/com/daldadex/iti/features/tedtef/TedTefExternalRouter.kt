package com.daldadex.iti.features.tedtef

import android.content.Context
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

interface TedTefExternalRouter {
    fun openTransferFlow(context: Context, flowId: String, transactionType: TransferTypeState)

    /** Opens the TED/TEF transfer of [transferTypeState] to the holder of [documentNumber]. */
    fun goToTedTef(context: Context, documentNumber: String, transferTypeState: TransferTypeState)
}
