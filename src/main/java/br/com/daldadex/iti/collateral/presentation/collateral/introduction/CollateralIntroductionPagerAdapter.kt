/*
 * Feeds a ViewPager one inflated page per introduction entry. The pager calls instantiateItem to
 * build and attach a page and destroyItem to detach it. Because the key returned is the page view
 * itself, isViewFromObject compares the two directly.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.introduction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.entity.CollateralIntroduction
import com.airbnb.lottie.LottieAnimationView

/**
 * One page per introduction step: its title and its animation.
 */
class CollateralIntroductionPagerAdapter(
    private val pages: List<CollateralIntroduction>,
    private val context: Context
) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        // Inflated without attaching, because the addView call below attaches it exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.item_collateral_introduction_page, container, false)
        // The title is a string resource id and the animation a raw resource id, as the
        // introduction use case builds them.
        view.findViewById<AppCompatTextView>(R.id.collateral_idstext_pager_title).setText(page.title)
        view.findViewById<LottieAnimationView>(R.id.collateral_intro_animation).setAnimation(page.animation)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The item is the view that instantiateItem returned, so the cast holds.
        container.removeView(item as View)
    }
}
