/*
 * Converts checkout data between domain objects and the list-credentials DTOs, in both directions.
 * toRequestDTO flattens PaymentCheckoutParameters into a request. toListCredentialsEntity rebuilds
 * a response into a ListCredentialsEntity, using toCredentialList for the credentials and
 * UpdateDuePaymentQRCodeAndCredentialsDataMapper for the QR code data. toCredentialList sends each
 * card to a registered or unregistered card type based on its isRegistered flag. Many nullable
 * text fields fall back to empty strings, so the domain side gets non-null text.
 */
package br.com.daldadex.iti.paymentcheckout.data.mapper

import br.com.daldadex.iti.paymentcheckout.data.dto.AccountDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.CardDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.CredentialsDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.ListCredentialsRequestDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.ListCredentialsResponseDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.PaymentOrderDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.TransactionDTO
import br.com.daldadex.iti.paymentcheckout.domain.entity.Account
import br.com.daldadex.iti.paymentcheckout.domain.entity.Card
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.Details
import br.com.daldadex.iti.paymentcheckout.domain.entity.Disclaimer
import br.com.daldadex.iti.paymentcheckout.domain.entity.Fee
import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.Payment
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.RegisteredCard
import br.com.daldadex.iti.paymentcheckout.domain.entity.Summary
import br.com.daldadex.iti.paymentcheckout.domain.entity.UnregisteredCard

object ListCredentialsDataMapper {

    /**
     * The modality and change value come from the optional QR code details and stay null when
     * there are none. The key object is left out when the destination has no key. The key type and
     * the entry mode are sent by name, and a missing paymentOrderId is sent as an empty string,
     * not null.
     */
    fun PaymentCheckoutParameters.toRequestDTO(): ListCredentialsRequestDTO {
        return ListCredentialsRequestDTO(
            transaction = TransactionDTO(
                amount = amount,
                modalityType = qrCodeDetails?.modalityType?.value,
                changeValue = qrCodeDetails?.changeAmount
            ),
            destinationHolder = DestinationHolderDTO(
                accountType = destinationHolder.bankAccount.accountType,
                accountNumber = destinationHolder.bankAccount.accountNumber,
                key = destinationHolder.key?.let { key ->
                    DestinationHolderDTO.KeyDTO(
                        type = key.type.name,
                        value = key.value
                    )
                }
            ),
            checkoutType = entryMode.name,
            paymentOrder = PaymentOrderDTO(
                paymentOrderId = paymentDetails.paymentOrderId ?: ""
            )
        )
    }

    /**
     * The disclaimer and qrCodeData become null when the response lacks them, but a null
     * notification becomes an empty string. Inside a disclaimer, details and summary are read with
     * no null checks, so they must be present whenever a disclaimer is.
     */
    fun ListCredentialsResponseDTO.toListCredentialsEntity(): ListCredentialsEntity {
        return ListCredentialsEntity(
            directToReviewScreen = directToReviewScreen,
            title = title,
            subtitle = subtitle,

            credentials = Credentials(
                list = credentials.toCredentialList(),
                disclaimer = credentials.disclaimer?.let { disclaimerDto ->
                    Disclaimer(
                        details = Details(
                            title = disclaimerDto.details.title,
                            body = disclaimerDto.details.body,
                            note = disclaimerDto.details.note
                        ),
                        summary = Summary(
                            text = disclaimerDto.summary.text,
                            link = disclaimerDto.summary.link
                        )
                    )
                }
            ),

            payment = Payment(
                code = payment.code,
                label = payment.label,
                date = payment.date
            ),

            notification = notification ?: "",

            qrCodeData = qrCodeData?.let { qrCodeDto ->
                UpdateDuePaymentQRCodeAndCredentialsDataMapper.mapQRCodeData(qrCodeDto)
            }
        )
    }

    /**
     * All accounts come first, then all cards, each group in its original order. For example, two
     * accounts and three cards give five items: accounts at indices 0 and 1, cards at indices 2 to
     * 4. Empty lists give an empty result.
     */
    fun CredentialsDTO.toCredentialList(): List<Credential> {
        return accounts.map { it.toAccount() } + cards.map { cardDto ->
            if (cardDto.isRegistered) {
                // Both branches copy the same fields, so the isRegistered flag only decides which
                // subtype is produced.
                cardDto.toRegisteredCard()
            } else {
                cardDto.toUnregisteredCard()
            }
        }
    }

    /**
     * Missing digit, ownerDocument and currency become empty strings; every other field is copied
     * unchanged.
     */
    fun AccountDTO.toAccount(): Account {
        return Account(
            number = number,
            name = name,
            digit = digit ?: "",
            agency = agency,
            bank = bank,
            accountType = accountType,
            isDefault = isDefault,
            ownerDocument = ownerDocument ?: "",
            alias = alias,
            isActive = isActive,
            balance = balance,
            currency = currency ?: ""
        )
    }

    /**
     * A missing fee becomes a default Fee() rather than null. The network string is resolved
     * through Card.Network.fromValue, and the optional text fields fall back to empty strings.
     */
    fun CardDTO.toRegisteredCard(): RegisteredCard {
        return RegisteredCard(
            uuid = uuid,
            name = name ?: "",
            label = label ?: "",
            tag = tag ?: "",
            fee = fee?.let { feeDto ->
                Fee(
                    value = feeDto.value
                )
            } ?: Fee(),
            network = Card.Network.fromValue(network),
            available = available,
            selected = selected,
            issuerCard = issuerCard ?: "",
            printedName = printedName ?: "",
            last4Digits = last4Digits ?: "",
            type = type ?: "",
            value = value ?: "",
            button = button ?: ""
        )
    }

    /**
     * Copies exactly the same fields as toRegisteredCard, and differs only in the type it returns.
     * A field added to one of these mappings is not picked up by the other.
     */
    fun CardDTO.toUnregisteredCard(): UnregisteredCard {
        return UnregisteredCard(
            uuid = uuid,
            name = name ?: "",
            label = label ?: "",
            tag = tag ?: "",
            fee = fee?.let { feeDto ->
                Fee(
                    value = feeDto.value
                )
            } ?: Fee(),
            network = Card.Network.fromValue(network),
            available = available,
            selected = selected,
            issuerCard = issuerCard ?: "",
            printedName = printedName ?: "",
            last4Digits = last4Digits ?: "",
            type = type ?: "",
            value = value ?: "",
            button = button ?: ""
        )
    }
}
