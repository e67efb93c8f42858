package com.daldadex.ids.components.listener

interface OnPageChangeListener<in T> {

    /**
     * Will be executed on a page switching
     * @param page   the object whose page changed
     * @param position the position of the page.
     */
    fun onPageChanged(page: T, position: Int)

}
