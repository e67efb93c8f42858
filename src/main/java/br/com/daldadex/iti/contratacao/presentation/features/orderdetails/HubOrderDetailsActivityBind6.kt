/*
 * Packages the lookup of the NestedScrollView with the given id in the activity as a Function0,
 * run on each invoke.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import androidx.core.widget.NestedScrollView

internal class HubOrderDetailsActivityBind6(private val activity: Activity, private val id: Int) : Function0<NestedScrollView> {
  private fun findView(): androidx.core.widget.NestedScrollView {
    // A missing id or a view of another type makes this cast throw.
    return activity.findViewById(id) as androidx.core.widget.NestedScrollView
  }

  public override fun invoke(): androidx.core.widget.NestedScrollView  = findView()
}
