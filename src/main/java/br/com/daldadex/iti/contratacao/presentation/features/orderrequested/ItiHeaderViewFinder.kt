/*
 * Defers the ItiHeaderView lookup to call time, so the finder can be built before setContentView,
 * but invoking it earlier throws.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import com.elrerix.headerview.ItiHeaderView

class ItiHeaderViewFinder(private val activity: Activity, private val resId: Int) :
    () -> View {
    override fun invoke(): ItiHeaderView = activity.findViewById<View>(resId) as ItiHeaderView
}
