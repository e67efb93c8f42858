/*
 * Recharge kinds; RECHARGE_CELLPHONE is the only one declared.
 */
package com.daldadex.iti.domain.models.data.recharge

enum class RechargeType {
    RECHARGE_CELLPHONE
}
