/*
 * A Koin definition function that builds the PDF-generation use case. It combines the portability
 * repository with the PDF data source.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.commom.SalaryPortabilityPdfDataSource
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityGeneratePdfUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityGeneratePdfUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_7 : Function2<Scope, DefinitionParameters, SalaryPortabilityGeneratePdfUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityGeneratePdfUseCase {
        // The PDF data source comes from the single registered in the data-source module. Every
        // use case created here therefore shares one data source and its converter.
        return SalaryPortabilityGeneratePdfUseCaseImpl(
            repository = scope.get<SalaryPortabilityRepository>(),
            pdfDataSourceImpl = scope.get<SalaryPortabilityPdfDataSource>()
        )
    }
}
