/*
 * Finds the view with resId on every invoke and casts it; a missing view or one that is not an
 * AppCompatTextView throws.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class AppCompatTextViewFinder(private val activity: Activity, private val resId: Int) :
    () -> View {
    override fun invoke(): AppCompatTextView = activity.findViewById<View>(resId) as AppCompatTextView
}
