/*
 * A Parcelable holder that passes the account selection state between Android components: the
 * automatic debit data, the contract, a message type, a change-selected-account value, the
 * selected account string and one BankAccountVO. Parceling is written by hand. Nested values write
 * themselves into the same parcel, and enums are stored by name. writeToParcel and
 * createFromParcel read the fields strictly in sequence, so both must keep the same order. Adding
 * or moving a field means changing both.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.accountselection

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.response.ChangeSelectedAccount
import br.com.daldadex.iti.feature.data.model.response.MessageType
import br.com.daldadex.iti.feature.ui.automaticDebit.AutomaticDebitVO
import br.com.daldadex.iti.feature.ui.automaticDebit.BankAccountVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractVO

data class AfterSalesAccountSelectionVO(
    val automaticDebit: AutomaticDebitVO,
    val contract: ContractVO,
    val message: MessageType,
    val changeSelectedAccount: ChangeSelectedAccount,
    val selectedAccount: String,
    val bankAccounts: BankAccountVO
) : Parcelable {
    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is automaticDebit, contract, message, changeSelectedAccount,
     * selectedAccount, bankAccounts. createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        automaticDebit.writeToParcel(parcel, flags)
        contract.writeToParcel(parcel, flags)
        // Enums are stored by constant name. On read, valueOf throws IllegalArgumentException if
        // no constant matches that name.
        parcel.writeString(message.name)
        parcel.writeString(changeSelectedAccount.name)
        parcel.writeString(selectedAccount)
        bankAccounts.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AfterSalesAccountSelectionVO> {
        override fun createFromParcel(parcel: Parcel): AfterSalesAccountSelectionVO {
            // Each nested CREATOR must read exactly what its writeToParcel wrote, or every later
            // field is misread. The `!!` throws if a stored string comes back null.
            return AfterSalesAccountSelectionVO(
                automaticDebit = AutomaticDebitVO.CREATOR.createFromParcel(parcel),
                contract = ContractVO.CREATOR.createFromParcel(parcel),
                message = MessageType.valueOf(parcel.readString()!!),
                changeSelectedAccount = ChangeSelectedAccount.valueOf(parcel.readString()!!),
                selectedAccount = parcel.readString()!!,
                bankAccounts = BankAccountVO.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<AfterSalesAccountSelectionVO?> = arrayOfNulls(size)
    }
}
