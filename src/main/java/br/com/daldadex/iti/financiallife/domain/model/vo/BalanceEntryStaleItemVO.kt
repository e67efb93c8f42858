/*
 * Holds the data for one balance entry shown in a stale state and moves it across Android parcels.
 * It can turn itself into an EditAccountVO for account editing, or into a BalanceEntryErrorItemVO
 * with the same account data, settings and visibility flag. Parceling writes every field in a
 * fixed order, and the nested Creator reads them back in exactly that order. SettingsVO is written
 * and read by its own parcel code in the middle of the stream.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class BalanceEntryStaleItemVO(
    private val name: String,
    val amount: Double,
    val internalId: String,
    val externalId: String,
    val accountId: String,
    var isBalanceHidden: Boolean,
    private val type: String,
    private val lastUpdate: String,
    private val accountBranch: String?,
    private val accountNumber: String?,
    var settings: SettingsVO,
    private var deleteEnabled: Boolean = false,
    private var focusOnUpdateLabel: Boolean = false,
    private var announceAccessibilityOnUpdate: Boolean = false,
) : BalanceEntryBaseItemVO(), Parcelable {

    /**
     * Builds the edit-account model from the account identifiers, the settings alias and payment
     * settings, and this item's delete flag; a null branch or account number becomes an empty
     * string.
     */
    fun toEditAccountVO(): EditAccountVO {
        return EditAccountVO(
            balanceEntryDisplayVO = BalanceEntryDisplayVO(
                financialInstitutionExternalId = externalId,
                accountId = accountId,
                action = "",
                origin = "",
            ),
            deleteEnabled = deleteEnabled,
            confirmCloseDialogEnabled = false,
            alias = settings.alias,
            aliasDefault = settings.aliasDefault,
            internalId = internalId,
            accountBranch = accountBranch ?: "",
            accountNumber = accountNumber ?: "",
            settingsPayment = settings.settingsPayment,
        )
    }

    /**
     * Copies the shared account fields, settings, last update and hidden-balance flag into a new
     * error item; focusOnUpdateLabel is not carried over.
     */
    fun toErrorItem(deleteEnabled: Boolean): BalanceEntryErrorItemVO {
        return BalanceEntryErrorItemVO(
            amount = amount,
            name = name,
            internalId = internalId,
            externalId = externalId,
            accountId = accountId,
            type = type,
            accountBranch = accountBranch,
            accountNumber = accountNumber,
            errorCode = "",
            settings = settings,
            deleteEnabled = this.deleteEnabled,
            lastUpdate = lastUpdate,
            isBalanceHidden = isBalanceHidden,
            announceAccessibilityOnUpdate = deleteEnabled,
        )
    }

    /**
     * The write order here is the read order in readFromParcel, so adding or moving a field means
     * changing both in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(amount)
        parcel.writeString(internalId)
        parcel.writeString(externalId)
        parcel.writeString(accountId)
        // Booleans are stored as ints, 1 for true and 0 for false, and any non-zero int reads back
        // as true.
        parcel.writeInt(if (isBalanceHidden) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(lastUpdate)
        parcel.writeString(accountBranch)
        parcel.writeString(accountNumber)
        // Settings are written inline between the account number and the three trailing flags, so
        // SettingsVO's own write and read must stay matched too.
        settings.writeToParcel(parcel, flags)
        parcel.writeInt(if (deleteEnabled) 1 else 0)
        parcel.writeInt(if (focusOnUpdateLabel) 1 else 0)
        parcel.writeInt(if (announceAccessibilityOnUpdate) 1 else 0)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceEntryStaleItemVO> = Creator()
    }

    class Creator : Parcelable.Creator<BalanceEntryStaleItemVO> {
        override fun createFromParcel(parcel: Parcel): BalanceEntryStaleItemVO {
            return parcel.readFromParcel()
        }

        override fun newArray(size: Int): Array<BalanceEntryStaleItemVO?> {
            return arrayOfNulls(size)
        }

        /**
         * Rebuilds the object by reading the fields in the same sequence writeToParcel wrote them.
         */
        private fun Parcel.readFromParcel(): BalanceEntryStaleItemVO {
            // The non-null assertion throws if the parcel holds null here, as it does for each
            // required string.
            val name = readString()!!
            val amount = readDouble()
            val internalId = readString()!!
            val externalId = readString()!!
            val accountId = readString()!!
            val isBalanceHidden = readInt() != 0
            val type = readString()!!
            val lastUpdate = readString()!!
            // Branch and account number are nullable, so they are read without an assertion and
            // may come back null.
            val accountBranch = readString()
            val accountNumber = readString()
            val settings = SettingsVO.CREATOR.createFromParcel(this)
            val deleteEnabled = readInt() != 0
            val focusOnUpdateLabel = readInt() != 0
            val announceAccessibilityOnUpdate = readInt() != 0

            return BalanceEntryStaleItemVO(
                name = name,
                amount = amount,
                internalId = internalId,
                externalId = externalId,
                accountId = accountId,
                isBalanceHidden = isBalanceHidden,
                type = type,
                lastUpdate = lastUpdate,
                accountBranch = accountBranch,
                accountNumber = accountNumber,
                settings = settings,
                deleteEnabled = deleteEnabled,
                focusOnUpdateLabel = focusOnUpdateLabel,
                announceAccessibilityOnUpdate = announceAccessibilityOnUpdate,
            )
        }
    }
}
