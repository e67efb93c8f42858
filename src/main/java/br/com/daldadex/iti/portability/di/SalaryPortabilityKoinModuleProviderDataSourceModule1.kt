/*
 * Registers two Koin singleton definitions for the salary portability data layer. The PDF data
 * source is built from the captured Context and a converter, and the intro data source is backed
 * by the captured SharedPreferences. Because the class is a (Module) -> Unit, an instance can be
 * passed anywhere a module-configuring function is accepted.
 */
package br.com.daldadex.iti.portability.di

import android.content.Context
import android.content.SharedPreferences
import br.com.daldadex.iti.portability.data.commom.SalaryPortabilityPdfConverterImpl
import br.com.daldadex.iti.portability.data.commom.SalaryPortabilityPdfDataSource
import br.com.daldadex.iti.portability.data.commom.SalaryPortabilityPdfDataSourceImpl
import br.com.daldadex.iti.portability.data.db.SalaryPortabilityIntroDataSource
import br.com.daldadex.iti.portability.data.db.SalaryPortabilityIntroDataSourceImpl
import org.koin.core.module.Module

internal class SalaryPortabilityKoinModuleProviderDataSourceModule1(
    private val context: Context,
    private val preferences: SharedPreferences
) : (Module) -> Unit {

    /**
     * Invoking the instance only delegates to defineDataSources, so the module receives exactly
     * the two definitions below.
     */
    override fun invoke(module: Module) {
        defineDataSources(module)
    }

    fun defineDataSources(module: Module) {
        // A Koin single builds its instance once, on first resolution, so the converter created
        // inside it is shared by everyone who receives this data source.
        module.single<SalaryPortabilityPdfDataSource> {
            SalaryPortabilityPdfDataSourceImpl(
                context = context,
                converterImpl = SalaryPortabilityPdfConverterImpl()
            )
        }

        module.single<SalaryPortabilityIntroDataSource> {
            SalaryPortabilityIntroDataSourceImpl(preferences)
        }
    }
}
