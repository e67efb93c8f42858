/*
 * Carries an installments statement together with its agreement details through a Parcel, so it
 * can pass between Android components. The object writes both parts into the Parcel and reads them
 * back in the same order.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetails
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.Installments

class AgreementInstallmentsStatementVO(
    val installments: Installments,
    val agreement: AgreementDetails
): Parcelable {
    /**
     * Reads installments first and agreement second, mirroring writeToParcel; a Parcel has no
     * field markers, so changing the order on either side would misread the data.
     */
    constructor(parcel: Parcel) : this(
        Installments.createFromParcel(parcel),
        AgreementDetails.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        installments.writeToParcel(parcel, flags)
        agreement.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AgreementInstallmentsStatementVO> {
        override fun createFromParcel(parcel: Parcel) = AgreementInstallmentsStatementVO(parcel)
        override fun newArray(size: Int): Array<AgreementInstallmentsStatementVO?> = arrayOfNulls(size)
    }
}
