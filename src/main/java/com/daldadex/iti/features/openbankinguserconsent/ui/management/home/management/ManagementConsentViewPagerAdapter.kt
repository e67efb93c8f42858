package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Feeds a fixed set of pre-built fragments to ViewPager2. It copies the section map into parallel
 * key and fragment lists, and a position indexes both lists.
 */
internal class ManagementConsentViewPagerAdapter(
    fm: FragmentManager,
    consentSections: Map<String, Fragment>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    private val keys = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    /**
     * The lists follow the map's iteration order, so with a linked map, position 0 is the first
     * entry inserted.
     */
    init {
        consentSections.forEach { (key, value) ->
            keys.add(key)
            fragments.add(value)
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance for the position instead of creating a new fragment.
        return fragments[position]
    }
}
