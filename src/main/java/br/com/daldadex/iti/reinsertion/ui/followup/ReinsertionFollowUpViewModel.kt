/*
 * Reads the renegotiation summary held by the shared provider and turns it into screen state and
 * display text for the follow-up screen. Nothing reaches observers of screenState until
 * publishScreenState is called. That call picks the data state when a summary exists and the
 * tips-and-doubts state otherwise. The getters read provider.summary again on each call, so they
 * reflect whatever the provider holds at that moment.
 */
package br.com.daldadex.iti.reinsertion.ui.followup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.ui.followup.model.ReinsertionFollowUpScreenState
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import java.util.Calendar

class ReinsertionFollowUpViewModel(private val provider: RenegotiationProvider) : BaseViewModel() {

    private val _screenState: MutableLiveData<ReinsertionFollowUpScreenState> = MutableLiveData()
    val screenState: LiveData<ReinsertionFollowUpScreenState> = _screenState

    fun publishScreenState() {
        val summary = provider.summary
        if (summary != null) {
            _screenState.value = ReinsertionFollowUpScreenState.RenegotiationDataState(summary)
        } else {
            _screenState.value = ReinsertionFollowUpScreenState.RenegotiationTipsAndDoubtsState
        }
    }
    fun formatMonetary(value: Double): String = value.formatValueToMonetary()

    /**
     * Returns the summary's digitalLine, or an empty string when the provider has no summary.
     */
    fun getSummaryDate() = provider.summary?.digitalLine ?: ""

    fun getSummaryAmount() = provider.summary?.debtOwner ?: ""

    /**
     * Parses a yyyy-MM-dd string and joins the day of month with the long month name, lowercased
     * in the default locale. The day is printed as an integer, so "05" becomes "5".
     */
    fun formatDayAndMonth(date: String): String {
        val calendar = date.toCalendar("yyyy-MM-dd", false)
        return "${
            calendar.get(Calendar.DAY_OF_MONTH)
        } ${
            calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                defaultLocale()
            )?.lowercase(defaultLocale())
        }"
    }
}
