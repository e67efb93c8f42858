/*
 * Either shows a finish screen at the end of a stimulus flow or sends the user straight to another
 * flow, based on the action type in the view data from the view model. On create, the activity
 * tracks the page with the data's screen tag and then chooses a branch. For a screen, it fills the
 * finish template with a header, a card and one or two buttons. For a redirect, it turns a link's
 * host into an intent from the external routes and closes itself. Button clicks are tracked before
 * the activity finishes, and the secondary button also opens a route built from its own link's
 * host.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.common.ui.BaseActivity
import br.com.daldadex.iti.creditprofile.common.utils.getDrawableCompat
import br.com.daldadex.iti.creditprofile.common.utils.isSingleButton
import br.com.daldadex.iti.creditprofile.common.utils.playLottie
import br.com.daldadex.iti.creditprofile.common.utils.setAvatarImage
import br.com.daldadex.iti.creditprofile.databinding.StimulusFinishActivityBinding
import br.com.daldadex.iti.creditprofile.databinding.ViewCardFinishStimulusBinding
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishViewData
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.tracker.StimulusFinishTracker
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.viewmodel.StimulusFinishViewModel
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsFinishTemplate
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class StimulusFinishActivity : BaseActivity() {

    /**
     * The layout is inflated and set as the content view on first access, which happens in
     * setupFinishTemplate before a branch is chosen, so it is set even when redirecting.
     */
    private val binding: StimulusFinishActivityBinding by lazy {
        StimulusFinishActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, StimulusFinishActivity::class.java)
        }
    }

    private val viewModel: StimulusFinishViewModel by viewModel()
    private val externalRoutes: CreditProfileExternalRoutes by inject()
    private val tracker: StimulusFinishTracker by inject()

    /**
     * Inflated without a parent, because its root view is handed to the finish template as the
     * card container.
     */
    private val bindingCard by lazy {
        ViewCardFinishStimulusBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Cached on first read, which is the trackPage call in onCreate.
     */
    private val creditData: StimulusFinishViewData by lazy {
        viewModel.getStimulusFinishViewData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackPage(creditData.screenTag)
        setupFinishTemplate()
    }

    private fun setupFinishTemplate(): IdsFinishTemplate {
        return binding.finishTemplate.apply {
            // Only "SCREEN" and "REDIRECT" are handled; any other action type leaves the template
            // unconfigured and the activity open.
            when (viewModel.getStimulusFinishViewData().actionType) {
                "SCREEN" -> {
                    setupView(buildTemplateData())
                    // A repeat count of 0 makes the stimulus animation play once instead of
                    // looping.
                    disableAnimationRepeat()
                }

                "REDIRECT" -> {
                    val link = viewModel.getStimulusFinishViewData().link
                    // Only the host part of the link is passed on; a null link or a link without a
                    // host becomes an empty string.
                    val domain = Uri.parse(link ?: emptyString()).host ?: emptyString()

                    val intent = externalRoutes.getProfileIntentForFlow(this@StimulusFinishActivity, domain)
                    this@StimulusFinishActivity.startActivity(intent)
                    // Finishing after starting the routed activity keeps this screen out of the
                    // back stack.
                    finish()
                }
            }
        }
    }

    private fun disableAnimationRepeat() {
        binding.animationStimulus.repeatCount = 0
    }

    private fun buildTemplateData(): FinishTemplateData {
        // isSingleButton applied to the data's buttons chooses between one primary button and a
        // primary plus secondary pair.
        val buttons = if (isSingleButton(creditData.buttons)) {
            buildFixedButtons()
        } else {
            buildDualButtons()
        }

        return FinishTemplateData(
            buildHeader(),
            buildContainer(),
            buttons
        )
    }

    private fun buildHeader(): FinishTemplateHeader {
        return FinishTemplateHeader(
            creditData.title,
            creditData.subtitle,
            View.OnClickListener { closeActivity() }
        )
    }

    /**
     * Used by the header's close listener; it only finishes, without tracking.
     */
    private fun closeActivity() = finish()

    private fun buildContainer(): FinishTemplateContainer {
        bindingCard.apply {
            txtTitleLevel.text = creditData.messageCard
            txtTitleShare.text = creditData.footerMessageCard
            // levelCard is treated as 1-based, so level 1 maps to index 0 and the level one icon,
            // while level 0 or 5 falls back to the level one icon.
            profilePhotoLevelStimulusFinish.setImageDrawable(
                this@StimulusFinishActivity.getDrawableCompat(
                    getProfileLevelIcon(creditData.levelCard - 1)
                )
            )
            // "image" loads the picture as an avatar, "iticon" plays a bundled animation named by
            // the picture value, and any other type, including null, shows the default animation.
            when (creditData.pictureTypeCard) {
                "image" -> loadProfileImage(creditData.pictureCard, profilePhotoUserStimulusFinish, profileAnimationStimulusFinish)
                "iticon" -> showIconAnimation(creditData.pictureCard, profilePhotoUserStimulusFinish, profileAnimationStimulusFinish)
                else -> showDefaultAnimation(profilePhotoUserStimulusFinish, profileAnimationStimulusFinish)
            }
        }

        return FinishTemplateContainer(bindingCard.root)
    }

    private fun buildFixedButtons(): FinishTemplateFixedButtons {
        return FinishTemplateFixedButtons(
            FinishFixedButtonData(
                creditData.textPrimaryButton,
                View.OnClickListener { trackAndFinish() },
                creditData.hasIconPrimaryButton
            )
        )
    }

    private fun trackAndFinish() {
        // A missing primary tag is tracked as an empty string.
        tracker.trackButtonClick(creditData.screenTag, creditData.tagPrimaryButton ?: emptyString())
        finish()
    }

    private fun buildDualButtons(): FinishTemplateFixedButtons {
        return FinishTemplateFixedButtons(
            FinishFixedButtonData(
                creditData.textPrimaryButton,
                View.OnClickListener { trackAndFinish() },
                creditData.hasIconPrimaryButton
            ),
            FinishFixedButtonData(
                creditData.textSecondaryButton,
                View.OnClickListener { trackAndOpenRoute() },
                creditData.hasIconSecondaryButton
            )
        )
    }

    private fun trackAndOpenRoute() {
        tracker.trackSecondaryButtonClick(creditData.screenTag, creditData.tagSecondaryButton ?: emptyString())

        // As in the redirect branch, only the host of the secondary link selects the route, and a
        // missing host becomes an empty string.
        val domain = Uri.parse(creditData.linkSecondaryButton).host
        val intent = externalRoutes.getProfileIntentForFlow(this@StimulusFinishActivity, domain ?: emptyString())
        startActivity(intent)
        finish()
    }

    // Out-of-range levels fall back to the level one icon
    private fun getProfileLevelIcon(level: Int) = listOf(
        R.drawable.ic_profile_level_one,
        R.drawable.ic_profile_level_two,
        R.drawable.ic_profile_level_three,
        R.drawable.ic_profile_level_four
    ).getOrElse(level) { R.drawable.ic_profile_level_one }

    /**
     * The block passed to setAvatarImage switches the card to the default animation and hides the
     * avatar.
     */
    private fun loadProfileImage(imageUrl: String?, imageView: IdsUserAvatar, animationView: LottieAnimationView) {
        setAvatarImage(imageView, imageUrl) {
            showDefaultAnimation(imageView, animationView)
        }
    }

    /**
     * Hiding the avatar leaves only the animation visible in that slot.
     */
    private fun showDefaultAnimation(imageView: IdsUserAvatar, animationView: LottieAnimationView) {
        animationView.playLottie("lottie/mascara_equilibrio")
        imageView.visibility = View.GONE
    }

    private fun showIconAnimation(iconName: String?, iconImageView: IdsUserAvatar, animationView: LottieAnimationView) {
        // The asset path is built from the icon name, so each "iticon" value must match an
        // animation file under the lottie folder.
        animationView.playLottie("lottie/${iconName}")
        iconImageView.visibility = View.GONE
    }
}
