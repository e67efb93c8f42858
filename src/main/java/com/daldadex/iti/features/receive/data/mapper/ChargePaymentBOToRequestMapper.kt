package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.request.contacts.ChargePaymentRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.DestinationHolderRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.SourceHolderRequest
import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentBO
import com.daldadex.iti.features.receive.domain.types.PaymentEntryMode

/**
 * Every destination holder gets the same chargeAmount and PAYREQ mode. The source holder comes
 * from the BO's own bankInfo. An empty destinationHolders list yields no destinations.
 */
fun ChargePaymentBO.toChargePaymentRequest(): ChargePaymentRequest =
    ChargePaymentRequest(
        description = description,
        sourceHolder = SourceHolderRequest(
            bankInfo = bankInfo.toBankAccountData()
        ),
        destinationHolders = destinationHolders.map { destinationHolder ->
            DestinationHolderRequest(
                bankInfo = destinationHolder.holderInfo.bankInfo.toBankAccountData(),
                paymentMode = PaymentEntryMode.PAYREQ.name,
                amount = chargeAmount
            )
        }
    )
