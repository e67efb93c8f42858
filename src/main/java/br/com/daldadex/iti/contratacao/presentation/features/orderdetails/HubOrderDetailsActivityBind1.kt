/*
 * Turns a lookup of the ItiHeaderView with the given id into a no-argument function, so the view
 * is found only when invoked.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import com.elrerix.headerview.ItiHeaderView

internal class HubOrderDetailsActivityBind1(private val activity: Activity, private val id: Int) : Function0<ItiHeaderView> {
  private fun findView(): com.elrerix.headerview.ItiHeaderView {
    return activity.findViewById(id) as com.elrerix.headerview.ItiHeaderView
  }

  /**
   * Every call searches the activity again; the result is not cached.
   */
  public override fun invoke(): com.elrerix.headerview.ItiHeaderView  = findView()
}
