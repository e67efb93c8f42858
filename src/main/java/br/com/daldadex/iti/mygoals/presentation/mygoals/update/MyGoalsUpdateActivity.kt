/*
 * Hosts the goal-editing flow. The activity keeps no goal data itself: the value, date and sticker
 * delegate properties all read and write one Koin-injected update view model, so every screen
 * using these delegates sees the same goal. On creation the goal comes from saved state or, on a
 * fresh start, from the "extra_mygoals" intent extra; a missing extra or a failed read shows the
 * unexpected-error screen. The nav host must be looked up in onCreate before navController is
 * read, and leaving by back finishes with result code 100 carrying the current goal.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsBaseAnalytics
import br.com.daldadex.iti.mygoals.analytics.stickerfragment.MyGoalsEditStickerAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.SelectionStickerVO
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.error.ErrorIdsParameter
import br.com.daldadex.iti.mygoals.presentation.error.ErrorType
import br.com.daldadex.iti.mygoals.presentation.extensions.showError
import br.com.daldadex.iti.mygoals.presentation.extensions.toStickerEntity
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.edit.savevalue.MyGoalsUpdateValueDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.savedate.delegate.MyGoalsDateFragmentUpdateDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.MyGoalsBaseActivityStickerProvider
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate.MyGoalsSaveStickerDelegate
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyGoalsUpdateActivity :
    MyGoalsBaseActivity(R.layout.activity_mygoals_edit),
    MyGoalsComponent,
    MyGoalsBaseActivityStickerProvider,
    MyGoalsDateFragmentUpdateDelegate,
    MyGoalsUpdateValueDelegate {

    private val updateViewModel: MyGoalsUpdateViewModel by viewModel()

    private lateinit var navHostFragment: NavHostFragment

    /**
     * Sticker saving is handled by the same view model that holds the goal.
     */
    override val saveStickerDelegate: MyGoalsSaveStickerDelegate
        get() = requireUpdateViewModel()

    fun requireUpdateViewModel(): MyGoalsUpdateViewModel = updateViewModel

    override val analytics: MyGoalsBaseAnalytics
        get() = editStickerAnalytics

    // region VALUE DELEGATE
    override var goal: MyGoalsGoalV0?
        get() = updateViewModel.getGoal()
        set(value) {
            // Assigning null is ignored, so the previous goal stays in place.
            value?.let { updateViewModel.setGoal(it) }
        }

    override var goalValue: BigDecimal
        get() = updateViewModel.getGoal().targetValue
        set(value) {
            // Writes targetValue directly onto the goal returned by getGoal rather than going
            // through setGoal.
            updateViewModel.getGoal().targetValue = value
        }
    // endregion

    // region DATE DELEGATE
    override val days: Int
        get() = step

    /**
     * A goal with no target date reads as defaultString() rather than null.
     */
    override var date: String?
        get() = updateViewModel.getGoal().goalTargetDate ?: defaultString()
        set(value) {
            updateViewModel.getGoal().goalTargetDate = value
        }
    // endregion

    override val navController: NavController
        get() = if (::navHostFragment.isInitialized) {
            navHostFragment.navController
        } else {
            throw UninitializedPropertyAccessException("lateinit property host has not been initialized")
        }

    override val fragmentState: MyGoalsFragmentState
        get() = updateViewModel.fragmentState
    /**
     * Starts at 0 and is exposed to the date screens as days.
     */
    private var step = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored goal also reseeds the sticker from its imageId, so the sticker selection
        // matches the goal after recreation.
        savedInstanceState?.getParcelable<MyGoalsGoalV0>("savedInstanceState_update_flow")?.let {
            updateViewModel.setGoal(it)
            updateViewModel.setSticker(it.imageId.toStickerEntity())
        }
        // Runs on every creation, restored or not, because the lateinit reference is not kept
        // across recreation.
        initNavHost()
        // The intent extra is read only on a fresh start, so after recreation the original extra
        // does not overwrite the edited goal restored from saved state.
        if (savedInstanceState == null) readGoalExtra()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current goal, including any edits made in place on it.
        outState.putParcelable("savedInstanceState_update_flow", updateViewModel.getGoal())
        super.onSaveInstanceState(outState)
    }

    private fun readGoalExtra() {
        // A throwing parcel read is caught here and shown as the error screen. An extra that is
        // present but reads as null leaves the view model unchanged and shows no error.
        runCatching {
            if (intent.hasExtra("extra_mygoals")) {
                intent.getParcelableExtra<MyGoalsGoalV0>("extra_mygoals")?.also {
                    updateViewModel.setGoal(it)
                    updateViewModel.setSticker(it.imageId.toStickerEntity())
                }
            } else {
                showUnexpectedError()
            }
        }.onFailure {
            showUnexpectedError()
        }
    }

    private fun initNavHost() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_my_update_goals) as NavHostFragment
    }

    /**
     * Both error actions call onBackPressed, which here finishes the activity with a result.
     */
    private fun showUnexpectedError() {
        showError(
            ErrorType.UNEXPECTED,
            ErrorIdsParameter(
                this,
                { onBackPressed() },
                { onBackPressed() }
            )
        )
    }

    private fun finishWithResult() {
        // The caller gets result code 100 with the edited goal under the same extra key used to
        // pass it in.
        setResult(
            100,
            Intent().putExtra("extra_mygoals", updateViewModel.getGoal())
        )
        finish()
    }

    /**
     * Back never pops within the nav graph; it always ends the activity with the result.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    val editStickerAnalytics: MyGoalsEditStickerAnalytics
        get() = MyGoalsEditStickerAnalytics

    /**
     * The save button uses the edit label and shows no icon.
     */
    override fun getSelectionSticker() = SelectionStickerVO(
        buttonLabel = R.string.mygoals_label_save_edition,
        buttonStyle = R.style.Ids_MainButton_NoIcon_Fill_Default_Primary,
        buttonIcon = ""
    )

    override val selectionCount: Int
        get() = 0

}
