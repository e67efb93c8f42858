/*
 * Resolves AccreditationExternalRoutes from the Koin container reached through the given
 * component, as a Function0, so resolution waits until invoke is called.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class HubOrderDetailsActivityInject1(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<AccreditationExternalRoutes> {
  public override fun invoke(): br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes  {
    val _koin = component.getKoin()
    // The stored qualifier and parameters are forwarded unchanged; a null qualifier selects the
    // unqualified definition, and resolution fails if Koin holds no matching definition.
    return  _koin.get<AccreditationExternalRoutes>(AccreditationExternalRoutes::class,qualifier,parameters) as
        br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
  }
}
