/*
 * Holds one banner page's content and callbacks. The context is only used to supply the default
 * icon string, and both callbacks do nothing unless replaced.
 */
package com.elrerix.itibanner.model

import android.content.Context
import com.elrerix.core.R

data class BannerData(
    private val context: Context,
    val pathImage: String = "",
    val textButton: String = "",
    val textDescription: String = "",
    val loading: Boolean = false,
    val actionButton: () -> Unit = {},
    val icon: String? = context.getString(R.string.itimalia_icon_back_right),
    val imageResId: Int? = null,
    val encodedImage: String? = null,
    val onPageChange: () -> Unit = {}
)
