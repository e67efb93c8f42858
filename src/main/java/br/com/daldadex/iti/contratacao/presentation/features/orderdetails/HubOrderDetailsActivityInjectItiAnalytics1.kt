/*
 * Supplies ItauAnalytics lazily as a Function0, obtaining it from the activity through the
 * getItauAnalytics extension each time invoke runs.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal class HubOrderDetailsActivityInjectItiAnalytics1(
  private val activity: FragmentActivity
) : Function0<ItauAnalytics> {
  /**
   * The cast to ItauAnalytics throws if the extension yields a different type.
   */
  public override fun invoke(): br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics  =
      activity.getItauAnalytics() as ItauAnalytics
}
