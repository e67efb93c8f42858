/*
 * Feeds a ViewPager with one page per carousel entry, and each page shows that entry's title and
 * image resource. instantiateItem builds pages on demand and destroyItem removes them. The
 * inflated page view is itself returned as the page key, which is why isViewFromObject can compare
 * by equality.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.walkthrough.CarouselMyBusinessDataVO

class MyBusinessManageCarouselPagerAdapter(
    private val list: List<CarouselMyBusinessDataVO>,
    private val context: Context
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with attachToRoot set to false keeps the view detached, so the adapter can add
        // it to the container itself further down.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.my_business_manage_carousel_pager_item, container, false)

        val viewGroup = view as ViewGroup

        val itemTitle = viewGroup.findViewById<TextView>(R.id.my_business_manage_carousel_pager_title)
        val itemImage = viewGroup.findViewById<ImageView>(R.id.my_business_manage_carousel_pager_img)
        itemTitle.apply {
            setText(list[position].title)
        }

        itemImage.apply {
            setImageResource(list[position].image)
        }
        // The adapter must attach the page here, because the pager only receives the returned key.
        container.addView(viewGroup)

        return viewGroup
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returned the page view itself as its key.
        container.removeView(`object` as View)
    }
}
