/*
 * Registers the payment-barcode mappers from the data, domain and receipt presentation layers as
 * Koin definitions, and exposes them as a module list to load into a Koin container. Only the
 * composite receipt UI-state mapper takes dependencies, and Koin resolves them from the other
 * definitions here.
 */
package br.com.daldadex.iti.paymentbarcode.di.modules

import br.com.daldadex.iti.paymentbarcode.data.mapper.PaymentBarcodeConsultBarcodeRequestMapper
import br.com.daldadex.iti.paymentbarcode.data.mapper.PaymentBarcodeTransactionRequestMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.CheckRestrictionRequestMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeConsultBarcodeMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeEffectPaymentModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeReceiptDetailMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentBarcodeValidationModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.PaymentMethodsModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.RestrictionPaymentModelMapper
import br.com.daldadex.iti.paymentbarcode.domain.mapper.ValidationPaymentBarcodeRequestMapper
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper.PaymentBarcodeReceiptUiStateBarcodeMapper
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper.PaymentBarcodeReceiptUiStateLoanMapper
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper.PaymentBarcodeReceiptUiStateMapper
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper.PaymentBarcodeReceiptUiStateScheduleCanceledMapper
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper.PaymentBarcodeReceiptUiStateScheduleMapper

import org.koin.core.module.Module
import org.koin.dsl.module

class MapperModule {
    /**
     * Built once per MapperModule instance, so every read of modules hands out this same Module
     * object.
     */
    private val mapperModuleKoin = module {
        // A factory definition produces a fresh instance on every resolution, so no two callers
        // share one.
        factory { PaymentBarcodeEffectPaymentModelMapper() }
        // A single definition is created lazily on its first request, then shared by every
        // consumer in the same container.
        single { PaymentBarcodeConsultBarcodeMapper() }
        single { PaymentBarcodeReceiptDetailMapper() }
        single { PaymentBarcodeReceiptUiStateBarcodeMapper() }
        single { PaymentBarcodeReceiptUiStateScheduleCanceledMapper() }
        single { PaymentBarcodeReceiptUiStateLoanMapper() }
        single { PaymentBarcodeReceiptUiStateScheduleMapper() }
        // Each get() resolves by the type of its constructor parameter. Resolution waits for the
        // first request, so the receipt mappers above may be declared in any order. A parameter
        // type with no definition in any loaded module makes that request throw.
        single { PaymentBarcodeReceiptUiStateMapper(get(), get(), get(), get()) }
        factory { PaymentBarcodeValidationModelMapper() }
        factory { ValidationPaymentBarcodeRequestMapper() }
        factory { PaymentBarcodeTransactionRequestMapper() }
        factory { PaymentMethodsModelMapper() }
        factory { RestrictionPaymentModelMapper() }
        factory { CheckRestrictionRequestMapper() }
        factory { PaymentBarcodeConsultBarcodeRequestMapper() }
    }

    /**
     * Builds a new list on each access, always wrapping the same module.
     */
    val modules: List<Module>
        get() = listOf(mapperModuleKoin)
}
