/*
 * The input and reason models are declared with viewModel, so Koin keeps them in the owner's
 * ViewModelStore across configuration changes; RefundReceiptViewModel is a plain factory, a new
 * instance on every request.
 */
package br.com.daldadex.iti.pix.refund.di.modules

import br.com.daldadex.iti.pix.refund.presentation.input.PixRefundEnabledViewModel
import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonViewModel
import br.com.daldadex.iti.pix.refund.presentation.receipt.RefundReceiptViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelsModule {
    fun buildModules(): List<Module> = listOf(module {
        viewModel { PixRefundEnabledViewModel(get()) }
        viewModel { RefundReasonViewModel(get()) }
        factory { RefundReceiptViewModel() }
    })
}
