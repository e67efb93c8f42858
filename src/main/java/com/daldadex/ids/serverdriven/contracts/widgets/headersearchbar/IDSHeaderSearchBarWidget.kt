/*
 * Builds a server-driven header search bar and connects each user interaction to lists of Beagle
 * actions. buildView creates the IdsHeaderSearchBar with a style id taken from StyleConfig, then
 * setupComponent binds the text and collapse state and installs the search, microphone, focus,
 * clear, text-change and back listeners. Search and text-change events go through
 * updateSearchContext, which runs actions with a context entry under the key "search" that holds
 * the current text. Speech recognition needs the hosting activity to implement
 * SpeechRecognizerDelegate: its launcher is stored on the component, and its result LiveData is
 * observed for the root view's lifecycle.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.headersearchbar

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH
import android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.handleEvent
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

import com.daldadex.ids.components.inputSearchBar.IdsInputSearchBar
import com.daldadex.ids.components.searchBarHeader.IdsHeaderSearchBar
import com.daldadex.ids.serverdriven.contracts.widgets.input.TextChangeListener
import com.daldadex.ids.serverdriven.delegates.speechrecognizer.SpeechRecognizerDelegate
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.hideKeyboard
import com.daldadex.ids.serverdriven.extensions.toCamelCase

data class IDSHeaderSearchBarWidget(
    val styleConfig: StyleConfig,
    val hint: String,
    val text: Bind<String>,
    val actionSearch: List<Action>? = null,
    val actionMicrophoneClick: List<Action>? = null,
    val actionFocusEnter: List<Action>? = null,
    val actionFocusExit: List<Action>? = null,
    val actionClearText: List<Action>? = null,
    val actionTextChange: List<Action>? = null,
    val actionBackClick: List<Action>? = null,
    override val context: ContextData? = null
) : WidgetView(), ContextComponent {
    /**
     * These are passed unchanged to the IdsHeaderSearchBar constructor. Nothing in this class
     * assigns them, so the view is always built with a null attribute set and a style attribute of
     * 0.
     */
    private var attributeSet: AttributeSet? = null
    private var styleAttribute = 0
    /**
     * The component is fully configured before it is returned, so every binding and listener is in
     * place before the root view shows it.
     */
    override fun buildView(rootView: RootView): IdsHeaderSearchBar {
        val ids = getIdsHeaderSearchBar(rootView)
        setupComponent(ids, rootView)
        return ids
    }

    private fun getIdsHeaderSearchBar(rootView: RootView) =
        IdsHeaderSearchBar(
            rootView.context,
            attributeSet,
            styleAttribute,
            getStyleId(rootView.context)
        )

    /**
     * Only contrast, style and header type choose the style id. State is left out because it is a
     * Bind that can change after build, and setupDividerVisibility observes it instead.
     */
    private fun getStyleId(context: Context) =
        IDSHeaderSearchBarStyleMapper(context)
            .mapDataToStyleId(
                HeaderSearchStyleData(
                    styleConfig.contrast,
                    styleConfig.style,
                    styleConfig.headerType
                )
            )

    /**
     * The full-width flag must be set first, because setupDividerVisibility reads it back through
     * component.isFullWidthAnimation(). Reversing the order would make that check read the
     * component's earlier value.
     */
    private fun setupComponent(component: IdsHeaderSearchBar, rootView: RootView) {
        val isFullWidthAnimation = styleConfig.headerType.isFullWidthAnimation
        component.setFullWidthAnimation(isFullWidthAnimation)
        component.setInputHintText(hint)
        // A null bound value clears the input to an empty string instead of skipping the update.
        observeBindChanges(rootView, component, text) { text ->
            component.setInputText(text ?: "")
        }
        setupDividerVisibility(component, rootView)
        setupSearchListener(component, rootView)
        setupMicrophoneClickListener(component, rootView)
        setupFocusListener(component, rootView)
        setupClearTextListener(component, rootView)
        setupTextChangeListener(component, rootView)
        setupOnBackClickListener(component, rootView)
    }

    private fun setupDividerVisibility(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // The divider is tracked only for headers without the full-width animation. For
        // FULLWIDTH_ANIMATION, the state Bind is never observed.
        val shouldShowState = !(component.isFullWidthAnimation())
        if (shouldShowState) {
            // COLLAPSED shows the divider. DEFAULT hides it.
            observeBindChanges(rootView, component, styleConfig.state) { state ->
                component.setDividerVisible(state == State.COLLAPSED)
            }
        }
    }

    private fun setupSearchListener(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        component.setOnInputSearchBarListener(
            object : IdsInputSearchBar.OnInputSearchBarListener {
                override fun onSearch(search: String) {
                    // When no search actions are given, submitting still hides the keyboard.
                    actionSearch?.let { actions ->
                        updateSearchContext(component, rootView, actions, search)
                    }
                    rootView.hideKeyboard()
                }
            }
        )
    }

    private fun setupMicrophoneClickListener(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // The speech recognizer is wired at build time whether or not actionMicrophoneClick is
        // set. So every host must implement SpeechRecognizerDelegate.
        setupSpeechRecognizer(component, rootView)
        setupMicrophoneActionListener(component, rootView)
    }

    private fun setupSpeechRecognizer(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // Throws during buildView when the host is not a SpeechRecognizerDelegate.
        val idsHeaderSearchBarDelegate = getIdsHeaderSearchBarDelegate(rootView)
        component.setSpeechRecognizerLauncher(idsHeaderSearchBarDelegate.speechRecognizerLauncher)
        observeSpeechRecognizerFlow(component, rootView, idsHeaderSearchBarDelegate)
    }

    private fun setupMicrophoneActionListener(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        component.setOnMicrophoneClickListener {
            displayRecognizerLauncher(component)
            executeActionsMicrophoneClick(component, rootView)
        }
    }

    private fun displayRecognizerLauncher(component: IdsHeaderSearchBar) {
        // If no launcher was stored, the safe call skips the launch, but the microphone actions
        // still run afterwards.
        component.getSpeechRecognizerLauncher()?.launch(getIntentRecognizerLauncher())
    }

    private fun getIntentRecognizerLauncher() =
        Intent(ACTION_RECOGNIZE_SPEECH).also {
            // "free_form" is the value of RecognizerIntent.LANGUAGE_MODEL_FREE_FORM.
            it.putExtra(
                EXTRA_LANGUAGE_MODEL,
                "free_form"
            )
        }

    private fun executeActionsMicrophoneClick(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // A null or empty list skips executeAll entirely. The string label is forwarded unchanged.
        actionMicrophoneClick?.takeIf { it.isNotEmpty() }?.let { actions ->
            actions.executeAll(
                rootView,
                component,
                "IdsHeaderSearchBarWidget_actionMicrophoneClick"
            )
        }
    }

    /**
     * A FragmentRootView resolves through requireActivity, which throws IllegalStateException if
     * the fragment is not attached. Any other RootView type yields null, which then ends in the
     * ClassCastException.
     */
    private fun getIdsHeaderSearchBarDelegate(rootView: RootView): SpeechRecognizerDelegate {
        val activity: FragmentActivity? =
            if (rootView is FragmentRootView) {
                rootView.fragment.requireActivity()
            } else if (rootView is ActivityRootView) {
                rootView.activity
            } else {
                null
            }
        return activity as? SpeechRecognizerDelegate
            ?: throw ClassCastException(
                "Activity or Fragment must extend SpeechRecognizerDelegate by SpeechRecognizerDelegateImpl"
            )
    }

    private fun updateSearchContext(
        component: IdsHeaderSearchBar,
        rootView: RootView,
        actions: List<Action>,
        text: String
    ) {
        // The actions receive the text as ContextData with id "search". For example, submitting
        // "shoes" exposes "shoes" under that key while the actions run.
        handleEvent(
            rootView,
            component,
            actions,
            ContextData(CONTEXT_DATA_SEARCH_KEY, text)
        )
    }

    private fun observeSpeechRecognizerFlow(
        component: IdsHeaderSearchBar,
        rootView: RootView,
        idsHeaderSearchBarDelegate: SpeechRecognizerDelegate
    ) {
        val lifecycleOwner = rootView.lifecycleOwner
        // Observing with the root view's lifecycleOwner ties delivery to that owner's lifecycle.
        // Null results are ignored.
        idsHeaderSearchBarDelegate.onResultLiveData.observe(lifecycleOwner) { s ->
            s?.let { speech ->
                component.setInputText(speech)
                // Without text change actions, the recognized phrase runs the search actions directly
                if (actionTextChange == null && actionSearch != null) {
                    updateSearchContext(component, rootView, actionSearch, speech)
                }
            }
        }
    }

    private fun setupFocusListener(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // Both branches pass the list even when it is null, because executeAll is an extension on
        // the nullable list type.
        component.setOnInputSearchBarFocusListener { _, hasFocus ->
            if (hasFocus) {
                actionFocusEnter.executeAll(
                    rootView,
                    component,
                    "IdsHeaderSearchBarWidget_actionFocusEnter"
                )
            } else {
                actionFocusExit.executeAll(
                    rootView,
                    component,
                    "IdsHeaderSearchBarWidget_actionFocusExit"
                )
            }
        }
    }

    private fun setupClearTextListener(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // The clear listener is registered only when there are actions to run. Otherwise the
        // component keeps whatever clear behaviour it has by default.
        if (!actionClearText.isNullOrEmpty()) {
            component.setOnInputSearchBarClearText {
                actionClearText.executeAll(
                    rootView,
                    component,
                    "IdsHeaderSearchBarWidget_actionClearText"
                )
            }
        }
    }

    private fun setupOnBackClickListener(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // Back actions attach to the back button for ARROWBACK and to leaving the search state for
        // FULLWIDTH_ANIMATION. FULLWIDTH ignores actionBackClick.
        if (!actionBackClick.isNullOrEmpty()) {
            val headerType = styleConfig.headerType
            when (headerType) {
                HeaderType.ARROWBACK -> {
                    component.setOnBackClickListener {
                        executeActionsBackClick(component, rootView)
                    }
                }

                HeaderType.FULLWIDTH_ANIMATION -> {
                    component.setOnLeaveSearchStateListener {
                        executeActionsBackClick(component, rootView)
                    }
                }

                else -> Unit
            }
        }
    }

    private fun executeActionsBackClick(component: IdsHeaderSearchBar, rootView: RootView) {
        actionBackClick.executeAll(
            rootView,
            component,
            "IdsHeaderSearchBarWidget_actionBackClick"
        )
    }

    private fun setupTextChangeListener(
        component: IdsHeaderSearchBar,
        rootView: RootView
    ) {
        // The watcher goes on the inner input, so every edit runs the actions with the current
        // text under "search". Null text is sent as "".
        actionTextChange?.let { actions ->
            component.getInputSearchBar().addTextChangedListener(
                TextChangeListener({ text ->
                    updateSearchContext(component, rootView, actions, text ?: "")
                })
            )
        }
    }

    enum class Contrast {
        DEFAULT,
        ON_DARK;

        /**
         * The enum name goes through toCamelCase instead of being returned as the raw constant
         * name.
         */
        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * toString camel-cases the constant name and does not return the type property, so the two
     * strings can differ.
     */
    enum class HeaderType(val type: String) {
        ARROWBACK("ArrowBack"),
        FULLWIDTH("FullWidth"),
        FULLWIDTH_ANIMATION("FullWidthAnimation");

        /**
         * This is true only for FULLWIDTH_ANIMATION. It turns on the component's full-width
         * animation and switches off divider tracking.
         */
        val isFullWidthAnimation: Boolean
            get() = this == FULLWIDTH_ANIMATION

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * Only COLLAPSED makes the divider visible, and only when the header type is not
     * FULLWIDTH_ANIMATION.
     */
    enum class State {
        DEFAULT,
        COLLAPSED
    }

    enum class Style {
        PRIMARY,
        SECONDARY;

        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * Contrast, headerType and style are read once at build time. Only state is a Bind, so it is
     * the only field that can update the view afterwards.
     */
    data class StyleConfig(
        val contrast: Contrast,
        val headerType: HeaderType,
        val style: Style,
        val state: Bind<State>
    )

    private companion object {
        /**
         * This is the context id under which search, text-change and speech-triggered actions read
         * the current text.
         */
        const val CONTEXT_DATA_SEARCH_KEY = "search"
    }
}
