/*
 * Supplies the FrameLayout with the given id from the activity as a Function0, searching the view
 * tree on each call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import android.widget.FrameLayout

internal class HubOrderDetailsActivityBind7(private val activity: Activity, private val id: Int) : Function0<FrameLayout> {
  private fun findView(): android.widget.FrameLayout {
    // Throws when the id is absent or names a non-FrameLayout view.
    return activity.findViewById(id) as android.widget.FrameLayout
  }

  public override fun invoke(): android.widget.FrameLayout  = findView()
}
