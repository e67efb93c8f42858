package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.temp.views.errordialog.SystemErrorDialog
import br.com.daldadex.iti.feature.temp.views.exitdialog.ExitFlowDialog
import org.koin.core.module.Module
import org.koin.dsl.module

/** The dialogs the onboarding screens inject (one new dialog per screen). */
internal class CustomViewsModule {

    private val module = module {
        factory { ExitFlowDialog() }
        factory { SystemErrorDialog() }
    }

    fun getModules(): List<Module> = listOf(module)
}
