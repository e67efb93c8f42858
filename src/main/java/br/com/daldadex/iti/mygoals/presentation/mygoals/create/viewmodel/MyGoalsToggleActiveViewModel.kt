package br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsToggleActiveFlowVO

/**
 * Which screens of the create flow the hub switched on (its toggle flags).
 */
class MyGoalsToggleActiveViewModel : ViewModel() {

    var toggleActiveFlow: MyGoalsToggleActiveFlowVO? = null

    /** The first deposit screen after the organization choice. */
    fun isToggleActive(): Boolean = toggleActiveFlow?.screenCashInAfterCreation == true

    /** The scheduler screens. */
    fun isActive(): Boolean = toggleActiveFlow?.screenScheduler == true
}
