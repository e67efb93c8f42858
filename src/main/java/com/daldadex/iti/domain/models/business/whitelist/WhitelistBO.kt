/*
 * Pairs a whitelist membership flag with an optional group name.
 */
package com.daldadex.iti.domain.models.business.whitelist

data class WhitelistBO(
        val isOnWhitelist: Boolean,
        val group: String?
)
