/*
 * Exposes the HubBannerView with the given id as a Function0, so the activity's view tree is
 * searched only when invoke runs rather than at construction.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import br.com.daldadex.iti.contratacao.presentation.customviews.hubbanner.HubBannerView

internal class HubOrderDetailsActivityBind17(private val activity: Activity, private val id: Int) : Function0<HubBannerView> {
  private fun findView(): br.com.daldadex.iti.contratacao.presentation.customviews.hubbanner.HubBannerView {
    // The cast throws if the id is absent or the view is not a HubBannerView.
    return activity.findViewById(id) as br.com.daldadex.iti.contratacao.presentation.customviews.hubbanner.HubBannerView
  }

  public override fun invoke(): br.com.daldadex.iti.contratacao.presentation.customviews.hubbanner.HubBannerView  = findView()
}
