/*
 * Binds each goals repository interface to its implementation in one Koin module and exposes that
 * module as a list for the caller to load. Seven bindings are singletons shared by every consumer,
 * and three are factories built anew on each injection. Constructor arguments come from get(), so
 * Koin must hold a definition for each type those constructors take, or resolution fails when the
 * repository is first requested.
 */
package br.com.daldadex.iti.mygoals.di.modules

import br.com.daldadex.iti.mygoals.data.repository.MyGoalsBalanceHubRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsBalanceHubRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsBalanceRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsBalanceRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsCashOutRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsCashOutRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsCreateGoalRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsCreateGoalRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsDeleteRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsDeleteRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsReminderRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsReminderRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSchedulersRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSchedulersRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSimuToSaveMonthlyRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSimuToSaveMonthlyRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsStartRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsStartRepositoryImpl
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsUpdateRepository
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsUpdateRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class RepositoryModule {
    /**
     * Built once per RepositoryModule instance; the lambdas inside run only when Koin resolves
     * their type.
     */
    private val module = module {
        // single keeps one instance for the container's lifetime, so any state the implementation
        // holds is shared by all callers.
        single<MyGoalsBalanceRepository> { MyGoalsBalanceRepositoryImpl(get()) }

        single<MyGoalsCreateGoalRepository> { MyGoalsCreateGoalRepositoryImpl(get()) }

        single<MyGoalsStartRepository> { MyGoalsStartRepositoryImpl(get()) }

        single<MyGoalsUpdateRepository> { MyGoalsUpdateRepositoryImpl(get()) }

        single<MyGoalsCashOutRepository> { MyGoalsCashOutRepositoryImpl(get()) }

        single<MyGoalsDeleteRepository> { MyGoalsDeleteRepositoryImpl(get()) }

        single<MyGoalsBalanceHubRepository> { MyGoalsBalanceHubRepositoryImpl(get()) }

        // factory builds a fresh instance on every injection; this one needs no dependencies.
        factory<MyGoalsReminderRepository> { MyGoalsReminderRepositoryImpl() }

        // Each get() is resolved by its constructor parameter's type, so the two may yield
        // different objects.
        factory<MyGoalsSchedulersRepository> { MyGoalsSchedulersRepositoryImpl(get(), get()) }

        factory<MyGoalsSimuToSaveMonthlyRepository> { MyGoalsSimuToSaveMonthlyRepositoryImpl(get()) }
    }

    /**
     * Every read builds a new list, but it always wraps the same module object.
     */
    val modules: List<Module>
        get() = listOf(module)
}
