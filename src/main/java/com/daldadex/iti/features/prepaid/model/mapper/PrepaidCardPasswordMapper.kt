/*
 * Copies a PrepaidCardPasswordBO into the VO the screen shows. The password comes from the BO's
 * sinal field, and the card id is copied as is.
 */
package com.daldadex.iti.features.prepaid.model.mapper

import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardPasswordBO
import com.daldadex.iti.features.prepaid.model.domain.PrepaidCardPasswordVO

object PrepaidCardPasswordMapper {
    fun toVO(bo: PrepaidCardPasswordBO) = PrepaidCardPasswordVO(password = bo.sinal, cardId = bo.cardId)
}
