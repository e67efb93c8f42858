/*
 * Binds the two domain error mapper interfaces to their data-layer implementations as Koin
 * singletons, and returns them in a one-element module list.
 */
package br.com.daldadex.iti.paymentclipboard.di.modules

import br.com.daldadex.iti.paymentclipboard.data.mapper.GetQRCodeDataErrorMapperImpl
import br.com.daldadex.iti.paymentclipboard.data.mapper.ValidatePixKeyErrorMapperImpl
import br.com.daldadex.iti.paymentclipboard.domain.mapper.GetQRCodeDataErrorMapper
import br.com.daldadex.iti.paymentclipboard.domain.mapper.ValidatePixKeyErrorMapper
import org.koin.dsl.module

class ErrorMapperModule {

    private val errorMapperModuleKoin = module {
        // The explicit type argument registers the definition under the interface type, so
        // consumers that ask for ValidatePixKeyErrorMapper resolve it.
        single<ValidatePixKeyErrorMapper> { ValidatePixKeyErrorMapperImpl() }
        single<GetQRCodeDataErrorMapper> { GetQRCodeDataErrorMapperImpl() }
    }

    fun getModules() = listOf(errorMapperModuleKoin)
}
