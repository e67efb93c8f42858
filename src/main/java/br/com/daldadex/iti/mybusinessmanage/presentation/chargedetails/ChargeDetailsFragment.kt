/*
 * Shows the details of one charge, of either the link or the Pix type, and lets the user act on
 * it. onViewCreated resolves the charge id and type from the navigation arguments and the
 * launching intent, wires up the views and the title bar, and starts collecting the view model's
 * state. The fetch itself is started from init once the fragment first resumes. Each state toggles
 * the shimmer, builds the sections or opens the error screen with a retry. A fragment-result
 * listener takes the outcome of a delete flow and either forwards it to the statement screen or
 * shows an error toast.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.extensions.toException
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsVO
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeDeleteResult
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeType
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.CustomToastView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.ScreenView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.setHeaderVisibility
import br.com.daldadex.iti.mybusinessmanage.presentation.errors.navigateToErrorFromException
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigate
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.closeScreen
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.requestBackButtonAccessibilityFocus
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.safeSetInitializers
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.showTitleBar
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.trackScreen
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.updateStatusBar
import br.com.daldadex.iti.mybusinessmanage.presentation.help.showHelpBottomSheet
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.buildArgs
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityServiceEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisibility
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.dimenToPixels
import com.elrerix.core.extensions.disableScreenReader
import com.elrerix.core.extensions.enableImportantForAccessibility
import com.elrerix.core.extensions.orDefault
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import stringdecoder.StringDecryptor

class ChargeDetailsFragment : BaseComponentCoreFragment(R.layout.my_business_manage_fragment_charge_details),
    MyBusinessManageKoinComponent {

    private val viewModel: ChargeDetailsViewModel by viewModel()

    private val navArgs: ChargeDetailsFragmentArgs by navArgs()

    private lateinit var screenView: ScreenView
    private lateinit var loadingShimmer: ShimmerFrameLayout
    private lateinit var chargeDetailId: String
    private var chargeType: ChargeType? = null
    lateinit var customToast: CustomToastView

    /**
     * Computed on first access and cached. If the view is null at that moment, 0 is kept for the
     * life of the fragment.
     */
    private val defaultHorizontalMargin: Int by lazy {
        view?.let { it.dimenToPixels(R.dimen.iti_s_s).toInt() }.orDefault(0)
    }

    private val defaultVerticalMargin: Int by lazy {
        view?.let { it.dimenToPixels(R.dimen.iti_s_xs).toInt() }.orDefault(0)
    }

    /**
     * launchWhenResumed runs this block the first time the fragment reaches RESUMED, which is
     * after onViewCreated has set chargeDetailId and chargeType. The block is launched once per
     * fragment instance.
     */
    init {
        lifecycleScope.launchWhenResumed {
            getChargeDetails()
        }
    }

    /**
     * Any type other than LINK, including null, builds PIX arguments. The caller class name is
     * passed along with the id.
     */
    fun navigateToCallToAction(callToAction: CallToActionVO) {
        val navigationArgs = if (chargeType == ChargeType.LINK)
            buildArgs(chargeDetailId, ChargeType.LINK.name, this.javaClass.name)
        else
            buildArgs(chargeDetailId, ChargeType.PIX.name, this.javaClass.name)

        // When the call to action has no tracking, an empty tag is sent.
        sendAction(action = getTaggedAction(isPix = chargeType?.isPix().orDefault(false), tag = callToAction.getTracking()?.tag.orEmpty()))
        navigate(callToAction, navigationArgs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These views must be bound before the state observer below can call showLoading or
        // makeScreen.
        screenView = view.findViewById(R.id.sv_container_charge_details)
        loadingShimmer = view.findViewById(R.id.sv_loading_charge_details)
        customToast = view.findViewById(R.id.toast_custom_charge_details)

        // Must run before the first resume, because getChargeDetails reads the id and type that it
        // sets.
        resolveChargeDetailId()
        // The close slot of the title bar opens the help sheet and does not close the screen. Both
        // actions are tracked with the current charge type, falling back to non-Pix while it is
        // null.
        showTitleBar(
            title = getString(R.string.my_business_manage_title_bar_charge_details),
            onClose = {
                sendAction(getHelpAction(isPix = chargeType?.isPix().orDefault(false)))
                showHelpBottomSheet()
            },
            onBack = {
                sendAction(getBackAction(isPix = chargeType?.isPix().orDefault(false)))
                navigateBack()
            }
        )?.let {
            it.setHeaderVisibility(isVisible = false)
        }

        // The fragment root's parent is cast to ViewGroup. While it has not been laid out, or a
        // layout is pending, the announcement is deferred to the next layout change. Otherwise it
        // happens immediately.
        requireView().parent.let { rootView ->
            val parent = rootView as ViewGroup
            if (!ViewCompat.isLaidOut(parent) || parent.isLayoutRequested) {
                parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so the loading announcement fires
                        // once rather than on every later layout pass.
                        view.removeOnLayoutChangeListener(this)
                        parent.context?.let { context ->
                            if (context.isAccessibilityServiceEnabled()) {
                                announceLoading(parent, context)
                            }
                        }
                    }
                })
            } else {
                parent.context?.let { context ->
                    if (context.isAccessibilityServiceEnabled()) {
                        announceLoading(parent, context)
                    }
                }
            }
        }

        // The state observer and the delete-result listener are both registered through this
        // wrapper.
        safeSetInitializers {
            observerLoading()
            setupListener()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar is refreshed on every resume, including returns from the error, help or
        // delete screens.
        updateStatusBar()
    }

    /**
     * The parent is made important for accessibility and disableScreenReader is called before the
     * announcement. Focus is then moved to the back button so navigation resumes from there.
     */
    private fun announceLoading(parent: ViewGroup, context: Context) {
        parent.enableImportantForAccessibility()
        context.disableScreenReader()
        context.announceForAccessibility(context.getString(R.string.my_business_manage_accessibility_loading))
        requestBackButtonAccessibilityFocus()
    }

    /**
     * Four sources are checked in order, and the last non-null one wins. For example, with a
     * navigation linkId of "a" and an intent carrying the second query parameter with value "b",
     * the result is id "b" with type PIX. When no source is present, chargeDetailId stays
     * uninitialized and chargeType stays null.
     */
    private fun resolveChargeDetailId() {
        navArgs.linkId?.let { linkId ->
            chargeDetailId = linkId
            chargeType = ChargeType.LINK
        }
        navArgs.pixId?.let { pixId ->
            chargeDetailId = pixId
            chargeType = ChargeType.PIX
        }
        /**
         * "link" is a query parameter of the deep link used to open this screen.
         */
        requireActivity().intent.data?.getQueryParameter("link")?.let { linkId ->
            chargeDetailId = linkId
            chargeType = ChargeType.LINK
        }
        // The query parameter name is produced at runtime by decryptString and interned.
        requireActivity().intent.data?.getQueryParameter(
            decryptString(View.combineMeasuredStates(0, 0), charArrayOf()).intern()
        )?.let {
            chargeDetailId = it
            chargeType = ChargeType.PIX
        }
    }

    /**
     * Loading shows the shimmer and InitialState hides it. Success hides it inside makeScreen.
     * Error calls viewModel.reset() before opening the error screen, whose button retries through
     * getChargeDetails.
     */
    private fun observerLoading() {
        observeLiveData {
            viewModel.state.collect { state ->
                when (state) {
                    ChargeDetailsUiState.Loading -> {
                        showLoading(true)
                    }
                    ChargeDetailsUiState.InitialState -> {
                        showLoading(false)
                    }
                    is ChargeDetailsUiState.Success -> {
                        makeScreen(state.charges)
                    }
                    is ChargeDetailsUiState.Error -> {
                        viewModel.reset()
                        navigateToErrorFromException(
                            fromPageTag = getScreenName(isPix = chargeType?.isPix().orDefault(false)),
                            exception = state.exception.toException(),
                            onBackPress = { navigateBack() },
                            onButtonClick = { getChargeDetails() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Only CHARGE_DELETED and CHARGE_PAID_ERROR are forwarded. A missing bundle value, or any
     * other result, shows the error toast.
     */
    private fun setupListener() {
        setFragmentResultListener(
            "CHARGE_DELETE_REQUEST_KEY_FROM_DETAILS"
        ) { _, bundle ->
            val deleteResult = bundle.getParcelable<ChargeDeleteResult>("CHARGE_DELETE_BUNDLE_KEY")
            if (deleteResult != null && (deleteResult == ChargeDeleteResult.CHARGE_DELETED || deleteResult == ChargeDeleteResult.CHARGE_PAID_ERROR)) {
                handleDeleteResult(deleteResult)
            } else {
                showDeleteErrorToast()
            }
        }
    }

    private fun handleDeleteResult(deleteResult: ChargeDeleteResult) {
        // Pops back to the statement fragment and keeps it on the stack, since inclusive is false.
        // The result is then republished under a different key for that screen.
        findNavController().popBackStack(R.id.myBusinessStatementFragment, false)
        val result = bundleOf(
            "CHARGE_DETAILS_BUNDLE_KEY" to deleteResult
        )
        setFragmentResult(
            "CHARGE_DETAILS_REQUEST_KEY",
            result
        )
    }

    private fun showDeleteErrorToast() {
        // Navigates back first and then shows the toast on this fragment's toast view.
        navigateBack()
        customToast.configure(
            iconId = R.string.iti_icon_itaufonts_fechar,
            text = getString(R.string.my_business_manage_charge_delete_generic_error),
            colorId = R.color.iti_c_dark_red
        )
        customToast.showFor()
    }

    private fun getChargeDetails() {
        // A null type is checked before the id, and either one missing closes the screen. A
        // non-null type with an initialized id always matches one of the fetch branches.
        when {
            chargeType == null -> {
                closeScreen()
            }
            !this::chargeDetailId.isInitialized -> {
                closeScreen()
            }
            chargeType == ChargeType.LINK -> {
                viewModel.fetchChargeDetailsLink(chargeDetailId)
            }
            chargeType == ChargeType.PIX -> {
                viewModel.fetchChargeDetailsPix(chargeDetailId)
            }
        }
    }

    /**
     * Wraps the text in a section using the lazily computed margins, the vertical one as top space
     * and the horizontal one as bottom space.
     */
    private fun showScreen(text: String) {
        screenView.addSection(
            view = buildTextSection(text),
            topSpace = defaultVerticalMargin,
            bottomSpace = defaultHorizontalMargin
        )
    }

    /**
     * The shimmer and the content are always shown in opposite states.
     */
    private fun showLoading(isVisible: Boolean) {
        loadingShimmer.setVisibility(visible = isVisible)
        screenView.setVisibility(visible = !isVisible)
    }

    /**
     * The screen is tracked only when details arrive, using the Pix flag of the resolved type.
     */
    private fun makeScreen(chargeDetailsVO: ChargeDetailsVO) {
        showLoading(isVisible = false)
        trackScreen(
            screenName = getScreenState(isPix = chargeType?.isPix().orDefault(false))
        )
        // buildSections passes back a full text and a list of pairs. The text becomes the first
        // section, and only the second element of each pair is added after it.
        this@ChargeDetailsFragment.buildSections(chargeDetailsVO) { full, sections ->
            showScreen(full)
            sections.forEach {
                screenView.addSection(
                    view = it.second
                )
            }
        }
    }

    companion object {
        /**
         * A fixed key that decryptString mixes into every character it transforms.
         */
        private const val STRING_KEY = -2915623872394417860L

        /**
         * Decodes an obfuscated string literal.
         */
        private fun decryptString(offset: Int, chars: CharArray): String {
            // The shared lock is held because index and position are mutable fields on
            // StringDecryptor. Concurrent calls would otherwise corrupt each other's loop state.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.decode(STRING_KEY, chars, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // Each character from index 4 onward is XORed with one of the first four
                    // characters, chosen by index % 4. The result is then XORed with the position
                    // times the key, and only the low 16 bits are kept as a Char.
                    decoded[StringDecryptor.index] = ((decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong()
                            xor (StringDecryptor.position * STRING_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four characters serve only as the mixing prefix and are dropped from
                // the returned string.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
