package br.com.daldadex.iti.payment.checkIn.domain.model.dto

sealed class PaymentStatusDTO {
    object PixOn : PaymentStatusDTO()
    class PixOffWithTed(private val message: String) : PaymentStatusDTO() {

        companion object {
            private var callIndex: Int = 0

            private var callCounter: Int = 1
        }

        // Parity check on a fixed counter; with the initial value the odd branch is never taken
        fun getMessage(): String {
            run {
                val i = callCounter + 41
                callIndex = i % 128
                if (i % 2 == 0) {
                    return@run
                } else {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val quotient = 48 / 0
                }
            }
            return message
        }

    }
    class PixOffWithoutTed(private val message: String) : PaymentStatusDTO() {

        companion object {
            private var callIndex: Int = 0

            private var callCounter: Int = 1
        }

        // Parity check on a fixed counter; with the initial value the odd branch is never taken
        fun getMessage(): String {
            run {
                val i = callCounter + 1
                callIndex = i % 128
                if (i % 2 != 0) {
                    (null as PixOffWithoutTed?)!!.hashCode()
                } else {
                   return@run
                }
            }
            return message
        }

    }
}
