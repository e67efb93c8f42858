package com.daldadex.ids.components.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daldadex.ids.components.template_onboarding.R

internal class OnboardingContentAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var pages: List<OnboardingPageData> = emptyList()
    private val fragmentList = arrayListOf<OnboardingContentFragment>()

    /**
     * Replaces the adapter's pages with the given list and rebuilds their fragments.
     * @param newPages The list of pages to show in the adapter.
     */
    fun setPages(newPages: List<OnboardingPageData>) {
        fragmentList.clear()
        addPageFragments(newPages)
        notifyDataSetChanged()

        pages = newPages
    }

    override fun createFragment(position: Int): Fragment {
        return getFragment(position)
    }

    /**
     * Returns the fragment at the given position
     * @param position The position of the fragment to return
     * @throws IndexOutOfBoundsException if the position is out of bounds of the fragment list
     * @return The fragment at the given position
     */
    fun getFragment(position: Int): OnboardingContentFragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int = fragmentList.count()

    /**
     * Adds a fragment for each page in the list of pages passed as an argument to the method
     * @param pages the list of pages to be added
     */
    private fun addPageFragments(pages: List<OnboardingPageData>): Boolean {
        val newFragments = pages.mapIndexed { index, item ->
            OnboardingContentFragment.create(
                title = item.title,
                imageRes = item.imageRes,
                textStyleRes = if (index == 0) R.style.Ids_Text_Title_OnDark_Variant else R.style.Ids_Text_Title_Default_Variant
            )
        }
        return fragmentList.addAll(newFragments)
    }
}
