/*
 * Wraps the lookup of a LinearLayout by id in the activity as a Function0, deferring the search
 * until invoke.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import android.widget.LinearLayout

internal class HubOrderDetailsActivityBind16(private val activity: Activity, private val id: Int) : Function0<LinearLayout> {
  private fun findView(): android.widget.LinearLayout {
    // Throws when the id is absent or names a view that is not a LinearLayout.
    return activity.findViewById(id) as android.widget.LinearLayout
  }

  public override fun invoke(): android.widget.LinearLayout  = findView()
}
