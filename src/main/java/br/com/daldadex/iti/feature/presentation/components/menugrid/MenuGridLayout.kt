package br.com.daldadex.iti.feature.presentation.components.menugrid

import android.content.Context
import android.view.View
import android.widget.GridLayout

/** The grid of a MenuGridWidget: its column count comes from the style [defStyleRes]; the cells share the width. */
class MenuGridLayout(
    context: Context,
    defStyleRes: Int
) : GridLayout(context, null, 0, defStyleRes) {

    fun updateViews(views: List<View>) {
        removeAllViews()
        views.forEach { view ->
            addView(view, LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f)).apply { width = 0 })
        }
    }
}
