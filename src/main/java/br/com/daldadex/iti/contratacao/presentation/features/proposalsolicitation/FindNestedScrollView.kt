/*
 * invoke searches the activity for the public id and returns the result, cast to NestedScrollView,
 * as a View.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity
import android.view.View
import androidx.core.widget.NestedScrollView

class FindNestedScrollView(private val activity: Activity, val id: Int) : () -> View {

    override fun invoke(): View {
        return findNestedScrollView()
    }

    fun findNestedScrollView(): View {
        // This needs the layout already set. Otherwise the lookup is null and the cast throws.
        return activity.findViewById<View>(id) as NestedScrollView
    }
}
