/*
 * Builds and sends analytics tag paths for one flow. create resets both lists and fills the base
 * path with a decoded leading tag, the prefixes from the shared AuthClient flow manager and the
 * flow name, then adds the starting screens. Each send call joins the base path, the current
 * screen names in insertion order and any extra parts into one list and passes it to a new
 * repository. addScreen rejects any call that would leave the screen list empty or holding a
 * repeated screen, so create should run before any send to get a full path.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core

import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.data.TrackerRepository
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.data.TrackerRepositoryImpl
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.exception.DistinctListException
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.exception.EmptyListException
import br.com.daldadex.sdk.android.authcore.AuthClient
import crypto.CipherState2

open class InitTrackerTags : TrackerTags {

    private val listTracker: MutableList<String> = mutableListOf()
    private val listScreens: MutableList<TrackerPageName> = mutableListOf()

    /**
     * Returns a new TrackerRepositoryImpl on every call, so each send uses its own repository
     * instance.
     */
    override fun repository(): TrackerRepository = TrackerRepositoryImpl()

    override fun create(flow: TrackerStateFlow, screens: List<TrackerPageName>) {
        clear()
        // The decoded tag is added first, so every sent path starts with it, ahead of the prefixes
        // and the flow name.
        listTracker.add(decode(7 + (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf()).intern())
        listTracker.addAll(getPrefixes())
        listTracker.add(flow.getName())
        // The starting screens go through addScreen so they are checked; an empty screens list
        // throws EmptyListException here because both lists were just cleared.
        addScreen(*screens.toTypedArray())
    }

    override fun getPrefixes(): List<String> = AuthClient.getInstance().authFlowManager.getPrefixTags()

    /**
     * Returns the live internal list rather than a copy, so a later create or clear changes what
     * the caller holds.
     */
    override fun getTrackerWithoutScreen(): List<String> = listTracker

    override fun clear() {
        listTracker.clear()
        listScreens.clear()
    }

    /**
     * The base path is kept, so the next addScreen starts a new screen trail under the same flow.
     */
    override fun clearScreen() {
        listScreens.clear()
    }

    /**
     * For a base of [T, P, F] and screens [Login], the path sent with the action is [T, P, F,
     * Login].
     */
    override fun sendClick(action: String) {
        repository().sendClick(
            listTracker + listScreens.map { it.getPageName() }, action
        )
    }

    /**
     * pageName is only appended to this one path and is not stored in the screen list.
     */
    override fun sendClick(pageName: String, action: String) {
        repository().sendClick(
            listTracker + listScreens.map { it.getPageName() } + pageName, action
        )
    }

    override fun sendPage(vararg sections: String) {
        // Sections come after the screen names, so for a base of [T, P, F], screens [Login] and
        // sections "a", "b", the page path is [T, P, F, Login, a, b].
        repository().sendPage(listTracker + listScreens.map { it.getPageName() } + sections)
    }

    override fun addScreen(vararg screens: TrackerPageName) {
        // The check runs before the add, so a rejected call leaves the screen list unchanged.
        checkValidateListName(screens.toList())
        listScreens.addAll(screens)
    }

    private fun checkValidateListName(list: List<TrackerPageName>) {
        val newList = listScreens.toMutableList().apply {
            addAll(list)
        }

        // The combined list is empty only when no screens are stored and none are passed; for
        // example, addScreen() with no arguments right after clearScreen throws.
        if (newList.isEmpty()) {
            throw EmptyListException()
        }
        // distinct relies on equals, which TrackerPageName does not override, so only the same
        // instance added twice counts as a repeat; two objects with equal names pass.
        if (newList.distinct().count() != newList.count()) {
            throw DistinctListException()
        }
    }

    companion object {
        const val TAG_INIT = "SDKAUTH"

        // Subkeys of the string cipher
        private val cipherKey = intArrayOf()

        // Decodes an embedded string with a 16-round Feistel cipher over 32-bit halves
        private fun decode(length: Int, data: IntArray): String {
            // CipherState2 keeps the index and both halves in shared fields, so the lock stops
            // concurrent decodes from overwriting each other's state.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                val key = cipherKey.clone()
                CipherState2.index = 0
                // Each pass takes two ints (four 16-bit chars) as one 64-bit block and writes four
                // chars of output.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.prepareKey(key)
                    // Each round XORs the left half with the round subkey, mixes it into the right
                    // half through roundFunction, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor key[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // This undoes the last round's swap, then XORs the two final subkeys into the
                    // halves.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap xor key[16]
                    CipherState2.left = CipherState2.left xor key[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.prepareKey(key)
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are returned, so any padding in the last block is
                // dropped.
                return String(output, 0, length)
            }
        }
    }
}
