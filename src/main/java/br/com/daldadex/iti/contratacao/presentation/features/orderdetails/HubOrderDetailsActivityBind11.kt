/*
 * Defers finding the AppCompatTextView with the given id in the activity until invoke is called,
 * exposing the lookup as a Function0.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView

internal class HubOrderDetailsActivityBind11(private val activity: Activity, private val id: Int) : Function0<AppCompatTextView> {
  private fun findView(): androidx.appcompat.widget.AppCompatTextView {
    // The cast throws if the id is absent or the view has another type.
    return activity.findViewById(id) as androidx.appcompat.widget.AppCompatTextView
  }

  public override fun invoke(): androidx.appcompat.widget.AppCompatTextView  = findView()
}
