/*
 * Opens the link carried by a tapped push notification. createIntent builds an explicit intent
 * that stores an ItiNotification as an extra. onCreate reads it back, cancels the shown
 * notification by its id and passes it to NotificationViewModel. It then fires an ACTION_VIEW
 * intent for the notification's pushRedirect URL, or for the default URL from
 * NotificationExternalRoutes, and finishes. The extra key and the system service name are built at
 * run time by three companion decoders, one of which shares BlockCipher state under its lock.
 */
package br.com.daldadex.iti.notification.presentation

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import br.com.daldadex.iti.notification.domain.entity.ItiNotification
import br.com.daldadex.iti.notification.presentation.notification.NotificationViewModel
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes
import cipher.BlockCipher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class PushRedirectionActivity : BaseInjectActivity() {

    /**
     * Both delegates resolve through getKoin from NotificationComponent, so they come from
     * NotificationKoinContext's container.
     */
    private val viewModel by viewModel<NotificationViewModel>()
    private val routes by inject<NotificationExternalRoutes>()
    /**
     * The service name is decoded only on first access. The result is cast to NotificationManager,
     * and the cast throws if the service is of another type.
     */
    private val notificationManager by lazy {
        getSystemService(
            decodeBlocks(12, intArrayOf(1984768648, 1601996754, 1274480084, 1262124798, 1170512487, -2051738069)).intern()
        ) as NotificationManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a launching intent there is nothing to route, so the activity closes at once.
        if (intent != null) {
            handleNotification()
        } else {
            finish()
        }
    }

    private fun handleNotification() {
        // The read finds the notification only when this decoded key equals the key that
        // createIntent writes with decodeXor.
        val notification = intent.getParcelableExtra<ItiNotification>(
            decodeIndexed(byteArrayOf(-127, -126, -124, -125, -121, -122, -124, -123, -124, -125, -126, -127), 127).intern()
        )

        // An id of 0 skips cancelling and the view model call, but the redirect below still runs.
        if (notification != null && notification.mId != 0) {
            notificationManager.cancel(notification.mId)
            viewModel.handleNotification(notification)
        }

        val intent = Intent()
        // This is a plain let on a nullable value, so a missing notification gives null here.
        // isNullOrBlank then sends both null and whitespace-only links to the default URL.
        val url = notification?.pushRedirect.let {
            if (it.isNullOrBlank()) {
                routes.getDefaultUrl()
            } else {
                it.trim()
            }
        }

        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // If no app handles the parsed URL, the catch block retries with the default URL in the
        // same intent.
        try {
            startActivity(intent)
            finish()
        } catch (ignored: ActivityNotFoundException) {
            // Open default link
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(routes.getDefaultUrl())
            startActivity(intent)
            finish()
        }
    }

    companion  object {
        /**
         * decodeIndexed turns each encoded byte plus its offset into an index into this table. The
         * index must therefore fall within 0 to 6.
         */
        private val INDEXED_TABLE = charArrayOf('\u011a', '\u011b', '\u0120', '\u0115', '\u0112', '\u010f', '\u010d')
        private const val INDEXED_SHIFT = 172

        private val XOR_CHARS = charArrayOf(
            'n', '\u67fd', '\ucf50', '\u36df', '\u9e2e', '\u05b3', '\u6d0f', '\ud49f',
            '\u3ce4', '\ua44b', '\u0bdb', '\u7328'
        )
        private const val XOR_KEY = 7830000994788861842L

        private val BLOCK_KEYS = intArrayOf(
            1872007220, 154211464, 1794456224, -1294889723, 1123247678, 341502427, 180729374,
            -168222126, -1112957877, 410898826, -422197792, -8760202, -1601990014, 96738078, 573095592, 2129915678,
            -1098616550, 22229629
        )

        /**
         * Builds an explicit intent for this activity that carries the notification as a
         * Parcelable extra.
         */
        fun createIntent(
            context: Context,
            notification: ItiNotification
        ): Intent {
            val intent = Intent(context, PushRedirectionActivity::class.java)
            intent.putExtra(decodeXor(12, 0, '\u0000').intern(), notification)
            return intent
        }

        // Reads the encoded indices back to front and maps them through the character table
        private fun decodeIndexed(encoded: ByteArray, offset: Int): String {
            val chars = CharArray(encoded.size)
            for (k in encoded.indices) {
                // Position k reads byte size-1-k, so the last byte becomes the first character.
                // The table value minus INDEXED_SHIFT gives the character.
                chars[k] = (INDEXED_TABLE[encoded[encoded.size - 1 - k] + offset].code - INDEXED_SHIFT).toChar()
            }
            return String(chars)
        }

        // XORs each character with its position times the key and the mask
        private fun decodeXor(length: Int, offset: Int, mask: Char): String {
            val chars = CharArray(length)
            for (k in 0 until length) {
                chars[k] = (XOR_CHARS[k + offset].code.toLong() xor (k * XOR_KEY) xor mask.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }

        // Decrypts pairs of ints with a 16-round Feistel network and keeps the first `length` characters
        private fun decodeBlocks(length: Int, encoded: IntArray): String {
            // index, left and right are shared fields on BlockCipher. The lock keeps concurrent
            // decodes from overwriting each other's state mid-block.
            synchronized(BlockCipher.lock) {
                val block = CharArray(4)
                // Each int yields two 16-bit chars, so six ints give twelve chars. length must not
                // exceed this size.
                val out = CharArray(encoded.size shl 1)
                // The copy keeps BLOCK_KEYS out of the reverseKeys calls, which act only on this
                // array.
                val keys = BLOCK_KEYS.clone()
                BlockCipher.index = 0
                // The loop consumes two ints per pass, so encoded must have an even size or the
                // index + 1 read goes out of bounds.
                while (BlockCipher.index < encoded.size) {
                    // shr 16 followed by toChar keeps the high half of the int, and the plain
                    // toChar on the next line keeps the low half.
                    block[0] = (encoded[BlockCipher.index] shr 16).toChar()
                    block[1] = encoded[BlockCipher.index].toChar()
                    block[2] = (encoded[BlockCipher.index + 1] shr 16).toChar()
                    block[3] = encoded[BlockCipher.index + 1].toChar()
                    BlockCipher.left = (block[0].code shl 16) + block[1].code
                    BlockCipher.right = (block[2].code shl 16) + block[3].code
                    BlockCipher.reverseKeys(keys)
                    for (round in 0 until 16) {
                        BlockCipher.left = BlockCipher.left xor keys[round]
                        BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left) xor BlockCipher.right
                        val swap = BlockCipher.left
                        BlockCipher.left = BlockCipher.right
                        BlockCipher.right = swap
                    }
                    // The extra swap undoes the swap from the last round. keys[16] and keys[17]
                    // are applied only after all 16 rounds.
                    val swap = BlockCipher.left
                    BlockCipher.left = BlockCipher.right
                    BlockCipher.right = swap xor keys[16]
                    BlockCipher.left = BlockCipher.left xor keys[17]
                    block[0] = (BlockCipher.left ushr 16).toChar()
                    block[1] = BlockCipher.left.toChar()
                    block[2] = (BlockCipher.right ushr 16).toChar()
                    block[3] = BlockCipher.right.toChar()
                    BlockCipher.reverseKeys(keys)
                    out[BlockCipher.index shl 1] = block[0]
                    out[(BlockCipher.index shl 1) + 1] = block[1]
                    out[(BlockCipher.index shl 1) + 2] = block[2]
                    out[(BlockCipher.index shl 1) + 3] = block[3]
                    BlockCipher.index += 2
                }
                // Only the first length chars are returned, so any trailing chars from the last
                // block are dropped.
                return String(out, 0, length)
            }
        }
    }
}
