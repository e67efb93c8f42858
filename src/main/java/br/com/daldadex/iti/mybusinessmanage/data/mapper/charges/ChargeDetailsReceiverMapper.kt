/*
 * Copies every receiver field unchanged into the receiver VO. Both the link and Pix details
 * mappers use it when their response carries a receiver.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsReceiverResponse
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsReceiverVO

fun ChargeDetailsReceiverResponse.toReceiver() = ChargeDetailsReceiverVO(
    type = this.type,
    position = this.position,
    name = this.name,
    title = this.title,
    profileImageName = this.profileImageName
)
