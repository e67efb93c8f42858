/*
 * Holds the state for an automation transfer header: the base value and receiver plus optional
 * register and store descriptions and installment data. equals, hashCode and toString are written
 * by hand over all six constructor values, so two instances built from the same values compare
 * equal and hash alike.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

class AutomationHeaderTransferTypeState(
    value: String,
    receiver: String,
    val registerDescription: String?,
    val storeDescription: String?,
    val installmentsAmount: Double?,
    val installments: Int?
) : HeaderTransferTypeState(value, receiver){

    /**
     * Keeps the constructor's value in a private property so the overrides below can read it.
     */
    private val value2 = value

    private val receiver = receiver


    override fun equals(other: Any?): Boolean {

        if(this === other){
            return true
        }
        // The is-check also accepts subclasses, and the nullable fields compare with != so two
        // nulls count as equal.
        if(other !is AutomationHeaderTransferTypeState){
            return false
        }
        if(this.value2 != other.value2){
            return false
        }
        if(this.receiver != other.receiver){
            return false
        }
        if(this.registerDescription != other.registerDescription){
            return false
        }
        if(this.storeDescription != other.storeDescription){
            return false
        }
        if(this.installmentsAmount != other.installmentsAmount){
            return false
        }
        if(this.installments != other.installments){
            return false
        }
        return true
    }

    /**
     * Folds the six fields in the same order as equals, using multiplier 31, and a null field adds
     * 0. For example, with all four optional fields null, the result is 31^4 * (31 *
     * value2.hashCode() + receiver.hashCode()).
     */
    override fun hashCode(): Int {
        var result = value2.hashCode()
        result = 31 * result +receiver.hashCode()
        result = 31 * result + (registerDescription?.hashCode() ?: 0)
        result = 31 * result + (storeDescription?.hashCode() ?: 0)
        result = 31 * result + (installmentsAmount?.hashCode() ?: 0)
        result = 31 * result + (installments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // installmentsAmount is printed under the label installments_amount, and value2 under
        // value.
        return "AutomationHeaderTransferTypeState(value=$value2, receiver=$receiver, registerDescription=$registerDescription, storeDescription=$storeDescription, installments_amount=$installmentsAmount, installments=$installments)"
    }
}
