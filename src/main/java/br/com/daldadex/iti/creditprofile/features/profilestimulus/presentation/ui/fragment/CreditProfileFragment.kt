/*
 * Shows the credit profile screen, driven by a view model shared with the host activity. On view
 * creation it styles the status bar, fixes the header's accessibility order, sends two
 * access-tracking events, starts collecting view states and wires the buttons, in that order. A
 * loading state swaps the loader against the header and scroll content. Errors open a hub activity
 * or a connection-failure dialog. Success fills the header and avatar on first access; otherwise
 * it opens the stimulus hub and finishes the activity. A private helper rebuilds string literals
 * from a character table under a shared lock.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditprofile.common.utils.setAvatarImage
import br.com.daldadex.iti.creditprofile.common.utils.playLottie
import br.com.daldadex.iti.creditprofile.databinding.FragmentCreditProfileBinding
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.CreditProfileViewData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.tracker.ProfileStimulusTracker
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.viewmodel.CreditProfileViewModel
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.viewmodel.CreditProfileViewModel.CreditProfileViewState
import br.com.daldadex.iti.creditprofile.injection.CreditProfileComponent
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileApp
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRoute
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import decoder.DecodeState5
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject

class CreditProfileFragment : Fragment(R.layout.fragment_credit_profile), CreditProfileComponent {

    private lateinit var binding: FragmentCreditProfileBinding
    /**
     * sharedViewModel scopes the view model to the host activity, so its state and job outlive
     * this fragment and are shared with sibling fragments.
     */
    private val viewModel: CreditProfileViewModel by sharedViewModel()
    private val tracker: ProfileStimulusTracker by inject()
    private val route: CreditProfileRoute by inject()
    private val externalRoute: CreditProfileExternalRoutes by inject()
    /**
     * A getter, so each read returns the view model's current job rather than one captured at
     * construction.
     */
    private val job: Job get() = viewModel.job

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Overriding onCreateView replaces the constructor's layout-id inflation. binding must be
        // set here because every later step reads it, and lateinit throws if it is read before
        // assignment.
        binding = FragmentCreditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State collection starts after tracking and before the buttons get listeners.
        setupStatusBar()
        initHeader()
        trackFirstAccess()
        observerViewModel()
        setupButtons()
    }

    private fun setupStatusBar() {
        requireActivity().setStatusBarColor(R.attr.ids_color_contrast_onDark, false)
    }

    private fun initHeader() {
        binding.creditProfileHeader.updateAccessibilityOrder()
    }

    private fun trackFirstAccess() {
        // Sends the access event with a product origin rebuilt by decode and interned, plus a flow
        // origin; navigateToOnboarding passes the same pair to the stimulus hub.
        viewModel.trackAccess(
            "CREDIT_PROFILE_ACCESSED",
            "START",
            decode(false, intArrayOf(0, 11, 0, 0), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0)).intern(),
            "credit_card_onboard"
        )
        viewModel.trackAccess(
            "CREDIT_PROFILE_FIRST_ACCESS",
            "START"
        )
    }

    /**
     * launchWhenStarted suspends collection while the fragment is below STARTED. It is bound to
     * the fragment's lifecycle, not its view lifecycle, and is cancelled when that lifecycle is
     * destroyed.
     */
    private fun observerViewModel() = lifecycleScope.launchWhenStarted {
        viewModel.viewState.collect { state ->
            when (state) {
                is CreditProfileViewState.Loading -> toggleLoading(state == CreditProfileViewState.Loading)

                is CreditProfileViewState.Error -> {
                    // Each of the other states calls setLoading(true) on the view model before
                    // acting; the on-screen loader is driven only by toggleLoading.
                    viewModel.setLoading(true)
                    // A general error leaves this screen for the hub activity, with both flags
                    // false.
                    startActivity(externalRoute.getHubIntentWithFlags(requireContext(), false, false))
                }

                is CreditProfileViewState.NetworkError -> {
                    viewModel.setLoading(true)
                    onNetworkError()
                }

                is CreditProfileViewState.Success -> {
                    viewModel.setLoading(true)
                    onSuccess(state.data)
                }
            }
        }
    }

    /**
     * Keeps the loader and header mutually exclusive: true shows only the loader, false shows only
     * the header and scroll content.
     */
    private fun toggleLoading(isLoading: Boolean) {
        with(binding) {
            setLoaderVisible(isLoading)
            setHeaderVisible(!isLoading)
        }
    }

    private fun setLoaderVisible(visible: Boolean) {
        binding.loadingCreditProfile.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setHeaderVisible(visible: Boolean) {
        with(binding) {
            if (visible) {
                creditProfileHeader.show()
                nestedScroolCreditProfile.show()
            } else {
                creditProfileHeader.hide()
                nestedScroolCreditProfile.hide()
            }
        }
    }

    private fun onNetworkError() {
        // Back on the dialog delegates to the activity's back handling; the second lambda
        // evaluates the view model's job.
        val networkErrorDialog = IdsTemplateError.create(
            GlobalErrorConnectionFailure(
                requireContext(),
                {
                    requireActivity().onBackPressed()
                },
                {
                    job
                }
            )
        )
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The dialog goes into the activity's fragment manager, tagged with its class's simple
        // name, not into this fragment's child manager.
        transaction.add(networkErrorDialog, IdsTemplateError::class.simpleName)
        transaction.commit()
    }

    private fun onSuccess(data: CreditProfileViewData) {
        with(binding) {
            // Success hides the loader first, even when the branch below then leaves the screen.
            toggleLoading(false)

            if (data.isFirstAccess) {
                viewModel.showExitSheet(data.exitActionSheet)
                // Null content skips both the title text and the page tracking.
                data.firsAccessScreenContentProfile?.let { content ->
                    textInfoLevelProfileCredit.text = content.title
                    tracker.trackPage(content.screenTag)
                }

                with(data.profile) {
                    // pictureType picks the avatar source. "image" loads picture into the avatar
                    // view and falls back to the default animation through the callback. "iticon"
                    // plays the asset lottie/<picture> and hides the static avatar. Any other
                    // value uses the default.
                    when (pictureType) {
                        "image" -> setAvatarImage(profileCreditAvatar, picture) {
                            setDefaultIcon()
                        }

                        "iticon" -> {
                            profileCreditAnimationIticon.playLottie("lottie/$picture")
                            profileCreditAvatar.hide()
                        }

                        else -> setDefaultIcon()
                    }
                }
            } else {
                // A non-first access never renders the profile; it forwards to the stimulus hub.
                navigateToOnboarding()
            }
        }
    }

    private fun navigateToOnboarding() {
        startActivity(
            route.getStimulusHubIntent(
                context = requireContext(),
                flagInsured = true,
                flagAbout = true,
                productOrigin = decode(false, intArrayOf(0, 11, 0, 0), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0)).intern(),
                flowOrigin = "credit_card_onboard"
            )
        )
        // Finishing the activity removes this screen from the back stack, so back from the hub
        // does not return here.
        requireActivity().finish()
    }

    private fun setDefaultIcon() {
        // The default animation takes the avatar's place, so the image view is hidden and the two
        // are never shown together.
        binding.profileCreditAnimationIticon.playLottie("lottie/mascara_equilibrio")
        binding.profileCreditAvatar.hide()
    }

    private fun setupButtons() {
        with(binding) {
            // Function references give each handler the clicked View, though none of them reads
            // it.
            profileButtonsLayout.setPrimaryButtonOnClickListener(::onPrimaryClick)
            profileButtonsLayout.setSecondaryButtonOnClickListener(::onSecondaryClick)
            creditProfileHeader.setOnBackClick(::onBackClick)
            creditProfileHeader.setFirstIconClick(::onFirstIconClick)
        }
    }

    private fun onPrimaryClick(v: View) {
        tracker.trackCompleteProfileClick()
        viewModel.completeProfile()
    }

    private fun onSecondaryClick(v: View) {
        tracker.trackProfileCreditClick()
        // The cast requires flowOrigin to hold a String at click time; a null or any other type
        // makes it throw.
        startActivity(
            CreditProfileApp.getRoute().getCreditProfileAboutIntent(
                context = requireContext(),
                flowOrigin = viewModel.flowOrigin.value as String
            )
        )
    }

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun onFirstIconClick(v: View) {
        viewModel.onFirstIconClicked()
    }

    private companion object {
        /**
         * Source table for decode. Each call copies one contiguous slice, so start plus length
         * must stay within these 11 entries.
         */
        private val encodedChars = charArrayOf('!', 'J', 'K', 'D', 'F', 'N', 'Y', 'Q', 'B', 'I', 'K')

        // Rebuilds an encoded string literal from a slice of encodedChars.
        private fun decode(reverse: Boolean, bounds: IntArray, bits: ByteArray?): String {
            // The loop counter DecodeState5.index is shared state, so it is guarded by
            // DecodeState5.lock; without the lock, concurrent calls would overwrite each other's
            // index.
            return synchronized(DecodeState5.lock) {
                // bounds holds start, length, shift and rotation, in that order. arraycopy throws
                // if the slice runs past encodedChars.
                val start = bounds[0]
                val length = bounds[1]
                val shift = bounds[2]
                val rotation = bounds[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (bits != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        // Each output char is twice the input code, plus the bit, minus the
                        // previous output char. For example, codes 40 then 50 with bits 1 and 0
                        // give 81, then 100 - 81 = 19. Because of the chain, one changed input
                        // alters every later char.
                        if (bits[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) + 1 - previous.toInt()).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) - previous.toInt()).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab". A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                // Reversal runs after rotation, so the two steps do not commute: the same rotation
                // with reverse gives a different result than reversing first.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts shift (bounds[2]) from every char code as the last step, after
                // rotation and reversal; a zero or negative shift skips it.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].toInt() - bounds[2]).toChar()
                        DecodeState5.index++
                    }
                }
                String(chars)
            }
        }
    }
}
