package br.com.daldadex.it.model.domain.requestpayment

/** Which receipt a sent charge request opens: one request, or a batch of them. */
enum class ChargeManagementScreenType {
    CHARGE_REQUEST_SENT_OPEN,
    CHARGE_REQUEST_BATCH_SENT_OPEN
}
