package br.com.daldadex.it.sdkinitializer.features.pix.contactlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKey
import br.com.daldadex.iti.pix.insert.key.routes.PixInsertKeyExternalRoutes
import com.daldadex.iti.features.payment.PaymentRouter

/**
 * Where the key insertion goes: the manual key screen through the payment router (the feature's own screen
 * when there is no activity to start from), and the found key to the payment confirmation as a pix
 * transfer to that key (as the app's dict-key router sends a key it found).
 */
class PixInsertKeyExternalRoutesImpl(
    private val paymentRouter: PaymentRouter
) : PixInsertKeyExternalRoutes {

    override fun openInsertKeyInContext(context: Context, isPersonalKey: Boolean) {
        if (context is Activity) {
            paymentRouter.goToInsertPixKeyManual(context)
        } else {
            context.startActivity(
                PixInsertKey.getRoutes().getInsertKeyIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun openInsertKey(activity: Activity, pixKey: PixKeyBO, isPersonalKey: Boolean, clientId: String) {
        val payment = PaymentDTO(
            transactionType = PaymentTransactionType.PIX,
            recipientName = pixKey.owner?.name.orEmpty(),
            recipientDocument = pixKey.owner?.document?.number.orEmpty(),
            pixKeyValue = pixKey.key,
            entryMode = PaymentEntryMode.DIGI_PIX_KEY
        )
        paymentRouter.goToPaymentConfirmation(activity, PixTransferType(payment), false, null)
    }
}
