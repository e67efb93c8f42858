/*
 * Finds the view by id on each call and casts it to IdsMainButton, throwing if absent or mistyped.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity
import android.view.View
import com.daldadex.ids.components.IdsMainButton

class BindIdsMainButton8(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View = activity.findViewById<View>(id) as IdsMainButton
}
