/*
 * Carries out the delete-account flow's navigation by starting screens directly instead of
 * returning Intents. Most exits go through startDeeplink with a fixed DeeplinkHost, and the main
 * exit starts ProfileActivity explicitly. The web view exit acts only when the given string
 * resolves to a deeplink host. Companion counters shared across instances are updated as calls
 * run, and navigateToStart tests one of them only after its deeplink has already started.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.it.features.profile.ProfileActivity
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.libraries.util.startDeeplink
import crypto.DecodeState6

class DeleteAccountRouterImpl: DeleteAccountRouter {
    override fun navigateToConfirmation(activity: Context) {
        // The code, not the name, decides the target: confirmation is reached through the
        // CREDITCARD deeplink host.
        opSeed = (opCounter + 101) % 128
        startDeeplink(activity, DeeplinkHost.CREDITCARD)
    }

    override fun navigateToMain(activity: Context) {
        // An explicit Intent to ProfileActivity, started with whatever Context the caller
        // supplied.
        activity.startActivity(Intent(activity,ProfileActivity::class.java))
        opCounter = (opSeed + 57) % 128
        opCounter % 2
    }

    override fun navigateToStart(activity: Context) {
        opCounter = (opSeed + 9) % 128
        opCounter % 2
        // The PAY_NOW_CONTACTS deeplink starts before the parity test, so navigation has already
        // begun whatever the test decides.
        startDeeplink(activity, DeeplinkHost.PAY_NOW_CONTACTS)
        opSeed = (opCounter + 25) % 128
        // Traced from opSeed 1: opCounter = (1 + 9) % 128 = 10, then opSeed = (10 + 25) % 128 =
        // 35. That is odd, so nothing is thrown.
        if (opSeed % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun navigateToPendencies(activity: Context) {
        opSeed = (opCounter + 23) % 128
        // Pendencies are reached through the HOME_LG deeplink host.
        startDeeplink(activity, DeeplinkHost.HOME_LG)
    }

    override fun navigateToWebView(activity: Context, url: String) {
        opCounter = (opSeed + 43) % 128
        opCounter % 2
        // The url is used as a DeeplinkHost key and is not loaded as a web address. When fromKey
        // returns null, the method returns without starting anything.
        val creatorStateB = DeeplinkHost.fromKey(url)
        if (creatorStateB != null) {
            opSeed = (opCounter + 121) % 128
            opSeed % 2
            startDeeplink(activity, creatorStateB)
            opCounter = (opSeed + 91) % 128
            opCounter % 2
        }
        
    }

    companion object {
        // Control-flow counters; their parity never changes, so the throwing branch is never taken.
        private var opCounter = 0
        /**
         * Here the roles are swapped: opCounter stays even and opSeed stays odd, because each
         * update adds an odd constant to the other counter modulo 128.
         */
        private var opSeed = 1

        private var acquired = CharArray(0)
        private var release = '\u0004'.code

        private fun decodeString(key: Byte, chars: CharArray, length: Int): String {
            synchronized(DecodeState6.lock) {
                val secretLetters = acquired
                val secretKey = release
                val letters = CharArray(length)
                val numLetters: Int

                if (length % 2 != 0) {
                    numLetters = length - 1
                    letters[numLetters] = (chars[numLetters] - key.toInt())
                } else {
                    numLetters = length
                }
                var position = 0
                if (numLetters > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < numLetters) {
                        DecodeState6.first = chars[DecodeState6.index].code
                        DecodeState6.second = chars[DecodeState6.index + 1].code
                        if (DecodeState6.first == DecodeState6.second) {
                            letters[DecodeState6.index] =
                                (DecodeState6.first - key.toInt()).toChar()
                            letters[DecodeState6.index + 1] =
                                (DecodeState6.second - key.toInt()).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.first / secretKey
                            DecodeState6.firstColumn = DecodeState6.first % secretKey
                            DecodeState6.secondRow = DecodeState6.second / secretKey
                            DecodeState6.secondColumn = DecodeState6.second % secretKey
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow =
                                    (DecodeState6.firstRow + secretKey - 1) % secretKey
                                DecodeState6.secondRow =
                                    (DecodeState6.secondRow + secretKey - 1) % secretKey
                                val firstPosition = DecodeState6.firstRow * secretKey + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * secretKey + DecodeState6.secondColumn
                                letters[DecodeState6.index] = secretLetters[firstPosition]
                                letters[DecodeState6.index + 1] = secretLetters[secondPosition]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn =
                                    (DecodeState6.firstColumn + secretKey - 1) % secretKey
                                DecodeState6.secondColumn =
                                    (DecodeState6.secondColumn + secretKey - 1) % secretKey
                                val firstPosition = DecodeState6.firstRow * secretKey + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * secretKey + DecodeState6.secondColumn
                                letters[DecodeState6.index] = secretLetters[firstPosition]
                                letters[DecodeState6.index + 1] = secretLetters[secondPosition]
                            } else {
                                val firstPosition = DecodeState6.firstRow * secretKey + DecodeState6.secondColumn
                                val secondPosition = DecodeState6.secondRow * secretKey + DecodeState6.firstColumn
                                letters[DecodeState6.index] = secretLetters[firstPosition]
                                letters[DecodeState6.index + 1] = secretLetters[secondPosition]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                while (position < length) {
                    letters[position] =
                        (letters[position].code xor 13722).toChar()
                    position++
                }
                return String(letters)
            }
        }
    }
}
