/*
 * Pairs an optional key type with its value, both defaulting to null.
 */
package com.daldadex.iti.common.domain.pixkey.model

data class KeyBO(
    val type: String? = null,
    val value: String? = null
)
