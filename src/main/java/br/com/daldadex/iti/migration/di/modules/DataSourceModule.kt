/*
 * Registers Koin bindings from the landing-page static and CloseDor data source interfaces to
 * their implementations, exposed as a list of modules.
 */
package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.data.datasource.CloseDorDataSource
import br.com.daldadex.iti.migration.data.datasource.CloseDorDataSourceImpl
import br.com.daldadex.iti.migration.data.datasource.LandingPageStaticDataSource
import br.com.daldadex.iti.migration.data.datasource.LandingPageStaticDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class DataSourceModule {
    private val dataSourceModuleKoin = module {
        // Declared with factory rather than single, so every injection builds a new instance.
        factory<LandingPageStaticDataSource> { LandingPageStaticDataSourceImpl() }
        factory<CloseDorDataSource> { CloseDorDataSourceImpl() }
    }

    /**
     * Returns the module built once for this object, so repeated calls yield the same Module
     * instance.
     */
    fun getModules(): List<Module> = listOf(dataSourceModuleKoin)
}
