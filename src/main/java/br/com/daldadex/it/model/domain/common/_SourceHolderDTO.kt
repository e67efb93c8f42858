/*
 * Holds a source holder's bank account, document number, company name, entity type and name as
 * Gson-mapped fields, and is marked deprecated in favour of the data-layer class. equals and
 * hashCode cover all five fields in the same order, so the two stay consistent. toString
 * interleaves the fields with strings from the companion's decoder, which copies a slice of
 * encodedChars and passes it through up to four optional steps chosen by its arguments.
 */
package br.com.daldadex.it.model.domain.common

import com.google.gson.annotations.SerializedName
import crypto.DecodeState5

/**
 * Moved to data layer.
 * @see com.daldadex.iti.data.models.SourceHolderDTO
 */
@Suppress("ClassName")
@Deprecated("Moved to data layer", ReplaceWith("com.daldadex.iti.data.models.SourceHolderDTO"))
class _SourceHolderDTO(
    @SerializedName("bankaccount")
    private val bankAccount: _BankAccountDTO = _BankAccountDTO(),
    @SerializedName("document_number")
    private val documentNumber: String? = null,
    @SerializedName("company_name")
    private val companyName: String? = null,
    @SerializedName("entity_type")
    private val entityType: String? = null,
    @SerializedName("name")
    private val name: String? = null
) {

	companion object {
		private val encodedChars = charArrayOf()

		// Decodes an obfuscated string literal from the shared character table.
		private fun decryptString(z: Boolean, ints: IntArray, bs: ByteArray?): String {
			// Locks DecodeState5.lock because counter is a shared field reused by every loop
			// below.
			synchronized(DecodeState5.lock) {
				// ints must hold at least four entries: start offset, length, amount to subtract,
				// and rotation count.
				val i = ints[0]
				val i2 = ints[1]
				val i3 = ints[2]
				val i4 = ints[3]
				val cs = encodedChars
				var cs1 = CharArray(i2)
				System.arraycopy(cs, i, cs1, 0, i2)
				if (bs != null) {
					val cs2 = CharArray(i2)
					DecodeState5.counter = 0
					var c = '\u0000'
					while (DecodeState5.counter < i2) {
						if (bs[DecodeState5.counter].toInt() == 1) {
							// Each output char is twice the input code, plus 1 where bs is 1,
							// minus the previous output char; input 97 with bit 1 and previous 0
							// gives 195.
							cs2[DecodeState5.counter] = ((cs1[DecodeState5.counter].code shl 1) + 1 - c.code).toChar()
						} else {
							cs2[DecodeState5.counter] = ((cs1[DecodeState5.counter].code shl 1) - c.code).toChar()
						}
						c = cs2[DecodeState5.counter]
						DecodeState5.counter++
					}
					cs1 = cs2
				}
				// Rotates left by i4: with length 5 and i4 2, ABCDE becomes CDEAB.
				if (i4 > 0) {
					val cs2 = CharArray(i2)
					System.arraycopy(cs1, 0, cs2, 0, i2)
					val i5 = i2 - i4
					System.arraycopy(cs2, 0, cs1, i5, i4)
					System.arraycopy(cs2, i4, cs1, 0, i5)
				}
				// When z is true the chars are reversed.
				if (z) {
					val cs2 = CharArray(i2)
					DecodeState5.counter = 0
					while (DecodeState5.counter < i2) {
						cs2[DecodeState5.counter] = cs1[i2 - DecodeState5.counter - 1]
						DecodeState5.counter++
					}
					cs1 = cs2
				}
				// Subtracts ints[2], the same value as i3, from every char code.
				if (i3 > 0) {
					DecodeState5.counter = 0
					while (DecodeState5.counter < i2) {
						cs1[DecodeState5.counter] = (cs1[DecodeState5.counter].code - ints[2]).toChar()
						DecodeState5.counter++
					}
				}
				return String(cs1)
			}
		}
	}
	
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is _SourceHolderDTO) return false
        if (bankAccount != other.bankAccount) return false
        if (documentNumber != other.documentNumber) return false
        if (companyName != other.companyName) return false
        if (entityType != other.entityType) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Same field order as equals; each null string adds 0.
     */
    override fun hashCode(): Int {
        var result = bankAccount.hashCode()
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the last decode call passes a null bs, which skips the bit step for that piece.
     */
    override fun toString(): String =
        decryptString(false, intArrayOf(), byteArrayOf()).intern() + bankAccount + decryptString(true, intArrayOf(), byteArrayOf()).intern() + documentNumber + decryptString(false, intArrayOf(), byteArrayOf()).intern() + companyName + decryptString(true, intArrayOf(), byteArrayOf()).intern() + entityType + decryptString(true, intArrayOf(), null).intern() + name + ")"
}
