/*
 * Navigation events the view model emits once for the screen to act on. The data classes carry the
 * DTOs the next screen needs. The objects carry nothing.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.value

import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO

sealed class PaymentValueUiEvent {
    data class OpenConfirmationScreen(val paymentValueInformationDTO: PaymentValueInformationDTO) :
        PaymentValueUiEvent()

    /**
     * The QR code is non-null here and in OpenQrCodeDetailsScreen, so these two events apply only
     * when a QR code is present.
     */
    data class OpenConfirmationScreenWithQrCode(
        val paymentValueInformationDTO: PaymentValueInformationDTO,
        val qrCodeInfoDTO: QrCodeInfoDTO,
    ) : PaymentValueUiEvent()

    data class OpenQrCodeDetailsScreen(
        val paymentValueInformationDTO: PaymentValueInformationDTO,
        val qrCodeInfoDTO: QrCodeInfoDTO
    ) : PaymentValueUiEvent()

    /**
     * Nullable QR code, so the same event serves both the QR and the non-QR payment flows.
     */
    data class OpenCredentialsScreen(
        val paymentValueInformationDTO: PaymentValueInformationDTO,
        val qrCodeInfoDTO: QrCodeInfoDTO?
    ) : PaymentValueUiEvent()

    object OpenAddMoneyScreen : PaymentValueUiEvent()

    object OpenAddItauCardScreen : PaymentValueUiEvent()
}
