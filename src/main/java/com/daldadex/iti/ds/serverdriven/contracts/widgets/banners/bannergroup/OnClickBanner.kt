/*
 * No-argument callback, invoked when a banner group item is clicked.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.bannergroup

fun interface OnClickBanner : () -> Unit
