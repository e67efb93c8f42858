/*
 * Packages the lookup of an AppCompatTextView by id in the activity as a Function0, so the search
 * waits until invoke runs.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView

internal class HubOrderDetailsActivityBind10(private val activity: Activity, private val id: Int) : Function0<AppCompatTextView> {
  private fun findView(): androidx.appcompat.widget.AppCompatTextView {
    // Throws when the id matches no view or matches a view that is not an AppCompatTextView.
    return activity.findViewById(id) as androidx.appcompat.widget.AppCompatTextView
  }

  public override fun invoke(): androidx.appcompat.widget.AppCompatTextView  = findView()
}
