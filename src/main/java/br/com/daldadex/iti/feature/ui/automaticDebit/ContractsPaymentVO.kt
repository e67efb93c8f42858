/*
 * Carries the data for an automatic debit contract payment between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two must change together. Enums travel by their names, and
 * the nullable modal is preceded by a 0/1 presence flag. The companion also holds four key chars,
 * set when the companion initializes, which a synchronized decoding routine uses while sharing its
 * index through StringCipherState.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewConfiguration
import br.com.daldadex.iti.feature.data.model.response.ChangeSelectedAccount
import br.com.daldadex.iti.feature.data.model.response.MessageType
import br.com.daldadex.iti.feature.data.model.response.OnSuccessModal
import crypto.StringCipherState
import kotlin.jvm.internal.Intrinsics

data class ContractsPaymentVO(
    val automaticDebitOfficial: AutomaticDebitOfficialVO,
    val contract: ContractAutomaticDebitOfficialVO,
    val message: MessageType,
    val changeSelectedAccount: ChangeSelectedAccount,
    val selectedAccount: String,
    val bankAccounts: BankAccountsVO,
    val onSuccessModal: OnSuccessModal?,
) : Parcelable {

    init {
        // Null check whose parameter name is decoded at runtime
        Intrinsics.checkNotNullParameter(
            message,
            decryptString(7 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        automaticDebitOfficial.writeToParcel(parcel, flags)
        contract.writeToParcel(parcel, flags)
        // Enums are written by name and restored with valueOf, which throws if the name matches no
        // constant.
        parcel.writeString(message.name)
        parcel.writeString(changeSelectedAccount.name)
        parcel.writeString(selectedAccount)
        bankAccounts.writeToParcel(parcel, flags)
        // A null modal writes only 0, while a present one writes 1 and then its name; the reader
        // checks this flag before it reads a string.
        if (onSuccessModal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(onSuccessModal.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContractsPaymentVO> {
        /**
         * Reads must follow the writeToParcel order exactly, and each !! throws if a string field
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = ContractsPaymentVO(
            AutomaticDebitOfficialVO.CREATOR.createFromParcel(parcel),
            ContractAutomaticDebitOfficialVO.CREATOR.createFromParcel(parcel),
            MessageType.valueOf(parcel.readString()!!),
            ChangeSelectedAccount.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            BankAccountsVO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else OnSuccessModal.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<ContractsPaymentVO>(size)

        private var cipherKeyE = 0.toChar()
        private var cipherKeyA = 0.toChar()
        private var cipherKeyB = 0.toChar()
        private var cipherKeyC = 0.toChar()

        /**
         * Runs when the companion initializes, so the keys are set before any decode.
         */
        init {
            initCipherKeys()
        }

        private fun initCipherKeys() {
            cipherKeyE = '\u0b87'
            cipherKeyA = '\uc02a'
            cipherKeyB = '\ubcda'
            cipherKeyC = '\ub1a8'
        }

        // Decodes chars pairwise with a TEA-style routine and keeps the first `vector` chars
        private fun decryptString(vector: Int, content: CharArray): String {
            // The lock guards StringCipherState.index, which each call resets to 0, so concurrent
            // calls cannot interleave positions.
            synchronized(StringCipherState.lock) {
                val content2 = CharArray(content.size)
                StringCipherState.index = 0
                val data = CharArray(2)
                var delta: Int
                // Decodes two chars per pass and reads index + 1, so content must have an even
                // length.
                while (StringCipherState.index < content.size) {
                    data[0] = content[StringCipherState.index]
                    data[1] = content[StringCipherState.index + 1]
                    delta = 0xe370
                    // Runs 16 rounds: delta starts at 0xe370 and drops by 0x9e37 each round, and
                    // the char arithmetic wraps within 16 bits.
                    for (i in 0 until 0x10) {
                        data[1] -= (((data[0].code + delta) xor ((data[0].code shl 4) + cipherKeyB.code)) xor ((data[0].code ushr 5) + cipherKeyE.code))
                        data[0] -= (((data[1].code + delta) xor ((data[1].code shl 4) + cipherKeyA.code)) xor ((data[1].code ushr 5) + cipherKeyC.code))
                        delta -= 0x9e37
                    }
                    content2[StringCipherState.index] = data[0]
                    content2[StringCipherState.index + 1] = data[1]
                    StringCipherState.index += 2
                }
                // Keeps only the first `vector` chars, so vector must be between 0 and
                // content.size.
                return String(content2, 0, vector)
            }
        }
    }
}
