/*
 * Holds the search term sent as the JSON field termoBuscado and builds its text form around a
 * prefix decoded at runtime. decodeString undoes a pairwise substitution over a character grid
 * (stringPool, key columns wide) and then XORs every char with a fixed mask. Its loop state lives
 * in shared DecodeState6 fields, so the whole decode runs under DecodeState6.lock. Equality and
 * hash depend on termoBuscado alone.
 */
package br.com.daldadex.it.model.domain.attendance.search

import android.text.TextUtils
import android.view.View
import com.google.gson.annotations.SerializedName
import crypto.DecodeState6

class RequestSearchItauDTO(@SerializedName("termoBuscado") var termoBuscado: String) {
  companion object {
    private var stringPool: CharArray = charArrayOf()
    /**
     * Grid width: a char code splits into row = code / key and column = code % key, so with width
     * 5 code 13 gives row 2, column 3.
     */
    private var key: Char = '\u0005'

    @JvmStatic
    private fun decodeString(padding: Byte, header: CharArray, total: Int): String {
        val padding = padding.toInt()
          return synchronized(DecodeState6.lock) {
            val table = stringPool
            val divisor = key.code
            val result = CharArray(total)

            // 🔁 caractere final isolado (tamanho ímpar)
            val pairLength: Int
            // With an odd total the last char has no partner and is only shifted down by padding;
            // a total of 7 pairs indices 0 to 5 and handles index 6 alone.
            if (total % 2 != 0) {
              pairLength = total - 1
              result[pairLength] = header[pairLength] - padding
            } else {
              pairLength = total
            }

            // 🔁 cifra por substituição cruzada (pares)
            if (pairLength > 1) {
              // The shared index is reset here, so concurrent calls would clash without the lock.
              DecodeState6.index = 0
              while (DecodeState6.index < pairLength) {
                DecodeState6.charA = header[DecodeState6.index].code
                DecodeState6.charB = header[DecodeState6.index + 1].code

                // A pair of equal chars bypasses the table, and each char is shifted down by
                // padding.
                if (DecodeState6.charA == DecodeState6.charB) {
                  result[DecodeState6.index] = (DecodeState6.charA - padding).toChar()
                  result[DecodeState6.index + 1] = (DecodeState6.charB - padding).toChar()
                } else {
                  DecodeState6.rowA = DecodeState6.charA / divisor
                  DecodeState6.colA = DecodeState6.charA % divisor
                  DecodeState6.rowB = DecodeState6.charB / divisor
                  DecodeState6.colB = DecodeState6.charB % divisor

                  if (DecodeState6.colA == DecodeState6.colB) {
                    // Same column: each row moves up one, and row 0 wraps to row key - 1.
                    DecodeState6.rowA = (DecodeState6.rowA + divisor - 1) % divisor
                    DecodeState6.rowB = (DecodeState6.rowB + divisor - 1) % divisor
                    result[DecodeState6.index] = table[DecodeState6.rowA * divisor + DecodeState6.colA]
                    result[DecodeState6.index + 1] = table[DecodeState6.rowB * divisor + DecodeState6.colB]
                  } else if (DecodeState6.rowA == DecodeState6.rowB) {
                    // Same row: each column moves left one, with the same wrap.
                    DecodeState6.colA = (DecodeState6.colA + divisor - 1) % divisor
                    DecodeState6.colB = (DecodeState6.colB + divisor - 1) % divisor
                    result[DecodeState6.index] = table[DecodeState6.rowA * divisor + DecodeState6.colA]
                    result[DecodeState6.index + 1] = table[DecodeState6.rowB * divisor + DecodeState6.colB]
                  } else {
                    // Otherwise the columns are swapped, which takes the opposite corners of the
                    // rectangle the pair spans.
                    result[DecodeState6.index] = table[DecodeState6.rowA * divisor + DecodeState6.colB]
                    result[DecodeState6.index + 1] = table[DecodeState6.rowB * divisor + DecodeState6.colA]
                  }
                }

                DecodeState6.index += 2
              }
            }

            // 🔁 máscara XOR final
            var i = 0
            while (i < total) {
              // The mask also covers the unpaired last char.
              result[i] = (result[i].code xor 0x359a).toChar()
              i++
            }

            String(result)
          }
      }
  }

  /**
   * The prefix is decoded again on every call and interned, then the term and a closing
   * parenthesis are appended.
   */
  override fun toString(): String =
      decodeString(
              (TextUtils.getCapsMode("", 0, 0) + 40).toByte(),
              charArrayOf(),
              32 - View.MeasureSpec.getSize(0),
          ).intern() + termoBuscado + ")"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestSearchItauDTO) return false
    return termoBuscado == other.termoBuscado
  }

  override fun hashCode(): Int = termoBuscado.hashCode()
}
