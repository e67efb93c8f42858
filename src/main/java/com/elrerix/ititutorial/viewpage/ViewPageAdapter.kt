/*
 * Pages of the tutorial, one fragment per ViewPageData, built on demand from the list position;
 * only the page on screen is resumed.
 */
package com.elrerix.ititutorial.viewpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** One tutorial page (a ViewPageFragment) for each ViewPageData. */
@Suppress("DEPRECATION")
class ViewPageAdapter(
    fragmentManager: FragmentManager,
    private val data: List<ViewPageData>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = data.size

    /**
     * A new fragment is made each time the pager asks; a destroyed page is rebuilt from its data.
     */
    override fun getItem(position: Int): Fragment = ViewPageFragment.newInstance(data[position])
}
