/*
 * Closed set of outcomes for a block-type check: a success carrying any response, a generic error
 * carrying an optional throwable, or one of five singleton block kinds. Because the hierarchy is
 * sealed, a when over it can be exhaustive, and the singletons compare by identity while the two
 * payload-carrying cases compare by their payload.
 */
package com.daldadex.iti.domain.models.business.authentication

sealed class BlockTypeState {
    class StateSuccess<out T>(val response: T) : BlockTypeState() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is StateSuccess<*> -> false
                response != other.response -> false
                else -> true
            }
        }
        override fun hashCode(): Int {
            // A null payload hashes to 0, the same rule GenericError uses.
            return response?.hashCode() ?: 0
        }
        override fun toString(): String {
            return "StateSuccess(response=$response)"
        }
    }

    class GenericError(val error: Throwable?) : BlockTypeState() {

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is GenericError -> false
                error != other.error -> false
                else -> true
            }
        }
        override fun hashCode(): Int {
            return error?.hashCode() ?: 0
        }
        override fun toString(): String {
            return "GenericError(error=$error)"
        }
    }

    object BlockTypePassword : BlockTypeState()
    object BlockTypeBiometry : BlockTypeState()
    object BlockTypeToken : BlockTypeState()
    object BlockTypeAccount : BlockTypeState()
    object BlockTypeAccountPending : BlockTypeState()
}
