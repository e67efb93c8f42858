package com.daldadex.ids.components

/** What accessibility reads for a pagination control and its previous/next buttons. */
interface IdsPaginationAccessibility {
    fun setPreviousContentDescription(value: String?)
    fun setNextContentDescription(value: String?)
    fun setIndicatorContentDescription(value: CharSequence?)
}
