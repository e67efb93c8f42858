/*
 * Exposes the HubStatusDeliveryCardView with the given id as a Function0, so the activity's view
 * tree is searched only when invoke runs and again on every later call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.HubStatusDeliveryCardView

internal class HubOrderDetailsActivityBind8(private val activity: Activity, private val id: Int) : Function0<HubStatusDeliveryCardView> {
  private fun findView(): br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.HubStatusDeliveryCardView {
    // The cast throws if the id matches no view, or matches one that is not a
    // HubStatusDeliveryCardView, for example when invoked before the layout is set.
    return activity.findViewById(id) as br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.HubStatusDeliveryCardView
  }

  public override fun invoke(): br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.HubStatusDeliveryCardView  = findView()
}
