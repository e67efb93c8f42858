/*
 * Looks up resId on every invoke, so call it after the content view exists; a missing or
 * non-ConstraintLayout view makes the cast throw.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutFinder(private val activity: Activity, private val resId: Int) :
    () -> View {
    override fun invoke(): ConstraintLayout = activity.findViewById<View>(resId) as ConstraintLayout
}
