package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorCounterBeanDefinition {
    fun createErrorCounterBO(scope: Scope, parameters: DefinitionParameters): ErrorCounterBO {
        // Returns ErrorCounterBO itself rather than building one; parameters are ignored.
        return ErrorCounterBO
    }
}
