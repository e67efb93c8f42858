/*
 * Registers six screen view models with Koin, each built on request with constructor arguments
 * resolved from loaded modules.
 */
package br.com.daldadex.iti.creditprofile.injection.modules

import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.viewmodel.CreditProfileViewModel
import br.com.daldadex.iti.creditprofile.features.stimulusaction.presentation.viewmodel.StimulusActionViewModel
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.viewmodel.StimulusFinishViewModel
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.viewmodel.StimulusHubViewModel
import br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.viewmodel.TemplateStimulusViewModel
import br.com.daldadex.iti.creditprofile.features.updateincome.presentation.UpdateIncomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ViewModelsModule {
    /**
     * Built once per instance; each get() resolves only when its view model is created, so a
     * missing binding fails then.
     */
    private val module =
        module {
            viewModel { TemplateStimulusViewModel(get(), get()) }
            viewModel { CreditProfileViewModel(get(), get()) }
            // Each get() picks its binding by the constructor parameter's type.
            viewModel { StimulusHubViewModel(get(), get(), get()) }
            viewModel { UpdateIncomeViewModel(get(), get()) }
            viewModel { StimulusFinishViewModel(get()) }
            viewModel { StimulusActionViewModel(get()) }
        }

    /**
     * Each call gives a new one-element list holding the same module.
     */
    fun getModules() = listOf(module)
}
