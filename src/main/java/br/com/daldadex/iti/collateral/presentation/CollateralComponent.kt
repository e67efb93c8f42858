/*
 * Lets implementers resolve dependencies from the Koin instance held by CollateralKoinContext
 * rather than Koin's global context.
 */
package br.com.daldadex.iti.collateral.presentation

import br.com.daldadex.iti.collateral.di.CollateralKoinContext

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface CollateralComponent : KoinComponent {
    override fun getKoin(): Koin {
        return CollateralKoinContext.getContext().getKoin()
    }
}
