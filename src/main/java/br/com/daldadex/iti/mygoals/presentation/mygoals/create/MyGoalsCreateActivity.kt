/*
 * Hosts the goal creation flow and lends its screens what they share: the goal being built in the
 * create view model, the chosen sticker, the target date and the toggles passed in the hub data.
 * The sticker and date screens read and write the goal through the provider and date members here
 * rather than keeping their own copy, so every screen sees the same data. On creation it takes the
 * toggles from the hub data when present, then starts loading the balance and the simulation.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create

import android.os.Bundle
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsBaseAnalytics
import br.com.daldadex.iti.mygoals.analytics.stickerfragment.MyGoalsStickerAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.mygoals.domain.vo.SelectionStickerVO
import br.com.daldadex.iti.mygoals.data.mapper.toGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsToggleActiveViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.savedate.delegate.MyGoalsDateFragmentDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.MyGoalsBaseActivityStickerProvider
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate.MyGoalsSaveStickerDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate.MyGoalsSaveStickerDelegateImpl
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The goal creation: name, sticker, value, date, organization, first deposit and revision screens
 * (navigation graph mygoals_nav_create) share the goal held by [MyGoalsCreateActivityViewModel].
 * The hub hands its data ("hub_data"), whose toggles switch screens of the flow on.
 */
class MyGoalsCreateActivity :
    MyGoalsBaseActivity(R.layout.activity_mygoals_create),
    MyGoalsComponent,
    MyGoalsBaseActivityStickerProvider,
    MyGoalsDateFragmentDelegate {

    /**
     * Koin's viewModel() ties this instance to the activity, so fragments asking for it as a
     * shared view model get the same goalData.
     */
    private val viewModel: MyGoalsCreateActivityViewModel by viewModel()

    private val toggleActiveViewModel: MyGoalsToggleActiveViewModel by viewModel()

    /**
     * One delegate for the activity's life; the sticker chosen on it is copied into the goal each
     * time saveStickerDelegate is read.
     */
    private val stickerDelegate = MyGoalsSaveStickerDelegateImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the toggles keep the view model's current value; with it, they are
        // replaced on every creation of the activity.
        intent.getParcelableExtra<MyGoalsHubV0>(EXTRA_HUB_DATA)?.let {
            toggleActiveViewModel.toggleActiveFlow = it.toggleActiveFlow
        }
        // Both loads run on every onCreate, recreation included, against the same retained view
        // model.
        viewModel.loadBalance()
        viewModel.loadSimulation()
    }

    // region STICKER PROVIDER
    /** After the sticker is chosen the flow goes on to the goal's value. */
    override val selectionCount: Int
        get() = R.id.myGoalsValueFragment

    /**
     * Reading this writes to the goal: a sticker already chosen overwrites goalData.sticker, while
     * a null one leaves it as is.
     */
    override val saveStickerDelegate: MyGoalsSaveStickerDelegate
        get() = stickerDelegate.also { delegate ->
            delegate.getSticker()?.let { viewModel.goalData.sticker = it }
        }

    override val analytics: MyGoalsBaseAnalytics
        get() = MyGoalsStickerAnalytics

    override fun getSelectionSticker() = SelectionStickerVO()
    // endregion

    // region DATE DELEGATE
    override var date: String?
        get() = viewModel.goalData.goalTargetDate.takeIf { it.isNotEmpty() }
        set(value) {
            // Null is stored as an empty string, and the getter turns an empty date back into
            // null, so setting null reads back as null.
            viewModel.goalData.goalTargetDate = value.orEmpty()
        }

    override val days: Int
        get() = 0

    override val goal: MyGoalsGoalV0
        get() = viewModel.goalData.toGoalV0()

    override val fragmentState: MyGoalsFragmentState
        get() = MyGoalsFragmentState.ShowCreatedFlow()
    // endregion

    private companion object {
        // Key read in onCreate; the create fragment puts its created goal under the same string
        // when it opens the cash-in activity.
        const val EXTRA_HUB_DATA = "hub_data"
    }
}
