/*
 * Shows a credit-profile stimulus screen whose title, description, button labels and image come
 * from view data read once from a view model shared with the host activity. onViewCreated runs its
 * setup in a fixed order: view model setup, status bar, page tracking, content binding, then
 * listeners. The primary button either starts a template stimulus activity, when both the journey
 * toggle and the external route for the Android toggle are enabled, or shows a toggle-disabled
 * error dialog whose actions depend on whether notifications are allowed. The other clicks are
 * tracked and then passed to the view model. A companion object holds a lookup table and key that
 * decodeString uses to build one intent argument at runtime.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.common.utils.contextInfo
import br.com.daldadex.iti.creditprofile.common.utils.openNotificationSettings
import br.com.daldadex.iti.creditprofile.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditprofile.databinding.FragmentCreditProfileStimulusBinding
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.StimulusViewData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.tracker.ProfileStimulusTracker
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.viewmodel.CreditProfileViewModel
import br.com.daldadex.iti.creditprofile.injection.CreditProfileComponent
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRoute
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat

import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorToggleDisabled

import crypto.DecodeState

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject

/**
 * inject() comes from the Koin component API, so it resolves through the CreditProfileComponent
 * this class implements.
 */
class CreditProfileStimulusFragment : Fragment(R.layout.fragment_credit_profile_stimulus), CreditProfileComponent {

    /**
     * Set in onCreateView. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreditProfileStimulusBinding

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity get the same view model.
     */
    private val viewModel: CreditProfileViewModel by sharedViewModel()
    private val tracker: ProfileStimulusTracker by inject()
    private val route: CreditProfileRoute by inject()
    private val externalRoutes: CreditProfileExternalRoutes by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentCreditProfileStimulusBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigationHeader.updateAccessibilityOrder()
        // setup must run before trackViewed, the first reader of the lazy viewData, so that the
        // data is read only after the view model has its context.
        viewModel.setup(this.contextInfo())
        applyStatusBarStyle()
        trackViewed()
        bindContent()
        setupListeners()
    }

    private fun applyStatusBarStyle() {
        requireActivity().setStatusBarColor(R.attr.ids_color_contrast_onDark, true)
    }

    /**
     * Computed on first access and then kept for the life of this fragment instance. Later changes
     * in the view model do not reach it.
     */
    private val viewData: StimulusViewData by lazy { viewModel.getViewData() }

    private fun trackViewed() {
        // Without screen content no page event is sent.
        viewData.profileStimulusScreenContent?.let {
            tracker.trackPage(it.screenTag)
        }
    }

    private fun bindContent() {
        // When the content is null, the views keep whatever the layout defines.
        viewData.profileStimulusScreenContent?.let { content ->
            binding.txtTitle.setText(content.title)
            binding.txtDescription.setText(content.description)

            binding.btnAdvance.setPrimaryText(content.primaryButton.title)
            binding.btnAdvance.setSecondaryText(content.secondaryButton.title)

            setStimulusImage(content.imageToken)
        }
    }

    private fun setStimulusImage(@DrawableRes drawableRes: Int): ImageView =
        binding.imgStimulus.apply {
            setImageDrawable(context.getDrawableCompat(drawableRes))
        }

    private fun setupListeners() {
        // activity is null when the fragment is detached, and then the back click does nothing.
        binding.navigationHeader.setOnBackClick { this@CreditProfileStimulusFragment.activity?.onBackPressed() }

        binding.navigationHeader.setFirstIconClick {
            // Tracking happens before the view model is told about the close, and it is skipped
            // when there is no content.
            viewData.profileStimulusScreenContent?.let { tracker.trackCloseClick(it.screenTag) }
            viewModel.onCloseClick()
        }

        binding.btnAdvance.setSecondaryButtonOnClickListener {
            viewData.profileStimulusScreenContent?.let {
                tracker.trackSecondaryButtonClick(it.screenTag, it.secondaryButton.tag)
            }
            viewModel.onSecondaryButtonClick()
        }

        binding.btnAdvance.setPrimaryButtonOnClickListener {
            // Navigation needs both flags to be true. The click event is tracked only when content
            // exists, but the activity is started either way.
            if (viewData.toggles.journeyEnabled && externalRoutes.isRouteEnabled(viewData.toggles.android)) {
                viewData.profileStimulusScreenContent?.let {
                    tracker.trackPrimaryButtonClick(it.screenTag, it.primaryButton.tag)
                }
                route.getTemplateStimulusIntent(
                    requireContext(),
                    viewData.name,
                    "credit_card_onboard",
                    decodeString(
                        byteArrayOf(-124, -126, -120, -127, -121, -122, -123, -124, -125, -126, -127),
                        127 - (ViewConfiguration.getEdgeSlop() shr 16),
                        null,
                        null
                    ).intern(),
                    false
                ).apply {
                    // With CLEAR_TOP, if the target activity is already in the task, the
                    // activities above it are finished instead of a second copy being stacked.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }.also {
                    this@CreditProfileStimulusFragment.startActivity(it)
                }
            } else {
                // The fallback does nothing when there is no content, because the dialog needs the
                // content title.
                viewData.profileStimulusScreenContent?.let { checkNotificationsEnabled(it.title) }
            }
        }
    }

    private fun checkNotificationsEnabled(title: String) {
        // The two branches differ only in the second callback. When notifications are off, the
        // dialog gets an action that opens the notification settings.
        val notificationManager = NotificationManagerCompat.from(requireContext())
        if (notificationManager.areNotificationsEnabled()) {
            IdsTemplateError.create(
                GlobalErrorToggleDisabled(
                    requireContext(),
                    title,
                    {})
            ).show(requireActivity().supportFragmentManager, IdsTemplateError::class.simpleName)
        } else {
            IdsTemplateError.create(
                GlobalErrorToggleDisabled(
                    requireContext(),
                    title,
                    {},
                    {
                        requireActivity().openNotificationSettings(requireContext())
                    })
            ).show(requireActivity().supportFragmentManager, IdsTemplateError::class.simpleName)
        }
    }

    /**
     * The fields are filled by init before decodeString can run, and decodeTable is lateinit until
     * then.
     */
    private companion object {
        private var decodeFromChars = false
        private var decodeKey = 0
        private var decodeFromBytes = false
        private lateinit var decodeTable: CharArray

        init {
            initDecodeTable()
        }

        private fun initDecodeTable() {
            // These flags pick the input that decodeString reads. The byte array is checked first,
            // then the chars, then the ints.
            decodeFromBytes = true
            decodeTable = charArrayOf('\u0160', '\u016f', '\u0162', '\u0161', '\u0166', '\u0171', '\u017c', '\u015e')
            decodeKey = 285
            decodeFromChars = true
        }

        // Rebuilds a string by reading the given indices backwards through the lookup table.
        private fun decodeString(bytes: ByteArray?, shift: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.size and position are shared mutable fields, so the lock stops
            // concurrent calls from mixing up each other's index. Output char i is
            // table[input[size-1-i] adjusted by shift] minus key. A shifted index outside the
            // table throws ArrayIndexOutOfBoundsException, and a null array on the chosen path
            // throws NullPointerException.
            return synchronized(DecodeState.lock) {
                val table = decodeTable
                val key = decodeKey
                if (decodeFromBytes) {
                    DecodeState.size = bytes!!.size
                    val decoded = CharArray(DecodeState.size)
                    DecodeState.position = 0
                    while (DecodeState.position < DecodeState.size) {
                        decoded[DecodeState.position] =
                            table[bytes[DecodeState.size - 1 - DecodeState.position] + shift] - key
                        DecodeState.position++
                    }
                    // This is a non-local return from the inline synchronized block, so the lock
                    // is released as the function returns.
                    return String(decoded)
                }
                if (decodeFromChars) {
                    DecodeState.size = chars!!.size
                    val decoded = CharArray(DecodeState.size)
                    DecodeState.position = 0
                    while (DecodeState.position < DecodeState.size) {
                        decoded[DecodeState.position] =
                            table[chars[DecodeState.size - 1 - DecodeState.position].code - shift] - key
                        DecodeState.position++
                    }
                    return String(decoded)
                }
                DecodeState.size = ints!!.size
                val decoded = CharArray(DecodeState.size)
                DecodeState.position = 0
                while (DecodeState.position < DecodeState.size) {
                    decoded[DecodeState.position] =
                        table[ints[DecodeState.size - 1 - DecodeState.position] - shift] - key
                    DecodeState.position++
                }
                // The int path ends the block without return, so the string becomes the
                // synchronized result.
                String(decoded)
            }
        }
    }

}
