/*
 * Supplies the LinearLayout with the given id from the activity as a Function0, searched for each
 * time it is invoked.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import android.widget.LinearLayout

internal class HubOrderDetailsActivityBind18(private val activity: Activity, private val id: Int) : Function0<LinearLayout> {
  private fun findView(): android.widget.LinearLayout {
    // The cast throws if no LinearLayout carries this id.
    return activity.findViewById(id) as android.widget.LinearLayout
  }

  public override fun invoke(): android.widget.LinearLayout  = findView()
}
