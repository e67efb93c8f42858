package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorCounterBeanDefinition {
    fun createErrorCounterBO(scope: Scope, parameters: DefinitionParameters): ErrorCounterBO {
        // Parameters are ignored; registered as a single, so every use case shares this counter.
        return ErrorCounterBO()
    }
}
