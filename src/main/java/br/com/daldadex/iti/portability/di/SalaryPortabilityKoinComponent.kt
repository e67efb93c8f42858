package br.com.daldadex.iti.portability.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Any lookup before SalaryPortabilityKoinContext.initialize runs fails, because koinApp is
 * lateinit.
 */
public interface SalaryPortabilityKoinComponent : KoinComponent {
    // Resolves dependencies from the module's isolated Koin application
    override fun getKoin(): Koin = SalaryPortabilityKoinContext.koinApp.koin
}
