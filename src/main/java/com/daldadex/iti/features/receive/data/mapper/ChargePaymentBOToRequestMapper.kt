/*
 * Builds a charge payment request from a domain charge: the description is copied, the charge's
 * own bank info becomes the single source holder, and each destination holder becomes one request
 * entry.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.request.contacts.ChargePaymentRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.DestinationHolderRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.SourceHolderRequest
import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentBO
import com.daldadex.iti.flows.contacts.model.PaymentEntryMode

/**
 * Every destination entry gets the same chargeAmount and the PAYREQ entry mode name as its type,
 * so three destination holders give three entries of equal amount, and an empty holder list gives
 * an empty destination list.
 */
fun ChargePaymentBO.toChargePaymentRequest(): ChargePaymentRequest =
    ChargePaymentRequest(
        description = description,
        sourceHolder = SourceHolderRequest(
            bankAccount = bankInfoBO.toBankAccountData()
        ),
        listDestinationHolder = destinationHolders.map { destinationHolder ->
            DestinationHolderRequest(
                bankAccount = destinationHolder.holderInfo.bankAccountBO.toBankAccountData(),
                type = PaymentEntryMode.PAYREQ.name,
                amount = chargeAmount
            )
        }
    )
