/*
 * Tells whether cellphone recharge is active, with optional limits that default to null.
 */
package com.daldadex.iti.domain.models.business

data class RechargeCellphoneBO(
    val active: Boolean,
    val limits: RechargeLimitBO? = null
)
