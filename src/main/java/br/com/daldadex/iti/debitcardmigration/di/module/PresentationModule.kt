/*
 * Registers the view models of the debit card migration screens with Koin, building each one from
 * use cases resolved by type from the container. Where a constructor takes a dispatcher,
 * Dispatchers.IO is passed in. The use cases must be declared in some loaded module, or Koin fails
 * when that view model is first requested.
 */
package br.com.daldadex.iti.debitcardmigration.di.module

import br.com.daldadex.iti.debitcardmigration.domain.usecase.FetchMigrationStatusUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithBlockedCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithoutActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOrderItauCardUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetPersonMigrationUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSimulateOrderItauCard
import br.com.daldadex.iti.debitcardmigration.domain.usecase.HasMinBalanceUseCase
import br.com.daldadex.iti.debitcardmigration.presentation.address.MigrationAddressViewModel
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.MigrationAdvantagesViewModel
import br.com.daldadex.iti.debitcardmigration.presentation.loading.MigrationLoadingViewModel
import br.com.daldadex.iti.debitcardmigration.presentation.loadingtracking.MigrationLoadingTrackingViewModel
import br.com.daldadex.iti.debitcardmigration.presentation.success.MigrationSuccessViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class PresentationModule {

    /**
     * A custom getter, so each read builds a new Module with the same definitions instead of
     * reusing one instance.
     */
    val modules: List<Module>
        get() = listOf(module {
            viewModel {
                // The dispatcher goes first here but second in the loading view model, because
                // arguments are positional and follow each constructor's own order.
                MigrationAdvantagesViewModel(
                    Dispatchers.IO,
                    get<GetAdvantagesWithActiveCardUseCase>(),
                    get<GetAdvantagesWithoutActiveCardUseCase>(),
                    get<GetAdvantagesWithBlockedCardUseCase>(),
                    get<HasMinBalanceUseCase>()
                )
            }

            viewModel {
                MigrationLoadingViewModel(
                    get<FetchMigrationStatusUseCase>(),
                    Dispatchers.IO)
            }

            viewModel {
                MigrationAddressViewModel(get<GetPersonMigrationUserCase>(),
                    get<GetSimulateOrderItauCard>(),
                    get<GetOrderItauCardUserCase>()
                )
            }

            viewModel {
                // It has no dependencies but is still declared, so screens obtain it through Koin
                // like the others.
                MigrationSuccessViewModel()
            }

            viewModel {
                // The four untyped get() calls take their types from the constructor's parameter
                // types, so each resolves whatever type that position declares.
                MigrationLoadingTrackingViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    Dispatchers.IO
                )
            }
        })
}
