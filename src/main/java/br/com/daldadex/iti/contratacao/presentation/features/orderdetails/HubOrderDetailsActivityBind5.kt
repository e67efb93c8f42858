/*
 * Defers finding the AppCompatTextView with the given id in the activity until invoke is called,
 * with no caching between calls.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView

internal class HubOrderDetailsActivityBind5(private val activity: Activity, private val id: Int) : Function0<AppCompatTextView> {
  private fun findView(): androidx.appcompat.widget.AppCompatTextView {
    // Throws if no view has this id or the view is not an AppCompatTextView.
    return activity.findViewById(id) as androidx.appcompat.widget.AppCompatTextView
  }

  public override fun invoke(): androidx.appcompat.widget.AppCompatTextView  = findView()
}
