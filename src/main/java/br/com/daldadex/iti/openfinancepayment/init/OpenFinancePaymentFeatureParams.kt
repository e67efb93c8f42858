/*
 * Groups the host's dependencies for initialize: the application, an API builder, the external
 * navigation routes and the feature-toggle lookup, with data-class equals, hashCode and copy.
 */
package br.com.daldadex.iti.openfinancepayment.init

import android.app.Application
import br.com.daldadex.iti.openfinancepayment.featuretoggle.OpenFinancePaymentFeaturesToggle
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class OpenFinancePaymentFeatureParams(
  val application: Application,
  val apiBuilder: ServiceApiBuilder,
  val externalRoutes: OpenFinancePaymentExternalRoutes,
  val openFinanceFeatureToggles: OpenFinancePaymentFeaturesToggle
)
