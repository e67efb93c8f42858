/*
 * Carries the sale simulator's entered values, selections and nested models between Android
 * components by writing them to a Parcel and reading them back by hand. writeToParcel emits the
 * fields in a fixed sequence, and the companion's createFromParcel reads them back in exactly that
 * sequence, so any field added, removed or moved must change in both places. Nullable objects and
 * the item list are preceded by an int flag, 1 for present and 0 for null. Maps are preceded by
 * their entry count, which tells the reader how many pairs to consume. Nested models are written
 * and read through their own writeToParcel and CREATOR.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType

data class SaleCalculatorArgumentVO(
    var valueSale: String = "0.0",
    var valueReceive: String = "0.0",
    var itemTitle: String = "",
    var itemSubtitle: String = "",
    var lastValueInsertedHashMap: HashMap<String, HashMap<String, Int>> = hashMapOf(
        "KEY_LAST_VIEW_INSERTED" to hashMapOf("0.0" to R.id.inpSaleValueSimulator),
        "KEY_LAST_VIEW_UPDATE" to hashMapOf("0.0" to R.id.inpSaleReceiveSimulator)
    ),
    var itemsCalculatorModel: List<ItemCalculatorModel>? = null,
    var itemInstallmentString: String? = null,
    var installmentOption: InstallmentOption? = null,
    var itemPaymentType: ItemCalculatorModel? = null,
    var calculatorModel: CalculatorModel? = null,
    var saleSimulatorRate: SaleSimulatorRate? = null,
    var hashMapItemSelected: MutableMap<ItemType, String> = mutableMapOf(),
    var positionAdapterClick: Int? = null
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SaleCalculatorArgumentVO> {
        override fun createFromParcel(parcel: Parcel): SaleCalculatorArgumentVO {
            // Starts from a default instance and overwrites every field, so all fields are
            // replaced with the values read from the parcel.
            return SaleCalculatorArgumentVO().apply {
                valueSale                   = parcel.readString()!!
                valueReceive                = parcel.readString()!!
                itemTitle                   = parcel.readString()!!
                itemSubtitle                = parcel.readString()!!
                // The outer entry count written first by writeToParcel; it also sizes the new
                // HashMap.
                val sizeList = parcel.readInt()
                lastValueInsertedHashMap    = HashMap<String, HashMap<String, Int>>(sizeList).apply {
                    repeat(sizeList) {
                        val key = parcel.readString()!!
                        val innerSize = parcel.readInt()
                        val bundleIntTmp = HashMap<String, Int>(innerSize)
                        repeat(innerSize) {
                            bundleIntTmp[parcel.readString()!!] = parcel.readInt()
                        }
                        this[key] = bundleIntTmp
                    }
                }
                // A flag of 1 means a count and that many items follow, while 0 leaves the list
                // null; for example 1, 2 reads two items.
                itemsCalculatorModel        = if (parcel.readInt() != 0) {
                    val listItem = mutableListOf<ItemCalculatorModel>()
                    // The range end is evaluated once, so this readInt consumes the list count
                    // exactly one time.
                    for ( i in 0 until parcel.readInt()) {
                        listItem.add(ItemCalculatorModel.CREATOR.createFromParcel(parcel))
                    }
                    listItem
                } else null
                // No presence flag is needed here because writeString and readString carry null
                // themselves.
                itemInstallmentString       = parcel.readString()
                installmentOption           = if(parcel.readInt() != 0) InstallmentOption.CREATOR.createFromParcel(parcel) else null
                itemPaymentType             = if(parcel.readInt() != 0) ItemCalculatorModel.CREATOR.createFromParcel(parcel) else null
                calculatorModel             = if(parcel.readInt() != 0) CalculatorModel.CREATOR.createFromParcel(parcel) else null
                saleSimulatorRate           = if(parcel.readInt() != 0) SaleSimulatorRate.CREATOR.createFromParcel(parcel) else null
                // Keys travel as enum constant names and are restored with valueOf, which throws
                // if a name matches no ItemType constant.
                hashMapItemSelected         = mutableMapOf<ItemType, String>().apply {
                    val itemSelectedTmpSize = parcel.readInt()
                    repeat(itemSelectedTmpSize) {
                        set(ItemType.valueOf(parcel.readString()!!), parcel.readString()!!)
                    }
                }
                // The flag keeps a click position of 0 distinct from no click at all.
                positionAdapterClick        = if(parcel.readInt() != 0) parcel.readInt() else null
            }
        }

        override fun newArray(size: Int): Array<SaleCalculatorArgumentVO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write sequence must mirror createFromParcel field for field, or every later read lands
     * on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valueSale)
        parcel.writeString(valueReceive)
        parcel.writeString(itemTitle)
        parcel.writeString(itemSubtitle)

        parcel.writeInt(lastValueInsertedHashMap.size)
        lastValueInsertedHashMap.forEach {
            parcel.writeString(it.key)
            parcel.writeInt(it.value.size)
            it.value.forEach { value ->
                parcel.writeString(value.key)
                parcel.writeInt(value.value)
            }
        }

        // Writes 1, the size and then each item, or only 0 when the list is null.
        itemsCalculatorModel?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { itemsCalculator ->
                itemsCalculator.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(itemInstallmentString)
        installmentOption?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        itemPaymentType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        calculatorModel?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        saleSimulatorRate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(hashMapItemSelected.size)
        hashMapItemSelected.forEach {
            parcel.writeString(it.key.name)
            parcel.writeString(it.value)
        }
        positionAdapterClick?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
