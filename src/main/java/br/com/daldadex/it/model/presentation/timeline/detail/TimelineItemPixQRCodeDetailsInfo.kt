package br.com.daldadex.it.model.presentation.timeline.detail

/** What a Pix paid through a QR code adds to its details and receipt (the charge's amounts and dates). */
data class TimelineItemPixQRCodeDetailsInfo(
    val valueQRCode: String? = null,
    val valuePaid: Double? = null,
    val dateValue: String? = null,
    val valueFee: Double = 0.0,
    val valueDiscount: Double = 0.0,
    val valueAddition: Double = 0.0,
    val amountValue: Double = 0.0,
    val debtorMessage: String? = null,
    val finalAmount: Double? = null,
    val dueDate: String? = null,
    val discountAmount: Double = 0.0,
    val interestAmount: Double = 0.0,
    val fineAmount: Double = 0.0,
    val reductionAmount: Double = 0.0,
    val isWithdrawModality: Boolean = false,
    val isChangeModality: Boolean = false,
    val isWithdrawType: Boolean = false,
    val isChangeType: Boolean = false
)
