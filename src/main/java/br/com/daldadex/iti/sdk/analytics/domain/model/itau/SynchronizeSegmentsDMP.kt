/*
 * Represents a segment-synchronization analytics event that holds a state string, a send flag and
 * an optional string callback, and compares by those three values. The secondary constructor first
 * runs the primary one and then hands its attributes to the inherited dataProvider, so the
 * attributes are not stored on the object. applyContext likewise forwards the context to the
 * provider.
 */
package br.com.daldadex.iti.sdk.analytics.domain.model.itau

import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.AnalyticsContextData

class SynchronizeSegmentsDMP(
    val valueState: String,
    val sendData: Boolean,
    val callback: ((String) -> Unit)?
) : ItauAnalyticsModel() {

    constructor(
        valueState: String,
        sendData: Boolean,
        attributes: Map<String, String>,
        callback: ((String) -> Unit)?
    ) : this(
        valueState,
        sendData,
        callback
    ) {
        // This runs after the primary constructor has set every property, and because the
        // attributes are passed on rather than kept, they take no part in equals, hashCode or
        // toString.
        attachData(attributes)
    }

    override fun applyContext(context: AnalyticsContextData?) {
        dataProvider.creatorStateA(context)
    }

    override fun attachData(attributes: Map<String, String>) {
        dataProvider.analytics(attributes)
    }

    override fun toString(): String {
        return "SynchronizeSegmentsDMP(valueState=${this.valueState}, sendData=${this.sendData}, callback=${this.callback})"
    }

    override fun hashCode(): Int {
        var result = valueState.hashCode()
        // The flag adds 1 or 0, so a true sendData with a state hash h gives 31 * h + 1 before the
        // callback is mixed in.
        result = 31 * result + if (sendData) 1 else 0
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SynchronizeSegmentsDMP) {
            return false
        }
        if (valueState != other.valueState) {
            return false
        }
        if (sendData != other.sendData) {
            return false
        }
        // Two events with null callbacks and the same state and flag are equal.
        return callback == other.callback
    }
}
