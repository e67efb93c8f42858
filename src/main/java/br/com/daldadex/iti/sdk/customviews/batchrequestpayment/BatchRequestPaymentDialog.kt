/*
 * Shows a bottom-sheet dialog whose title and description are string resources, each formatted
 * with a contact limit taken from the fragment arguments. The argument keys for the two resource
 * ids are built at runtime by the companion's decodeString, which runs pairs of ints through a
 * 16-round keyed XOR loop. That loop uses a per-call copy of the decode table and static state in
 * CipherState2. onCreate must fill the three fields before onViewCreated reads them; a null
 * resource id leaves its text view untouched.
 */
package br.com.daldadex.iti.sdk.customviews.batchrequestpayment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import crypto.CipherState2

class BatchRequestPaymentDialog : BaseBottomSheetDialogFragment() {

    /**
     * Null only when the fragment has no arguments; Bundle.getInt returns 0 for a missing key.
     */
    private var titleResId: Int? = null
    private var descriptionResId: Int? = null
    /**
     * The only format argument given to both the title and the description strings.
     */
    private var limitContacts: Int? = null

    companion object {
        /**
         * Built once in the companion init; decodeString hands expandKeys a copy, never this
         * array.
         */
        private lateinit var decodeTable: IntArray

        init {
            initDecodeTable()
        }

        /**
         * Holds 18 entries: indices 0 to 15 are XORed in one per round and 16 and 17 in the final
         * step.
         */
        private fun initDecodeTable() {
            val tempArray = intArrayOf(
                308847131, 1221090766, 1232967562, -1558527389, 1603131210, 
                713491829, 937873853, -1555520903, 1255225709, 1603699579, 
                764428280, -1286420394, 300281743, -413289326, 234130261, 
                1770295914, -1961986747, 1857257126
            )
            decodeTable = tempArray.clone()
        }

        // Decodes an obfuscated string from packed int pairs, keeping the first inputLength chars.
        private fun decodeString(inputLength: Int, encodedArray: IntArray): String {

            // index, left and right are static fields of CipherState2, so calls must hold its lock
            // or concurrent decodes would overwrite each other's state.
            return synchronized(CipherState2.lock) {

                val outputArray = CharArray(4)

                // Each int becomes two chars, so 4 ints give 8 chars and 6 ints give 12.
                // encodedArray must have an even length because each block reads index and index +
                // 1.
                val temporaryArray = CharArray(encodedArray.size shl 1)

                val keysCopy = decodeTable.copyOf()

                CipherState2.index = 0

                while (CipherState2.index < encodedArray.size) {
                    outputArray[0] = (encodedArray[CipherState2.index] shr 16).toChar()

                    outputArray[1] = encodedArray[CipherState2.index].toChar()

                    outputArray[2] = (encodedArray[CipherState2.index + 1] shr 16).toChar()

                    outputArray[3] = encodedArray[CipherState2.index + 1].toChar()

                    // Joining the two 16-bit halves gives back the same 32-bit value as
                    // encodedArray[index].
                    CipherState2.left = (outputArray[0].code shl 16) + outputArray[1].code

                    CipherState2.right = (outputArray[2].code shl 16) + outputArray[3].code

                    // expandKeys runs on the per-call copy before and after each block, so
                    // whatever it changes stays within this call.
                    CipherState2.expandKeys(keysCopy)

                    // In each round, left is XORed with the round key, right is XORed with
                    // mixRound(left), and then the three XORs swap left and right.
                    for (k in 0..15) {

                        CipherState2.left = CipherState2.left xor keysCopy[k]

                        CipherState2.right =
                            CipherState2.mixRound(CipherState2.left) xor CipherState2.right

                        CipherState2.left = CipherState2.left xor CipherState2.right

                        CipherState2.right = CipherState2.left xor CipherState2.right

                        CipherState2.left = CipherState2.left xor CipherState2.right

                    }

                    // Undoes the swap made by the last round before the final XOR with entries 16
                    // and 17.
                    val tempSwap = CipherState2.left

                    CipherState2.left = CipherState2.right

                    CipherState2.right = tempSwap

                    CipherState2.right = CipherState2.right xor keysCopy[16]

                    CipherState2.left = CipherState2.left xor keysCopy[17]

                    val resultLeft = CipherState2.left

                    val resultRight = CipherState2.right

                    outputArray[0] = (CipherState2.left ushr 16).toChar()

                    outputArray[1] = CipherState2.left.toChar()

                    outputArray[2] = (CipherState2.right ushr 16).toChar()

                    outputArray[3] = CipherState2.right.toChar()

                    CipherState2.expandKeys(keysCopy)

                    // Shifting index left by one turns an int position into a char position, so
                    // the block at index 2 fills chars 4 to 7.
                    temporaryArray[CipherState2.index shl 1] = outputArray[0]

                    temporaryArray[(CipherState2.index shl 1) + 1] = outputArray[1]

                    temporaryArray[(CipherState2.index shl 1) + 2] = outputArray[2]

                    temporaryArray[(CipherState2.index shl 1) + 3] = outputArray[3]

                    CipherState2.index += 2

                }

                // Trims the output to inputLength chars. The callers ask for 5 of 8 and 11 of 12.
                String(temporaryArray, 0, inputLength)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_batch_request_payment)
        limitContacts = arguments?.getInt("limitContactsBatchRequestPayment")
        // "".length is 0, so the key is the first 5 decoded chars, interned.
        titleResId =
            arguments?.getInt("".let {
                decodeString(it.length + 5, intArrayOf(
                    2014430116, -848294048, -387447852, 2058541496
                )).intern()
            })
        descriptionResId = arguments?.getInt("".let {
            // Produces 12 chars from the 6 ints and keeps the first 11 as the description key.
            decodeString(it.length + 11, intArrayOf(
                26940532, 1877175534, -838566887, 1798399767, 35570735, 1975352443
            )).intern()
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleResId?.let { resId ->
            (this.view?.findViewById<TextView>(R.id.batchTitle) as TextView).run {
                // limitContacts is the only format argument, and a null value is formatted as
                // "null".
                text = String.format(getString(resId), limitContacts)
            }
        }

        descriptionResId?.let { resId ->
            (this.view?.findViewById<TextView>(R.id.batchDescription) as TextView).run {
                text = String.format(getString(resId), limitContacts)
            }
        }

    }

    override fun onDialogDismissed() {
    }
}
