/*
 * Holds a next step, two enabled flags, optional Pix keys and an optional sale; only the next step
 * can be changed after construction.
 */
package br.com.daldadex.iti.salepix.domain.models

import br.com.daldadex.iti.salepix.enums.NextStepEnum

data class FaceToFaceServiceToggle(
    private var nextStep: NextStepEnum,
    private val qrCodeEnabled: Boolean,
    private val pixEnabled: Boolean,
    private val userPixKeys: MutableList<UserPixKey>?,
    private val sale: FaceToFaceSalePixLink.Sale?
) {

    /**
     * nextStep is a data-class constructor property, so changing it changes the results of equals
     * and hashCode.
     */
    public fun setNextStep(nextStep: NextStepEnum) {
        this.nextStep = nextStep
    }

    public fun getNextStep(): NextStepEnum {
        return this.nextStep
    }

    public fun getUserPixKeys(): MutableList<UserPixKey>? {
        return userPixKeys
    }

    public fun getSale(): FaceToFaceSalePixLink.Sale? {
        return sale
    }
}
