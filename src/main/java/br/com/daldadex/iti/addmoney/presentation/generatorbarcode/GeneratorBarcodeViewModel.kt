/*
 * Generates a bank slip for an amount and source holder and reports progress through LiveData:
 * loading first, then success with the slip or an error state built from the exception. Also
 * declares BankslipVO, the generated slip, which is Parcelable so it can be passed between
 * screens.
 */
package br.com.daldadex.iti.addmoney.presentation.generatorbarcode

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.addmoney.data.model.SourceHolderDTO
import br.com.daldadex.iti.addmoney.domain.usecase.GenerateBankSlipUseCase
import br.com.daldadex.iti.addmoney.presentation.state.GeneratorBarcodeErrorState
import br.com.daldadex.iti.addmoney.presentation.state.GeneratorBarcodeState
import java.util.Date
import kotlinx.coroutines.launch

class GeneratorBarcodeViewModel(
    private val generateBankSlipUseCase: GenerateBankSlipUseCase
) : ViewModel() {

    private val state = MutableLiveData<GeneratorBarcodeState>()

    fun state(): LiveData<GeneratorBarcodeState> = state

    /**
     * Loading is set on the caller's thread, which must be the main thread for state.value. Each
     * call starts its own request and nothing cancels an earlier one, so the last request to
     * finish sets the final state.
     */
    fun generate(amount: Double, sourceHolder: SourceHolderDTO) {
        state.value = GeneratorBarcodeState.GeneratorBarcodeLoading
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the result is assigned on the main
            // thread after the use case returns.
            state.value = try {
                GeneratorBarcodeState.GeneratorBarcodeSuccess(generateBankSlipUseCase(amount, sourceHolder))
            } catch (e: Exception) {
                GeneratorBarcodeErrorState.fromThrowable(e)
            }
        }
    }

    class BankslipVO(
        val id: Int,
        val amount: Double,
        val barcode: String,
        val dueDate: Date,
        val pdfUrl: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes the fields in a fixed order that createFromParcel reads back. The due date
         * travels as epoch milliseconds: Date(0) is written as 0L and read back as Date(0).
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeDouble(amount)
            parcel.writeString(barcode)
            parcel.writeLong(dueDate.time)
            parcel.writeString(pdfUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BankslipVO> = object : Parcelable.Creator<BankslipVO> {
                // Reads must match writeToParcel's order exactly: int, double, string, long,
                // string.
                override fun createFromParcel(parcel: Parcel): BankslipVO = BankslipVO(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    Date(parcel.readLong()),
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<BankslipVO?> = arrayOfNulls(size)
            }
        }
    }
}
