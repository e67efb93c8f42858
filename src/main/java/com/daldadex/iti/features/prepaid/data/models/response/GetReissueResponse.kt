/*
 * Models the reissue response: a migration flag plus a list of reasons, each with an id, reissue
 * type, cost, descriptions, block and charge flags and a display order. Both classes have no-arg
 * constructors and private setters, so Gson fills their fields by reflection. The hand-written
 * equals, hashCode and toString compare, hash and print every field.
 */
package com.daldadex.iti.features.prepaid.data.models.response

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.prepaid.domain.PrepaidReissueType

public class GetReissueResponse() {
    @SerializedName(value = "active_migration") public var activeMigration: Boolean = false
        private set

    /**
     * Gson leaves this unset when the JSON has no reasons key, and then equals, hashCode and
     * toString throw because they read it.
     */
    @SerializedName(value = "reasons") public lateinit var reasons: List<GetReissueResponse.ReasonsResponse>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetReissueResponse) return false
        if (activeMigration != other.activeMigration) return false
        if (reasons != other.reasons) return false
        return true
    }

    override fun hashCode(): Int {
        // Counts the flag as 1 or 0, multiplies by 31 and adds the list hash; activeMigration true
        // with an empty list gives 1 * 31 + 1 = 32.
        return (if (activeMigration) 1 else 0) * 31 + reasons.hashCode()
    }

    override fun toString(): String {
        return "GetReissueResponse(activeMigration=$activeMigration, reasons=$reasons)"
    }

    public class ReasonsResponse() {
        @SerializedName(value = "id") public var id: Long = 0
            private set

        /**
         * Private with no getter, so only equals, hashCode and toString read cost.
         */
        @SerializedName(value = "cost") private var cost: Double? = null

        /**
         * Like reissueType, this stays unset if its key is absent, and the three overridden
         * methods then throw.
         */
        @SerializedName(value = "description") public lateinit var description: String
            private set

        @SerializedName(value = "type") public lateinit var reissueType: PrepaidReissueType
            private set

        @SerializedName(value = "must_block") public var mustBlock: Boolean = false
            private set

        @SerializedName(value = "must_charge") public var mustCharge: Boolean = false
            private set

        @SerializedName(value = "description_iti") public var descriptionIti: String? = null
            private set

        @SerializedName(value = "display_order") public var displayOrder: Int? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReasonsResponse) return false
            if (id != other.id) return false
            // Compared as objects, so NaN and signed zeros follow Double.equals
            if ((cost as Any?) != other.cost) return false
            if (description != other.description) return false
            if (reissueType != other.reissueType) return false
            if (mustBlock != other.mustBlock) return false
            if (mustCharge != other.mustCharge) return false
            if (descriptionIti != other.descriptionIti) return false
            if (displayOrder != other.displayOrder) return false
            return true
        }

        override fun hashCode(): Int {
            // Starts from the Long hash of id, then each field multiplies the sum by 31 and adds
            // its own hash, with null and false adding 0; id 2 and a null cost give 2 * 31 + 0 =
            // 62.
            var result = id.hashCode()
            // Uses the boxed Double hash, which agrees with the object comparison of cost in
            // equals.
            result = result * 31 + (cost?.hashCode() ?: 0)
            result = result * 31 + description.hashCode()
            result = result * 31 + reissueType.hashCode()
            result = result * 31 + (if (mustBlock) 1 else 0)
            result = result * 31 + (if (mustCharge) 1 else 0)
            result = result * 31 + (descriptionIti?.hashCode() ?: 0)
            result = result * 31 + (displayOrder?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ReasonsResponse(id=$id, cost=$cost, description=$description, reissueType=$reissueType" +
                ", mustBlock=$mustBlock, mustCharge=$mustCharge, descriptionIti=$descriptionIti" +
                ", displayOrder=$displayOrder)"
        }
    }
}
