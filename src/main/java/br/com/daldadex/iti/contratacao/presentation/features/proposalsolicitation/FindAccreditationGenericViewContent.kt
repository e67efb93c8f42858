/*
 * The view is looked up only when invoke runs, by finding the id in the activity and returning it
 * as an AccreditationGenericViewContent typed as View.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationGenericViewContent

class FindAccreditationGenericViewContent(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View {
        return findAccreditationGenericViewContent()
    }

    fun findAccreditationGenericViewContent(): View {
        // The cast throws if the id belongs to another view type. A missing id returns null, and
        // the non-null cast turns that into an exception too.
        return activity.findViewById<View>(id) as AccreditationGenericViewContent
    }
}
