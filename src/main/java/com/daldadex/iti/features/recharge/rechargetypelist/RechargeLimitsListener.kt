/*
 * Callback through which a recharge-type row reports the type the user tapped.
 */
package com.daldadex.iti.features.recharge.rechargetypelist

import com.daldadex.iti.domain.models.data.recharge.RechargeType

interface RechargeLimitsListener {
    fun onRechargeTypeSelected(type: RechargeType)
}
