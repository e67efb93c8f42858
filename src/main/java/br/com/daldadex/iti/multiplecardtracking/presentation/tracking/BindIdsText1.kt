package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity
import android.view.View
import com.daldadex.ids.components.IdsText

// Fails with a NullPointerException when the view is missing.
class BindIdsText1(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    /**
     * Looks up the view on every call; another view type throws ClassCastException.
     */
    override fun invoke(): View = activity.findViewById<View>(id) as IdsText
}
