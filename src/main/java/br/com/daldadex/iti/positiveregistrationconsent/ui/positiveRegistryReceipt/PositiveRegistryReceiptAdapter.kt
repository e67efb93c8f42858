/*
 * Fills a ReceiptView from one receipt model through the receipt builder DSL. It adds a header
 * with a status-dependent title and the formatted consent date, a body with a bold message and the
 * name and CPF rows, and a footer carrying the protocol. The fragment creates it and passes it to
 * setAdapter.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt

import android.content.Context
import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryReceiptVO
import br.com.daldadex.iti.sdk.customviews.receipt.ui.ReceiptDetailsAdapter
import br.com.daldadex.iti.sdk.customviews.receipt.ui.ReceiptView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toTimestamp

class PositiveRegistryReceiptAdapter(
    val context: Context,
    val model: PositiveRegistryReceiptVO
) : ReceiptDetailsAdapter {
    override fun createReceipt(creator: ReceiptView.ReceiptCreator) {
        creator.receipt().invoke {
            // A true consentStatus selects the authorization title and false selects the
            // cancellation title.
            header(
                title = if (model.consentStatus) context.getString(R.string.prc_receipt_authorization_title) else context.getString(R.string.prc_receipt_cancellation_title),
                text = getFormattedConsentDate(model.consentDate)
            )

            body {
                message(context.getString(R.string.prc_receipt_authorization_message), isTextBold = true)
                item(key = context.getString(R.string.prc_receipt_name), value = model.name)
                item(key = context.getString(R.string.receipt_iti_cpf_title), value = model.cpf.formatCpf())
            }

            footer(protocol = model.protocol)
        }
    }

    /**
     * The consentDate string is converted to a timestamp, and its parts are joined as day "de"
     * month "de" year, then hours "h" minute; the sixth part is ignored.
     */
    private fun getFormattedConsentDate(consentDate: String): String = consentDate.toTimestamp().formatTimestamp { day, month, fullYear, hours, minute, _ ->
        "$day de $month de $fullYear - ${hours}h$minute"
    }
}
