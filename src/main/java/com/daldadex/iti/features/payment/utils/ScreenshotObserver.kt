/*
 * Watches MediaStore external images and tells a listener when a single image row looks like a
 * screenshot. Registration happens only through the inner lifecycle observer: it registers on
 * ON_RESUME and unregisters on ON_PAUSE. That observer is attached only when the context itself
 * implements ScreenshotListener. onChange keeps only single-image URIs, queries each one's display
 * name and path, and requires both to match decoded markers. A SecurityException during the query
 * is reported as a missed screenshot.
 */
package com.daldadex.iti.features.payment.utils

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import crypto.StringCipherState
import java.util.Locale

/**
 * Observa novas imagens no MediaStore enquanto o lifecycle está em resumed e avisa o [ScreenshotListener].
 */
class ScreenshotObserver(
    private val context: Context,
    private val lifecycle: Lifecycle,
    handler: Handler
) : ContentObserver(handler) {

    /**
     * Stays null unless the context implements ScreenshotListener, in which case the ?. calls
     * below do nothing.
     */
    private var listener: ScreenshotListener? = null

    private val contentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    private val projection =
        arrayOf("", MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)

    init {
        if (context is ScreenshotListener) {
            listener = context
            lifecycle.addObserver(ScreenshotLifecycleObserver())
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {

        uri?.let {
            // Accepts only one image row, meaning the collection URI followed by a numeric id. For
            // example, <contentUri>/42 matches, while <contentUri> alone does not.
            val regex = "$contentUri/[0-9]+"
            if (uri.toString().matches(regex.toRegex())) {
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver
                        .query(
                            uri,
                            projection,
                            null,
                            null,
                            null
                        )
                    // moveToFirst returns false on an empty result, so a row that the query cannot
                    // find triggers no callback.
                    if (cursor != null && cursor.moveToFirst() && isScreenshotRow(cursor)) {
                        listener?.onScreenshotDetected()
                    }
                } catch (securityException: SecurityException) {
                    listener?.onScreenshotMissed()
                } finally {
                    // Runs on every path, including when the query threw, so the cursor is never
                    // left open.
                    cursor?.close()
                }
            }
        }
        // The superclass call runs whether or not the URI matched.
        super.onChange(selfChange, uri)
    }

    /**
     * A name match alone or a path match alone is not enough; both must hold.
     */
    private fun isScreenshotRow(cursor: Cursor): Boolean {
        val filename =
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
        val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
        return isScreenshotFilename(filename) && isScreenshotPath(path)
    }

    /**
     * Tests whether the lowercased display name starts with a string decoded on each call.
     */
    private fun isScreenshotFilename(displayName: String): Boolean =
        displayName.lowercase(Locale.getDefault()).startsWith(
            decryptString(10 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern()
        )

    /**
     * Unlike the name check, the decoded marker may appear anywhere in the lowercased path.
     */
    private fun isScreenshotPath(path: String): Boolean {
        return path.lowercase(Locale.getDefault()).contains(
            decryptString(11 - MotionEvent.axisFromString(""), charArrayOf()).intern()
        )
    }


    /**
     * Implemented by the Context passed to the constructor; onScreenshotMissed means the image row
     * could not be read.
     */
    interface ScreenshotListener {
        fun onScreenshotDetected()
        fun onScreenshotMissed()
    }

    /**
     * Declared inner so it can reach context and the outer observer. It registers with
     * notifyForDescendants set to true, so changes to individual rows under contentUri reach
     * onChange, which the single-row regex relies on.
     */
    inner class ScreenshotLifecycleObserver: LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun startScreenshotObserver() {
            context.contentResolver.registerContentObserver(
                contentUri,
                true,
                this@ScreenshotObserver
            )
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun stopScreenshotObserver() {
            // While the lifecycle is paused the observer is unregistered, so images added in that
            // time are never reported.
            context.contentResolver.unregisterContentObserver(this@ScreenshotObserver)
        }
    }

    companion object {
        /**
         * initKeys fills all four keys once, when the class loads. decryptString uses key2 and
         * key3 to update the second char and key0 and key1 to update the first.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'

        init {
            initKeys()
        }

        private fun initKeys() {
            key3 = '\ueb20'
            key0 = '\ua136'
            key2 = '\uafe6'
            key1 = '\u1f82'
        }

        // Decodifica uma string ofuscada em blocos de dois caracteres (16 rodadas no estilo TEA)
        private fun decryptString(length: Int, encoded: CharArray): String {
            // The lock covers the whole loop because the index lives in the shared
            // StringCipherState object.
            synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Two chars are read on each step, so encoded must have an even length.
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    block[1] = encoded[StringCipherState.index + 1]
                    // sum starts at 58224 and drops by 40503 each round: it is 17721 after the
                    // first round and -22782 after the second. The math is done on Int, and toChar
                    // keeps only the low 16 bits.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Each round updates the second char from the first, then updates the
                        // first from the new second.
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + key2.code) xor
                                ((block[0].code ushr 5) + key3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + key0.code) xor
                                ((block[1].code ushr 5) + key1.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringCipherState.index] = block[0]
                    decoded[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are returned, and anything after them in the last
                // block is dropped.
                return String(decoded, 0, length)
            }
        }
    }
}
