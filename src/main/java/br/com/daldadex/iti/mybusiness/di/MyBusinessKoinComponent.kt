package br.com.daldadex.iti.mybusiness.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Classes que implementam esta interface terão acesso ao container de injeções do Koin
 */
interface MyBusinessKoinComponent : KoinComponent {

    /**
     * Reference to the Koin instance resolved by [MyBusinessKoinContext]
     */
    override fun getKoin(): Koin {
        // Resolves through MyBusinessKoinContext, so this fails until
        // MyBusinessKoinContext.initialize has run.
        return MyBusinessKoinContext.getKoin()
    }
}
