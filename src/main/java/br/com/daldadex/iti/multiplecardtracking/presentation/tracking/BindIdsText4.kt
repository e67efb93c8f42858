/*
 * Finds the view by id on each call and casts it to IdsText, throwing if absent or mistyped.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity
import android.view.View
import com.daldadex.ids.components.IdsText

class BindIdsText4(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View = activity.findViewById<View>(id) as IdsText
}
