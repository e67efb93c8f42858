/*
 * Turns a lookup of the AppCompatTextView with the given id into a Function0, so the activity is
 * searched only when invoked.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView

internal class HubOrderDetailsActivityBind2(private val activity: Activity, private val id: Int) : Function0<AppCompatTextView> {
  private fun findView(): androidx.appcompat.widget.AppCompatTextView {
    // Throws when the id is absent or the view is not an AppCompatTextView.
    return activity.findViewById(id) as androidx.appcompat.widget.AppCompatTextView
  }

  public override fun invoke(): androidx.appcompat.widget.AppCompatTextView  = findView()
}
