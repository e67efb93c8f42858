/*
 * Defines the fixed set of checkout error screens. Each state is a singleton that carries a title
 * key, a button label and a message, which defaults to empty, through the template-type interface.
 * Most states pass literal keys. Two states build their title at first access, one of them its
 * message too, by calling one of two private decoders. Each decoder reads its own file-level key
 * data and holds its state object's lock for the whole call, because its loop counters and working
 * values live in that shared object.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import decoding.FeistelState
import decoding.PlayfairState

/**
 * Arguments run in the order title, button label, message. States that pass only two arguments
 * keep the empty default message, while the retry-style states also supply a second action text.
 */
sealed class PerformPaymentCheckoutErrorState(
    override val title: String,
    override val buttonLabel: String,
    override val message: String = ""
) : ErrorScreenFactory.ErrorScreenTemplateType {

    object CheckoutUnderAgeMonthlyLimitExceeded : PerformPaymentCheckoutErrorState(
        "ErroLimiteMensalAtingido",
        "Fechar"
    )

    object CheckoutPixPaymentAccountNotExist : PerformPaymentCheckoutErrorState(
        "ErroNumeroContaInvalido",
        "Fechar",
        "DigitarNovamente"
    )

    object CheckoutCancellationReceiptAccountProblem : PerformPaymentCheckoutErrorState(
        "ErroContaDestinoInativa",
        "Fechar"
    )

    object CheckoutPixPaymentTypeAccountIncorrect : PerformPaymentCheckoutErrorState(
        "ErroTipoDeContaIncorreto",
        "Fechar",
        "DigitarNovamente"
    )

    object CheckoutPixPaymentBankTransferProblem : PerformPaymentCheckoutErrorState(
        "ErroBancoRecebedor",
        "Fechar",
        "DigitarNovamente"
    )

    object CheckoutPixPaymentDataIncorrect : PerformPaymentCheckoutErrorState(
        "ErroCPFCNPJIncorreto",
        "Fechar",
        "DigitarNovamente"
    )

    /**
     * Title and message come from decodeFeistel when the object is first initialized. intern()
     * returns the JVM's pooled instance, so equal strings share one object.
     */
    object CheckoutPixPaymentDuplicated : PerformPaymentCheckoutErrorState(
        decodeFeistel(16 - TextUtils.getTrimmedLength(""), intArrayOf()).intern(),
        "Fechar",
        decodeFeistel((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7, intArrayOf()).intern()
    )

    object CheckoutPixPaymentScheduleDateFailed : PerformPaymentCheckoutErrorState(
        "ErroDataAgendamentoInvalida",
        "Fechar",
        "TentarOutraData"
    )

    object CheckoutPaymentFailed : PerformPaymentCheckoutErrorState(
        "ErroInesperado",
        "Fechar"
    )

    /**
     * The title comes from decodePlayfair, with its offset, table data and output length computed
     * here as arguments. The button label stays a literal.
     */
    object CheckoutBiometricPayment : PerformPaymentCheckoutErrorState(
        decodePlayfair((89 - TextUtils.indexOf("", "", 0)).toByte(), charArrayOf(), 26 - Color.green(0)).intern(),
        "Fechar"
    )
}

/**
 * Square lookup grid for decodePlayfair, read row-major as row * size + column, so it needs at
 * least size squared entries, 16 for a side of 4, for lookups to stay in bounds.
 */
private val biometricPaymentTable: CharArray = charArrayOf()

/**
 * Side length of the grid, kept as a Char and used through its code. A code of 4 splits a
 * character code c into row c / 4 and column c % 4.
 */
private const val BIOMETRIC_PAYMENT_TABLE_SIZE: Char = '\u0004'

/**
 * Subkeys for decodeFeistel. Indexes 0 through 17 are read, so it needs at least 18 entries, and
 * the decoder only ever works on a clone of it.
 */
private val pixPaymentDuplicatedSubkeys: IntArray = intArrayOf()

// Decodes an obfuscated string: character pairs are looked up in a square table, then every character is XOR-masked.
private fun decodePlayfair(offset: Byte, encoded: CharArray, length: Int): String {
    // The loop index and pair values live in the shared PlayfairState object, so the whole decode
    // holds its lock; two unsynchronized calls would overwrite each other's index.
    synchronized(PlayfairState.lock) {
        val table = biometricPaymentTable
        val size = BIOMETRIC_PAYMENT_TABLE_SIZE.code
        val decoded = CharArray(length)
        val pairedLength: Int
        // An odd length leaves one unpaired last character, which is only shifted down by offset.
        // For example, length 5 gives pairedLength 4, and position 4 is decoded alone.
        if (length % 2 != 0) {
            pairedLength = length - 1
            decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
        } else {
            pairedLength = length
        }
        if (pairedLength > 1) {
            PlayfairState.index = 0
            while (PlayfairState.index < pairedLength) {
                PlayfairState.first = encoded[PlayfairState.index].code
                PlayfairState.second = encoded[PlayfairState.index + 1].code
                // Equal codes skip the table and are each just shifted down by offset.
                if (PlayfairState.first == PlayfairState.second) {
                    decoded[PlayfairState.index] = (PlayfairState.first - offset).toChar()
                    decoded[PlayfairState.index + 1] = (PlayfairState.second - offset).toChar()
                } else {
                    // Worked example with size 4: codes 9 and 6 give (row 2, column 1) and (row 1,
                    // column 2). Neither row nor column matches, so the last branch swaps columns
                    // and reads table[10] and table[5].
                    PlayfairState.firstRow = PlayfairState.first / size
                    PlayfairState.firstColumn = PlayfairState.first % size
                    PlayfairState.secondRow = PlayfairState.second / size
                    PlayfairState.secondColumn = PlayfairState.second % size
                    // A shared column steps each row back by one with wraparound. Adding size - 1
                    // before the modulo sends row 0 to row size - 1 instead of a negative index.
                    if (PlayfairState.firstColumn == PlayfairState.secondColumn) {
                        PlayfairState.firstRow = (PlayfairState.firstRow + size - 1) % size
                        PlayfairState.secondRow = (PlayfairState.secondRow + size - 1) % size
                        decoded[PlayfairState.index] = table[PlayfairState.firstRow * size + PlayfairState.firstColumn]
                        decoded[PlayfairState.index + 1] = table[PlayfairState.secondRow * size + PlayfairState.secondColumn]
                    } else if (PlayfairState.firstRow == PlayfairState.secondRow) {
                        PlayfairState.firstColumn = (PlayfairState.firstColumn + size - 1) % size
                        PlayfairState.secondColumn = (PlayfairState.secondColumn + size - 1) % size
                        decoded[PlayfairState.index] = table[PlayfairState.firstRow * size + PlayfairState.firstColumn]
                        decoded[PlayfairState.index + 1] = table[PlayfairState.secondRow * size + PlayfairState.secondColumn]
                    } else {
                        decoded[PlayfairState.index] = table[PlayfairState.firstRow * size + PlayfairState.secondColumn]
                        decoded[PlayfairState.index + 1] = table[PlayfairState.secondRow * size + PlayfairState.firstColumn]
                    }
                }
                PlayfairState.index += 2
            }
        }
        // The XOR mask runs after the pair step over every position, including the unpaired tail
        // and any equal-code pairs.
        for (position in 0 until length) {
            decoded[position] = (decoded[position].code xor 0x359a).toChar()
        }
        return String(decoded)
    }
}

// Decodes an obfuscated string by running each 64-bit block through a 16-round Feistel network.
private fun decodeFeistel(length: Int, encoded: IntArray): String {
    // The index and both 32-bit halves live in the shared FeistelState object, so the lock is held
    // for the whole decode.
    synchronized(FeistelState.lock) {
        val block = CharArray(4)
        // Each Int packs two 16-bit chars, so the output is twice encoded.size long. The final
        // String constructor keeps only the first length chars, so length must not exceed that.
        val decoded = CharArray(encoded.size shl 1)
        // reverseSubkeys acts on this clone, leaving the file-level array unchanged across calls.
        val subkeys = pixPaymentDuplicatedSubkeys.clone()
        FeistelState.index = 0
        // Two Ints form one 64-bit block, so encoded.size must be even or index + 1 runs past the
        // end.
        while (FeistelState.index < encoded.size) {
            block[0] = (encoded[FeistelState.index] shr 16).toChar()
            block[1] = encoded[FeistelState.index].toChar()
            block[2] = (encoded[FeistelState.index + 1] shr 16).toChar()
            block[3] = encoded[FeistelState.index + 1].toChar()
            // Each half is rebuilt from its high and low chars; for example, chars 0x0001 and
            // 0x0002 give 0x00010002.
            FeistelState.left = (block[0].code shl 16) + block[1].code
            FeistelState.right = (block[2].code shl 16) + block[3].code
            // reverseSubkeys runs once before the rounds and once after each block, bracketing
            // every block's 16 rounds.
            FeistelState.reverseSubkeys(subkeys)
            // Each round XORs a subkey into left, feeds left through roundFunction into right,
            // then swaps the halves. The swap after the loop undoes the last round's swap.
            for (round in 0 until 16) {
                FeistelState.left = FeistelState.left xor subkeys[round]
                FeistelState.right = FeistelState.roundFunction(FeistelState.left) xor FeistelState.right
                val swapped = FeistelState.left
                FeistelState.left = FeistelState.right
                FeistelState.right = swapped
            }
            val last = FeistelState.left
            FeistelState.left = FeistelState.right
            FeistelState.right = last
            // As a final step, subkeys 16 and 17 are XORed into the halves.
            FeistelState.right = last xor subkeys[16]
            FeistelState.left = FeistelState.left xor subkeys[17]
            // ushr splits each half back into two 16-bit chars without sign fill, and toChar keeps
            // the low 16 bits.
            block[0] = (FeistelState.left ushr 16).toChar()
            block[1] = FeistelState.left.toChar()
            block[2] = (FeistelState.right ushr 16).toChar()
            block[3] = FeistelState.right.toChar()
            FeistelState.reverseSubkeys(subkeys)
            // Each input Int yields two chars, so the block at index lands at index * 2; for
            // example, index 2 fills positions 4 to 7.
            decoded[FeistelState.index shl 1] = block[0]
            decoded[(FeistelState.index shl 1) + 1] = block[1]
            decoded[(FeistelState.index shl 1) + 2] = block[2]
            decoded[(FeistelState.index shl 1) + 3] = block[3]
            FeistelState.index += 2
        }
        return String(decoded, 0, length)
    }
}
