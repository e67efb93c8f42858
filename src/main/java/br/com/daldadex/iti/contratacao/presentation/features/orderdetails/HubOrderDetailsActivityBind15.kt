/*
 * Yields the LinearLayout with the given id from the activity each time invoke is called,
 * searching the view tree anew.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import android.widget.LinearLayout

internal class HubOrderDetailsActivityBind15(private val activity: Activity, private val id: Int) : Function0<LinearLayout> {
  private fun findView(): android.widget.LinearLayout {
    // A missing id or a different view type raises an exception here.
    return activity.findViewById(id) as android.widget.LinearLayout
  }

  public override fun invoke(): android.widget.LinearLayout  = findView()
}
