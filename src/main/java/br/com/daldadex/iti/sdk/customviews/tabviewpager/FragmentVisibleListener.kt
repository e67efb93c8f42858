package br.com.daldadex.iti.sdk.customviews.tabviewpager

/** A page of a [TabViewPager] that wants to know when it becomes, or stops being, the shown tab. */
interface FragmentVisibleListener {
    fun onFragmentVisible()
    fun onFragmentInvisible()
}
