/*
 * Holds an account entry in an error state, with its balance, identifiers, settings and flags, and
 * carries it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order, so both must
 * change together. toEditAccount turns the stored identifiers, settings and delete flag into an
 * EditAccountVO.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class BalanceEntryErrorItemVO(
    val amount: Double,
    val name: String,
    val internalId: String,
    val externalId: String,
    val accountId: String,
    val type: String,
    val accountBranch: String?,
    val accountNumber: String?,
    private var errorCode: String,
    var settings: SettingsVO,
    private var deleteEnabled: Boolean = false,
    private var lastUpdate: String,
    var isBalanceHidden: Boolean,
    private var updateEnabled: Boolean = false,
    var announceAccessibilityOnUpdate: Boolean = false
) : Parcelable, BalanceEntryBaseItemVO() {

    /**
     * Função responsável por transformar uma conta com erro em um EditAccountVO para que possa
     * ser editável.
     */
    fun toEditAccount(): EditAccountVO {
        // The action and origin are passed as empty strings, and the close-confirmation dialog is
        // always off. A null branch or account number becomes an empty string through orEmpty.
        return EditAccountVO(
            balanceEntryDisplayVO = BalanceEntryDisplayVO(
                financialInstitutionExternalId = externalId,
                accountId = accountId,
                action = "",
                origin = ""
            ),
            deleteEnabled =   deleteEnabled,
            confirmCloseDialogEnabled = false,
            alias = settings.alias,
            aliasDefault = settings.aliasDefault,
            internalId = internalId,
            accountBranch = accountBranch.orEmpty(),
            accountNumber = accountNumber.orEmpty(),
            settingsPayment = settings.settingsPayment
        )
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<BalanceEntryErrorItemVO> {
        override fun createFromParcel(parcel: Parcel): BalanceEntryErrorItemVO {
            val amount = parcel.readDouble()
            val name = parcel.readString()
            val internalId = parcel.readString()
            val externalId = parcel.readString()
            val accountId = parcel.readString()
            val type = parcel.readString()
            val accountBranch = parcel.readString()
            val accountNumber = parcel.readString()
            val errorCode = parcel.readString()
            // Settings are read inline from the same parcel, between the error code and the delete
            // flag, matching where writeToParcel places them.
            val settingsVo = SettingsVO.CREATOR.createFromParcel(parcel)
            // Booleans travel as ints, and any nonzero value is read back as true.
            val isDeleteEnabled = parcel.readInt()
            val lastUpdate = parcel.readString()
            val isBalanceHidden = parcel.readInt()
            val isUpdateEnabled = parcel.readInt()
            val isAnnounceAccessibilityOnUpdate = parcel.readInt()
            // Only accountBranch and accountNumber may come back null. The other strings are
            // asserted with !! and throw if the parcel holds null in their slot.
            return BalanceEntryErrorItemVO(
                amount.toDouble(),
                name!!,
                internalId!!,
                externalId!!,
                accountId!!,
                type!!,
                accountBranch,
                accountNumber,
                errorCode!!,
                settingsVo,
                isDeleteEnabled != 0,
                lastUpdate!!,
                isBalanceHidden != 0,
                isUpdateEnabled != 0,
                isAnnounceAccessibilityOnUpdate != 0
            )
        }

        /**
         * Gives the framework an empty array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<BalanceEntryErrorItemVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(name)
        dest.writeString(internalId)
        dest.writeString(externalId)
        dest.writeString(accountId)
        dest.writeString(type)
        dest.writeString(accountBranch)
        dest.writeString(accountNumber)
        dest.writeString(errorCode)
        settings.writeToParcel(dest, flags)
        // Writes 1 for true and 0 for false, which createFromParcel decodes with != 0.
        dest.writeInt(if (deleteEnabled) 1 else 0)
        dest.writeString(lastUpdate)
        dest.writeInt(if (isBalanceHidden) 1 else 0)
        dest.writeInt(if (updateEnabled) 1 else 0)
        dest.writeInt(if (announceAccessibilityOnUpdate) 1 else 0)
    }

    /**
     * Returns 0, so no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0
}
