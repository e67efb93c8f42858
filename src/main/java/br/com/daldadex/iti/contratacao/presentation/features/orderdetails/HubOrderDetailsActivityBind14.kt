/*
 * Supplies the ItiCardOption with the given id from the activity as a Function0, looking it up
 * when invoke runs.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import com.elrerix.iticardoption.ItiCardOption

internal class HubOrderDetailsActivityBind14(private val activity: Activity, private val id: Int) : Function0<ItiCardOption> {
  private fun findView(): com.elrerix.iticardoption.ItiCardOption {
    // Each call repeats this lookup, and the cast throws if no matching ItiCardOption exists.
    return activity.findViewById(id) as com.elrerix.iticardoption.ItiCardOption
  }

  public override fun invoke(): com.elrerix.iticardoption.ItiCardOption  = findView()
}
