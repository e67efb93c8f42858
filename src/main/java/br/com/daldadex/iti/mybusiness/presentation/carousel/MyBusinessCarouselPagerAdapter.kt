/*
 * Feeds a ViewPager with pages inflated from the items list, which is fixed at construction. The
 * pager asks for a page by position, and each page is built afresh at that moment and removed when
 * the pager destroys it. The inflated view itself is the key that ties a page to its position.
 */
package br.com.daldadex.iti.mybusiness.presentation.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.walkthrough.CarouselMyBusinessDataVO

/** The walk-through carousel: one page per item, with its image and title. */
class MyBusinessCarouselPagerAdapter(
    private val items: List<CarouselMyBusinessDataVO>,
    private val context: Context
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val page = LayoutInflater.from(context).inflate(R.layout.my_business_carousel_pager_item, container, false)
        page.findViewById<TextView>(R.id.my_business_carousel_pager_title).setText(item.title)
        page.findViewById<ImageView>(R.id.my_business_carousel_pager_image).setImageResource(item.image)
        // PagerAdapter leaves the adding to the adapter, so the page must be attached to the
        // container before it is returned.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount() = items.size

    /**
     * The identity check works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item
}
