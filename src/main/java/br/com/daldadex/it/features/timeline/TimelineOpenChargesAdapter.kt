/*
 * Adapts a title-to-fragment map for a FragmentPagerAdapter by copying it, in the map's iteration
 * order, into two parallel lists, so one position gives both the page title and its fragment.
 */
package br.com.daldadex.it.features.timeline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TimelineOpenChargesAdapter(fm: FragmentManager, timelineSectionsMap: Map<String, Fragment>) :
    FragmentPagerAdapter(fm) {

    private val sectionsByTitle: Map<String, Fragment> = timelineSectionsMap
    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()

    init {
        for ((key, value) in sectionsByTitle) {
            titles.add(key)
            fragments.add(value)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = getTitle(position)

    /**
     * The count comes from the map, and it matches both list sizes because init fills each list
     * once from that map.
     */
    override fun getCount(): Int = sectionsByTitle.size

    fun getTitle(position: Int): String = titles[position]

    override fun getItem(position: Int): Fragment = fragments[position]
}
