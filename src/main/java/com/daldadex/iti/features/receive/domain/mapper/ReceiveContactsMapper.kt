/*
 * Extension functions convert between the receive-contacts domain objects and the network request
 * and response models. Outgoing data moves from domain objects (phones, local contacts, a bank
 * account) into request models. Incoming responses become domain objects by chaining smaller
 * mappers: a synchronized contact maps its phone and holder info, and holder info maps its bank
 * account. Each mapper copies fields one to one, with no checks and no defaults. List mappers keep
 * the input order and return new lists.
 */
package com.daldadex.iti.features.receive.domain.mapper

import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.features.receive.data.model.BankAccountData
import com.daldadex.iti.features.receive.data.model.request.contacts.ChargeLimitRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.LocalContactRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.PhoneRequest
import com.daldadex.iti.features.receive.data.model.request.contacts.SourceHolderRequest
import com.daldadex.iti.features.receive.data.model.response.contacts.ChargeLimitResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.HolderInfoDataResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.PhoneResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.ReceiveContactsResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.SynchronizedContactErrorResponse
import com.daldadex.iti.features.receive.data.model.response.contacts.SynchronizedContactResponse
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeLimitBO
import com.daldadex.iti.features.receive.domain.model.contacts.ContactsBO
import com.daldadex.iti.features.receive.domain.model.contacts.HolderInfoBO
import com.daldadex.iti.features.receive.domain.model.contacts.LocalContactBO
import com.daldadex.iti.features.receive.domain.model.contacts.PhoneBO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactErrorBO

/**
 * Builds the request phone from the same three fields. It mirrors toPhoneBO, so a phone that makes
 * a round trip keeps its values.
 */
fun PhoneBO.toPhoneRequest() = PhoneRequest(
    countryCode = countryCode,
    areaCode = areaCode,
    number = number
)

/**
 * Each phone goes through toPhoneRequest in order. A contact with no phones gives an empty phones
 * list.
 */
fun LocalContactBO.toLocalContactRequest() = LocalContactRequest(
    name = name,
    phones = phones.map { it.toPhoneRequest() }
)

/**
 * Wraps the account in SourceHolderRequest and BankAccountData. Field names change on the way:
 * bankNumber becomes bank, agency becomes branch and accountDigit becomes checkDigit.
 */
fun BankAccountVO.toChargeLimitRequest() = ChargeLimitRequest(
    sourceHolder = SourceHolderRequest(
        bankAccount = BankAccountData(
            bank = bankNumber,
            branch = agency,
            accountNumber = accountNumber,
            checkDigit = accountDigit
        )
    )
)

fun PhoneResponse.toPhoneBO() = PhoneBO(
    countryCode = countryCode,
    areaCode = areaCode,
    number = number
)

/**
 * Shared by toHolderInfoBO and toSynchronizedContactErrorBO, so both read a bank account the same
 * way.
 */
fun BankAccountData.toBankInfoBO() = BankInfoBO(
    bank = bank,
    branch = branch,
    accountNumber = accountNumber,
    checkDigit = checkDigit
)

/**
 * The nested bankAccount goes through toBankInfoBO; name and type are copied unchanged.
 */
fun HolderInfoDataResponse.toHolderInfoBO() = HolderInfoBO(
    name = name,
    type = type,
    bankAccountBO = bankAccount.toBankInfoBO()
)

/**
 * Composes toPhoneBO and toHolderInfoBO, so one contact response gives one fully mapped domain
 * contact.
 */
fun SynchronizedContactResponse.toSynchronizedContactBO() = SynchronizedContactBO(
    name = name,
    phone = phone.toPhoneBO(),
    holderInfo = holderInfo.toHolderInfoBO()
)

/**
 * Only the bank account of the error response is read.
 */
fun SynchronizedContactErrorResponse.toSynchronizedContactErrorBO() = SynchronizedContactErrorBO(
    bankAccountBO = bankAccount.toBankInfoBO()
)

/**
 * Both lists are mapped element by element and copied into mutable lists that are separate from
 * the response. An empty list in the response gives an empty mutable list.
 */
fun ReceiveContactsResponse.toContactsBO() = ContactsBO(
    frequentContacts = frequentContacts.map { it.toSynchronizedContactBO() }.toMutableList(),
    contacts = contacts.map { it.toSynchronizedContactBO() }.toMutableList()
)

/**
 * Gives one ChargeLimitBO per response, in order. Only ruleId and amountLimit are read.
 */
fun List<ChargeLimitResponse>.toChargeLimitBOList() = map {
    ChargeLimitBO(
        ruleId = it.ruleId,
        amountLimit = it.amountLimit
    )
}

/**
 * Maps each error entry in order through toSynchronizedContactErrorBO.
 */
fun List<SynchronizedContactErrorResponse>.toSynchronizedContactErrorBOList() = map {
    it.toSynchronizedContactErrorBO()
}
