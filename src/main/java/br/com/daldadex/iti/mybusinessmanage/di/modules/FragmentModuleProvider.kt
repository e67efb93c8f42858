/*
 * Builds a Koin module that registers each fragment listed below, plus a NavHostFragment, as a
 * factory, so every lookup creates a new instance rather than sharing one.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm.ConfirmCancellationFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.errors.ErrorFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail.SellingDetailFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargesFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineFragment
import org.koin.dsl.module

/**
 * Each call returns a new Module, and the fragments resolve only once that module is loaded into
 * Koin.
 */
fun fragmentModuleProvider() = module {
    factory { ConfirmCancellationFragment() }
    factory { ErrorFragment() }
    factory { SellingDetailFragment() }
    factory { StatementFragment() }
    factory { TimelineFragment() }
    factory { ChargesFragment() }
    // The no-argument constructor sets no navigation graph here.
    factory { NavHostFragment() }
}
