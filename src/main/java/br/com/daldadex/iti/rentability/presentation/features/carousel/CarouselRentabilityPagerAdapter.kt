/*
 * Supplies the carousel pages to a ViewPager, building one title-and-animation page per list item
 * on demand. Each page view is also the key object returned to the pager, so isViewFromObject
 * compares references and destroyItem removes that same view from the container.
 */
package br.com.daldadex.iti.rentability.presentation.features.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.presentation.features.model.CarouselRentabilityDataV0
import com.airbnb.lottie.LottieAnimationView

class CarouselRentabilityPagerAdapter(
    private val list: List<CarouselRentabilityDataV0>,
    private val context: Context) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated without attaching so it can be added explicitly below; the
        // container holds a page only between instantiateItem and destroyItem.
        val view =
            LayoutInflater
                .from(context)
                .inflate(R.layout.carousel_pager_item, container, false) as ViewGroup

        val tvTitle: TextView = view.findViewById(R.id.rentability_carousel_pager_title)
        val imgLottie: LottieAnimationView = view.findViewById(R.id.rentability_carousel_pager_img_lottie)

        tvTitle.setText(list[position].title)
        // The image field is passed to Lottie as an asset name, such as carousel_coin.json, and is
        // loaded from the app's assets.
        imgLottie.setAnimation(list[position].image)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * ViewPager uses this count to bound positions, so the position passed to instantiateItem
     * indexes the list within range.
     */
    override fun getCount(): Int = list.size
}
