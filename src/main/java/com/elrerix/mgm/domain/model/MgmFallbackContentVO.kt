/*
 * Holds a close-button flag plus Ints that MgmViewModel fills with string and drawable resource
 * ids.
 */
package com.elrerix.mgm.domain.model

data class MgmFallbackContentVO(
    val shouldShowCloseButton : Boolean,
    val headerTitle : Int,
    val image : Int,
    val title : Int,
    val description : Int,
    val actionText : Int,
    val sharedText : Int,
)
