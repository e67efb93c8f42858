/*
 * Builds a two-page pager, one page for personal credit and one for microcredit, with both pages
 * filled from one shared home response. Callers must pass that response to setHomeResponse before
 * the pager requests a page, because getItem reads a lateinit field. getItemPosition maps each
 * fragment type to a fixed index.
 */
package br.com.daldadex.iti.feature.features.home.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.features.home.fragments.LoanOriginationMicroCreditLoanFragment
import br.com.daldadex.iti.feature.features.home.fragments.LoanOriginationPersonalCreditFragment
import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationTabsPagerAdapter(context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both getItem and getPageTitle index this array by page position, so it needs at least two
     * entries or those calls throw.
     */
    private val tabTitles: Array<String> = context.resources.getStringArray(R.array.tab_titles)
    /**
     * Reading this before setHomeResponse runs throws UninitializedPropertyAccessException.
     */
    private lateinit var homeResponse: LoanOriginationHomeResponse

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        val label = tabTitles[position]

        return when (position) {
            TAB_ONE_POSITION -> createPersonalCreditFragment(label, homeResponse)
            TAB_TWO_POSITION -> createMicroCreditFragment(label, homeResponse)
            else -> createPersonalCreditFragment(label, homeResponse)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    /**
     * Because this returns a real index instead of POSITION_NONE, the pager keeps fragments it has
     * already created when notifyDataSetChanged runs.
     */
    override fun getItemPosition(`object`: Any): Int {
        return when (`object`) {
            is LoanOriginationPersonalCreditFragment -> {
                TAB_ONE_POSITION
            }
            is LoanOriginationMicroCreditLoanFragment -> {
                TAB_TWO_POSITION
            }
            else -> TAB_TWO_POSITION
        }
    }

    fun setHomeResponse(response: LoanOriginationHomeResponse) {
        this.homeResponse = response
        // This makes the pager query getCount and getItemPosition again.
        notifyDataSetChanged()
    }

    private fun createPersonalCreditFragment(
        tabTitle: String,
        homeResponse: LoanOriginationHomeResponse
    ): LoanOriginationPersonalCreditFragment {
        return LoanOriginationPersonalCreditFragment.newInstance(
            tabTitle,
            homeResponse.personalOffer,
            homeResponse.personalContracts,
            homeResponse.openFinance,
            homeResponse.financeCourse,
            homeResponse.timerBanner
        )
    }

    private fun createMicroCreditFragment(
        tabTitle: String,
        homeResponse: LoanOriginationHomeResponse
    ): LoanOriginationMicroCreditLoanFragment {
        // Unlike the personal page, this one receives no offer or open finance data.
        return LoanOriginationMicroCreditLoanFragment.newInstance(
            tabTitle,
            homeResponse.microcreditContracts,
            homeResponse.financeCourse,
            homeResponse.timerBanner
        )
    }

    private companion object {
        private const val TAB_ONE_POSITION = 0
        private const val TAB_TWO_POSITION = 1
    }
}
