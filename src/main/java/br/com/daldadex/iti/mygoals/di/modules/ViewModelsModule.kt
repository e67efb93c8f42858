/*
 * Registers with Koin how to build each ViewModel of the goals feature, so screens can obtain them
 * without constructing their use cases or data sources by hand. Each viewModel block is a factory
 * lambda: Koin runs it only when a screen asks for that ViewModel type, and inside it get<T>()
 * pulls each collaborator from the rest of the dependency graph. The use case, data source and
 * ViewModel definitions are separate, so this module only wires them together. Callers obtain the
 * finished module through getModules and must load it into Koin before any screen requests one of
 * these ViewModels.
 */
package br.com.daldadex.iti.mygoals.di.modules

import br.com.daldadex.iti.mygoals.data.db.MyGoalsIntroductionDataSource
import br.com.daldadex.iti.mygoals.data.db.MyGoalsRescueDataSource
import br.com.daldadex.iti.mygoals.domain.usecase.balancehub.MyGoalsBalanceHubUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.cashout.MyGoalsCashOutUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.created.MyGoalsRevisionListUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.details.MyGoalsGoalDetailsUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.editscheduler.EditSchedulerMenuUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsBalanceUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCreateGoalUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsDeleteUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsGoalCashInUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsSimuToSaveMonthlyUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStartUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStickerUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.organization.MyGoalsCashInOrganizationUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.organization.OrganizationFormatEditingListUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.EditSchedulersCacheUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersCreatedSchedulerUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditSchedulerUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditStatusUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.ReminderDateListUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.update.MyGoalsUpdateUseCase
import br.com.daldadex.iti.mygoals.presentation.mygoals.balance.viewmodel.MyGoalsBalanceHubViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.edit.savevalue.MyGoalsEditValueViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.viewmodel.MyGoalsCashInOrganizationViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.viewmodel.MyGoalsOrganizationValueViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.MyGoalsReminderSaveViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.viewmodel.MyGoalsReminderDayToKeepViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsToggleActiveViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.delete.viewmodel.MyGoalsDeleteViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.viewmodel.MyGoalsDetailsViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.goalrevision.MyGoalsRevisionViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.hub.MyGoalsHubViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.introduction.viewmodel.MyGoalsIntroductionViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel.MyGoalsRescueViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.savedate.MyGoalsDateViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney.viewmodel.MyGoalsSaveMoneyViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.viewmodel.MyGoalsSchedulerFlowViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.viewmodel.MyGoalsStickerViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.MyGoalsUpdateViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsEditSchedulerViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsOrganizationFormatEditingViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsUpdateChooseMonthlyOrganizationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds a single Koin module built when an instance is created; the class itself keeps no other
 * state.
 */
class ViewModelsModule {

    /**
     * The module block runs once at construction and records one definition per ViewModel class.
     * Each class appears once, so no definition overrides another. The lambdas inside are not run
     * here; they run on each request. A type whose get<T>() has no definition loaded fails only at
     * that moment, when the screen needing it opens, not at startup.
     */
    private val module: Module = module {
        viewModel {
            val myGoalsStickerUserCase = get<MyGoalsStickerUserCase>()
            MyGoalsStickerViewModel(myGoalsStickerUserCase)
        }

        // Named arguments let the constructor reorder its parameters without silently swapping
        // these three use cases.
        viewModel {
            val myGoalsBalanceUseCase = get<MyGoalsBalanceUseCase>()
            val myGoalsSimuToSaveMonthlyUseCase = get<MyGoalsSimuToSaveMonthlyUseCase>()
            val myGoalsCurrentDateUseCase = get<MyGoalsCurrentDateUseCase>()
            MyGoalsCreateActivityViewModel(
                myGoalsBalanceUseCase = myGoalsBalanceUseCase,
                myGoalsSimuToSaveMonthlyUseCase = myGoalsSimuToSaveMonthlyUseCase,
                myGoalsCurrentDateUseCase = myGoalsCurrentDateUseCase
            )
        }

        viewModel {
            val myGoalsRevisionListUserCase = get<MyGoalsRevisionListUserCase>()
            MyGoalsRevisionViewModel(myGoalsRevisionListUserCase)
        }

        // The three collaborators are resolved into locals first and then passed by position.
        // Their order must match the MyGoalsDetailsViewModel constructor's parameter order
        // exactly.
        viewModel {
            val myGoalsGoalDetailsUserCase = get<MyGoalsGoalDetailsUserCase>()
            val myGoalsSchedulersEditStatusUseCase =
                get<MyGoalsSchedulersEditStatusUseCase>()
            val editSchedulersCacheUseCase = get<EditSchedulersCacheUseCase>()

            MyGoalsDetailsViewModel(
                myGoalsGoalDetailsUserCase,
                myGoalsSchedulersEditStatusUseCase,
                editSchedulersCacheUseCase
            )
        }

        viewModel {
            val myGoalsCreateGoalUseCase = get<MyGoalsCreateGoalUseCase>()
            MyGoalsCreateViewModel(myGoalsCreateGoalUseCase)
        }

        viewModel {
            val myGoalsIntroductionDataSource = get<MyGoalsIntroductionDataSource>()
            MyGoalsIntroductionViewModel(myGoalsIntroductionDataSource)
        }

        // MyGoalsIntroductionDataSource is also requested by the introduction ViewModel above.
        // Whether both screens share one object depends on how that type is declared to Koin
        // elsewhere. Arguments are positional, so their order must match the constructor.
        viewModel {
            val myGoalsStartUseCase = get<MyGoalsStartUseCase>()
            val myGoalsIntroductionDataSource = get<MyGoalsIntroductionDataSource>()
            val myGoalsCurrentDateUseCase = get<MyGoalsCurrentDateUseCase>()

            MyGoalsStartViewModel(
                myGoalsStartUseCase,
                myGoalsIntroductionDataSource,
                myGoalsCurrentDateUseCase
            )
        }

        // Built with no arguments, so this ViewModel pulls nothing from the dependency graph.
        viewModel { MyGoalsHubViewModel() }

        viewModel {
            val myGoalsGoalCashInUseCase = get<MyGoalsGoalCashInUseCase>()
            val myGoalsBalanceUseCase = get<MyGoalsBalanceUseCase>()

            MyGoalsSaveMoneyViewModel(
                myGoalsGoalCashInUseCase,
                myGoalsBalanceUseCase
            )
        }

        // MyGoalsUpdateUseCase is resolved inline here and is reused by the date and edit-value
        // ViewModels below.
        viewModel {
            MyGoalsUpdateViewModel(
                get<MyGoalsUpdateUseCase>()
            )
        }

        viewModel {
            MyGoalsDeleteViewModel(
                get<MyGoalsDeleteUseCase>()
            )
        }

        // This factory pairs the cash-out use case with the rescue data source, in that positional
        // order.
        viewModel {
            val myGoalsCashOutUseCase = get<MyGoalsCashOutUseCase>()
            val myGoalsRescueDataSource = get<MyGoalsRescueDataSource>()

            MyGoalsRescueViewModel(
                myGoalsCashOutUseCase,
                myGoalsRescueDataSource
            )
        }

        // The constructor parameter named myGoalsBalanceUseCase is filled with the
        // MyGoalsBalanceHubUseCase resolved just above, not with MyGoalsBalanceUseCase.
        viewModel {
            val myGoalsBalanceHubUseCase = get<MyGoalsBalanceHubUseCase>()

            MyGoalsBalanceHubViewModel(
                myGoalsBalanceUseCase = myGoalsBalanceHubUseCase
            )
        }

        // These arguments are positional: the update use case first, then the current-date use
        // case, matching the MyGoalsDateViewModel constructor.
        viewModel {
            val MyGoalsUpdateUseCase = get<MyGoalsUpdateUseCase>()
            val MyGoalsCurrentDateUseCase = get<MyGoalsCurrentDateUseCase>()

            MyGoalsDateViewModel(
                MyGoalsUpdateUseCase,
                MyGoalsCurrentDateUseCase
            )
        }

        viewModel {
            MyGoalsEditValueViewModel(
                get<MyGoalsUpdateUseCase>()
            )
        }

        // The reminder ViewModels each resolve ReminderDateListUserCase on their own.
        viewModel {
            MyGoalsReminderSaveViewModel(
                get<ReminderDateListUserCase>()
            )
        }

        // This definition combines the edit-scheduler and created-scheduler use cases, so one
        // ViewModel can serve both editing and creating a scheduler. Named arguments keep the two
        // similarly typed use cases from being swapped.
        viewModel {
            MyGoalsReminderDayToKeepViewModel(
                reminderDateListUserCase = get<ReminderDateListUserCase>(),
                myGoalsSchedulersEditSchedulerUseCase = get<MyGoalsSchedulersEditSchedulerUseCase>(),
                myGoalsSchedulersCreatedSchedulerUseCase = get<MyGoalsSchedulersCreatedSchedulerUseCase>()
            )
        }

        // This definition has the most collaborators in the module, five, all passed by position.
        // Adding, removing or reordering a constructor parameter requires the same change in this
        // list. EditSchedulersCacheUseCase is also given to MyGoalsDetailsViewModel.
        viewModel {
            MyGoalsEditSchedulerViewModel(
                get<EditSchedulerMenuUserCase>(),
                get<MyGoalsSchedulersEditSchedulerUseCase>(),
                get<MyGoalsSimuToSaveMonthlyUseCase>(),
                get<MyGoalsCurrentDateUseCase>(),
                get<EditSchedulersCacheUseCase>()
            )
        }

        // MyGoalsCashInOrganizationUserCase is requested by this ViewModel and by
        // MyGoalsUpdateChooseMonthlyOrganizationViewModel below.
        viewModel {
            MyGoalsCashInOrganizationViewModel(get<MyGoalsCashInOrganizationUserCase>())
        }

        // This ViewModel takes no arguments, so nothing is resolved for it.
        viewModel {
            MyGoalsOrganizationValueViewModel()
        }

        viewModel {
            MyGoalsUpdateChooseMonthlyOrganizationViewModel(get<MyGoalsCashInOrganizationUserCase>())
        }

        viewModel {
            MyGoalsOrganizationFormatEditingViewModel(get<OrganizationFormatEditingListUserCase>())
        }

        // This definition reuses the monthly-simulation and current-date use cases that the
        // create-activity and edit-scheduler ViewModels also request, in positional order.
        viewModel {
            MyGoalsSchedulerFlowViewModel(
                get<MyGoalsSimuToSaveMonthlyUseCase>(),
                get<MyGoalsCurrentDateUseCase>()
            )
        }

        // This ViewModel is constructed empty, like the hub and organization-value ViewModels.
        viewModel { MyGoalsToggleActiveViewModel() }
    }

    /**
     * Returns a one-element list holding the same Module object on every call, ready to pass to
     * Koin's module loading.
     */
    fun getModules() = listOf(module)
}
