/*
 * Drives a screen that requests a monthly extract by email. It tracks the selected year and month
 * as LiveData and limits the offered months using the current date and the person's birth date. It
 * then sends the request through sendExtractUseCase. loadPersonData has to run before
 * getMonthNames reaches its birth-year branch, because only it fills dateYear and dateMonth. The
 * result of submitExtract arrives on completedLiveData or errorLiveData. Every update uses
 * postValue, so reading .value straight after a post can still return the old value.
 */
package br.com.daldadex.it.features.timeline.extract

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cipher.CipherState3
import com.daldadex.iti.common.data.person.PersonDTO
import com.daldadex.iti.common.data.person.PersonStaticData
import com.daldadex.iti.common.domain.person.repository.PersonRequest
import com.daldadex.iti.common.domain.timeline.SendExtractUseCase
import com.daldadex.iti.common.domain.timeline.TimelineExtractRequest
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.data.session.EntityType
import java.util.Calendar
import javax.inject.Inject

class TimelineExtractViewModel @Inject constructor(
    private val sendExtractUseCase: SendExtractUseCase
) : BaseViewModel() {

    /**
     * Supplies the current month and the day value for the end date; getMonthNames builds fresh
     * instances only to list month names.
     */
    private val date: TimelineExtractDate = TimelineExtractDate()

    private val _selectedYear: MutableLiveData<Int> = MutableLiveData()
    val selectedYear: LiveData<Int> = _selectedYear

    private val _currentYear: MutableLiveData<Int> = MutableLiveData()
    val currentYear: LiveData<Int> = _currentYear

    private val _selectedMonth: MutableLiveData<TimelineExtractDate.Months> = MutableLiveData()
    val selectedMonth: LiveData<TimelineExtractDate.Months> = _selectedMonth

    private val _email: MutableLiveData<String> = MutableLiveData()
    val email: LiveData<String> = _email

    private val _dateMonth: MutableLiveData<String> = MutableLiveData()
    private val dateMonth: LiveData<String> = _dateMonth

    private val _dateYear: MutableLiveData<Int> = MutableLiveData()
    val dateYear: LiveData<Int> = _dateYear

    private val error = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = error

    private val completed = MutableLiveData<Boolean>()
    val completedLiveData: LiveData<Boolean> = completed

    /**
     * Both values are posted asynchronously, so selectedYear.value stays null until the main
     * thread applies the post.
     */
    init {
        _selectedYear.postValue(currentCalendarYear())
        _currentYear.postValue(currentCalendarYear())
    }

    /**
     * Has no lower bound. If no year is set yet, null is posted and the year stays unset.
     */
    fun previousYear() {
        val year = _selectedYear.value
        _selectedYear.postValue(year?.minus(1))
    }

    fun nextYear() {
        val year = _selectedYear.value
        _selectedYear.postValue(year?.plus(1))
    }

    /**
     * Returns months newest first. In the current year only months up to now appear: if
     * getCurrentMonth gives 3, the slice 0 until 3 keeps the first three months, then reverses
     * them.
     */
    fun getMonthNames(): List<String> {
        val selectedYear = _selectedYear.value
        return when (selectedYear) {
            currentYear.value -> {
                TimelineExtractDate().getMonths().slice(0 until date.getCurrentMonth()).reversed()
            }
            else -> {
                // In the birth year, months start at the birth month. For dateMonth "05" the slice
                // is 4..11, which is eight months. The !! throws if parseDate has not posted a
                // month yet.
                if (selectedYear == dateYear.value) {
                    TimelineExtractDate().getMonths().slice(
                        dateMonth.value!!.toInt() - 1..11
                    ).reversed()
                } else {
                    TimelineExtractDate().getMonths().reversed()
                }
            }
        }
    }

    /**
     * A name that matches no month posts null, and submitExtract then returns early.
     */
    fun selectMonth(monthName: String) {
        val month = TimelineExtractDate.Months.values().firstOrNull { it.monthName == monthName }
        _selectedMonth.postValue(month)
    }

    private fun markCompleted() {
        completed.postValue(true)
    }

    /**
     * Does nothing unless email, month and year are all set. Both date fields start with year and
     * month index, and the second ends with the value from getDaysIntArray. The subscription is
     * added to disposables.
     */
    fun submitExtract() {
        val email = email.value ?: return
        val month = selectedMonth.value ?: return
        val year = selectedYear.value ?: return

        disposables.add(
            sendExtractUseCase.sendExtract(
                TimelineExtractRequest(
                    email,
                    "${selectedYear.value}-${month.index}" +
                        decode(10321 - View.resolveSize(0, 0), charArrayOf()).intern(),
                    "${selectedYear.value}-${month.index}-${
                        date.getDaysIntArray(
                            year,
                            month.index
                        )
                    }"
                )
            )
                .subscribe(
                    { onExtractSuccess(this, it) },
                    { onExtractError(this, it) }
                )
        )
    }

    /**
     * A null result from PersonStaticData.flow leaves every person-derived field as it was.
     */
    fun loadPersonData() {
        val personFlow = PersonStaticData.flow(
            PersonRequest(
                EntityType.fromCode(decode(Color.alpha(0) + 31643, charArrayOf()).intern()).character,
                EntityType.PF.character
            )
        )
        val person = personFlow ?: return
        applyPerson(person)
    }

    /**
     * Parses the birth date before the month list is computed. The list that getMonthNames returns
     * here is discarded.
     */
    private fun applyPerson(person: PersonDTO) {
        val birthDate = person.birthDate().orEmpty()
        parseDate(birthDate)
        updateEmails(person)
        getMonthNames()
    }

    private fun currentCalendarYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    private fun postError(error: Throwable) {
        this.error.postValue(error)
    }

    private fun reportError(data: Throwable) {
        postError(data)
    }

    /**
     * An empty birth date posts an error and leaves dateYear and dateMonth unset. For "1990-05-17"
     * this posts 1990 and "05". A string shorter than seven characters, or a non-numeric year,
     * throws.
     */
    private fun parseDate(birthDate: String) {
        if (birthDate.isEmpty()) {
            postError(Exception(decode((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1061, charArrayOf()).intern()))
            return
        }
        // Expected layout: year in characters 0..3, month in characters 5..6
        _dateYear.postValue(birthDate.slice(0..3).toInt())
        _dateMonth.postValue(birthDate.slice(5..6))
    }

    /**
     * Only emails flagged main are posted, and if several are flagged the last one wins. If none
     * is flagged, email stays unset and submitExtract returns early.
     */
    private fun updateEmails(person: PersonDTO) {
        val emails = person.emails()
        emails?.forEach { email1 ->
            if (email1.main == true) {
                _email.postValue(email1.email ?: "")
            }
        }
    }

    companion object {
        private const val CIPHER_KEY = 6588138048591428442L

        /**
         * Companion helpers route subscriber callbacks back into the given instance.
         */
        private fun onExtractSuccess(viewModel: TimelineExtractViewModel, data: Unit) {
            with(viewModel) {
                markCompleted()
            }
        }

        private fun onExtractError(viewModel: TimelineExtractViewModel, data: Throwable) {
            with(viewModel) {
                reportError(data)
            }
        }

        // Decodes an encoded string constant using the shared cipher state
        private fun decode(seed: Int, chars: CharArray): String {
            // Each character is XORed with its index times seed, then with CIPHER_KEY, and
            // truncated to a char, so the output has the same length as chars. The lock keeps
            // calls from interleaving on CipherState3's shared seed and index.
            val result: String
            synchronized(CipherState3.lock) {
                CipherState3.seed = seed
                val decoded = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    decoded[CipherState3.index] =
                        ((chars[CipherState3.index].code xor (CipherState3.index * CipherState3.seed)).toLong() xor CIPHER_KEY)
                            .toInt().toChar()
                    CipherState3.index++
                }
                result = String(decoded)
            }
            return result
        }
    }

}
