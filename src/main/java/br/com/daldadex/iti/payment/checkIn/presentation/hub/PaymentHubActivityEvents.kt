/*
 * Lists every navigation event the payment hub screen can receive as one sealed hierarchy, so a
 * when over it can be exhaustive without an else branch. Data classes carry the Pix destination
 * the next screen needs. Objects carry nothing and are singletons.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeInstitutionVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.PixKeyChangeOwnerVO

sealed class PaymentHubActivityEvents {

    /**
     * Pairs the institution-change view data with the destination it concerns. As a data class,
     * two instances with equal fields compare equal.
     */
    data class OpenActionSheetPixKeyChangeInstitution(
        val pixKeyChangeInstitutionVO: PixKeyChangeInstitutionVO,
        val pixExternalDTO: PixDestinationInfoExternalDTO
    ) : PaymentHubActivityEvents()

    data class OpenActionSheetPixKeyChangeOwner(
        val pixKeyChangeOwnerVO: PixKeyChangeOwnerVO,
        val pixExternalDTO: PixDestinationInfoExternalDTO
    ) : PaymentHubActivityEvents()

    /**
     * Holds only the destination, without the view data that the two action sheet events above
     * carry.
     */
    data class OpenTransferValueScreen(
        val pixDestinationInfoExternalDTO: PixDestinationInfoExternalDTO
    ) : PaymentHubActivityEvents()
    object OpenGenericPixErrorScreen : PaymentHubActivityEvents()
    object OpenUnexpectedErrorScreen : PaymentHubActivityEvents()
    object OpenPixKeyValidationFailedScreen : PaymentHubActivityEvents()
    object OpenPixKeyValidateLimitExceededScreen : PaymentHubActivityEvents()
    object OpenReadQRCodeScreen : PaymentHubActivityEvents()
    object OpenInputPixKeyScreen : PaymentHubActivityEvents()
    object OpenPaymentContactsScreen : PaymentHubActivityEvents()
    object OpenBarcodePaymentScreen : PaymentHubActivityEvents()
    object OpenAgencyAccountTransferScreen : PaymentHubActivityEvents()
    object OpenPixKeyNotFoundScreen : PaymentHubActivityEvents()
    object OpenPixKeySameOwnerScreen : PaymentHubActivityEvents()

    /**
     * The toggle events carry no visibility flag, so whatever handles them must flip its own
     * state.
     */
    object ToggleMyAccountsScreen : PaymentHubActivityEvents()
    object ToggleRecentPaymentsManagementScreen : PaymentHubActivityEvents()

    object OpenNoInternetConnectionScreen : PaymentHubActivityEvents()
}
