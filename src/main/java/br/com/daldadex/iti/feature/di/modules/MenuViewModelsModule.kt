/*
 * Declares how Koin builds MenuViewModel from the two menu use cases and two coroutine dispatchers
 * chosen by name.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.usecase.body.GetBodyMenuUseCase
import br.com.daldadex.iti.feature.domain.usecase.header.GetHeaderMenuUseCase
import br.com.daldadex.iti.feature.presentation.serverdriven.viewmodel.MenuViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object MenuViewModelsModule {
    fun getModules() = listOf(getViewModelModule())

    private fun getViewModelModule() = module {

        // Koin scopes this instance to the Android ViewModel lifecycle rather than keeping a
        // global singleton. The use cases need the other module loaded, and dispatchers must be
        // registered as "io" and "main".
        viewModel {
            MenuViewModel(
                get<GetHeaderMenuUseCase>(),
                get<GetBodyMenuUseCase>(),
                get<CoroutineDispatcher>(named("io")),
                get<CoroutineDispatcher>(named("main"))
            )
        }
    }
}
