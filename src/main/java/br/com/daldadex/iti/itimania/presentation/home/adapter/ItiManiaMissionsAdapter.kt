/*
 * Feeds a ViewPager2 with one page per entry of layouts. Each page is an ItiManiaMissionsFragment
 * built from the same two mission lists and the same listener.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import br.com.daldadex.iti.itimania.domain.entity.MissionItem
import br.com.daldadex.iti.itimania.domain.entity.MissionV2Item
import br.com.daldadex.iti.itimania.presentation.home.ItiManiaMissionsFragment
import br.com.daldadex.iti.itimania.presentation.home.listener.ItiManiaListener

internal class ItiManiaMissionsAdapter(
    activity: AppCompatActivity,
    listMissions: List<MissionItem>,
    listMissionsV2: List<MissionV2Item>,
    private val listener: ItiManiaListener,
    private val layouts: IntArray
) : FragmentStateAdapter(activity) {

    private val missions = listMissions
    private val missionsV2 = listMissionsV2

    /**
     * The page count comes from layouts, not from the mission lists, so three layouts give three
     * pages even when there are no missions.
     */
    override fun getItemCount(): Int {
        return layouts.size
    }

    override fun createFragment(position: Int): Fragment {
        val layoutResId = layouts[position]
        // FragmentStateAdapter calls this whenever a page needs a fragment, and each call creates
        // a new fragment with identical arguments.
        return ItiManiaMissionsFragment.newInstance(missions, missionsV2, listener)
    }
}
