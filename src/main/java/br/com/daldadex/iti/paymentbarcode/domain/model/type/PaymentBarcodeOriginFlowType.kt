/*
 * Plain enum of four origin flow values, with no fields or logic.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.type

enum class PaymentBarcodeOriginFlowType {
    LOAN,
    PAYMENT_BARCODE,
    SCHEDULE,
    SCHEDULE_CANCELED
}
