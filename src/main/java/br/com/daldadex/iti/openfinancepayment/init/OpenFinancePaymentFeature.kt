/*
 * Entry point for the host: initialize hands the params to the feature's Koin context, and
 * getRoutes builds a new routes object on every call.
 */
package br.com.daldadex.iti.openfinancepayment.init

import br.com.daldadex.iti.openfinancepayment.di.OpenFinancePaymentFeatureKoinContext
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentRoutes
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentRoutesImpl

object OpenFinancePaymentFeature {
  fun initialize(params: OpenFinancePaymentFeatureParams) {
    OpenFinancePaymentFeatureKoinContext.initialize(params)
  }

  fun getRoutes(): OpenFinancePaymentRoutes = OpenFinancePaymentRoutesImpl()
}
