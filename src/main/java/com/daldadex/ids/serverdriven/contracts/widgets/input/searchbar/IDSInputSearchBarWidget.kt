/*
 * Builds an IdsInputSearchBar from server-driven data and connects its events to lists of Beagle
 * actions. buildView creates the component with a style resolved from StyleConfig. setupComponent
 * then sets the hint and type, binds the text, and registers listeners for search, microphone,
 * focus, clear and text change. Search and text-change events run their actions with a context
 * entry keyed "search" that holds the current text. In microphone mode, the hosting activity must
 * implement SpeechRecognizerDelegate, and recognized speech returns through that delegate's
 * LiveData.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.input.searchbar

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.util.AttributeSet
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
import com.daldadex.ids.serverdriven.contracts.widgets.input.TextChangeListener
import com.daldadex.ids.serverdriven.delegates.speechrecognizer.SpeechRecognizerDelegate
import com.daldadex.ids.serverdriven.extensions.capitalizeWords
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.hideKeyboard
import com.daldadex.ids.serverdriven.extensions.toCamelCase

class IDSInputSearchBarWidget(
    val styleConfig: StyleConfig,
    val hint: String,
    val text: Bind<String>,
    val actionSearch: List<Action>? = null,
    val actionMicrophoneClick: List<Action>? = null,
    val actionFocusEnter: List<Action>? = null,
    val actionFocusExit: List<Action>? = null,
    val actionClearText: List<Action>? = null,
    val actionTextChange: List<Action>? = null,
    override val context: ContextData?,
) : WidgetView(), ContextComponent {

    /**
     * Passed to the IdsInputSearchBar constructor as its attribute set and default style
     * attribute, alongside the style id from getStyleId.
     */
    private var styleAttribute: Int = 0
    private var attributeSet: AttributeSet? = null

    override fun buildView(rootView: RootView): IdsInputSearchBar {
        val inputSearchBarComponent = getIdsInputSearchBar(rootView)

        setupComponent(inputSearchBarComponent, rootView)

        return inputSearchBarComponent
    }

    private fun getIdsInputSearchBar(rootView: RootView): IdsInputSearchBar =
        IdsInputSearchBar(
            rootView.getContext(),
            attributeSet,
            styleAttribute,
            getStyleId(rootView.getContext())
        )

    /**
     * Resolves a style resource id from contrast and the optional viewStyle through
     * IdsInputSearchBarStyleMapper; viewStyle may be null when the config omits it.
     */
    private fun getStyleId(context: Context): Int =
        IdsInputSearchBarStyleMapper(context).mapDataToStyleId(
            InputSearchStyleData(
                contrast = styleConfig.contrast,
                viewStyle = styleConfig.viewStyle
            )
        )

    private fun setupComponent(component: IdsInputSearchBar, rootView: RootView) {
        component.setHint(hint)
        component.setType(styleConfig.type.toIdsInputSearchBarType())

        // Re-applies the bound value every time the bind changes, and a null value clears the
        // field to an empty string.
        observeBindChanges(rootView, component, text) { input -> component.setText(input.orEmpty()) }

        // Each setup step registers its own callback on the same component, and the steps whose
        // action lists are absent register nothing.
        setupSearchListener(component, rootView)
        setupMicrophoneClick(component, rootView)
        setupFocusListener(component, rootView)
        setupClearTextListener(component, rootView)
        setupTextChangeListener(component, rootView)
    }

    private fun setupTextChangeListener(component: IdsInputSearchBar, rootView: RootView) {
        // Without text-change actions no watcher is attached. Otherwise, each edit runs the
        // actions with "search" set to the new text, so typing "abc" runs them with search =
        // "abc", and a null text becomes "".
        val actionTextChange = actionTextChange ?: return
        component.addTextChangedListener(
            TextChangeListener({
                updateSearchContext(component, rootView, actionTextChange, it.orEmpty())
            })
        )
    }

    private fun setupSearchListener(component: IdsInputSearchBar, rootView: RootView) {
        component.setOnInputSearchBarListener(
            object : IdsInputSearchBar.OnInputSearchBarListener {
                override fun onSearch(search: String) {
                    // Search actions are optional, but the keyboard is hidden on every search,
                    // with or without actions.
                    actionSearch?.let { updateSearchContext(component, rootView, it, search) }
                    rootView.hideKeyboard()
                }
            }
        )
    }

    private fun setupMicrophoneClick(component: IdsInputSearchBar, rootView: RootView) {
        // For the plain SEARCH type the delegate is never looked up, so only SEARCH_MICROPHONE
        // requires the host activity to implement SpeechRecognizerDelegate.
        if (styleConfig.type == Type.SEARCH_MICROPHONE) {
            setupSpeechRecognizer(component, rootView)
            setupMicrophoneActionListener(component, rootView)
        }
    }

    private fun setupSpeechRecognizer(component: IdsInputSearchBar, rootView: RootView) {
        val idsInputSearchBarDelegate = getIdsInputSearchBarDelegate(rootView)

        // The launcher is stored on the component so that a later microphone click can read it
        // back in displayRecognizerLauncher.
        component.setSpeechRecognizerLauncher(idsInputSearchBarDelegate.speechRecognizerLauncher)

        observeSpeechRecognizerFlow(component, rootView, idsInputSearchBarDelegate)
    }

    private fun setupMicrophoneActionListener(
        component: IdsInputSearchBar, rootView: RootView
    ) {
        // On click the recognizer is launched first and the microphone actions run afterwards,
        // without waiting for a result.
        component.setOnMicrophoneClickListener {
            displayRecognizerLauncher(component)
            executeActionsMicrophoneClick(component, rootView)
        }
    }

    private fun displayRecognizerLauncher(component: IdsInputSearchBar) {
        // When the component holds no launcher, the safe call skips the launch and the click only
        // runs the actions.
        component.getSpeechRecognizerLauncher()?.launch(getIntentRecognizerLauncher())
    }

    private fun getIntentRecognizerLauncher(): Intent {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // The free-form language model asks the recognizer for general dictation rather than a
        // fixed command set.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        return intent
    }

    private fun executeActionsMicrophoneClick(
        component: IdsInputSearchBar,
        rootView: RootView
    ) {
        val actionsMicrophoneClick = actionMicrophoneClick
        // Actions run only for a non-null, non-empty list.
        if (!actionsMicrophoneClick.isNullOrEmpty()) {
            actionMicrophoneClick.executeAll(
                rootView,
                component,
                "IDSInputSearchBarWidget_actionMicrophoneClick"
            )
        }
    }

    private fun getIdsInputSearchBarDelegate(
        rootView: RootView
    ): SpeechRecognizerDelegate {
        // A fragment root uses requireActivity, which throws if the fragment is not attached. An
        // activity root uses its activity directly, and any other RootView yields null, which then
        // fails the cast below.
        val activity = when (rootView) {
            is FragmentRootView -> rootView.fragment.requireActivity()
            is ActivityRootView -> rootView.activity
            else -> null
        }

        // Fails fast with ClassCastException when the activity does not implement
        // SpeechRecognizerDelegate, so microphone mode cannot be built on such a host.
        return activity as? SpeechRecognizerDelegate
            ?: throw ClassCastException("Activity or Fragment must extend SpeechRecognizerDelegate by SpeechRecognizerDelegateImpl")
    }

    private fun updateSearchContext(
        component: IdsInputSearchBar,
        rootView: RootView,
        actions: List<Action>,
        text: String
    ) {
        // The ContextData id "search" lets the actions read the text through that context, for
        // example a recognized "red shoes" arrives as search = "red shoes".
        handleEvent(
            rootView,
            component,
            actions,
            ContextData(id = CONTEXT_DATA_SEARCH_KEY, value = text)
        )
    }

    private fun observeSpeechRecognizerFlow(
        component: IdsInputSearchBar,
        rootView: RootView,
        idsInputSearchBarDelegate: SpeechRecognizerDelegate
    ) {
        // The observer follows the root view's lifecycle owner, and null results are ignored.
        idsInputSearchBarDelegate.onResultLiveData.observe(rootView.getLifecycleOwner()) {
            if (it != null) {
                component.setText(it)
                val action = actionSearch
                // The recognized text always fills the field, but the search actions run with it
                // only when no text-change actions are configured and search actions exist.
                if (actionTextChange == null && action != null) {
                    updateSearchContext(component, rootView, action, it)
                }
            }
        }
    }

    private fun setupFocusListener(component: IdsInputSearchBar, rootView: RootView) {
        // Gaining focus runs the enter actions and losing focus runs the exit actions, both
        // through executeAll on the possibly null lists.
        component.setOnFocusListener { _, hasFocus ->
            if (hasFocus) {
                actionFocusEnter.executeAll(
                    rootView,
                    component,
                    "IDSInputSearchBarWidget_actionFocusEnter"
                )
            } else {
                actionFocusExit.executeAll(
                    rootView,
                    component,
                    "IDSInputSearchBarWidget_actionFocusExit"
                )
            }
        }
    }

    private fun setupClearTextListener(component: IdsInputSearchBar, rootView: RootView) {
        actionClearText?.let {
            // The clear listener is registered only for a non-null, non-empty action list.
            if (it.isNotEmpty()) {
                component.setOnClearTextListener {
                    actionClearText.executeAll(
                        rootView,
                        component,
                        "IDSInputSearchBarWidget_actionClearText"
                    )
                }
            }
        }
    }

    enum class Type {
        SEARCH,
        SEARCH_MICROPHONE;

        /**
         * Maps one-to-one onto the component's own type enum; SEARCH_MICROPHONE also enables
         * speech recognition in setupMicrophoneClick.
         */
        fun toIdsInputSearchBarType(): IdsInputSearchBar.InputSearchBarType {
            return when (this) {
                SEARCH -> IdsInputSearchBar.InputSearchBarType.SEARCH
                SEARCH_MICROPHONE -> IdsInputSearchBar.InputSearchBarType.SEARCH_MICROPHONE
            }
        }
    }

    enum class Contrast {
        DEFAULT,
        ON_DARK;

        /**
         * toString returns the constant name passed through toCamelCase instead of the raw enum
         * name.
         */
        override fun toString(): String =
            super.toString().toCamelCase()
    }

    enum class ViewStyle {
        PRIMARY,
        SECONDARY;

        /**
         * toString returns the constant name passed through capitalizeWords instead of the raw
         * enum name.
         */
        override fun toString(): String =
            super.toString().capitalizeWords()
    }

    /**
     * type selects the component type and the microphone wiring, while contrast and viewStyle are
     * used only to resolve the style id.
     */
    data class StyleConfig(
        val type: Type,
        val contrast: Contrast,
        val viewStyle: ViewStyle? = null
    )

    private companion object {
        /**
         * Context id under which search and text-change actions receive the current text.
         */
        const val CONTEXT_DATA_SEARCH_KEY = "search"
    }
}
