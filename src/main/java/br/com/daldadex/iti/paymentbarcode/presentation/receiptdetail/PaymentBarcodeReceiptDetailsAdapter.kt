/*
 * Builds a receipt from a PaymentBarcodeReceiptDetailModel through the ReceiptCreator builder. It
 * writes the header first, then the body, then the footer. The body holds the value, the payer
 * block, the beneficiary block, an optional guarantor block, the payment-data rows, and then an
 * optional message and warning. Each row becomes one builder row with one item per section. Labels
 * shown in the receipt come from the context's string resources.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receiptdetail

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailModel
import br.com.daldadex.iti.sdk.customviews.receipt.ui.ReceiptDetailsAdapter
import br.com.daldadex.iti.sdk.customviews.receipt.ui.ReceiptView

internal class PaymentBarcodeReceiptDetailsAdapter(
    val context: Context,
    val model: PaymentBarcodeReceiptDetailModel
) : ReceiptDetailsAdapter {

    /**
     * `it` is shadowed at each nesting level: the outer one is a row and the inner one is a
     * section.
     */
    override fun createReceipt(creator: ReceiptView.ReceiptCreator) = with(creator) {
        receipt {
            with(model.header) {
                header(title, subtitle)
            }
            with(model.body) {
                body {
                    value(value)
                    payer {
                        // The "from" title is written even when payer is null, with a null name
                        // and no rows after it.
                        title(context.getString(R.string.from), payer?.name)
                        payer?.rows?.forEach {
                            row {
                                it.sections.forEach {
                                    item(it.label, it.value)
                                }
                            }
                        }
                    }
                    // Emitted whether or not a beneficiary exists, so a missing beneficiary leaves
                    // this divider directly before the one that follows the beneficiary block.
                    divider()
                    beneficiary?.let {
                        entity(context.getString(R.string.to), it.name)
                        it.rows.forEach {
                            row {
                                it.sections.forEach {
                                    item(it.label, it.value)
                                }
                            }
                        }
                    }
                    divider()
                    guarantor?.let {
                        // The guarantor's entity gets a null label, unlike the beneficiary's "to"
                        // label.
                        entity(null, it.name)
                        it.rows.forEach {
                            row {
                                it.sections.forEach {
                                    item(it.label, it.value)
                                }
                            }
                        }
                        // Inside the let block, this divider appears only when a guarantor is
                        // present.
                        divider()
                    }

                    // paymentData is accessed without a null check, unlike payer, beneficiary and
                    // guarantor.
                    paymentData.rows.forEach { bodyRow ->
                        row {
                            bodyRow.sections.forEach { section ->
                                item(section.label, section.value)
                            }
                        }
                    }

                    paymentMessage?.let {
                        message(it)
                    }
                    warning?.let {
                        warning(it)
                    }
                }
            }
            with(model.footer) {
                // Passes subtitle first and title second, the reverse of the argument order used
                // for the header.
                footer(subtitle, title)
            }

        }
    }
}
