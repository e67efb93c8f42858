/*
 * Returns the CustomToastView at resId, looked up on every call; the narrower return type still
 * satisfies () -> View, and a mismatched view throws.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.customtoast.CustomToastView

class CustomToastViewFinder(private val activity: Activity, private val resId: Int) :
    () -> View {
    override fun invoke(): CustomToastView = activity.findViewById<View>(resId) as CustomToastView
}
