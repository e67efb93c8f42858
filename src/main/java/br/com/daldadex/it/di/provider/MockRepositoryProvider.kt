/*
 * Builds a MockApiRepository from Gson, Context and SecureStorage, wrapping the storage in a fresh
 * PreMenuDataSource on each call. A private decodeString transforms a char array in three stages
 * under DecodeState4.lock: a per-char shift, a left rotation and an optional reversal. The shift
 * uses decodeKey, which init sets through initStatics on first access.
 */
package br.com.daldadex.it.di.provider

import android.content.Context

import br.com.daldadex.it.model.repositories.mock.MockApiRepository
import br.com.daldadex.security.securestorage.SecureStorage

import com.google.gson.Gson
import com.daldadex.iti.data.session.DataSource
import com.daldadex.iti.data.session.PreMenuDataSource
import com.daldadex.iti.domain.models.data.login.MenuResponse

import crypto.DecodeState4

object MockRepositoryProvider {
    private var decodeKey = 0

    init {
        initStatics()
    }

    fun createMockRepository(
        gson: Gson,
        context: Context,
        storage: SecureStorage
    ): MockApiRepository {
        return MockApiRepository(
            gson,
            context,
            PreMenuDataSource(gson, storage) as DataSource<MenuResponse>
        )
    }

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private fun decodeString(
        length: Int,
        offset: Int,
        reverse: Boolean,
        encoded: CharArray,
        rotation: Int
    ): String {
        // The lock guards the index, temp and rotate fields shared in DecodeState4. Only the first
        // length chars of encoded are read, so length must not exceed encoded.size.
        synchronized(DecodeState4.lock) {
            var decoded = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.temp = encoded[DecodeState4.index]
                // Each char becomes code + offset - decodeKey, wrapping within 16 bits; for
                // example, code 200 with offset 10 gives 210 - 108 = 102.
                decoded[DecodeState4.index] = (DecodeState4.temp + offset).toChar()
                decoded[DecodeState4.index] = (decoded[DecodeState4.index] - decodeKey).toChar()
                DecodeState4.index++
            }
            // Rotates left by rotation, moving the first rotation chars to the end: for length 5
            // and rotation 2, abcde becomes cdeab. A rotation above length makes arraycopy throw.
            if (rotation > 0) {
                DecodeState4.rotate = rotation
                val temp = CharArray(length)
                System.arraycopy(decoded, 0, temp, 0, length)
                System.arraycopy(
                    temp,
                    0,
                    decoded,
                    length - DecodeState4.rotate,
                    DecodeState4.rotate
                )
                System.arraycopy(
                    temp,
                    DecodeState4.rotate,
                    decoded,
                    0,
                    length - DecodeState4.rotate
                )
            }
            // Reversal runs after rotation and the two steps do not commute: the rotated cdeab
            // ends as baedc.
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = decoded[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                decoded = reversed
            }
            return String(decoded)
        }
    }

    private fun initStatics() {
        decodeKey = 108
    }
}
