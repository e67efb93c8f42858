/*
 * Display values for the MGM screen, including whether its close button shows.
 */
package com.elrerix.mgm.domain.model

data class MgmContentVO(
    val shouldShowCloseButton: Boolean,
    val headerTitle: String,
    val image: String,
    val title: String,
    val description: String,
    val actionText: String,
    val sharedText: String
)
