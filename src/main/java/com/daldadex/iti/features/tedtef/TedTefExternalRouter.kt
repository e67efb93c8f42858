package com.daldadex.iti.features.tedtef

import android.content.Context
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

interface TedTefExternalRouter {
    fun openTransferFlow(context: Context, flowId: String, transactionType: TransferTypeState)
}
