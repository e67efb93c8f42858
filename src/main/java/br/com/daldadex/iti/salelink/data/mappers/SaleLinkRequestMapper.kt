/*
 * Converts a domain SaleLink into the outgoing SaleLinkRequest, renaming the delivery and sale
 * fields, defaulting installments and deriving the lifetime from the expiration label. The
 * customer name comes from decode, which runs a fixed int array through a block cipher keyed by
 * cipherKey. Its working values live in the shared CipherState2 object, so every call holds that
 * object's lock.
 */
package br.com.daldadex.iti.salelink.data.mappers

import android.os.Process
import br.com.daldadex.iti.salelink.data.dtos.requests.SaleLinkRequest
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.extensions.toIntValue
import com.elrerix.core.extensions.orElse
import crypto.CipherState2

/**
 * These 18 words are the round keys: key[0] through key[15] serve the sixteen rounds, and key[16]
 * and key[17] serve the final step.
 */
private val cipherKey = intArrayOf(
    -105432446, 997697958, -1381542127, -775575602, 1984368250, 786005635, 544660272,
    -1645693888, 44001341, -1084307161, 1375877749, -114197960, -1864965537, -1632269473, -260607711, 944961005,
    -2035954369, -480277952
)

fun SaleLink.toSaleLinkRequest(): SaleLinkRequest = SaleLinkRequest(
    shippingValue = deliveryValue,
    productName = saleName,
    paymentType = paymentType,
    installments = installmentOption?.installments.orElse(1),
    customerName = decode(
        11 - (Process.myPid() shr 22),
        intArrayOf(-1686406443, -1441385463, -875341877, -472533180, 897726230, -1411883492)
    ).intern(),
    lifetimeInDays = linkExpirationTimeOption?.label
        ?.toIntValue(),
    productValue = saleValue,
    discountValue = discountValue
)

// Decodes an obfuscated string: each pair of ints is one block run through a 16-round Feistel cipher.
private fun decode(length: Int, data: IntArray): String = synchronized(CipherState2.lock) {
    val block = CharArray(4)
    val output = CharArray(data.size shl 1)
    // Works on a copy, so anything transformKey does to the array stays off cipherKey.
    val key = cipherKey.clone()
    CipherState2.index = 0
    while (CipherState2.index < data.size) {
        block[0] = (data[CipherState2.index] shr 16).toChar()
        block[1] = data[CipherState2.index].toChar()
        block[2] = (data[CipherState2.index + 1] shr 16).toChar()
        block[3] = data[CipherState2.index + 1].toChar()
        CipherState2.left = (block[0].code shl 16) + block[1].code
        CipherState2.right = (block[2].code shl 16) + block[3].code
        CipherState2.transformKey(key)
        for (round in 0 until 16) {
            CipherState2.left = CipherState2.left xor key[round]
            CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
            val previousLeft = CipherState2.left
            CipherState2.left = CipherState2.right
            CipherState2.right = previousLeft
        }
        val previousLeft = CipherState2.left
        CipherState2.left = CipherState2.right
        CipherState2.right = previousLeft xor key[16]
        CipherState2.left = CipherState2.left xor key[17]
        block[0] = (CipherState2.left ushr 16).toChar()
        block[1] = CipherState2.left.toChar()
        block[2] = (CipherState2.right ushr 16).toChar()
        block[3] = CipherState2.right.toChar()
        CipherState2.transformKey(key)
        output[CipherState2.index shl 1] = block[0]
        output[(CipherState2.index shl 1) + 1] = block[1]
        output[(CipherState2.index shl 1) + 2] = block[2]
        output[(CipherState2.index shl 1) + 3] = block[3]
        CipherState2.index += 2
    }
    // length must not exceed data.size × 2, or the String constructor throws.
    String(output, 0, length)
}
