/*
 * Holds the JSON payload for a QR code payment checkout, which Gson reads into a tree of nested
 * data classes. Each nested DTO turns itself into a domain entity and replaces null fields with
 * empty strings, zeros, false or default entities. Every constructor parameter has a default, so
 * Kotlin generates a no-arg constructor. Through it, Gson keeps the declared default for keys
 * missing from the JSON, while an explicit JSON null still sets the field to null.
 * getDueDateChargeAmount first checks the modality type and then the charge type before it builds
 * a charge amount.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import br.com.daldadex.iti.paymentcheckout.domain.entity.AdditionalInfo
import br.com.daldadex.iti.paymentcheckout.domain.entity.AddressData
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.ChargeAmount
import br.com.daldadex.iti.paymentcheckout.domain.entity.ChargeType
import br.com.daldadex.iti.paymentcheckout.domain.entity.Dates
import br.com.daldadex.iti.paymentcheckout.domain.entity.Debtor
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.ModalityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentcheckout.domain.entity.QRCodeNotification
import br.com.daldadex.iti.paymentcheckout.domain.entity.SourceHolder

import com.daldadex.iti.data.session.EntityType
import com.google.gson.annotations.SerializedName

/**
 * Root of the response tree. Nested holders and details default to empty DTO instances, so callers
 * can often reach them without a null check unless the JSON sent an explicit null.
 */
data class QRCodeDataDTO(
    @SerializedName(value = "endToEndId")
    val endToEndId: String? = null,

    @SerializedName(value = "destinationHolder")
    val destinationHolder: DestinationHolderDTO? = DestinationHolderDTO(),

    @SerializedName(value = "sourceHolder")
    val sourceHolder: SourceHolderDTO? = SourceHolderDTO(),

    @SerializedName(value = "qrcodeDetails", alternate = ["qrCodeDetails"])
    val qrCodeDetails: QRCodeDetailsDTO? = QRCodeDetailsDTO(),

    @SerializedName(value = "expectedPaymentDate")
    val expectedPaymentDate: String? = null,

    @SerializedName(value = "expectedPaymentDateIsToday")
    val expectedPaymentDateIsToday: Boolean? = false,

    @SerializedName(value = "activeSchedule")
    val activeSchedule: Boolean? = false,

    @SerializedName(value = "qrcodeEmv", alternate = ["qrCodeEmv"])
    val qrCodeEMV: String? = null,

    @SerializedName(value = "payment")
    val payment: PaymentOrderDTO? = null,

    @SerializedName(value = "new_amount_credentials_review_screen_enabled")
    val checkoutToggleEnabled: Boolean? = false,

    @SerializedName(value = "notification")
    val notification: NotificationDTO? = null
) {
    /**
     * Money fields here default to null rather than 0.0, so "not sent" can be told apart from a
     * real zero amount.
     */
    data class QRCodeDetailsDTO(
        @SerializedName(value = "agentWithdrawModality")
        val agentWithdrawModality: String? = "",

        @SerializedName(value = "allowsChange")
        val allowsChange: Boolean? = false,

        @SerializedName(value = "amount")
        val amount: Double? = null,

        @SerializedName(value = "charge")
        val charge: ChargeDTO? = ChargeDTO(),

        @SerializedName(value = "creationDate")
        val creationDate: String? = "",

        @SerializedName(value = "discountAmount")
        val discountAmount: Double? = null,

        @SerializedName(value = "dueDate")
        val dueDate: String? = "",

        @SerializedName(value = "fineAmount")
        val fineAmount: Double? = null,

        @SerializedName(value = "interestAmount")
        val interestAmount: Double? = null,

        @SerializedName(value = "message")
        val message: String? = "",

        @SerializedName(value = "modalityType")
        val modalityType: String? = "",

        @SerializedName(value = "presentationDate")
        val presentationDate: String? = "",

        @SerializedName(value = "reusable")
        val reusable: Boolean? = false,

        @SerializedName(value = "totalAmount")
        val totalAmount: Double? = null,

        @SerializedName(value = "txid")
        val txid: String? = "",

        @SerializedName(value = "type")
        val type: String? = "",

        @SerializedName(value = "withdrawalServiceProvider")
        val withdrawalServiceProvider: String? = null
    ) {
        // Only dynamic QR codes can carry a due-date charge amount.
        fun getDueDateChargeAmount(): ChargeAmount.DueDateChargeAmount? {
            // The when is exhaustive with no else branch. Adding a ModalityType constant makes
            // this stop compiling until the new constant is placed in one of the two groups.
            return when (ModalityType.fromValue(modalityType)) {
                ModalityType.DYNAMIC_CHANGE,
                ModalityType.DYNAMIC_WITHDRAWAL,
                ModalityType.DYNAMIC -> calculateDueDateChargeAmount()

                // These types return null even when a fully populated charge is present, so the
                // charge is never read for static or unknown modalities.
                ModalityType.STATIC,
                ModalityType.STATIC_WITHDRAWAL,
                ModalityType.UNKNOWN_MODALITY_TYPE -> null
            }
        }

        // Uses only the nested charge.amount fields. The fineAmount, interestAmount and
        // discountAmount on QRCodeDetailsDTO itself, and AmountDTO.totalAmount, play no part in
        // the result.
        private fun calculateDueDateChargeAmount(): ChargeAmount.DueDateChargeAmount? {
            // A missing charge or a missing amount ends the calculation with null before the
            // charge type is even checked.
            val chargeDTO = charge ?: return null
            val chargeAmount = chargeDTO.amount ?: return null

            // The charge type string is mapped by ChargeType.fromValue. The when is exhaustive in
            // the same way as the modality switch above.
            return when (ChargeType.fromValue(chargeDTO.type)) {
                ChargeType.DUE_DATE_PAYMENT -> {
                    // Required values fall back to defaults, while the optional adjustments pass
                    // through as nullable. For example, original=100.0 with no total and fine=2.5
                    // yields originalAmount 100.0, totalAmount 0.0, fineAmount 2.5 and
                    // interestAmount null.
                    ChargeAmount.DueDateChargeAmount(
                        allowsChange = chargeAmount.allowsChange ?: false,
                        alterationModality = chargeAmount.alterationModality ?: 0,
                        originalAmount = chargeAmount.original ?: 0.0,
                        totalAmount = chargeAmount.total ?: 0.0,
                        fineAmount = chargeAmount.fine,
                        interestAmount = chargeAmount.interest,
                        discountAmount = chargeAmount.discount,
                        reductionAmount = chargeAmount.reduction
                    )
                }

                // Immediate and unrecognised charges carry no due-date breakdown, so callers get
                // null.
                ChargeType.IMMEDIATE_PAYMENT,
                ChargeType.UNKNOWN_CHARGE_TYPE -> null
            }
        }
    }

    /**
     * No conversion method exists on this class. Its parts are converted through DatesDTO.toDates,
     * DebtorDTO.toDebtor and AdditionalInfoDTO.toAdditionalInfo, and additionalInfo defaults to
     * null rather than an empty list.
     */
    data class ChargeDTO(
        @SerializedName(value = "amount")
        val amount: AmountDTO? = AmountDTO(),

        @SerializedName(value = "dates")
        val dates: DatesDTO? = DatesDTO(),

        @SerializedName(value = "debtor")
        val debtor: DebtorDTO? = DebtorDTO(),

        @SerializedName(value = "requestedInfoFromPayer")
        val requestedInfoFromPayer: String? = "",

        @SerializedName(value = "revision")
        val revision: Long? = null,

        @SerializedName(value = "status")
        val status: String? = "",

        @SerializedName(value = "type")
        val type: String? = "",

        @SerializedName(value = "additionalInfo")
        val additionalInfo: List<AdditionalInfoDTO>? = null
    )

    /**
     * Holds both total and totalAmount. Only total feeds DueDateChargeAmount.totalAmount.
     */
    data class AmountDTO(
        @SerializedName(value = "allowsChange")
        val allowsChange: Boolean? = false,

        @SerializedName(value = "alterationModality")
        val alterationModality: Int? = null,

        @SerializedName(value = "discount")
        val discount: Double? = null,

        @SerializedName(value = "fine")
        val fine: Double? = null,

        @SerializedName(value = "interest")
        val interest: Double? = null,

        @SerializedName(value = "original")
        val original: Double? = null,

        @SerializedName(value = "reduction")
        val reduction: Double? = null,

        @SerializedName(value = "total")
        val total: Double? = null,

        @SerializedName(value = "totalAmount")
        val totalAmount: Double? = null,

        @SerializedName(value = "withdrawal")
        val withdrawal: WithdrawalDTO? = WithdrawalDTO()
    )

    /**
     * Groups the change and withdraw parts, and each defaults to an empty instance.
     */
    data class WithdrawalDTO(
        @SerializedName(value = "change")
        val change: ChangeDTO? = ChangeDTO(),

        @SerializedName(value = "withdraw")
        val withdraw: WithdrawDTO? = WithdrawDTO()
    )

    /**
     * Has the same fields as ChangeDTO. Neither class has a conversion method.
     */
    data class WithdrawDTO(
        @SerializedName(value = "agentModality")
        val agentModality: String? = "",

        @SerializedName(value = "alterationModality")
        val alterationModality: Int? = null,

        @SerializedName(value = "amount")
        val amount: Double? = null,

        @SerializedName(value = "withdrawalServiceProvider")
        val withdrawalServiceProvider: String? = ""
    )

    /**
     * Has the same shape as WithdrawDTO, but is read from the "change" key.
     */
    data class ChangeDTO(
        @SerializedName(value = "agentModality")
        val agentModality: String? = "",

        @SerializedName(value = "alterationModality")
        val alterationModality: Int? = null,

        @SerializedName(value = "amount")
        val amount: Double? = null,

        @SerializedName(value = "withdrawalServiceProvider")
        val withdrawalServiceProvider: String? = ""
    )

    /**
     * Date values stay as raw strings, and no parsing happens in this class.
     */
    data class DatesDTO(
        @SerializedName(value = "creationDate")
        val creationDate: String? = "",

        @SerializedName(value = "dueDate")
        val dueDate: String? = "",

        @SerializedName(value = "expired")
        val expired: Boolean? = false,

        @SerializedName(value = "expiresIn")
        val expiresIn: Int? = null,

        @SerializedName(value = "expiresInDatetime")
        val expiresInDatetime: String? = "",

        @SerializedName(value = "limitDate")
        val limitDate: String? = "",

        @SerializedName(value = "outdated")
        val outdated: Boolean? = false,

        @SerializedName(value = "payableAfterDueDate")
        val payableAfterDueDate: Int? = null,

        @SerializedName(value = "presentationDate")
        val presentationDate: String? = ""
    ) {
        // Null values collapse to defaults. For example, expiresIn null and expiresIn 0 both
        // become 0, and outdated null becomes false, so the entity cannot tell a missing value
        // from an explicit one.
        fun toDates(): Dates {
            return Dates(
                creationDate = creationDate ?: "",
                dueDate = dueDate ?: "",
                expired = expired ?: false,
                expiresIn = expiresIn ?: 0,
                expiresInDatetime = expiresInDatetime ?: "",
                limitDate = limitDate ?: "",
                outdated = outdated ?: false,
                payableAfterDueDate = payableAfterDueDate ?: 0,
                presentationDate = presentationDate ?: ""
            )
        }
    }

    data class DebtorDTO(
        @SerializedName(value = "document")
        val document: String? = "",

        @SerializedName(value = "name")
        val name: String? = ""
    ) {
        /**
         * A missing document or name becomes an empty string.
         */
        fun toDebtor(): Debtor {
            return Debtor(
                document = document ?: "",
                name = name ?: ""
            )
        }
    }

    /**
     * Unlike most DTOs here, both fields default to null. The conversion still yields empty
     * strings.
     */
    data class AdditionalInfoDTO(
        @SerializedName(value = "name")
        val name: String? = null,

        @SerializedName(value = "value")
        val value: String? = null
    ) {
        fun toAdditionalInfo(): AdditionalInfo {
            return AdditionalInfo(
                name = name ?: "",
                value = value ?: ""
            )
        }
    }

    /**
     * companyName and isISPBIti are read from JSON but are not passed into DestinationHolder by
     * toDestinationHolder.
     */
    data class DestinationHolderDTO(
        @SerializedName(value = "address")
        val address: AddressDTO? = AddressDTO(),

        @SerializedName(value = "bankAccount")
        val bankAccount: BankAccountDTO? = BankAccountDTO(),

        @SerializedName(value = "companyName")
        val companyName: String? = "",

        @SerializedName(value = "documentNumber")
        val documentNumber: String? = "",

        @SerializedName(value = "entityType")
        val entityType: String? = "",

        @SerializedName(value = "isIspbIti")
        val isISPBIti: Boolean? = false,

        @SerializedName(value = "key")
        val key: KeyDTO? = KeyDTO(),

        @SerializedName(value = "name")
        val name: String? = ""
    ) {
        /**
         * A null key stays null in the entity, whereas a null bankAccount or address becomes a
         * default-constructed entity. entityType is handed to EntityType.fromCode still nullable.
         */
        fun toDestinationHolder(): DestinationHolder =
            DestinationHolder(
                name = name ?: "",
                entityType = EntityType.fromCode(entityType),
                documentNumber = documentNumber ?: "",
                key = key?.toPixKey(),
                bankAccount = bankAccount?.toBankAccount() ?: BankAccount(),
                address = address?.toAddressData() ?: AddressData()
            )
    }

    /**
     * cityCode and companyName appear only on the source side. DestinationHolder receives neither
     * of them.
     */
    data class SourceHolderDTO(
        @SerializedName(value = "bankAccount")
        val bankAccount: BankAccountDTO? = BankAccountDTO(),

        @SerializedName(value = "documentNumber")
        val documentNumber: String? = "",

        @SerializedName(value = "companyName")
        val companyName: String? = "",

        @SerializedName(value = "entityType")
        val entityType: String? = "",

        @SerializedName(value = "name")
        val name: String? = "",

        @SerializedName(value = "cityCode")
        val cityCode: String? = ""
    ) {
        /**
         * This mirrors toDestinationHolder without a Pix key or address. It also copies
         * companyName and cityCode, defaulting each to an empty string.
         */
        fun toSourceHolder(): SourceHolder {
            return SourceHolder(
                name = name ?: "",
                entityType = EntityType.fromCode(entityType),
                documentNumber = documentNumber ?: "",
                bankAccount = bankAccount?.toBankAccount() ?: BankAccount(),
                cityCode = cityCode ?: "",
                companyName = companyName ?: ""
            )
        }
    }

    /**
     * The JSON key is "zipcode" in lower case, mapped to the zipCode property.
     */
    data class AddressDTO(
        @SerializedName(value = "city")
        val city: String? = "",

        @SerializedName(value = "state")
        val state: String? = "",

        @SerializedName(value = "street")
        val street: String? = "",

        @SerializedName(value = "zipcode")
        val zipCode: String? = ""
    ) {
        /**
         * Every missing part becomes an empty string, so an address built from {} has four empty
         * fields.
         */
        fun toAddressData(): AddressData {
            return AddressData(
                city = city ?: "",
                state = state ?: "",
                street = street ?: "",
                zipCode = zipCode ?: ""
            )
        }
    }

    data class KeyDTO(
        @SerializedName(value = "type")
        val type: String? = "",

        @SerializedName(value = "value")
        val value: String? = ""
    ) {
        /**
         * The raw, possibly null type string goes to PixKey.KeyType.fromValue unchanged. Only
         * value is defaulted here.
         */
        fun toPixKey(): PixKey {
            return PixKey(
                type = PixKey.KeyType.fromValue(type),
                value = value ?: ""
            )
        }
    }

    /**
     * JSON names differ from the entity names. "bank" becomes bankCode and "checkDigit" becomes
     * accountDigit, as mapped in toBankAccount.
     */
    data class BankAccountDTO(
        @SerializedName(value = "accountNumber")
        val accountNumber: String? = "",

        @SerializedName(value = "accountType")
        val accountType: String? = "",

        @SerializedName(value = "bank")
        val bank: String? = "",

        @SerializedName(value = "bankName")
        val bankName: String? = "",

        @SerializedName(value = "branch")
        val branch: String? = "",

        @SerializedName(value = "checkDigit")
        val checkDigit: String? = ""
    ) {
        /**
         * Each null field becomes an empty string. For example, bank "341" with a null checkDigit
         * gives bankCode "341" and accountDigit "".
         */
        fun toBankAccount(): BankAccount {
            return BankAccount(
                bankName = bankName ?: "",
                bankCode = bank ?: "",
                branchNumber = branch ?: "",
                accountNumber = accountNumber ?: "",
                accountDigit = checkDigit ?: "",
                accountType = accountType ?: ""
            )
        }
    }

    /**
     * The JSON key "subTitle" fills subtitle. All fields default to null, and notification itself
     * defaults to null on the root.
     */
    data class NotificationDTO(
        @SerializedName(value = "code")
        val code: String? = null,

        @SerializedName(value = "title")
        val title: String? = null,

        @SerializedName(value = "subTitle")
        val subtitle: String? = null,

        @SerializedName(value = "button")
        val button: String? = null
    ) {
        /**
         * A notification received with only a code yields empty title, subtitle and button
         * strings.
         */
        fun toQRCodeNotification(): QRCodeNotification = QRCodeNotification(
            code = code ?: "",
            title = title ?: "",
            subtitle = subtitle ?: "",
            button = button ?: ""
        )
    }
}
