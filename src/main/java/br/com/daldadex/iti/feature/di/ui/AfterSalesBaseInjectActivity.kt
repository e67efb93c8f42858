/*
 * Base activity whose subclasses become AfterSalesComponent instances, resolving Koin through that
 * interface's getKoin.
 */
package br.com.daldadex.iti.feature.di.ui

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.di.AfterSalesComponent
import org.koin.core.Koin

open class AfterSalesBaseInjectActivity : AppCompatActivity(), AfterSalesComponent {

    /**
     * Forwards to the getKoin inherited from AfterSalesComponent.
     */
    override fun getKoin(): Koin = super.getKoin()
}
