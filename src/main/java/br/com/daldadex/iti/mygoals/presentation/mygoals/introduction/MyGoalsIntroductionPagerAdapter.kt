/*
 * Builds the introduction carousel pages for a ViewPager from a list of MyGoalsPagerItem. Each
 * page is inflated from one layout, gets its item's animation and title, and is styled by its
 * position. The three view fields are overwritten on every instantiateItem call and read straight
 * after by applyStyle, so they only ever point at the page being built. Pages are attached and
 * detached by the adapter itself, and each page view serves as its own key object.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.introduction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsPagerItem
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromAttr
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText

class MyGoalsIntroductionPagerAdapter(
    private val list: List<MyGoalsPagerItem>,
    private val context: Context
) : PagerAdapter() {

    /**
     * Holds the page views from the most recent inflation only, so applyStyle must run after the
     * lookups below.
     */
    private var pagerLayout: ConstraintLayout? = null

    private var animationView: LottieAnimationView? = null

    private var titleText: IdsText? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(this.context)
        // Inflated with attachToRoot false so the view can be filled and styled first and added
        // once, explicitly, further down.
        val pagerView = (inflater.inflate(R.layout.mygoals_introduction_pager_item, container, false) as ViewGroup)
            .apply {
                titleText = findViewById(R.id.mygoals_idstext_pager_title)
                titleText?.let { it.setAccessibilityHeading() }
                animationView = findViewById(R.id.mygoals_carousel_pager_img_lottie)
                pagerLayout = findViewById(R.id.mygoals_constraint_layout_pager)
            }

        applyStyle(position)

        animationView?.setAnimation(list[position].animation)
        titleText?.setText(list[position].title)

        container.addView(pagerView)

        return pagerView
    }

    private fun applyStyle(position: Int) {

        // Position 0 gets the brand background with the on-dark title, while positions 1 and 2 of
        // a three-item list both get the variant background with the default title.
        if(position == 0) {
            pagerLayout?.setBackgroundColor(
                context.getColorFromAttr(
                    R.attr.ids_color_bg_brand_primary
                )
            )


            titleText?.setIdsStyle(R.style.Ids_Text_Title_OnDark_Variant)
        } else {
            pagerLayout?.setBackgroundColor(
                context.getColorFromAttr(
                    R.attr.ids_color_bg_variant_01
                )
            )

            titleText?.setIdsStyle(R.style.Ids_Text_Title_Default_Variant)
        }


    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity check works because instantiateItem returns the page view itself as the key.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key this adapter creates is the inflated View.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list.size
    }
}
