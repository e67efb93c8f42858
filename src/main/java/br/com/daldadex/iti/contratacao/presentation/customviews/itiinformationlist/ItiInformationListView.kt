/*
 * A ConstraintLayout that inflates information_view and shows a title above a RecyclerView of
 * InformationItem rows, with a shimmer placeholder until rows arrive. The title's text, color
 * resource and font resource are properties whose setters restyle the title view at once.
 * setupInformationList sets the title and, only when items are non-null, hides the shimmer and
 * hands the rows to the adapter.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleOrGone
import com.elrerix.core.extensions.gone

import com.facebook.shimmer.ShimmerFrameLayout

class ItiInformationListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups resolve on first access, so they work only after the layout is inflated in
     * init.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<View>(R.id.rv_information_items) as RecyclerView }
    private val titleView: TextView by lazy { findViewById<View>(R.id.tv_information_title) as TextView }
    private val shimmer: ShimmerFrameLayout by lazy { findViewById<View>(R.id.sfl_information_items) as ShimmerFrameLayout }

    /**
     * One adapter instance serves this view for its lifetime and is reattached on each showItems
     * call.
     */
    private val adapter = InformationListAdapter()

    var titleText: String = EMPTY
        set(value) {
            field = value
            titleView.text = value
            titleView.visibleOrGone(value.isNotBlank())
        }

    /**
     * Holds a color resource id, not a color value; applyTitleColor resolves it.
     */
    var titleColor: Int = R.color.black_dark_2A2A2A
        set(value) {
            field = value
            applyTitleColor(value)
        }

    var titleTypeface: Int = R.font.itau_text_bold
         set(value) {
             field = value
             applyTitleTypeface(value)
         }

    init {
        // Inflation must come first because the next two calls read titleView, whose lookup needs
        // the inflated child.
        ConstraintLayout.inflate(context, R.layout.information_view, this)
        applyTitleColor(titleColor)
        applyTitleTypeface(titleTypeface)
    }

    fun setupInformationList(title: String, items: List<InformationItem>? = null) {
        this.titleView.apply {
            // Writes the title view directly, leaving the titleText property unchanged.
            visibleOrGone(title.isNotBlank())
            text = title
            setupAccessibility()
        }

        // With null items the shimmer keeps running and the list stays as it was, while an empty
        // list still hides the shimmer.
        items?.run {
            showItems(this)
        }
    }

    private fun applyTitleTypeface(typeface: Int) {
        titleView.typeface = ResourcesCompat.getFont(context, typeface)
    }

    private fun applyTitleColor(@ColorRes titleColor: Int) {
        titleView.setTextColor(getColorCompat(titleColor))
    }

    private fun showItems(items: List<InformationItem>) {
        with(shimmer) {
            stopShimmer()
            gone()
        }

        with(recyclerView) {
            visible()
            this@ItiInformationListView.adapter.submitList(items)
            this.adapter = this@ItiInformationListView.adapter
        }
    }
}
