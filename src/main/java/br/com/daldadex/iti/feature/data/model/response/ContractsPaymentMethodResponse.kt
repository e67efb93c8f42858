/*
 * Gson model of the automatic debit payment method answer, with everything nested under the data
 * key. Data ties together the official automatic debit switch, the contract, the bank account
 * options, and the message and modal enums that go with them. Each nested class maps one JSON
 * object through its @SerializedName keys.
 */
package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType
import com.google.gson.annotations.SerializedName

/** The automatic debit of a contract and the accounts it may be drawn from. */
data class ContractsPaymentMethodResponse(
    @SerializedName("data") val data: Data
) {
    /**
     * onSuccessModal is the only nullable field. selectedAccount is a plain string kept beside the
     * per-account selected flags.
     */
    data class Data(
        @SerializedName("automaticDebitOfficial") val automaticDebitOfficial: AutomaticDebitOfficial,
        @SerializedName("contract") val contract: Contract,
        @SerializedName("message") val message: MessageType,
        @SerializedName("changeSelectedAccount") val changeSelectedAccount: ChangeSelectedAccount,
        @SerializedName("selectedAccount") val selectedAccount: String,
        @SerializedName("bankAccounts") val bankAccounts: BankAccounts,
        @SerializedName("onSuccessModal") val onSuccessModal: OnSuccessModal?
    )

    /**
     * checked and enabled are separate flags. onDisableModal names the modal for turning the debit
     * off.
     */
    data class AutomaticDebitOfficial(
        @SerializedName("checked") val checked: Boolean,
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("onDisableModal") val onDisableModal: OnDisableModal
    )

    /**
     * productCode is an Int here, while ContractResponse keeps it as a String. bankSlip may be
     * null.
     */
    data class Contract(
        @SerializedName("productCode") val productCode: Int,
        @SerializedName("status") val status: ContractStatus,
        @SerializedName("overduePaymentType") val overduePaymentType: OverduePaymentType,
        @SerializedName("bankSlip") val bankSlip: BankSlipResponse?
    )

    /**
     * hasMultiples arrives as its own flag from the server and is not computed from the size of
     * options.
     */
    data class BankAccounts(
        @SerializedName("hasMultiples") val hasMultiples: Boolean,
        @SerializedName("options") val options: List<BankAccount>
    )

    /**
     * One account choice: selected marks the current one, type gives the account kind, and
     * onSelectModal gives the modal shown when it is picked.
     */
    data class BankAccount(
        @SerializedName("optionId") val optionId: String,
        @SerializedName("selected") val selected: Boolean,
        @SerializedName("type") val type: AccountType,
        @SerializedName("title") val title: String,
        @SerializedName("subtitle") val subtitle: String,
        @SerializedName("informations") val informations: List<InformationType>,
        @SerializedName("onSelectModal") val onSelectModal: OnSelectModal
    )
}
