/*
 * Builds the domain result of validating a Pix contact, handing the saved and dictionary contacts
 * to their own converters from the model package.
 */
package com.daldadex.iti.common.data.pixkey.mapper

import com.daldadex.iti.common.data.pixkey.model.PixContactValidateDTO
import com.daldadex.iti.common.data.pixkey.model.toDictContactBO
import com.daldadex.iti.common.data.pixkey.model.toSaveContactBO
import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO

/**
 * paymentOrderId is null whenever the response has no paymentOrder, and the DTO's saveContact
 * lands in savedContact.
 */
fun PixContactValidateDTO.toPixContactValidatedBO() =
    PixContactValidatedBO(
        hasNewBankAccount = this.hasNewBankAccount,
        hasNewOwner = this.hasNewOwner,
        savedContact = this.saveContact.toSaveContactBO(),
        dictContact = this.dictContact.toDictContactBO(),
        endToEndId = this.endToEndId,
        paymentOrderId = this.paymentOrder?.id
    )
