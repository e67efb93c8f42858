/*
 * Registers the app's navigation routes with ItiNavigation, each keyed by a name that one of three
 * string decoders in this file computes at runtime. registerRoutes is the only entry point and
 * calls six private registrars in turn. Some registrars pass ready-made route instances, while
 * others build a Route or RouteForResult around an activity class. Two private objects override
 * createIntent so that PixHub or NavigateCardOnFile builds the intent. Each decoder keeps its loop
 * counters in fields of its own state holder and runs inside that holder's lock, so calls through
 * the same holder run one at a time.
 */
package br.com.daldadex.it.navigation

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.error.ModularizationGenericErrorActivity
import br.com.daldadex.it.modularization.navigation.route.PrepaidAddressHubRoute
import br.com.daldadex.it.modularization.navigation.route.PrepaidCancelCardRoute
import br.com.daldadex.it.modularization.navigation.route.PrepaidNeverCameRoute
import br.com.daldadex.it.modularization.navigation.route.PrepaidPasswordCreationRoute
import br.com.daldadex.it.modularization.navigation.route.PrepaidRequestReissueRoute
import br.com.daldadex.it.modularization.navigation.route.PrepaidShowPasswordRoute
import br.com.daldadex.it.modularization.navigation.route.PrepaidUnlockCardRoute
import br.com.daldadex.it.modularization.navigation.route.TimelineMainRoute
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route
import br.com.daldadex.iti.sdk.navigation.RouteForResult
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.navigate.card.NavigateCardOnFile
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity
import crypto.DecodeState4
import crypto.StringCipherState
import crypto.StringDecryptor

object ItiV4Routes {

    /**
     * Multiplied by each char's position in decode and XORed into the char; toInt().toChar() then
     * keeps only the low 16 bits of the Long result.
     */
    private const val STRING_KEY = 268476589649460443L

    /**
     * Calls each registrar once; calling this again repeats every register call.
     */
    fun registerRoutes() {
        registerErrorRoute()
        registerPrepaidRoutes()
        registerAddMoneyRoute()
        registerTimelineRoute()
        registerCardRoute()
        registerPixKeysRoute()
    }

    private fun registerErrorRoute() {
        // The length argument comes from a platform value shifted right by 16. intern() returns
        // the canonical String instance for the decoded name.
        ItiNavigation.register(
            RouteForResult(
                decode(1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf()).intern(),
                ModularizationGenericErrorActivity::class
            )
        )
    }

    private fun registerAddMoneyRoute() {
        ItiNavigation.register(
            Route(
                decode(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern(),
                AddMoneyRoutesInitializerActivity::class,
                131072
            )
        )
    }

    private fun registerPrepaidRoutes() {
        // The eight prepaid routes go in through a single registerAll call. Only the deleted-card
        // entry is built here around an activity class; the others are route instances constructed
        // with no arguments.
        ItiNavigation.registerAll(
            PrepaidNeverCameRoute(),
            PrepaidUnlockCardRoute(),
            PrepaidCancelCardRoute(),
            Route(
                decode(KeyEvent.normalizeMetaState(0) + 1, charArrayOf()).intern(),
                PrepaidDeletedPlasticCardActivity::class
            ),
            PrepaidAddressHubRoute(),
            PrepaidPasswordCreationRoute(),
            PrepaidShowPasswordRoute(),
            PrepaidRequestReissueRoute()
        )
    }

    private fun registerTimelineRoute() {
        ItiNavigation.register(
            TimelineMainRoute()
        )
    }

    private fun registerCardRoute() {
        // Referencing the private object here runs its initializer on first access, so its name is
        // decoded at this point and not when ItiV4Routes itself loads.
        ItiNavigation.register(
            RegisterCardRoute
        )
    }

    private fun registerPixKeysRoute() {
        ItiNavigation.register(
            PixManagerKeysRoute
        )
    }

    // Decodes an obfuscated string literal; the first four chars seed the XOR mask.
    private fun decode(length: Int, chars: CharArray): String {
        // index and position live in DecodeState4 rather than in locals, so the lock keeps two
        // callers from advancing the same counters.
        synchronized(DecodeState4.lock) {
            val decoded = DecodeState4.prepare(STRING_KEY, chars, length)
            DecodeState4.index = 4
            // The loop starts at 4, so the first four chars are never overwritten and serve as a
            // stable mask through index % 4. Example: index 6 gives position 2, so decoded[6] is
            // XORed with decoded[2] and with 2 * STRING_KEY.
            while (DecodeState4.index < decoded.size) {
                DecodeState4.position = DecodeState4.index - 4
                decoded[DecodeState4.index] = (decoded[DecodeState4.index].code.toLong()
                        xor decoded[DecodeState4.index % 4].code.toLong()
                        xor DecodeState4.position * STRING_KEY).toInt().toChar()
                DecodeState4.index++
            }
            // Drops the four seed chars and returns the rest.
            return String(decoded, 4, decoded.size - 4)
        }
    }

    /**
     * The name comes from decodeKeysRouteName. AppCompatActivity is the class handed to Route,
     * while createIntent returns the intent from PixHub's redirection routes with
     * PixRedirectionParams(false).
     */
    private object PixManagerKeysRoute : Route(
        decodeKeysRouteName((ViewConfiguration.getJumpTapTimeout() shr 16) + 20, charArrayOf()).intern(),
        AppCompatActivity::class
    ) {
        override fun createIntent(context: Context): Intent {
            return PixHub.getRoutes().openRedirection(context, PixRedirectionParams(false))
        }
    }

    /**
     * The name comes from decodeCardRouteName. View.MeasureSpec.getSize(0) is 0, so offset is 200
     * and each char shifts by 200 - 125 = 75. createIntent builds the intent through
     * NavigateCardOnFile with SourceMap.MANAGE_CARDS.
     */
    private object RegisterCardRoute : Route(
        decodeCardRouteName(
            21 - (ViewConfiguration.getLongPressTimeout() shr 16),
            View.MeasureSpec.getSize(0) + 200,
            true,
            charArrayOf(),
            18 - TextUtils.indexOf("", '0')
        ).intern(),
        AppCompatActivity::class
    ) {
        override fun createIntent(context: Context): Intent {
            return NavigateCardOnFile.buildIntent(context, SourceMap.MANAGE_CARDS)
        }
    }
}

/**
 * Round keys: KEY_A and KEY_C feed the update of a pair's first char, and KEY_B and KEY_D feed the
 * update of its second char.
 */
private const val KEY_A = '\u7f28'
private const val KEY_B = '\u90b5'
private const val KEY_C = '\uab59'
private const val KEY_D = '\ud139'

/**
 * Subtracted after the offset is added, so each char's net shift is offset minus this value.
 */
private const val CARD_ROUTE_SHIFT = 125

// Decodes an obfuscated string literal with a 16-round block cipher over pairs of chars.
private fun decodeKeysRouteName(length: Int, chars: CharArray): String {
    synchronized(StringCipherState.lock) {
        val decoded = CharArray(chars.size)
        StringCipherState.index = 0
        val pair = CharArray(2)
        // Reads chars[index + 1] for every even index, so chars must have an even size. Only the
        // first length decoded chars are returned.
        while (StringCipherState.index < chars.size) {
            pair[0] = chars[StringCipherState.index]
            pair[1] = chars[StringCipherState.index + 1]
            var sum = 58224
            // Each step uses the char the previous step just wrote, so swapping the two updates
            // changes the output. sum starts at 58224 and drops by 40503 per round, giving 17721
            // in round two. The arithmetic is done in Int, and toChar keeps the low 16 bits.
            for (round in 0 until 16) {
                pair[1] = (pair[1].code - ((pair[0].code + sum)
                        xor ((pair[0].code shl 4) + KEY_B.code)
                        xor ((pair[0].code ushr 5) + KEY_D.code))).toChar()
                pair[0] = (pair[0].code - ((pair[1].code + sum)
                        xor ((pair[1].code shl 4) + KEY_A.code)
                        xor ((pair[1].code ushr 5) + KEY_C.code))).toChar()
                sum -= 40503
            }
            decoded[StringCipherState.index] = pair[0]
            decoded[StringCipherState.index + 1] = pair[1]
            StringCipherState.index += 2
        }
        return String(decoded, 0, length)
    }
}

// Decodes an obfuscated string literal by shifting, rotating and optionally reversing its chars.
private fun decodeCardRouteName(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
    synchronized(StringDecryptor.lock) {
        var decoded = CharArray(length)
        StringDecryptor.index = 0
        // chars must hold at least length entries. Each char becomes code + offset -
        // CARD_ROUTE_SHIFT, wrapped to 16 bits by toChar.
        while (StringDecryptor.index < length) {
            StringDecryptor.current = chars[StringDecryptor.index]
            decoded[StringDecryptor.index] = (StringDecryptor.current.code + offset).toChar()
            decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code - CARD_ROUTE_SHIFT).toChar()
            StringDecryptor.index++
        }
        // Rotates left by rotation: copy[rotation until length] moves to the front and copy[0
        // until rotation] to the end, so length 5 with rotation 2 turns abcde into cdeab. rotation
        // must not exceed length, or arraycopy throws.
        if (rotation > 0) {
            StringDecryptor.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - StringDecryptor.rotation, StringDecryptor.rotation)
            System.arraycopy(copy, StringDecryptor.rotation, decoded, 0, length - StringDecryptor.rotation)
        }
        // Reversal runs after rotation, so abcde with rotation 2 ends up as baedc.
        if (reverse) {
            val reversed = CharArray(length)
            StringDecryptor.index = 0
            while (StringDecryptor.index < length) {
                reversed[StringDecryptor.index] = decoded[length - StringDecryptor.index - 1]
                StringDecryptor.index++
            }
            decoded = reversed
        }
        return String(decoded)
    }
}
