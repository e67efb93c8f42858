/*
 * Defers finding the LinearLayout with the given id in the activity until invoke is called, with
 * no caching between calls.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import android.widget.LinearLayout

internal class HubOrderDetailsActivityBind19(private val activity: Activity, private val id: Int) : Function0<LinearLayout> {
  private fun findView(): android.widget.LinearLayout {
    // A missing id or a view of another type makes this cast throw.
    return activity.findViewById(id) as android.widget.LinearLayout
  }

  public override fun invoke(): android.widget.LinearLayout  = findView()
}
