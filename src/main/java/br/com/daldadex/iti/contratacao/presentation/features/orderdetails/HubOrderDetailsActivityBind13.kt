/*
 * Wraps a search of the activity for the ItiCardOption with the given id in a Function0, run only
 * when invoked.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import com.elrerix.iticardoption.ItiCardOption

internal class HubOrderDetailsActivityBind13(private val activity: Activity, private val id: Int) : Function0<ItiCardOption> {
  private fun findView(): com.elrerix.iticardoption.ItiCardOption {
    // A missing id or a view of another type makes this cast throw.
    return activity.findViewById(id) as com.elrerix.iticardoption.ItiCardOption
  }

  public override fun invoke(): com.elrerix.iticardoption.ItiCardOption  = findView()
}
