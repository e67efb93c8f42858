/*
 * Registers three Pix payment-detail list strategies in Koin, each as a single bound to
 * PaymentDetailListManagementStrategy and told apart only by a string qualifier. Callers add the
 * list from getModules to Koin, then resolve a strategy by asking for that type with the matching
 * named value.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.DynamicQrCodePixPaymentDetailModelListManager
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.KeyOrParticipantAccountPixPaymentDetailModelListManager
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.PaymentDetailListManagementStrategy
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.StaticQrCodePixPaymentDetailModelListManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

class PaymentDetailListManagementStrategyModule {

    private val paymentDetailListManagementStrategyKoinModule = module {
        // Qualifiers are matched by exact string at lookup, so renaming one here without changing
        // the lookup site makes resolution fail at runtime rather than at compile time.
        single<PaymentDetailListManagementStrategy>(named("STATIC_QR_CODE_PIX_DETAIL_MANAGEMENT_STRATEGY")) {
            StaticQrCodePixPaymentDetailModelListManager
        }

        single<PaymentDetailListManagementStrategy>(named("KEY_OR_PARTICIPANT_PIX_DETAIL_MANAGEMENT_STRATEGY")) {
            KeyOrParticipantAccountPixPaymentDetailModelListManager
        }

        single<PaymentDetailListManagementStrategy>(named("DYNAMIC_QR_CODE_PIX_DETAIL_MANAGEMENT_STRATEGY")) {
            DynamicQrCodePixPaymentDetailModelListManager
        }
    }

    fun getModules() = listOf(paymentDetailListManagementStrategyKoinModule)
}
