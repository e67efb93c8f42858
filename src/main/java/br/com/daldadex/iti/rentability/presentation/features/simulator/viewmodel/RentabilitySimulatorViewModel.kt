/*
 * Drives a rentability simulator screen. fetchRentabilitySimulator loads a SimulatorV0 through the
 * use case and reports Loading, Success or Error on state, after which populateFields copies its
 * texts and starting inputs into LiveData. Each input (initial amount, contribution, time type and
 * time value) is kept twice: a plain var that calculations read, and a LiveData the view observes.
 * Every mutator writes the var first and then publishes it. getRentabilityEstimate turns the
 * current inputs into a total return on the IO dispatcher and posts the result, summary and
 * highlighted text. populateFields and the describe and format helpers read the lateinit
 * simulatorV0, so they need a successful fetch first.
 */
package br.com.daldadex.iti.rentability.presentation.features.simulator.viewmodel

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.rentability.domain.usecase.RentabilitySimulatorUseCase
import br.com.daldadex.iti.rentability.domain.vo.RentabilitySimulatorTimeType
import br.com.daldadex.iti.rentability.domain.vo.SimulatorV0
import br.com.daldadex.iti.rentability.presentation.extensions.highlightWords
import br.com.daldadex.iti.rentability.utils.RentabilityState
import br.com.daldadex.iti.rentability.utils.StateError
import br.com.daldadex.iti.rentability.utils.StateLoading
import br.com.daldadex.iti.rentability.utils.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedString
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RentabilitySimulatorViewModel(
    mAplicattion: Application,
    private val useCase: RentabilitySimulatorUseCase
) : AndroidViewModel(mAplicattion) {


    private val _description = MutableLiveData<String>()
    val description: MutableLiveData<String> get() = _description

    private val _title = MutableLiveData<String>()
    val title: MutableLiveData<String> get() = _title

    private val _subtitle = MutableLiveData<String>()
    val subtitle: MutableLiveData<String> get() = _subtitle

    /**
     * The var is what the estimate reads, while the LiveData only mirrors it for the view, so both
     * must be changed together as the mutators here do.
     */
    val initialAmountLive = MutableLiveData<Double>()
    var initialAmount: Double = 0.0

    val contributionLive = MutableLiveData<Double>()
    var contribution: Double = 0.0

    val timeTypeLive = MutableLiveData<RentabilitySimulatorTimeType>()
    /**
     * Starts as YEAR until populateFields overwrites it from the loaded data; isMonth, isYear,
     * clampTimeValue, timeInMonths and periodUnitLabel all branch on it.
     */
    private var timeType: RentabilitySimulatorTimeType = RentabilitySimulatorTimeType.YEAR

    val timeValueLive = MutableLiveData<Int>()
    var timeValue: Int = 1

    val labelLive = MutableLiveData<String>()
    val footnoteLive = MutableLiveData<String>()

    private val _state = MutableLiveData<RentabilityState<SimulatorV0>>()
    val state: LiveData<RentabilityState<SimulatorV0>> get() = _state

    private val _result = MutableLiveData<Double>()
    val result: LiveData<Double> get() = _result

    private val _summary = MutableLiveData<String>()
    val summary: MutableLiveData<String> get() = _summary

    private val _highlight = MutableLiveData<SpannableString>()
    val highlight: MutableLiveData<SpannableString> get() = _highlight

    /**
     * Set only by a successful fetch, and reading it earlier throws
     * UninitializedPropertyAccessException; getRentabilityEstimate checks isInitialized before
     * using it.
     */
    lateinit var simulatorV0: SimulatorV0

    private val mApplication: Application by lazy { getApplication<Application>() }

    /**
     * viewModelScope runs on the main thread, so setValue is used here; Loading is published
     * before the suspend call so the view can show progress while it runs.
     */
    fun fetchRentabilitySimulator() = viewModelScope.launch {
        _state.value = StateLoading()

        when (val response = useCase.simulate()) {
            is Either.Right -> {
                simulatorV0 = response.value as SimulatorV0
                _state.value = StateSuccess(response.value)
            }
            is Either.Left -> _state.value = StateError(response.value as Failure)
            else -> {}
        }
    }

    fun populateFields() {
        _title.value = simulatorV0.title
        _description.value = simulatorV0.subTitle
        _subtitle.value = simulatorV0.cashinButtonLabel

        _summary.value = describeSimulation()

        initialAmount = simulatorV0.formulaVariable.initialValue
        initialAmountLive.value = initialAmount

        contribution = simulatorV0.formulaVariable.depositValue
        contributionLive.value = contribution

        // valueOf needs checkBox to match an enum constant name exactly, otherwise it throws
        // IllegalArgumentException.
        timeType = RentabilitySimulatorTimeType.valueOf(simulatorV0.checkBox)
        timeTypeLive.value = timeType

        timeValue = simulatorV0.formulaVariable.howLongValue
        timeValueLive.value = timeValue

        labelLive.value = simulatorV0.warningTitle
        footnoteLive.value = simulatorV0.warningMessage
    }

    fun resetInitialAmount() {
        // Restores the amount to the available balance from the loaded data, not to the formula's
        // initial value that populateFields uses.
        initialAmount = simulatorV0.balanceAvaliable
        initialAmountLive.value = initialAmount
    }

    fun clearInitialAmount() {
        initialAmount = 0.toDouble()
        initialAmountLive.value = initialAmount
    }

    fun increaseInitialAmount() {
        initialAmount += 100
        initialAmountLive.value = initialAmount
    }

    fun decreaseInitialAmount() {
        // No lower bound is applied here, so repeated calls can take the amount below zero.
        initialAmount -= 100
        initialAmountLive.value = initialAmount
    }

    fun increaseContribution() {
        contribution += 100
        contributionLive.value = contribution
    }

    fun decreaseContribution() {
        contribution -= 100
        contributionLive.value = contribution
    }

    fun incrementTimeValue() {
        // Not clamped here; clampTimeValue is a separate step for the caller to apply.
        timeValue += 1
        timeValueLive.value = timeValue
    }

    fun decrementTimeValue() {
        timeValue -= 1
        timeValueLive.value = timeValue
    }

    fun isMonth(): Boolean = timeType == RentabilitySimulatorTimeType.MONTH
    fun isYear(): Boolean = timeType == RentabilitySimulatorTimeType.YEAR

    fun selectMonth() {
        timeType = RentabilitySimulatorTimeType.MONTH
        timeTypeLive.value = timeType
    }

    fun selectYear() {
        timeType = RentabilitySimulatorTimeType.YEAR
        timeTypeLive.value = timeType
    }

    /**
     * The cap depends on the unit: 50 for YEAR and 600 for MONTH, both equal to 50 years, and
     * anything under 1 becomes 1. For example, MONTH with 700 gives 600, YEAR with 70 gives 50,
     * and YEAR with 0 gives 1.
     */
    fun clampTimeValue(value: Int): Int = when {
        timeType == RentabilitySimulatorTimeType.YEAR && value > 50 -> 50
        timeType == RentabilitySimulatorTimeType.MONTH && value > 600 -> 600
        value < 1 -> 1
        else -> value
    }

    /**
     * Runs on Dispatchers.IO, so results go out with postValue, because setValue off the main
     * thread would throw. Returns without posting anything if no simulator data has loaded yet.
     */
    suspend fun getRentabilityEstimate() = withContext(Dispatchers.IO) {
        if (!::simulatorV0.isInitialized) return@withContext
        val months = timeInMonths()
        // The use case gets working days times months as the day count and the contribution split
        // per working day. For example, 21 working days over 2 years gives 504 days, and a 1050
        // contribution becomes 50 per day.
        val way = useCase.calculateTotalReturn(
            initialAmount,
            simulatorV0.formulaVariable.rate,
            simulatorV0.formulaVariable.workingDays * months,
            contribution / simulatorV0.formulaVariable.workingDays,
            contribution,
            months,
            0.775
        )

        _result.postValue(way)
        _summary.postValue(describeSimulation())
        _highlight.postValue(formatResult(months, way))
    }

    fun describeSimulation(): String {
        // The leading space is part of the text. For example, timeValue 2 with YEAR appends the
        // plural year string after the box title.
        return " ${simulatorV0.yieldBoxTitle} $timeValue ${periodUnitLabel()}"
    }

    private fun timeInMonths(): Int {
        // YEAR counts are converted at 12 months each, so 3 years become 36 months.
        return if (timeType == RentabilitySimulatorTimeType.MONTH) timeValue else timeValue * 12
    }

    private fun formatResult(months: Int, way: Double): SpannableString {
        // The net value is formatted once, and the same string is passed to highlightWords so the
        // highlighted span matches the text exactly.
        val formattedValue = useCase
            .calculateNetValue(initialAmount, contribution, months, way)
            .toFormattedString()

        return "${simulatorV0.yieldBalanceBoxTitle} $formattedValue"
            .highlightWords(listOf(formattedValue))
    }

    private fun periodUnitLabel(): String =
        if (timeValue <= 1) {
            if (timeType == RentabilitySimulatorTimeType.YEAR) {
                mApplication.getString(R.string.rentability_simulator_year)
            } else {
                mApplication.getString(R.string.rentability_simulator_month)
            }
        } else {
            if (timeType == RentabilitySimulatorTimeType.YEAR) {
                mApplication.getString(R.string.rentability_simulator_years)
            } else {
                mApplication.getString(R.string.rentability_simulator_months)
            }
        }

    companion object
}
