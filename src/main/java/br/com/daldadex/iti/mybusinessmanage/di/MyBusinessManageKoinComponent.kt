/*
 * Makes implementers resolve dependencies from this module's own Koin container rather than Koin's
 * global one.
 */
package br.com.daldadex.iti.mybusinessmanage.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface MyBusinessManageKoinComponent : KoinComponent {
    override fun getKoin(): Koin = MyBusinessManageKoinContext.getKoin()
}
