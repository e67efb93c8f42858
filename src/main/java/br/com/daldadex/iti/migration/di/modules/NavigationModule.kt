/*
 * Registers Koin factories that build one navigation object per migration screen, each bound to
 * the activity or fragment hosting it. The Koin module is built once, kept private, and handed out
 * only through getModules. Every resolution runs its factory again, so each call gets a fresh
 * navigation instance tied to the screen passed in, and nothing is shared between screens.
 */
package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.navigation.CloseDoorNavigation
import br.com.daldadex.iti.migration.navigation.ContractNavigation
import br.com.daldadex.iti.migration.navigation.LandingPageNavigation
import br.com.daldadex.iti.migration.navigation.MigrationSuccessNavigation
import br.com.daldadex.iti.migration.navigation.MultiAccountNavigation
import br.com.daldadex.iti.migration.navigation.OnDemandMigrationNavigation
import br.com.daldadex.iti.migration.navigation.OnDemandNavigation
import br.com.daldadex.iti.migration.navigation.TruthOrMythQuestionNavigation
import br.com.daldadex.iti.migration.navigation.TruthOrMythSuccessNavigation
import br.com.daldadex.iti.migration.presentation.contract.ContractActivity
import br.com.daldadex.iti.migration.presentation.lps.closedoor.CloseDoorActivity
import br.com.daldadex.iti.migration.presentation.lps.landingpage.LandingPageActivity
import br.com.daldadex.iti.migration.presentation.multiaccount.MultiAccountActivity
import br.com.daldadex.iti.migration.presentation.ondemand.migration.OnDemandMigrationFragment
import br.com.daldadex.iti.migration.presentation.ondemand.migrationsuccess.MigrationSuccessFragment
import br.com.daldadex.iti.migration.presentation.ondemand.start.OnDemandStartFragment
import br.com.daldadex.iti.migration.presentation.truthormyth.question.TruthOrMythQuestionsFragment
import br.com.daldadex.iti.migration.presentation.truthormyth.success.TruthOrMythSuccessFragment
import org.koin.core.module.Module
import org.koin.dsl.module

class NavigationModule {
    /**
     * Built when NavigationModule is constructed; repeated getModules calls return this same
     * Module instance.
     */
    private val navigationModule: Module = module {
        // The lambda destructures its first parameter, so callers must pass the ContractActivity
        // as a parameter when resolving ContractNavigation; there is no default instance.
        factory { (activity: ContractActivity) ->
            ContractNavigation(activity)
        }
        factory { (fragment: OnDemandStartFragment) ->
            OnDemandNavigation(fragment)
        }
        factory { (fragment: OnDemandMigrationFragment) ->
            OnDemandMigrationNavigation(fragment)
        }
        factory { (fragment: MigrationSuccessFragment) ->
            MigrationSuccessNavigation(fragment)
        }
        factory { (activity: LandingPageActivity) ->
            LandingPageNavigation(activity)
        }

        // Definitions are told apart by the navigation type they return, so each screen resolves
        // its own class and none override another.
        factory { (fragment: TruthOrMythQuestionsFragment) ->
            TruthOrMythQuestionNavigation(fragment)
        }

        factory { (fragment: TruthOrMythSuccessFragment) ->
            TruthOrMythSuccessNavigation(fragment)
        }

        factory { (activity: CloseDoorActivity) ->
            CloseDoorNavigation(activity)
        }

        factory { (activity: MultiAccountActivity) ->
            MultiAccountNavigation(activity)
        }
    }

    /**
     * Returns a one-element list so callers can combine it with other module lists before loading
     * them into Koin.
     */
    fun getModules(): List<Module> {
        return listOf(navigationModule)
    }
}
