package br.com.daldadex.iti.mygoals.presentation.extensions

import br.com.daldadex.iti.mygoals.domain.vo.SimuVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val MONTHS_PER_YEAR = 12

/**
 * How much to save each month, from [currentDate] to [goalTargetDate], so that [balance] grows to
 * [targetValue] at the simulation's yield: [SimuVO.goalDeductTax] is the net yearly rate in percent,
 * compounded over [SimuVO.goalWorkingDays] working days a year. The amount comes formatted as money;
 * it is null when the balance, with its yield, already reaches the goal or the date is not after the current month. A date
 * that does not parse fails the result.
 */
fun calculateSaveMonthly(
    simuVO: SimuVO,
    goalTargetDate: String,
    currentDate: String,
    targetValue: BigDecimal,
    balance: BigDecimal? = null
): Result<String?> = runCatching {
    val months = monthsBetween(parseDate(currentDate), parseDate(goalTargetDate))
    val monthlyRate = monthlyRate(simuVO)
    val grownBalance = (balance ?: BigDecimal.ZERO)
        .multiply(BigDecimal(Math.pow(1 + monthlyRate, months.toDouble())), MathContext.DECIMAL64)
    val missing = targetValue - grownBalance
    if (months <= 0 || missing <= BigDecimal.ZERO) return@runCatching null
    val monthly = if (monthlyRate == 0.0) {
        missing.divide(BigDecimal(months), 2, RoundingMode.UP)
    } else {
        val factor = Math.pow(1 + monthlyRate, months.toDouble()) - 1
        missing.multiply(BigDecimal(monthlyRate / factor), MathContext.DECIMAL64).setScale(2, RoundingMode.UP)
    }
    monthly.formatCurrency()
}

private fun monthlyRate(simuVO: SimuVO): Double {
    val yearly = simuVO.goalDeductTax.toDouble() / 100
    val workingDays = simuVO.goalWorkingDays
    if (yearly <= 0.0 || workingDays <= 0) return 0.0
    val daily = Math.pow(1 + yearly, 1.0 / workingDays) - 1
    return Math.pow(1 + daily, workingDays.toDouble() / MONTHS_PER_YEAR) - 1
}

private fun parseDate(date: String): Calendar {
    val pattern = if (date.contains('/')) "dd/MM/yyyy" else "yyyy-MM-dd"
    val parsed = SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(date.take(10))!!
    return Calendar.getInstance().apply { time = parsed }
}

private fun monthsBetween(from: Calendar, to: Calendar): Int =
    (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * MONTHS_PER_YEAR + to.get(Calendar.MONTH) - from.get(Calendar.MONTH)

/**
 * Whether this typed date (dd/MM/yyyy) is a real date after [currentDate].
 */
fun String.isValidDate(currentDate: String): Boolean = runCatching {
    val date = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).apply { isLenient = false }.parse(this)!!
    date.after(parseDate(currentDate).time)
}.getOrDefault(false)
