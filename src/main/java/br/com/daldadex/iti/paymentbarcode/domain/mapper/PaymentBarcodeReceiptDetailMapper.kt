/*
 * Converts a receipt response into the receipt detail domain model by mapping its header, body and
 * footer separately. toDetailModel is the only public entry point. The body path goes down from
 * the optional payer, beneficiary and guarantor, and from the payment data, through their rows to
 * each row's section items. Missing text and row lists become empty values, absent parties become
 * null, and absent payment data makes the call throw. No state is kept between calls, so one
 * instance can be reused.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptBodyDataResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptBodyEntityResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptBodyResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptBodyRowResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptFooterResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptHeaderResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeReceiptResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeSectionItemResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailBodyDataModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailBodyEntityModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailBodyModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailBodyRowModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailFooterModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailHeaderModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeSectionItemModel

class PaymentBarcodeReceiptDetailMapper {
    /**
     * The three parts are mapped independently and none reads another, so their order here does
     * not affect the result.
     */
    fun toDetailModel(response: PaymentBarcodeReceiptResponse): PaymentBarcodeReceiptDetailModel {
        return PaymentBarcodeReceiptDetailModel(
            header = mapHeader(response.header),
            body = mapBody(response.body),
            footer = mapFooter(response.footer),
        )
    }

    private fun mapHeader(response: PaymentBarcodeReceiptHeaderResponse) =
        PaymentBarcodeReceiptDetailHeaderModel(
            title = response.title,
            subtitle = response.subtitle
        )

    /**
     * Each party is mapped only when present and otherwise stays null. paymentData is asserted
     * with !!, so a response without it throws NullPointerException and the whole toDetailModel
     * call fails.
     */
    private fun mapBody(response: PaymentBarcodeReceiptBodyResponse): PaymentBarcodeReceiptDetailBodyModel {
        return PaymentBarcodeReceiptDetailBodyModel(
            value = response.value.orEmpty(),
            paymentMessage = response.paymentMessage,
            warning = response.warning,
            payer = response.payer?.let { mapBodyEntity(it) },
            beneficiary = response.beneficiary?.let { mapBodyEntity(it) },
            guarantor = response.guarantor?.let { mapBodyEntity(it) },
            paymentData = mapBodyData(response.paymentData!!)
        )
    }

    private fun mapFooter(response: PaymentBarcodeReceiptFooterResponse) =
        PaymentBarcodeReceiptDetailFooterModel(
            title = response.title,
            subtitle = response.subtitle
        )

    /**
     * A missing name becomes empty, and missing rows become an empty list, so mapBodyRows then
     * returns an empty list.
     */
    private fun mapBodyEntity(response: PaymentBarcodeReceiptBodyEntityResponse) =
        PaymentBarcodeReceiptDetailBodyEntityModel(
            name = response.name.orEmpty(),
            rows = mapBodyRows(response.rows.orEmpty())
        )

    /**
     * Payment data reuses the same row mapping as the parties, so a change to row mapping affects
     * both.
     */
    private fun mapBodyData(response: PaymentBarcodeReceiptBodyDataResponse) =
        PaymentBarcodeReceiptDetailBodyDataModel(
            rows = mapBodyRows(response.rows.orEmpty())
        )

    private fun mapBodyRows(rows: List<PaymentBarcodeReceiptBodyRowResponse>) =
        rows.map { mapBodyRow(it) }

    /**
     * Sections are passed on as given, with no empty fallback, unlike rows in the callers above.
     */
    private fun mapBodyRow(response: PaymentBarcodeReceiptBodyRowResponse) =
        PaymentBarcodeReceiptDetailBodyRowModel(
            sections = mapSectionItems(response.sections)
        )

    private fun mapSectionItems(items: List<PaymentBarcodeSectionItemResponse>) =
        items.map { mapSectionItem(it) }

    /**
     * Label and value are copied unchanged; no formatting happens at this level.
     */
    private fun mapSectionItem(response: PaymentBarcodeSectionItemResponse) =
        PaymentBarcodeSectionItemModel(
            label = response.label,
            value = response.value
        )
}
