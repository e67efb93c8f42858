/*
 * Registers the debit card migration use cases with Koin so other code can obtain them by type.
 * getModules returns a one-element list holding a single module, which callers load into Koin at
 * startup. Every binding is a factory, so each lookup builds a fresh instance instead of sharing
 * one.
 */
package br.com.daldadex.iti.debitcardmigration.di.module

import br.com.daldadex.iti.debitcardmigration.domain.usecase.FetchMigrationStatusUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.FetchOnDemandStatusUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithBlockedCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithoutActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetMinBalanceInformationUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOrderItauCardUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOrderItauCardUserCaseImpl
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOutOfDeliveryRouteInformationUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetPersonMigrationUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetPersonMigrationUserCaseImpl
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSecondCopyCardInformationUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSimulateOrderItauCard
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSimulateOrderItauCardImpl
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetUnblockCardInformationUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.HasMinBalanceUseCase

import org.koin.dsl.module

class DomainModule {
    /**
     * Builds a new list and module object on every call rather than caching them.
     */
    fun getModules() = listOf(
        module {
            // These use cases take no constructor arguments, so their factories resolve nothing
            // from the container.
            factory { GetAdvantagesWithBlockedCardUseCase() }
            factory { GetAdvantagesWithActiveCardUseCase() }
            factory { GetAdvantagesWithoutActiveCardUseCase() }

            // get() asks Koin for the constructor parameter's type, and the lookup fails at
            // resolution time if no loaded module provides that type.
            factory { FetchMigrationStatusUseCase(get()) }

            factory { GetOutOfDeliveryRouteInformationUseCase() }
            factory { GetSecondCopyCardInformationUseCase() }
            factory { GetUnblockCardInformationUseCase() }
            factory { GetMinBalanceInformationUseCase() }

            factory { FetchOnDemandStatusUseCase(get()) }

            // The type argument binds the implementation to the interface, so consumers must
            // request the interface; asking for the Impl class finds no definition here.
            factory<GetPersonMigrationUserCase> { GetPersonMigrationUserCaseImpl(get()) }
            factory<GetSimulateOrderItauCard> { GetSimulateOrderItauCardImpl(get()) }
            factory<GetOrderItauCardUserCase> { GetOrderItauCardUserCaseImpl(get()) }
            // Without a type argument this is bound under its concrete class.
            factory { HasMinBalanceUseCase(get()) }
        }
    )
}
