package br.com.daldadex.iti.sdk.customviews.paymentqrcode

import androidx.annotation.StringRes

/**
 * One line of a QR code details section: a label (a string resource, or a plain text the QR code
 * carries) and its value. isPixWithdrawOrChange highlights the line; isScheduledDateCardVisible
 * shows the scheduled-date card beside it.
 */
data class Label(
    val id: Int,
    @StringRes val labelRes: Int? = null,
    val description: String? = null,
    val isPixWithdrawOrChange: Boolean = false,
    val isScheduledDateCardVisible: Boolean = false,
    val labelText: String? = null,
) {
    /** A line whose label is a plain text (the QR code's additional info names). */
    constructor(id: Int, labelRes: String, description: String?) :
        this(id = id, labelRes = null, description = description, labelText = labelRes)
}
