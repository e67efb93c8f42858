/*
 * Shows the end-of-setup success screen, built entirely from a HandleSuccess read from the
 * launching intent. onCreate binds a finish template with header, body container and optional
 * footer buttons, then adjusts button and back-icon visibility and records a screen view. The body
 * has two modes: an icon mode that shows only an image, and a card mode that fills primary and
 * secondary rows, a value text and a copy button. The header dismiss action and the footer buttons
 * both send an analytics action and then call processDeepLinks; the back key works only when
 * HandleSuccess allows it.
 */
package br.com.daldadex.iti.setup.presentation.common.success

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.sdk.itiktxcore.extensions.copyToClipboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showToast
import br.com.daldadex.iti.setup.core.extension.findFixedButtonLayout
import br.com.daldadex.iti.setup.core.extension.findNavigationHeader
import br.com.daldadex.iti.setup.core.extension.resolveIcon
import br.com.daldadex.iti.setup.databinding.ActivityFinishBinding
import br.com.daldadex.iti.setup.databinding.ContainerFinishBinding
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.presentation.base.BaseSetupActivity
import br.com.daldadex.iti.setup.presentation.common.success.analytics.FinishAnalytics
import br.com.daldadex.iti.setup.presentation.common.success.model.ButtonStyle
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import org.koin.android.ext.android.inject

internal class FinishActivity : BaseSetupActivity() {
    private val binding by lazy {
        ActivityFinishBinding.inflate(layoutInflater)
    }

    /**
     * Every screen setting comes from this extra; the first access, in onCreate, throws if the
     * "SetupOnSuccess" extra is missing.
     */
    private val handleSuccess by lazy {
        intent.getParcelableExtra<HandleSuccess>("SetupOnSuccess")!!
    }

    private val analytics: FinishAnalytics by inject()

    /**
     * The content view is set before the template is bound, and button and back-icon lookups run
     * after bindTemplate has passed the data to setupView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindTemplate()
        configureButtons()
        configureBackIcon()
        trackScreenView()
    }

    /**
     * When canBack is false the back key does nothing, so the user can leave only through the
     * header or footer actions.
     */
    override fun onBackPressed() {
        if (handleSuccess.canBack) {
            super.onBackPressed()
        }
    }

    /**
     * buildFixedButtons gives both fixed buttons the same text and listener, so the style only
     * picks which copy stays visible: PRIMARY hides the primary one and SECONDARY the secondary
     * one. Any other style, or no layout found, leaves both visible.
     */
    private fun configureButtons() {
        val itiHeader = binding.root.findFixedButtonLayout(handleSuccess.footer.buttonText)
        when (handleSuccess.footer.style) {
            ButtonStyle.PRIMARY -> itiHeader?.primaryButton?.hide()
            ButtonStyle.SECONDARY -> itiHeader?.secondaryButton?.hide()
            else -> {
                // Não esconde os botões
            }
        }
    }

    /**
     * Does nothing if no navigation header is found in the root.
     */
    private fun configureBackIcon() {
        val itiHeader = binding.root.findNavigationHeader()
        itiHeader?.let {
            itiHeader.setBackIconVisible(handleSuccess.header.hasBackButton)
        }
    }

    private fun bindTemplate() {
        val viewModels = handleSuccess
        val templateData = buildTemplateData(viewModels)
        binding.root.setupView(templateData)
    }

    /**
     * The fixed-buttons part is null when footer.buttonText is null, so the template gets no
     * footer.
     */
    private fun buildTemplateData(viewModels: HandleSuccess) =
        FinishTemplateData(
            buildHeader(),
            buildContainer(),
            buildFixedButtons(viewModels.footer.buttonText),
        )

    private fun buildHeader(): FinishTemplateHeader {
        return FinishTemplateHeader(
            title = handleSuccess.header.title,
            subtitle = handleSuccess.header.subtitle,
            onDismissClickListener = buildHeaderClickListener()
        )
    }

    private fun buildContainer() : FinishTemplateContainer {
        return FinishTemplateContainer(
            inflatedView = inflateContainerView()
        )
    }

    /**
     * A non-null iconRes selects icon mode, where none of the rows, value text or copy button are
     * bound; a null iconRes selects card mode.
     */
    private fun inflateContainerView() : ViewGroup {
        val containerBinding = ContainerFinishBinding.inflate(layoutInflater)

        handleSuccess.container.iconRes?.let { iconRes ->
            showIcon(containerBinding, iconRes)
        } ?: run {
            hideDecorations(containerBinding)
        }

        return containerBinding.root
    }

    /**
     * bindContentDescriptions must run last because it reads the texts that the earlier bind steps
     * write into the views.
     */
    private fun hideDecorations(containerBinding: ContainerFinishBinding) {
        containerBinding.imgSetupFinish.hide()
        containerBinding.cardBaseSetupFinish.show()

        bindPrimaryContainer(containerBinding)

        bindSecondaryContainer(containerBinding)

        bindTitle(containerBinding)

        bindPrimaryButton(containerBinding)

        bindContentDescriptions(containerBinding)
    }

    private fun showIcon(
        containerBinding: ContainerFinishBinding,
        iconRes: Int
    ) {
        val resolvedIcon = iconRes.resolveIcon(this@FinishActivity)
        containerBinding.imgSetupFinish.setImageResource(resolvedIcon)
        containerBinding.imgSetupFinish.show()
        containerBinding.cardBaseSetupFinish.hide()
    }

    /**
     * When primaryVisible is false the row is left as inflated and its texts are not set. The
     * divider is only ever hidden here, never shown.
     */
    private fun bindPrimaryContainer(containerBinding: ContainerFinishBinding) {
        with(handleSuccess.container) {
            if (primaryVisible) {
                containerBinding.primaryContainerSetupFinish.show()
                containerBinding.primaryTitle.text = primaryTitle
                containerBinding.primarySubtitle.text = primarySubtitle

                if (!showPrimaryDivider) {
                    containerBinding.primaryDividerSetupFinish.hide()
                }
            }
        }
    }

    private fun bindSecondaryContainer(containerBinding: ContainerFinishBinding) {
        with(handleSuccess.container) {
            if (secondaryVisible) {
                containerBinding.secondaryContainerSetupFinish.show()
                containerBinding.secondaryTitle.text = secondaryTitle
                containerBinding.secondarySubtitle.text = secondarySubtitle

                if (!showSecondaryDivider) {
                    containerBinding.secondaryDividerSetupFinish.hide()
                }
            }
        }
    }

    private fun bindTitle(containerBinding: ContainerFinishBinding) {
        containerBinding.valueText.text = handleSuccess.container.valueText
    }

    /**
     * Each tap copies valueText to the clipboard, then relabels the button with copyValue, shows
     * copyValue as a toast and tracks a "Copiar" action. Repeated taps repeat all of these steps.
     */
    private fun bindPrimaryButton(containerBinding: ContainerFinishBinding) {
        with(containerBinding.fixedButtonLayout) {
            setPrimaryText(handleSuccess.container.buttonText)
            setPrimaryButtonOnClickListener {
                copyToClipboard(this@FinishActivity, handleSuccess.container.valueText)
                setPrimaryIcon("\ue927")
                setPrimaryText(handleSuccess.container.copyValue)
                showToast(handleSuccess.container.copyValue)
                analytics.trackAction(
                    label = "Copiar",
                    subSectionTag = handleSuccess.subSectionTag,
                    screenNameTag = handleSuccess.screenNameTag,
                    suffixScreenNameTag = handleSuccess.suffixScreenNameTag
                )
            }
        }
    }

    /**
     * Each row is read as one phrase, title then subtitle joined by a comma. For example, title
     * "A" and subtitle "B" give "A, B". A hidden row still gets a description from whatever text
     * it holds.
     */
    private fun bindContentDescriptions(containerBinding: ContainerFinishBinding) {
        containerBinding.primaryContainerSetupFinish.contentDescription = "${containerBinding.primaryTitle.text}, ${containerBinding.primarySubtitle.text}"
        containerBinding.secondaryContainerSetupFinish.contentDescription = "${containerBinding.secondaryTitle.text}, ${containerBinding.secondarySubtitle.text}"
    }

    /**
     * A null value gives no footer. Otherwise both buttons share one data object, and
     * configureButtons later hides one of them.
     */
    private fun buildFixedButtons(value: String?): FinishTemplateFixedButtons? {
        return value?.let {
            val data = FinishFixedButtonData(
                text = value,
                onClickListener = buildFooterClickListener()
            )
            FinishTemplateFixedButtons(primaryButton = data, secondaryButton = data)
        }
    }

    /**
     * The dismiss action always records "Fechar" before processDeepLinks, so the event is sent
     * even if the navigation leaves the screen.
     */
    private fun buildHeaderClickListener(): (View) -> Unit = {
        analytics.trackAction(
            label = "Fechar",
            subSectionTag = handleSuccess.subSectionTag,
            screenNameTag = handleSuccess.screenNameTag,
            suffixScreenNameTag = handleSuccess.suffixScreenNameTag
        )
        processDeepLinks()
    }

    /**
     * Unlike the header, the analytics label here comes from the footer settings instead of a
     * fixed string.
     */
    private fun buildFooterClickListener(): (View) -> Unit = {
        analytics.trackAction(
            label = handleSuccess.footer.analyticsLabel,
            subSectionTag = handleSuccess.subSectionTag,
            screenNameTag = handleSuccess.screenNameTag,
            suffixScreenNameTag = handleSuccess.suffixScreenNameTag
        )
        processDeepLinks()
    }

    /**
     * Called from onCreate, so a recreated activity records the screen view again.
     */
    private fun trackScreenView() {
        analytics.trackScreen(
            subSectionTag = handleSuccess.subSectionTag,
            screenNameTag = handleSuccess.screenNameTag,
            suffixScreenNameTag = handleSuccess.suffixScreenNameTag
        )
    }
}
