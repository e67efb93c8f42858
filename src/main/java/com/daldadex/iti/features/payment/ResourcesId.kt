/*
 * Groups the resource ids for an error's title and message, plus an optional button label.
 */
package com.daldadex.iti.features.payment

data class ResourcesId(
    val titleId: Int,
    val messageId: Int,
    val buttonTitleId: Int? = null
)
