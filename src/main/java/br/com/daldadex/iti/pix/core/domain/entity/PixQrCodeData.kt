/*
 * Groups a PaymentDTO, a new-experience flag and an optional NotificationPixQrCodeBO; every field
 * has a default, so it can be built with no arguments.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class PixQrCodeData(
    val paymentDTO: PaymentDTO = PaymentDTO(),
    val isNewExperience: Boolean = false,
    val notificationPixQrCodeBO: NotificationPixQrCodeBO? = null
)
