package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.daldadex.it.features.transfer.value.TransferValueActivity
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.features.tedtef.TedTefExternalRouter

/**
 * Where the TED/TEF feature hands a transfer over to the app: the app's transfer value screen,
 * which the feature's own account form also opens (with the transfer under "keyTransferType").
 */
class TedTefExternalRouterImpl : TedTefExternalRouter {

    // The pix transfer to an account (flowId is the payment's params; the value screen does not read it).
    override fun openTransferFlow(context: Context, flowId: String, transactionType: TransferTypeState) {
        context.startActivity(transferValueIntent(context, transactionType))
    }

    // The recipient's document travels in the transfer's payment; the value screen reads the transfer.
    override fun goToTedTef(context: Context, documentNumber: String, transferTypeState: TransferTypeState) {
        context.startActivity(transferValueIntent(context, transferTypeState))
    }

    companion object {
        /** The extra TransferValueActivity reads its transfer from, as AccountFormViewSlice puts it. */
        const val EXTRA_TRANSFER_TYPE = "keyTransferType"

        fun transferValueIntent(context: Context, transferTypeState: TransferTypeState): Intent =
            Intent(context, TransferValueActivity::class.java).putExtra(EXTRA_TRANSFER_TYPE, transferTypeState as Parcelable)
    }
}
