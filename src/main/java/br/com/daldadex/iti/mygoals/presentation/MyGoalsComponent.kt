/*
 * Points every Koin lookup made by implementers at MyGoalsKoinContext's holder instead of the
 * default Koin instance.
 */
package br.com.daldadex.iti.mygoals.presentation

import br.com.daldadex.iti.mygoals.di.MyGoalsKoinContext

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface MyGoalsComponent : KoinComponent {
    override fun getKoin(): Koin = MyGoalsKoinContext.holder().koin
}
