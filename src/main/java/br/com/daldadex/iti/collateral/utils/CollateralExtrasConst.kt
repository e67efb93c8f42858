/*
 * Intent extra key that carries the deep-link route to CollateralStartActivity.
 */
package br.com.daldadex.iti.collateral.utils

const val DEEP_LINK_NAVIGATION_EXTRA = "deepllink_navigation_extra"
