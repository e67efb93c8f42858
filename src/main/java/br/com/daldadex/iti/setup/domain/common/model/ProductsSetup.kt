/*
 * Keeps one shared list of setup products built from deep-link strings. getInstance lazily creates
 * the single instance, and clearInstance drops it so the next getInstance builds a fresh one.
 * mapDeepLinksToProducts rebuilds products from the links in their order, and removeProduct takes
 * entries out afterwards.
 */
package br.com.daldadex.iti.setup.domain.common.model

import android.widget.ExpandableListView
import crypto.StringCipherState

class ProductsSetup private constructor() {

    companion object {

        private const val CIPHER_KEY_0 = '\u20fd'
        private const val CIPHER_KEY_1 = '\ua063'
        private const val CIPHER_KEY_2 = '\u2f5f'
        private const val CIPHER_KEY_3 = '\udfa4'

        @Volatile
        private var instance: ProductsSetup? = null

        /**
         * Locking on the companion keeps two threads from creating separate instances.
         */
        fun getInstance() = synchronized(this) {
            instance ?: ProductsSetup().also { instance = it }
        }

        // Decodes an obfuscated string literal, two chars per block over 16 rounds.
        private fun decode(length: Int, encoded: CharArray): String {
            // The index lives in shared StringCipherState, so the lock stops concurrent callers
            // from moving each other's position.
            synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    block[1] = encoded[StringCipherState.index + 1]
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + CIPHER_KEY_2.code) xor
                            ((block[0].code ushr 5) + CIPHER_KEY_3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + CIPHER_KEY_0.code) xor
                            ((block[1].code ushr 5) + CIPHER_KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringCipherState.index] = block[0]
                    decoded[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // The array is read in pairs, so only the first length chars are returned.
                return String(decoded, 0, length)
            }
        }
    }

    var products: MutableList<ProductsSetupEnum>? = null
    private set

    val deepLinks: MutableList<String> = mutableListOf()

    fun clearInstance() {
        instance = null
    }

    fun mapDeepLinksToProducts(deepLinks: List<String>) {
        // Each call starts a new list, discarding earlier results and removals. Unknown links add
        // nothing, and a repeated link adds its product twice.
        products = mutableListOf()
        deepLinks.forEach {
            when(it.substringBefore(decode(ExpandableListView.getPackedPositionType(0L) + 1, charArrayOf()).intern())){
                "setuppix" -> products?.add(ProductsSetupEnum.Pix)
                "setuphubcashin" -> products?.add(ProductsSetupEnum.HubCashIn)
                "setupaccountcard" -> products?.add(ProductsSetupEnum.AccountCard)
            }
        }
    }

    fun removeProduct(product: ProductsSetupEnum) {
        // Removes only the first matching entry, and does nothing while products is null.
        products?.remove(product)
    }
}
