package br.com.daldadex.iti.financiallife.di

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Base of the feature's screens: they resolve their view models from the feature's own Koin container. */
abstract class BaseInjectActivity : AppCompatActivity(), KoinComponent {

    override fun getKoin(): Koin = FinancialLifeKoinContext.getKoinApplication().koin
}
