/*
 * Wraps a CardView around a single vertical LinearLayout so that views added through addToContent
 * stack top to bottom inside the card. On construction the card sets its own match-width,
 * wrap-height params, its elevation and its corner radius from dimension resources.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import br.com.daldadex.iti.reinsertion.R

import com.elrerix.core.extensions.dimen

class ItiCardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * The card's only direct child; every later view goes into this layout instead of the card
     * itself.
     */
    private val contentLayout = LinearLayout(context)

    init {
        contentLayout.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        contentLayout.orientation = LinearLayout.VERTICAL
        addView(this.contentLayout)
        layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        elevation = this.dimen(R.dimen.cardview_default_elevation)
        radius = this.dimen(R.dimen.iti_card_radius_default)
    }

    /**
     * Returns the same view it was given, so callers can add and keep a reference in one
     * expression.
     */
    fun addToContent(view: View): View {
        contentLayout.addView(view)
        return view
    }
}
