/*
 * Holds the state of a payment-date picker: the days of month on offer, the date the user picked
 * and a rebuilt simulation value object. mapPaymentDates turns each PaymentDate string into its
 * day of month and publishes the list through paymentDays. setSelectedDate publishes the chosen
 * string through selectedDate. updateSimulationData touches neither LiveData and keeps its result
 * in a plain field read through simulationData.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpaymentdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.domain.model.response.PaymentDate
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import java.util.Calendar
import kotlinx.coroutines.launch

class SelectPaymentDateViewModel : BaseViewModel() {

    private val mutablePaymentDays = MutableLiveData<List<Int>>()
    val paymentDays: LiveData<List<Int>> = mutablePaymentDays

    private val mutableSelectedDate = MutableLiveData<String>()
    val selectedDate: LiveData<String> = mutableSelectedDate

    private var mutableSimulationData: UpdatedSimulationDataVO? = null
    val simulationData: UpdatedSimulationDataVO? get() = mutableSimulationData

    fun mapPaymentDates(paymentDates: List<PaymentDate>) {
        viewModelScope.launch {
            // The value is set inside viewModelScope, so observers get one list of days in the
            // same order as paymentDates.
            mutablePaymentDays.value = paymentDates.map { parseDayOfMonth(it.date) }
        }
    }

    fun setSelectedDate(dateSelected: String) {
        this.mutableSelectedDate.value = dateSelected
    }

    fun updateSimulationData(
        vo: UpdatedSimulationDataVO?,
        isSimulationDone: Boolean,
        dateSelected: String
    ) {
        // promiseValue and proposal are copied from vo. When isSimulationDone is true, the chosen
        // date goes into paymentDatePromise and paymentDateOtherInstallments is kept from vo;
        // otherwise the roles swap. With a null vo, every field except the chosen date is null.
        mutableSimulationData = UpdatedSimulationDataVO(
            promiseValue = vo?.promiseValue,
            paymentDatePromise = if (isSimulationDone) dateSelected else vo?.paymentDatePromise,
            proposal = vo?.proposal,
            paymentDateOtherInstallments = if (isSimulationDone) vo?.paymentDateOtherInstallments else dateSelected,
        )
    }

    /**
     * Parsed with the pattern yyyy-MM-dd, so a day part of 07 gives 7.
     */
    fun parseDayOfMonth(date: String) = date.toCalendar("yyyy-MM-dd", false)
        .get(Calendar.DAY_OF_MONTH)

    fun getMonthName(date: String): String = date.toCalendar("yyyy-MM-dd", false)
        .getDisplayName(Calendar.MONTH, Calendar.SHORT, defaultLocale())
}
