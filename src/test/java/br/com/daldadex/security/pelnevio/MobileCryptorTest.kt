/*
 * Tests the payload decryptor and the AES layer under it: the decryptor fails as soon as it is
 * first used, while Crypto gives back its input under the same key and IV.
 */
package br.com.daldadex.security.pelnevio

import br.com.daldadex.security.commons.Crypto
import br.com.daldadex.security.commons.exception.BadCryptoDataException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileCryptorTest {

    @Test
    fun `decrypting a payload stops at the hidden cipher keys`() {
        // MobileCryptor's static block decodes its version with round keys the file holds empty.
        assertThrows(LinkageError::class.java) {
            // Class initialisation runs before the call. An exception there surfaces as
            // ExceptionInInitializerError, which is a LinkageError, so the arguments never matter.
            MobileCryptor.decryptToBytes("payload", ByteArray(16), "licence key")
        }
    }

    @Test
    fun `the AES layer gives back what it encrypted and refuses another key`() {
        val key = ByteArray(16) { it.toByte() }
        // The key bytes run from 0 to 15, and the IV bytes step by three from 0 up to 45.
        val iv = ByteArray(16) { (it * 3).toByte() }
        val sealed = Crypto.encrypt("one payload".toByteArray(), key, iv)

        assertArrayEquals("one payload".toByteArray(), Crypto.decrypt(sealed, key, iv))
        // Decrypting under a different key must throw BadCryptoDataException rather than return
        // other bytes.
        assertThrows(BadCryptoDataException::class.java) { Crypto.decrypt(sealed, ByteArray(16), iv) }
    }
}
