/*
 * Holds one reissue option as Gson reads it, with equals, hashCode and toString over all eight
 * fields. description and reissueType are lateinit, so a reply lacking either one makes those
 * methods throw when they read the field.
 */
package br.com.daldadex.iti.prepaid.data.dto.response

import br.com.daldadex.iti.prepaid.domain.model.PrepaidReissueType
import com.google.gson.annotations.SerializedName

class PrepaidGetReissueResponse {

    @SerializedName("id")
    val id: Long = 0

    /**
     * cost and displayOrder stay null when their keys are absent, while mustBlock and mustCharge
     * keep false.
     */
    @SerializedName("cost")
    val cost: Double? = null

    @SerializedName("description")
    lateinit var description: String

    @SerializedName("type")
    lateinit var reissueType: PrepaidReissueType

    @SerializedName("must_block")
    var mustBlock: Boolean = false

    @SerializedName("must_charge")
    var mustCharge: Boolean = false

    @SerializedName("description_iti")
    var descriptionIti: String? = null

    @SerializedName("display_order")
    val displayOrder: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidGetReissueResponse) return false

        if (id != other.id) return false
        // The cast to Any? makes == call Double.equals instead of comparing by IEEE rules, so two
        // NaN costs count as equal and 0.0 differs from -0.0, matching the Double hashCode used
        // below.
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
        var result = id.hashCode()
        result = 31 * result + (cost?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + reissueType.hashCode()
        // Each Boolean adds 1 or 0, so true and false weigh differently in the fold.
        result = 31 * result + (if (mustBlock) 1 else 0)
        result = 31 * result + (if (mustCharge) 1 else 0)
        result = 31 * result + (descriptionIti?.hashCode() ?: 0)
        result = 31 * result + (displayOrder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrepaidGetReissueResponse(" +
                "id=$id, " +
                "cost=$cost, " +
                "description=$description, " +
                "reissueType=$reissueType, " +
                "mustBlock=$mustBlock, " +
                "mustCharge=$mustCharge, " +
                "descriptionIti=$descriptionIti, " +
                "displayOrder=$displayOrder)"
    }

}
