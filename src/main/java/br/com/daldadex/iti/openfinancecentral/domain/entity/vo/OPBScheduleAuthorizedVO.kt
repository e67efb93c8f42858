/*
 * Holds the five text fields of an authorized schedule as a timeline event and exposes each
 * through a getter. Equality, hashing and the string form use all five values. A companion adds a
 * private XOR routine guarded by the shared CipherState3 lock.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

import crypto.CipherState3

    class OPBScheduleAuthorizedVO(private val date :String,
                                        private val status :String,
                                        private val pispName :String,
                                        private val amount :String,
                                        private val paymentId :String) : OpenFinanceBaseTimeLineEventsVO() {

        fun getDate() : String {
            return date
        }

        fun getStatus() : String {
            return status
        }

        fun getPispName() : String {
            return pispName
        }

        fun getAmount() : String {
            return amount
        }

        fun getPaymentId() : String {
            return paymentId
        }

        /**
         * There is no title field here; all five remaining fields must match for two instances to
         * be equal.
         */
        override fun equals(other :Any?) : Boolean {
            if (this === other) return true
            if (other !is OPBScheduleAuthorizedVO) return false

            if (date != other.date) return false
            if (status != other.status) return false
            if (pispName != other.pispName) return false
            if (amount != other.amount) return false
            if (paymentId != other.paymentId) return false

            return true
        }

        override fun hashCode() : Int {
            var result = date.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + pispName.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + paymentId.hashCode()
            return result
        }

        override fun toString() : String {
            return "OPBScheduleAuthorizedVO(date=$date, status=$status, pispName=$pispName, amount=$amount, paymentId=$paymentId)"
        }


        companion object {
            // Define a secret key for the XOR encryption and decryption
            private var secretKey = -3010703087536704808L

            // Function to encrypt/decrypt a string using XOR
            @JvmStatic
            private fun decodeString(key: Int, strArray: CharArray): String {
                // Holds the lock because CipherState3.key and index are shared fields rather than
                // locals.
                synchronized(CipherState3.lock) {
                    CipherState3.key = key
                    val decrypt = CharArray(strArray.size)
                    CipherState3.index = 0
                    while (CipherState3.index < strArray.size) {
                        // Use XOR to encrypt or decrypt each character
                        decrypt[CipherState3.index] = (strArray[CipherState3.index].code xor (CipherState3.index * CipherState3.key) xor secretKey.toInt()).toChar()
                        CipherState3.index++
                    }
                    return String(decrypt)
                }
            }
        }
}
