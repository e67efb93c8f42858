package br.com.daldadex.iti.mygoals.presentation.mygoals.create

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsNameAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.applyColorAttr
import br.com.daldadex.iti.mygoals.presentation.extensions.applyDefaultStyle
import br.com.daldadex.iti.mygoals.presentation.extensions.limitLength
import br.com.daldadex.iti.mygoals.presentation.extensions.safeNavigate
import br.com.daldadex.iti.mygoals.presentation.extensions.updateFieldState
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDebouncedClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.setAccessibilityInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Screen where the user types the goal name and continues to the sticker screen.
 */
class MyGoalsNameFragment : BaseComponentCoreFragment(R.layout.fragment_mygoals_name),
    MyGoalsComponent {

    // Shared ViewModel scoped to the host activity.
    private val viewModel: MyGoalsCreateActivityViewModel by sharedViewModel()

    // Lateinit view references resolved in bindViews() and reused by subsequent setup calls.
    private lateinit var editText: IdsInputTextField
    private lateinit var continueButton: IdsMainButton
    private lateinit var headerView: IdsNavigationHeader

    // Nullable analytics reference — set in onViewCreated from the host activity.
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply the base background color attribute
        applyColorAttr(R.attr.ids_color_bg_base)

        // Obtain the analytics implementation from the host activity
        activity?.let { fragmentActivity ->
            fragmentActivity.getItauAnalytics()?.let { analytics = it }
        }

        // Must run before the setup calls below, because they read the lateinit view fields and
        // would throw if these were still unassigned.
        bindViews(view)

        // Configure the navigation header with back and close actions
        setupHeader()

        // Watch the input to limit its length and toggle the continue button
        setupEditText()

        setupAccessibility()

        setupContinueButton()

        // Track screen view analytics event
        analytics?.track(MyGoalsNameAnalytics.getState())
    }

    // Restore the name if the user re-entered this screen.
    override fun onResume() {
        super.onResume()
        // A blank stored name is skipped, so a fresh visit never overwrites the field with empty
        // or whitespace-only text.
        if (viewModel.goalData.name.isNotBlank()) editText.setText(viewModel.goalData.name)
    }

    // Resolve all child views within the fragment's root view by resource ID.
    private fun bindViews(view: View): View {
        editText = view.findViewById(R.id.input_mygoals_name)
        continueButton = view.findViewById(R.id.btn_mygoals_name_continue)
        headerView = view.findViewById(R.id.header_mygoals_name)
        return view
    }

    // Back-arrow delegates to the host activity's back handling.
    private fun onBackClick() {
        // Tracked before leaving so the event is recorded while the fragment is still attached.
        analytics?.track(MyGoalsNameAnalytics.getBackAction())
        activity?.onBackPressed()
    }

    // Close (X) finishes the host activity.
    private fun onCloseClick() {
        analytics?.track(MyGoalsNameAnalytics.getCloseAction())
        // Unlike back, which returns one step, this ends the whole host activity and the goal
        // creation flow with it.
        activity?.finish()
    }

    // Style the navigation header and wire its back and close actions.
    private fun setupHeader() {
        headerView.applyDefaultStyle()
        headerView.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
        headerView.setOnBackClick { onBackClick() }
        headerView.setFirstIconClick { onCloseClick() }
    }

    // Attach a text watcher that limits the input to 35 characters, refreshes the field state
    // and toggles the Continue button enabled state based on whether the field is non-blank.
    private fun setupEditText() {
        editText.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Re-applied on every change so the field never holds more than 35 characters,
                    // including pasted text.
                    editText.limitLength(35)
                    editText.updateFieldState()
                    // Whitespace-only input keeps Continue disabled. The enabled state changes
                    // only when the text changes.
                    continueButton.isEnabled = it.isNotBlank()
                }
            }
        })
    }

    // Set the continue button's accessibility info from its label.
    private fun setupAccessibility() {
        continueButton.setAccessibilityInfo(contentDescription = continueButton.label)
    }

    // On Continue: store the typed name in the shared goal data, then navigate
    // forward to the Sticker fragment.
    private fun setupContinueButton() {
        continueButton.setOnDebouncedClickListener {
            val vo: MyGoalsGoalDataVO = viewModel.goalData
            // The name is stored only on Continue. Text typed before leaving via back or close is
            // not kept, and onResume restores only the last continued name.
            vo.name = editText.inputText
            analytics?.track(MyGoalsNameAnalytics.getContinueAction())
            findNavController().safeNavigate(R.id.action_myGoalsNameFragment_to_myGoalsStickerFragment)
        }
    }
}
