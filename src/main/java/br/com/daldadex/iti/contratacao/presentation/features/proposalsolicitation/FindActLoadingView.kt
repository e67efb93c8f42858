/*
 * invoke looks up the id in the activity and returns it as a View after casting it to
 * ActLoadingView.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.actloading.ActLoadingView

class FindActLoadingView(
    private val activity: Activity,
    private val id: Int
) : () -> View {

    override fun invoke(): View {
        return findActLoadingView()
    }

    fun findActLoadingView(): View {
        // This works only once the layout is set, because before that findViewById yields null and
        // the cast fails.
        return activity.findViewById<View>(id) as ActLoadingView
    }
}
