/*
 * Supplies ViewModels whose constructors take a Context, a Boolean flag and a String. It builds
 * each one by reflection, using the values held by one shared factory. The companion keeps that
 * factory in a static field: the three-argument getInstance must run first, while the no-argument
 * overload returns null and logs a message until then. Log and error texts are assembled at run
 * time by two decryptString methods, one driven by static key tables and one by a long class key.
 * create wraps any constructor failure in a RuntimeException, reports it to CrashlyticsHelper and
 * rethrows it.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.factory

import android.content.Context
import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.CrashlyticsHelper
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource

import decoder.ByteCipher
import decoder.CharCipher

import kotlin.math.sign

class EcoViewModelFactory(
    private val context: Context,
    private val isDebug: Boolean,
    private val debugMessage: String
) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        /**
         * Holds the factory returned by both getInstance overloads; it stays null until the
         * three-argument overload runs.
         */
        private var instance: EcoViewModelFactory? = null

        // Obfuscation counters; their values never affect the result.
        private var counterA = 1
        private var counterB = 0
        private var counterC = 1
        private var counterD = 0

        private var decryptKey: Long = 0

        private var shortKeys: ShortArray? = null
        private var baseChar: Int = 1249444870
        private var byteKeys: ByteArray? = byteArrayOf()
        private var offsetKey: Int = 1548796810
        private var offsetAdjust: Int = 27

        init {
            decryptKey = -7445183443085011773L
            counterB = (counterA + 113) % 128
        }

        /**
         * Only the first call constructs a factory; later calls return that same instance and
         * ignore their own context, flag and message.
         */
        fun getInstance(context: Context, isDebug: Boolean, debugMessage: String): EcoViewModelFactory {
            counterC = (counterD + 63) % 128
            if (instance == null) {
                instance = EcoViewModelFactory(context, isDebug, debugMessage)
                counterC = (counterD + 17) % 128
            }
            return instance as EcoViewModelFactory
        }

        /**
         * Never creates a factory, so callers must handle null; on null it first logs a decoded
         * message under LogSource.SDK_ANALYTICS.
         */
        fun getInstance(): EcoViewModelFactory? {
            counterD = (counterC + 83) % 128
            if (instance == null) {
                AnalyticsLog.d(
                    decryptString(
                        KeyEvent.keyCodeFromString("").toShort(),
                        -28 - Color.red(0),
                        TextUtils.lastIndexOf("", '0', 0, 0) - 1249444791,
                        -1548796762 - AndroidCharacter.getMirror('0').code,
                        (View.resolveSizeAndState(0, 0, 0) - 117).toByte()
                    ).intern(),
                    LogSource.SDK_ANALYTICS
                )
                counterD = (counterC + 99) % 128
            }
            return instance
        }

        // Decodes an obfuscated string constant from the byte or short key table.
        private fun decryptString(s: Short, i: Int, i1: Int, i2: Int, c: Byte): String {
            // The decode state lives in shared ByteCipher fields, so the lock keeps concurrent
            // decodes from overwriting each other's offset and previous char.
            synchronized(ByteCipher.lock) {
                val builder = StringBuilder()
                var length = i + offsetAdjust
                // A computed length of -1 means the real length is stored in the table at
                // offsetKey + i2, and the read start then moves one slot further; for example, the
                // call in getInstance passes i = -28 - 0, so -28 + 27 gives -1.
                val readLength = length == -1
                if (readLength) {
                    length = if (byteKeys != null) {
                        (byteKeys!![offsetKey + i2] + offsetAdjust).toByte().toInt()
                    } else {
                        (shortKeys!![offsetKey + i2] + offsetAdjust).toShort().toInt()
                    }
                }
                // A length of zero or less yields an empty string.
                if (length > 0) {
                    ByteCipher.offset = i2 + length - 2 + offsetKey + (if (readLength) 1 else 0)
                    ByteCipher.mask = c.toInt()
                    ByteCipher.current = (i1 + baseChar).toChar()
                    builder.append(ByteCipher.current)
                    ByteCipher.previous = ByteCipher.current
                    ByteCipher.count = 1
                    while (ByteCipher.count < length) {
                        if (byteKeys != null) {
                            val value = byteKeys!![ByteCipher.offset--]
                            ByteCipher.current =
                                (ByteCipher.previous.code + ((value + s).toByte().toInt() xor ByteCipher.mask)).toChar()
                        } else {
                            val value = shortKeys!![ByteCipher.offset--]
                            ByteCipher.current =
                                (ByteCipher.previous.code + ((value + s).toShort().toInt() xor ByteCipher.mask)).toChar()
                        }
                        builder.append(ByteCipher.current)
                        ByteCipher.previous = ByteCipher.current
                        ByteCipher.count++
                    }
                }
                return builder.toString()
            }
        }
    }

    // Decodes an obfuscated string constant with the class key.
    private fun decryptString(i: Int, cs: CharArray): String {
        // CharCipher.prepare gives an array whose first four chars form a repeating key; each
        // later char is XORed with key char index % 4 and with its position times decryptKey, and
        // the result drops those four key chars.
        synchronized(CharCipher.lock) {
            val chars = CharCipher.prepare(decryptKey, cs, i)
            CharCipher.index = 4
            while (CharCipher.index < chars.size) {
                CharCipher.position = CharCipher.index - 4
                chars[CharCipher.index] = (chars[CharCipher.index].code.toLong() xor
                        chars[CharCipher.index % 4].code.toLong() xor
                        CharCipher.position * decryptKey).toInt().toChar()
                CharCipher.index++
            }
            return String(chars, 4, chars.size - 4)
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        counterB = (counterA + 107) % 128
        // Non-ViewModel classes go to the default factory.
        val model: T = if (!ViewModel::class.java.isAssignableFrom(modelClass)) {
            super.create(modelClass)
        } else {
            try {
                // The constructor must match exactly (Context, primitive boolean, String); a boxed
                // Boolean parameter, a missing constructor or a throwing constructor all reach the
                // catch.
                modelClass.getConstructor(Context::class.java, Boolean::class.javaPrimitiveType, String::class.java)
                    .newInstance(context, isDebug, debugMessage)
            } catch (e: Throwable) {
                val exception = RuntimeException(
                    decryptString(ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf()).intern() + modelClass,
                    e
                )
                // The failure is recorded before the rethrow, so the caller still receives the
                // same exception, whose message ends with the model class.
                CrashlyticsHelper.recordException(
                    decryptString(1 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern(),
                    exception,
                    LogSource.SDK_ANALYTICS
                )
                throw exception
            }
        }
        counterA = (counterB + 53) % 128
        return model
    }
}
