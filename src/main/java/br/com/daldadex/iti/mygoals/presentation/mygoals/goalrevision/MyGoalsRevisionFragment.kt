/*
 * Shows a review screen for a goal being created or edited: it lists the goal's fields and lets
 * the user open an editor for each one. The goal data lives in an activity-scoped create view
 * model. The revision view model turns that data into action items on every resume, and the
 * recycler gets a new adapter for each emitted list. Editors send changes back through the
 * "data_result_fragment" result, which replaces the shared goal. Leaving through system back or
 * the header sends the current goal back before popping. Edit mode is set true before each editor
 * navigation and reset to false on resume.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.goalrevision

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsRevisionAnalytics
import br.com.daldadex.iti.mygoals.analytics.organization.MyGoalsOrganizationEditFlowValueAnalytics
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayToKeepAnalyticsEdit
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.data.mapper.toGoalDataVO
import br.com.daldadex.iti.mygoals.data.mapper.toGoalV0
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsIdsActionDate
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.enum_.MyGoalsRevisionEnum
import br.com.daldadex.iti.mygoals.presentation.extensions.applyBackgroundColor
import br.com.daldadex.iti.mygoals.presentation.extensions.resolveAttr
import br.com.daldadex.iti.mygoals.presentation.extensions.safeNavigate
import br.com.daldadex.iti.mygoals.presentation.extensions.visible
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.MyGoalsReminderDayToKeepFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsToggleActiveViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.MyGoalsSchedulerFlowActivity
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsContextualButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGoalsRevisionFragment :
    BaseComponentCoreFragment(R.layout.fragment_mygoals_revision), MyGoalsComponent {
    /**
     * Scoped to the activity, so the editors opened from here read and write the same goal data as
     * this screen.
     */
    private val createViewModel: MyGoalsCreateActivityViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity()) }
    )

    private val toggleActiveViewModel: MyGoalsToggleActiveViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity()) }
    )

    /**
     * Scoped to this fragment; onResume reloads its list from the shared goal each time.
     */
    private val revisionViewModel: MyGoalsRevisionViewModel by viewModel()

    private lateinit var header: IdsNavigationHeader
    private lateinit var recycler: RecyclerView
    private lateinit var button: IdsMainButton
    private lateinit var image: IdsBrandAvatar
    private lateinit var editImage: IdsContextualButton
    /**
     * Stays null when the activity yields no analytics instance, and then every track call here is
     * skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate instead of with the view, so results set while this fragment is
        // on the back stack are delivered once it starts again.
        registerResultListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor(R.attr.ids_color_bg_base)
        activity?.getItauAnalytics()?.let { analytics = it }
        consumeArguments()
        bindViews(view)
        setupRecycler()
        setupHeader()
        setupContinueButton()
        observeActionItems()
        setupImage()
        analytics?.track(MyGoalsRevisionAnalytics.revisionState())
        // Bound to this fragment's lifecycle, so system back does what the header back does: send
        // the goal back, then pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            sendResultAndPop()
            findNavController().popBackStack()
        }
    }

    private fun registerResultListener() {
        // A result bundle that is the same Bundle instance as the arguments is ignored (Bundle has
        // reference equality). Otherwise a goal parcelled under the same key replaces the shared
        // data. A result without it changes nothing.
        setFragmentResultListener("data_result_fragment") { _, result ->
            if (result != arguments) {
                result.getParcelable<MyGoalsGoalV0>("data_result_fragment")
                    ?.run {
                        createViewModel.goalData = toGoalDataVO()
                    }
            }
        }
    }

    private fun consumeArguments() {
        arguments?.run {
            // The argument goal is copied into the shared view model and the bundle is cleared. A
            // later view recreation, such as returning from an editor, then cannot overwrite edits
            // with the original argument.
            getParcelable<MyGoalsGoalV0>("data_result_fragment")?.run {
                createViewModel.goalData = toGoalDataVO()
                clear()
            }
        }
    }

    private fun setupHeader() {
        header.visible()
        header.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
        header.setFirstIconContentDescription(getString(R.string.mygoals_accessibility_close_button))
        header.setOnBackClick(::onHeaderBackClick)
    }

    /**
     * Tracks the back action, then sends the result and pops, in the same order as the system back
     * callback.
     */
    private fun onHeaderBackClick(view: View) {
        analytics?.track(MyGoalsRevisionAnalytics.backAction())
        sendResultAndPop()
        findNavController().popBackStack()
    }

    private fun observeActionItems() {
        // Collection is tied to the view's lifecycle scope, and each emitted list replaces the
        // adapter. Only MyGoalsIdsActionDate items react to clicks; their revisionEnum picks the
        // editor.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            revisionViewModel.state.collect { items ->
                val adapter = IdsActionListAdapter(items) { selectedItem, _ ->
                    if (selectedItem is MyGoalsIdsActionDate) {
                        navigateToEdit(selectedItem.revisionEnum)
                    }
                }
                recycler.adapter = adapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Edit mode is reset here because the item and sticker clicks set it true before leaving.
        // The list is then rebuilt from the current goal, the edit-flow flag and the active flag,
        // so values changed in an editor show up.
        createViewModel.setEditMode(false)
        revisionViewModel.loadRevisionList(
            createViewModel.goalData,
            createViewModel.isEditFlow(),
            toggleActiveViewModel.isActive()
        )
    }

    private fun bindViews(view: View) {
        with(view) {
            header = findViewById(R.id.header_mygoals_revision)
            recycler = findViewById(R.id.recycler_mygoals_revision)
            button = findViewById(R.id.btn_mygoals_name_continue)
            image = findViewById(R.id.ids_brand_icon)
            editImage = findViewById(R.id.ids_bnt_edit_img)
        }
    }

    private fun setupRecycler() {
        recycler.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun navigateToEdit(item: MyGoalsRevisionEnum) {
        // Set before the branch, so an enum value outside the five handled cases still turns edit
        // mode on but navigates nowhere, until the next onResume resets it.
        createViewModel.setEditMode(true)
        when (item) {
            MyGoalsRevisionEnum.NAME -> navigateToEditName()
            MyGoalsRevisionEnum.GOAL -> navigateToEditValue()
            MyGoalsRevisionEnum.DEPOSIT -> navigateToEditCashin()
            MyGoalsRevisionEnum.DATE -> navigateToEditDate()
            MyGoalsRevisionEnum.REMINDER_DATE -> navigateToReminderEdit()
            else -> {
                // Ignore
            }
        }
    }

    private fun setupContinueButton() {
        // The click is tracked before navigating to the create destination.
        button.setOnSafeClickListener {
            analytics?.track(MyGoalsRevisionAnalytics.createGoalAction())
            findNavController().safeNavigate(R.id.myGoalsRevisionToMyGoalsCreate)
        }
    }

    private fun setupImage() {
        // The sticker's heroId is resolved as a theme attribute on the avatar's context. When it
        // does not resolve, a null bitmap is passed on.
        image.setImageBitmap(
            image.context.resolveAttr(
                createViewModel.goalData.sticker.heroId
            )?.toBitmap()
        )
        image.setScaleType(IdsBrandAvatar.BrandAvatarScaleType.FIT_CENTER)

        // Edit mode is set before navigating so the sticker screen opens in edit mode, matching
        // the list item editors.
        editImage.setOnSafeClickListener {
            createViewModel.setEditMode(true)
            navigateToStickerEdit()
        }
    }

    private fun navigateToEditName() {
        findNavController().safeNavigate(
            R.id.myGoalsRevisionToMyGoalsEditName
        )
    }

    private fun navigateToEditValue() {
        findNavController().safeNavigate(
            R.id.myGoalsRevisionToMyGoalsEditValue
        )
    }

    private fun navigateToStickerEdit() {
        findNavController().safeNavigate(
            R.id.action_myGoalsRevisionFragment_to_myGoalsStickerFragmentEdit
        )
    }

    private fun navigateToEditCashin() {
        findNavController().safeNavigate(
            R.id.myGoalsRevisionToMyGoalsEditCashin
        )
    }

    private fun navigateToEditDate() {
        findNavController().safeNavigate(
            R.id.action_myGoalsRevisionFragment_to_myGoalsDateFragmentEdit
        )
    }

    private fun navigateToReminderEdit() {
        // NOTIFICATION opens the reminder-day screen and CASHINSCHEDULER the automatic-deposit
        // screen. A missing scheduler or any other type launches the separate scheduler activity.
        when (createViewModel.goalData.goalScheduler?.schedulerType) {
            SchedulerType.NOTIFICATION -> navigateToReminderDayToKeep()
            SchedulerType.CASHINSCHEDULER -> navigateToAutomaticDeposit()
            else -> openSchedulerFlow()
        }
    }

    private fun navigateToReminderDayToKeep() {
        // Uses navigate with a bundle instead of safeNavigate. The reminder data gets null first,
        // then the current goal converted twice, in separate calls, for its two goal arguments.
        findNavController().navigate(
            R.id.action_myGoalsRevisionFragment_to_myGoalsReminderDayToKeepFragment2,
            bundleOf(
                "view_state" to MyGoalsFragmentState.ShowEditFlow(MyGoalsReminderDayToKeepAnalyticsEdit),
                "my_goals_reminder_day_to_keep_fragment" to MyGoalsReminderDayToKeepFragmentData(
                    null,
                    createViewModel.goalData.toGoalV0(),
                    createViewModel.goalData.toGoalV0()
                )
            )
        )
    }

    private fun navigateToAutomaticDeposit() {
        // Only the edit-flow view state is passed; the goal is not put in the bundle.
        findNavController().navigate(
            R.id.action_myGoalsRevisionFragment_to_myGoalsAutomaticDeposit2,
            bundleOf(
                "view_state" to MyGoalsFragmentState.ShowEditFlow(MyGoalsOrganizationEditFlowValueAnalytics)
            )
        )
    }

    private fun openSchedulerFlow() {
        (requireActivity() as MyGoalsBaseActivity).apply {
            // Launched through the base activity's result launcher, so the activity handles the
            // result, not this fragment. The cast throws ClassCastException if another activity
            // hosts this fragment. The goal is sent under both extra_mygoals and
            // extra_mygoals_temp.
            resultLauncher.launch(
                Intent(this, MyGoalsSchedulerFlowActivity::class.java).apply {
                    putExtra(
                        "extra_mygoals",
                        createViewModel.goalData.toGoalV0()
                    )
                    putExtra(
                        "extra_mygoals_temp",
                        createViewModel.goalData.toGoalV0()
                    )
                    putExtra(
                        "view_state",
                        MyGoalsFragmentState.ShowEditFlow(MyGoalsReminderDayToKeepAnalyticsEdit)
                    )
                }
            )
        }
    }

    private fun sendResultAndPop() {
        // Cleared before handing the goal back, so no later result under this key changes the goal
        // data while the fragment leaves.
        clearFragmentResultListener("data_result_fragment")
        // The result key is the reminder-day fragment's simple class name. The goal goes inside
        // under "data_result_fragment", the key this fragment also reads in its listener and
        // arguments.
        MyGoalsReminderDayToKeepFragment::class.simpleName?.let {
            setFragmentResult(it, Bundle().apply {
                putParcelable(
                    "data_result_fragment",
                    createViewModel.goalData.toGoalV0()
                )
            })
        }
    }
}
