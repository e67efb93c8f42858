/*
 * Registers the Pix Hub use cases in one Koin module, each declared with factory so every
 * injection builds a new instance. Koin resolves each constructor argument with get() from
 * bindings defined elsewhere. getModules hands the module out for loading.
 */
package br.com.daldadex.iti.pixhub.di.modules

import br.com.daldadex.iti.pix.core.domain.usecase.FetchAndCachePixFlowToggleUseCase
import br.com.daldadex.iti.pix.core.domain.usecase.FetchListKeysUseCase
import br.com.daldadex.iti.pix.core.domain.usecase.FetchModulesFlowTogglesUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.CheckIsFirstTimeShowingPixHubUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.FetchLimitsUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.FetchPixCodeEmvOptionTestABUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.FetchShowWithdrawTutorialUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.HubPixAllowListUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.RetrievePixEnvCodeUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.SetPixHubShowedUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.SetShowWithdrawTutorialUseCase
import br.com.daldadex.iti.pixhub.di.PixHubKoinContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.security.SecureRandom

class UseCaseModule {
    /**
     * Built once per UseCaseModule instance, so repeated getModules calls return that same module
     * object.
     */
    private val module = module {
        // ---------------- Pix Hub ---------------- \\
        factory {
            HubPixAllowListUseCase(get())
        }

        factory {
            FetchListKeysUseCase(get())
        }

        factory {
            SetPixHubShowedUseCase(get())
        }

        factory {
            CheckIsFirstTimeShowingPixHubUseCase(get())
        }

        factory {
            // The named qualifier picks the binding registered under EMV_PIX_PREFERENCES instead
            // of resolving by type alone.
            RetrievePixEnvCodeUseCase(get(named(PixHubKoinContext.EMV_PIX_PREFERENCES)))
        }

        factory {
            FetchModulesFlowTogglesUseCase(get())
        }

        factory {
            FetchShowWithdrawTutorialUseCase(get())
        }

        factory {
            SetShowWithdrawTutorialUseCase(get())
        }

        factory {
            FetchAndCachePixFlowToggleUseCase(get())
        }

        factory {
            FetchLimitsUseCase(get())
        }

        factory {
            // Uses the TEST_AB_PREFERENCES binding, and each created instance gets its own new
            // SecureRandom.
            FetchPixCodeEmvOptionTestABUseCase(get(named(PixHubKoinContext.TEST_AB_PREFERENCES)), SecureRandom())
        }
    }

    /**
     * Returns a one-element list.
     */
    fun getModules() = listOf(
        module
    )
}
