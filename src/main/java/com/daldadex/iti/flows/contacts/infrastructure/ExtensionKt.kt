/*
 * Helpers for contact rows: they fill two labels with highlighted text, format an account label
 * and match a query against a name. addIfMatches splits the query with a separator produced by
 * decodeString. decodeString rebuilds text from the encoded constants while holding a lock on
 * DecodeState3, because its working fields are shared.
 */
package com.daldadex.iti.flows.contacts.infrastructure

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.TextView
import com.daldadex.iti.core.extensions.normalizeForSearch
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.toBoldSpannable
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import decode.DecodeState3

// Data used by decodeString to rebuild the encoded separator at runtime
private const val LENGTH_OFFSET = 108
private const val INDEX_OFFSET = 1957970244
private const val CHAR_OFFSET = -1951057636
private val encodedBytes: ByteArray? = byteArrayOf(-107)
private val encodedShorts: ShortArray? = null

/**
 * When the local text is missing or empty, the other text moves into tvLocalContact and tvContact
 * is hidden. Otherwise both labels are filled, and tvContact's visibility is left as it was.
 */
fun bindContactLabels(
    tvLocalContact: TextView,
    tvContact: TextView,
    localInformation: String?,
    information: String?,
    charactersToMakeBold: String
) {
    if (localInformation.isNullOrEmpty()) {
        information?.toBoldSpannable(charactersToMakeBold)?.let {
            tvLocalContact.text = it
            tvContact.setVisible(false)
        } ?: run {
            tvLocalContact.text = null
            tvContact.setVisible(false)
        }
    } else {
        tvLocalContact.text = localInformation.toBoldSpannable(charactersToMakeBold)
        information?.toBoldSpannable(charactersToMakeBold).also {
            tvContact.text = it
        }
    }
}

/**
 * Joins the first account's number and digit with nothing between them, so number 12345 and digit
 * 6 give 123456; with no accounts the result is an empty string.
 */
fun ContactsBeneficiariesResponse.getAccountLabel(): String {
    return this.bankAccounts
        .takeIf { it.isNotEmpty() }
        ?.let { "${it[0].accountNumber}${it[0].accountDigit}" }
        .orEmpty()
}

/**
 * The receiver is the normalized text being searched. The item is added and true is returned only
 * when every part of the trimmed query is contained in it, ignoring case.
 */
fun String.addIfMatches(
    characters: String,
    filteredList: MutableList<ContactsBeneficiariesResponse>,
    item: ContactsBeneficiariesResponse
): Boolean {
    val trimmedCharacters = characters.trim()
    val arrayCharacters = trimmedCharacters.split(
        decodeString(
            ((ViewConfiguration.getScrollBarSize() shr 8) - 115).toShort(),
            TextUtils.getTrimmedLength("") - 109,
            TextUtils.indexOf("", '0') + 1951057669,
            KeyEvent.getDeadChar(0, 0) - 1957970244,
            (KeyEvent.getMaxKeyCode() shr 16).toByte()
        ).intern()
    )

    // Every matching part marks the item with the searched text to highlight
    val countMatches = arrayCharacters.count { characterSequence ->
        val matches = this.contains(characterSequence.normalizeForSearch(), true)
        // A matching part marks the item even when another part fails. With two parts of which
        // only one matches, the count is 1 of 2, so the item is not added but still has its
        // highlight text set.
        if (matches) {
            item.charactersToMakeBold = trimmedCharacters
        }
        matches
    }

    return if (countMatches == arrayCharacters.size) {
        filteredList.add(item); true
    } else false
}

// Rebuilds an encoded string, each char derived from the previous one and the encoded data
private fun decodeString(shift: Short, lengthArg: Int, firstChar: Int, startIndex: Int, key: Byte): String {
    // Every step reads and writes DecodeState3, so the lock keeps concurrent calls from mixing
    // each other's position, key and characters.
    synchronized(DecodeState3.lock) {
        val builder = StringBuilder()
        var length = lengthArg + LENGTH_OFFSET
        // A length sum of -1 means the real length is stored in the encoded data at the start
        // index.
        val lengthEncoded = length == -1
        if (lengthEncoded) {
            length = if (encodedBytes != null) {
                (encodedBytes[INDEX_OFFSET + startIndex] + LENGTH_OFFSET).toByte().toInt()
            } else {
                (encodedShorts!![INDEX_OFFSET + startIndex] + LENGTH_OFFSET).toShort().toInt()
            }
        }
        if (length > 0) {
            // Data is read backwards from this position, one entry for each character after the
            // first.
            DecodeState3.position = startIndex + length - 2 + INDEX_OFFSET + (if (lengthEncoded) 1 else 0)
            DecodeState3.key = key.toInt()
            DecodeState3.currentChar = (firstChar + CHAR_OFFSET).toChar()
            builder.append(DecodeState3.currentChar)
            DecodeState3.previousChar = DecodeState3.currentChar
            DecodeState3.index = 1
            while (DecodeState3.index < length) {
                if (encodedBytes != null) {
                    val encoded = encodedBytes[DecodeState3.position--]
                    DecodeState3.currentChar =
                        (DecodeState3.previousChar.code + ((encoded + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                } else {
                    val encoded = encodedShorts!![DecodeState3.position--]
                    DecodeState3.currentChar =
                        (DecodeState3.previousChar.code + ((encoded + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                }
                builder.append(DecodeState3.currentChar)
                DecodeState3.previousChar = DecodeState3.currentChar
                DecodeState3.index++
            }
        }
        return builder.toString()
    }
}
