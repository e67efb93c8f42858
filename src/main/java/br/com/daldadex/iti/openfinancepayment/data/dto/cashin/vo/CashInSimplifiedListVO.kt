/*
 * Holds a titled list of bank brands together with settings and an optional error, and turns the
 * brands into tappable avatar items for display. The index a user picks among those items is
 * passed back to createConfirmation to start a confirmation for that brand. The object moves
 * between Android components through a Parcel written by hand, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.utils.extensions.toFormattedString
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.components.model.BrandAvatar
import com.elrerix.itilogotypeinstitutions.BankType
import java.util.Date

data class CashInSimplifiedListVO(
    val title: String,
    val description: String,
    private val brands: List<CashInBrand>,
    val settingsVO: SimplifiedListSettingsVO,
    val errorVO: CashInErrorVO?
) : Parcelable {

    /**
     * Each brand maps to one avatar at the same index, and only the last avatar hides its divider:
     * with three brands, indexes 0 and 1 show a divider and index 2 does not. The bitmap is null
     * when BankType.fromCode finds no match or the drawable cannot be loaded.
     */
    fun buildActions(context: Context): List<DataActionVO> = brands.mapIndexed { index, brand ->
        DataActionVO(
            data = BrandAvatar(
                label = brand.name,
                dividerVisible = index != brands.size - 1,
                onBind = {
                    it.setIdsStyle(R.style.Ids_BrandAvatar_Original_Medium)
                    it.setImageBitmap(BankType.fromCode(brand.internalId)?.let { bankType ->
                        ContextCompat.getDrawable(context, bankType.bankIcon)?.toBitmap()
                    })
                }
            )
        )
    }

    /**
     * The index must match a position from buildActions; an index outside the brand list throws
     * IndexOutOfBoundsException. The amount starts at 0.0 and the date is the current time,
     * formatted.
     */
    fun createConfirmation(index: Int): CashInConfirmationVO =
        CashInConfirmationVO(
            value = 0.0,
            brandOrigin = brands[index],
            date = Date().toFormattedString()
        )

    companion object CREATOR : Parcelable.Creator<CashInSimplifiedListVO> {
        override fun createFromParcel(parcel: Parcel): CashInSimplifiedListVO {
            // Fields are read in exactly the order writeToParcel wrote them; any change to one
            // side misaligns every later read.
            return CashInSimplifiedListVO(
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<CashInBrand>().apply {
                    // The count written ahead of the brands tells how many CashInBrand records
                    // follow, so zero yields an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CashInBrand.CREATOR.createFromParcel(parcel))
                    }
                },
                parcelableCreator<SimplifiedListSettingsVO>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CashInErrorVO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CashInSimplifiedListVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title, description, brand count, brands, settings, then the error flag: this sequence is
     * what createFromParcel expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(brands.size)
        brands.forEach { it.writeToParcel(parcel, flags) }
        settingsVO.writeToParcel(parcel, flags)
        // A leading 0 marks a missing error, 1 a present one
        if (errorVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            errorVO.writeToParcel(parcel, flags)
        }
    }
}
