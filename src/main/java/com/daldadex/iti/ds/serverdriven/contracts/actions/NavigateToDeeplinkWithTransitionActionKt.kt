/*
 * Extra key carrying the origin view type name to the target activity.
 */
@file:JvmName("NavigateToDeeplinkWithTransitionActionKt")

package com.daldadex.iti.ds.serverdriven.contracts.actions

const val ORIGIN_VIEW_TYPE = "originViewType"
