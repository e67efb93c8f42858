/*
 * Holds how many times InfiniteHandler repeats the list to fill its pages.
 */
@file:JvmName("InfiniteHandlerKt")

package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

internal const val MULTIPLIER = 500
