/*
 * Copies the receiver block of a charge detail response into its VO field by field, with no
 * defaults applied.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsReceiverResponse
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsReceiverVO

fun ChargeDetailsReceiverResponse.toReceiver() = ChargeDetailsReceiverVO(
    type = type,
    position = position,
    name = name,
    title = title,
    profileImageName = profileImageName
)
