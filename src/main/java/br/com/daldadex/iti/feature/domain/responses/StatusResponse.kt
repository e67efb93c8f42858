/*
 * Holds one status record read from JSON through Gson, with each snake_case key bound to a private
 * field, and turns its last event type and status strings into one of two result enums depending
 * on which flow asks. The flowState and flowSeed counters live in the companion, so every instance
 * shares them, and nearly every method call advances them. getStatus and hashCode either return or
 * throw depending on the counters' parity, so their outcome depends on earlier calls made on any
 * instance.
 */
package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.feature.domain.type.LastEventTypeValues
import br.com.daldadex.iti.feature.domain.type.ResponseTypeWayout
import br.com.daldadex.iti.feature.domain.type.ResponseTypeWithoutBiometry
import br.com.daldadex.iti.feature.domain.type.StatusResponseTypeValues
import com.google.gson.annotations.SerializedName

class StatusResponse(
    @SerializedName("creation_date")
    private val creationDate: String,
    @SerializedName("id")
    private val id: String,
    @SerializedName("last_event_type")
    private val lastEventType: String,
    @SerializedName("last_update_date")
    private val lastUpdateDate: String,
    @SerializedName("onboarding_id")
    private val onboardingId: String,
    @SerializedName("status")
    private val status: String,
) {

    private companion object {
        // Branch counters; some parities make a call fail on purpose.
        private var flowState: Int = 0
        private var flowSeed: Int = 1
    }

    /**
     * Returns status only when flowSeed is odd, which makes step even. For example, the initial
     * flowSeed of 1 gives step 38 and the plain value. An even flowSeed sends the call into the
     * throwing branch instead.
     */
    fun getStatus(): String {
        val step = flowSeed + 37
        flowState = step % 128
        return if (step % 2 == 0) {
            status
        } else try {
            null!!.hashCode()
            status
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * An account event with OK status maps to ACCOUNT_CREATED. An account event with any other
     * status falls through to the status-only checks below, so ERROR gives UNKNOWN_ERROR and
     * CONNECTION_ERROR gives CONNECTION_ERROR whatever the event type. Every other combination
     * gives null.
     */
    fun toResponseTypeWayout(): ResponseTypeWayout? {
        if (lastEventType == LastEventTypeValues.ACCOUNT.value) {
            flowState = (flowSeed + 41) % 128
            if (status == StatusResponseTypeValues.OK.value) {
                return ResponseTypeWayout.ACCOUNT_CREATED
            }
        }

        return if (status == StatusResponseTypeValues.ERROR.value) {
            flowState = (flowSeed + 113) % 128
            flowState = (flowSeed + 33) % 128
            ResponseTypeWayout.UNKNOWN_ERROR
        } else if (status == StatusResponseTypeValues.CONNECTION_ERROR.value) {
            ResponseTypeWayout.CONNECTION_ERROR
        } else {
            null
        }
    }

    /**
     * Unlike the wayout mapping, a FRAUD event is settled on its own: ERROR gives FRAUD, and any
     * other status gives null without reaching the generic ERROR check. CONNECTION_ERROR is not
     * mapped here, so it yields null.
     */
    fun toResponseTypeWithoutBiometry(): ResponseTypeWithoutBiometry? {
        flowSeed = (flowState + 65) % 128
        return if (lastEventType == LastEventTypeValues.ACCOUNT.value && status == StatusResponseTypeValues.OK.value) {
            ResponseTypeWithoutBiometry.ACCOUNT_CREATED
        } else if (lastEventType == LastEventTypeValues.FRAUD.value) {
            return if (status == StatusResponseTypeValues.ERROR.value) {
                flowSeed = (flowState + 109) % 128
                ResponseTypeWithoutBiometry.FRAUD
            } else null
        } else if (status == StatusResponseTypeValues.ERROR.value) {
            flowSeed = (flowState + 53) % 128
            ResponseTypeWithoutBiometry.UNKNOWN_ERROR
        } else {
            null
        }
    }

    /**
     * Compares all six fields in declaration order and returns false at the first one that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusResponse) return false
        other as StatusResponse
        if (creationDate != other.creationDate) {
            flowSeed = (flowState + 21) % 128
            return false
        }
        if (id != other.id) {
            flowSeed = (flowState + 87) % 128
            return false
        }
        if (lastEventType != other.lastEventType) return false
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (onboardingId != other.onboardingId) {
            flowState = (flowSeed + 37) % 128
            return false
        }
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the six field hashes with multiplier 31 in the same field order as equals, so equal
     * records hash alike. The result is returned only when flowState is even on entry, since step
     * then has the parity of flowState plus 90. Otherwise the division by zero throws
     * ArithmeticException.
     */
    override fun hashCode(): Int {
        flowSeed = (flowState + 79) % 128
        var result = creationDate.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + lastEventType.hashCode()
        result = 31 * result + lastUpdateDate.hashCode()
        result = 31 * result + onboardingId.hashCode()
        result = 31 * result + status.hashCode()
        val step = flowSeed + 11
        flowState = step % 128
        if (step % 2 == 0) {
            return result
        } else try {
            50 / 0
            return result
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * The text is built before flowState is updated, so the returned string never depends on the
     * counters.
     */
    override fun toString(): String {
        val toString = "StatusResponse(creationDate=$creationDate$id, " +
                "lastEventType=$lastEventType, lastUpdateDate=$lastUpdateDate, " +
                "onboardingId=$onboardingId, status=$status)"
        flowState = (flowSeed + 49) % 128
        return toString
    }
}
