/*
 * Registers the My Goals domain use cases with Koin, so classes that depend on these interfaces
 * can have them injected instead of building them. Each definition binds an interface type to a
 * constructor call, and each get() argument is filled from whatever other loaded module provides
 * the matching type. Most bindings are single, meaning one instance is shared by every consumer in
 * the container. A few are factory, meaning each request builds a new instance. The definitions
 * only take effect after the list exposed at the end of the class is loaded into Koin.
 */
package br.com.daldadex.iti.mygoals.di.modules

import br.com.daldadex.iti.mygoals.domain.usecase.balancehub.MyGoalsBalanceHubUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.balancehub.MyGoalsBalanceHubUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.cashout.MyGoalsCashOutUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.cashout.MyGoalsCashOutUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.created.MyGoalsRevisionListUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.created.MyGoalsRevisionListUserCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.details.MyGoalsGoalDetailsUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.details.MyGoalsGoalDetailsUserCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.editscheduler.EditSchedulerMenuUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.editscheduler.EditSchedulerMenuUserCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsBalanceUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsBalanceUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCreateGoalUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsDeleteUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsDeleteUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsGoalCashInUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsSimuToSaveMonthlyUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsSimuToSaveMonthlyUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStartUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStartUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStickerUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStickerUserCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.organization.MyGoalsCashInOrganizationUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.organization.MyGoalsCashInOrganizationUserCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.organization.OrganizationFormatEditingListUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.organization.OrganizationFormatEditingListUserCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.EditSchedulersCacheUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.EditSchedulersCacheUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersCreatedSchedulerUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersCreatedSchedulerUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditSchedulerUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditSchedulerUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditStatusUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditStatusUseCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.ReminderDateListUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.ReminderDateListUserCaseImpl
import br.com.daldadex.iti.mygoals.domain.usecase.update.MyGoalsUpdateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.update.MyGoalsUpdateUseCaseImpl

import org.koin.dsl.module

/**
 * Each instance of this class builds its own module object, so creating it twice yields two
 * separate, equivalent definition sets.
 */
class UseCaseModule {
    /**
     * Private so the module can only be reached through modules below.
     */
    private val useCasesModule = module {
        // A single here is built on first lookup and then reused, so any state the implementation
        // keeps is shared across all screens that inject it.
        single<MyGoalsBalanceUseCase> {
            // get() is resolved by the constructor parameter's type; if no loaded module provides
            // that type, resolution fails when this use case is first requested, not when the
            // module is declared.
            MyGoalsBalanceUseCaseImpl(get())
        }

        // The bound type is constructed directly, so the binding type and the concrete class are
        // the same here.
        single<MyGoalsCreateGoalUseCase> {
            MyGoalsCreateGoalUseCase(get())
        }

        single<MyGoalsStartUseCase> {
            MyGoalsStartUseCaseImpl(get())
        }

        single <MyGoalsGoalCashInUseCase> {
            MyGoalsGoalCashInUseCase(get())
        }

        single<MyGoalsUpdateUseCase> {
            // Each get() is resolved separately against its own parameter type, so the two
            // arguments can come from different providers.
            MyGoalsUpdateUseCaseImpl(get(), get())
        }

        single<MyGoalsStickerUserCase> {
            // Takes no constructor arguments, so resolving it never depends on other modules.
            MyGoalsStickerUserCaseImpl()
        }

        single<MyGoalsCashOutUseCase> {
            MyGoalsCashOutUseCaseImpl(get())
        }


        single<MyGoalsDeleteUseCase> {
            MyGoalsDeleteUseCaseImpl(get())
        }

        single<MyGoalsBalanceHubUseCase> {
            MyGoalsBalanceHubUseCaseImpl(get())
        }

        single<MyGoalsRevisionListUserCase> {
            MyGoalsRevisionListUserCaseImpl(get())
        }

        single<MyGoalsCurrentDateUseCase> {
            MyGoalsCurrentDateUseCaseImpl(get())
        }

        single<ReminderDateListUserCase> {
            ReminderDateListUserCaseImpl(get())
        }

        single<MyGoalsGoalDetailsUserCase> {
            MyGoalsGoalDetailsUserCaseImpl()
        }

        single<MyGoalsSchedulersEditStatusUseCase> {
            MyGoalsSchedulersEditStatusUseCaseImpl(get())
        }

        single<EditSchedulerMenuUserCase> {
            EditSchedulerMenuUserCaseImpl()
        }

        // A factory builds a new instance on every injection, so editing a scheduler never sees
        // state left over from an earlier caller, unlike the singles above.
        factory<MyGoalsSchedulersEditSchedulerUseCase> {
            MyGoalsSchedulersEditSchedulerUseCaseImpl(get())
        }

        factory<MyGoalsSchedulersCreatedSchedulerUseCase> {
            MyGoalsSchedulersCreatedSchedulerUseCaseImpl(get())
        }

        single<MyGoalsCashInOrganizationUserCase> {
            MyGoalsCashInOrganizationUserCaseImpl()
        }

        // Also a factory: each request gets a fresh simulation use case with its dependency
        // resolved again at that point.
        factory<MyGoalsSimuToSaveMonthlyUseCase> {
            MyGoalsSimuToSaveMonthlyUseCaseImpl(get())
        }

        factory<OrganizationFormatEditingListUserCase> {
            OrganizationFormatEditingListUserCaseImpl()
        }

        // Resolved as a factory, so each consumer gets its own instance; anything cached must live
        // in the injected dependency to be shared.
        factory <EditSchedulersCacheUseCase> {
            EditSchedulersCacheUseCaseImpl(get())
        }

    }

    /**
     * The one-element list is what callers pass to Koin; adding a definition requires only editing
     * the block above, not this list.
     */
    val modules = listOf(useCasesModule)
}
