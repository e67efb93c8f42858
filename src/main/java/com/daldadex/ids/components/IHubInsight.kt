package com.daldadex.ids.components

import android.view.View

/**
 * A hub card with a title and an optional link button.
 */
interface IHubInsight {
    fun setTitleIsHeadingForAccessibility(value: Boolean)
    fun setTitle(value: String?)
    fun getButtonText(): String
    fun setButtonText(value: String?)
    fun setButtonClick(listener: View.OnClickListener)
}
