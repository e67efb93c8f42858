/*
 * Builds carousel pages for a ViewPager and hands counts, item lookup, page-to-position mapping
 * and per-item binding to a ViewPagerHandler, so one adapter serves both the endless and the
 * accessible handler. Each page is inflated and filled with an icon and a name. It is then tagged
 * with the name, given accessibility actions, bound by the handler and finally given the handler's
 * click listener on its container.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.setAccessibilityActions
import com.daldadex.iti.features.pixkey.R

class InfiniteCarouselAdapter(
    entityType: String,
    private val pagerHandler: ViewPagerHandler,
    private val selectPage: (Int) -> Unit,
    private val updateViewForAccessibility: (String, Int) -> Unit,
    private val updateElementCarousel: (InfiniteCarouselItem) -> Unit
) : PagerAdapter() {

    /**
     * Only "F" selects the pf layout; any other entity type gets the pj layout.
     */
    private val itemLayoutRes = when (entityType) {
        "F" -> R.layout.view_infinite_carousel_item_pf
        else -> R.layout.view_infinite_carousel_item_pj
    }

    /**
     * The page the pager should open on: 0 for AccessibleHandler, and the middle of the repeated
     * range for InfiniteHandler.
     */
    fun getStartPosition(): Int = pagerHandler.getPageCount()

    override fun getCount(): Int = pagerHandler.getRealItemCount()

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = getItem(position)
        // Inflated without a parent and added to container below. The same view is returned as the
        // page key, which isViewFromObject matches by equality.
        val view = LayoutInflater.from(container.context).inflate(itemLayoutRes, null, false)
        val itemLayoutContainer: ConstraintLayout = view.findViewById(R.id.clContainer)
        val icon: TextViewIcon = view.findViewById(R.id.ivIcon)
        val tvName: TextView = view.findViewById(R.id.tvName)
        icon.setText(item.icon)
        tvName.text = view.getString(item.nameRes)
        // The tag has to be set before bindItem, which reads it to pick out the selected item.
        view.tag = view.getString(item.nameRes)

        view.setAccessibilityActions(
            { selectPage(pagerHandler.toVirtualPosition(position)) },
            { updateElementCarousel(getItem(position)) }
        )

        pagerHandler.bindItem(view, position, item, updateViewForAccessibility)

        pagerHandler.attachListener(
            itemLayoutContainer,
            invokeFun = { selectPage(pagerHandler.toVirtualPosition(position)) }
        )

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    fun getItem(position: Int): InfiniteCarouselItem {
        return pagerHandler.getItem(position)
    }

}
