// Synthetic view accessors of layout view_limit_withdrawal (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.view_limit_withdrawal

import androidx.fragment.app.Fragment
import com.daldadex.iti.flows.limits.ticket.LimitsDigitalWithdrawalTicketView
import com.daldadex.iti.limits.R

val Fragment.limitsDigitalWithdrawalTicketView: LimitsDigitalWithdrawalTicketView
    get() = requireView().findViewById(R.id.limitsDigitalWithdrawalTicketView)
