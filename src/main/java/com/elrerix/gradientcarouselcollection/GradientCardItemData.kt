/*
 * Holds one card's content and action, all passed to the card's initView in bind.
 */
package com.elrerix.gradientcarouselcollection

data class GradientCardItemData(
    val title: String,
    val icon: String,
    val loading: Boolean?,
    val tagAssetId: Int?,
    val accessibilityLabel: String?,
    val action: () -> Unit
)
