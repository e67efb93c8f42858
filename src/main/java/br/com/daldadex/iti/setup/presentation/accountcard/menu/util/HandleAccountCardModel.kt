/*
 * Turns a possibly partial account-card configuration into a complete ConfigAccountCardBO by
 * keeping each non-blank text it carries and filling each blank one with a localized string. All
 * fallback strings are read from the Context once, when the object is built. The card type passed
 * in then decides, through resolveText, which of three candidate texts a blank field receives.
 * buildConfig is the only public entry point: it hands the advantages list, the password texts and
 * the finish-screen texts to their own private builders and assembles the results. Some fields
 * fall back to a single text with ifBlank and so do not vary with the card type.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu.util

import android.content.Context
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AccountCardBO
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AdvantagesBO
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.ConfigAccountCardBO
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.CreatePasswordBO
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.FinishScreenBO

/**
 * The Context is used only while the properties are initialized, so every string below is fixed
 * for the lifetime of an instance; picking up another locale or card type needs a new instance.
 */
class HandleAccountCardModel(context: Context, private val typeCard: AccountCardEnum) {

    // Plastic
    private val plasticDefaultMiniTitle: String =
        context.getString(R.string.inh_setup_account_card_plastic_default_mini_title)

    // Virtual
    private val virtualDefaultMiniTitle: String =
        context.getString(R.string.inh_setup_account_card_virtual_default_mini_title)

    /**
     * The title has a combined, a plastic and a virtual candidate, but the mini title has no
     * combined-type string and falls back to emptyString() for ACCOUNT_CARD.
     */
    private val defaultTitle: String = context.getString(R.string.inh_setup_account_card_default_title)
    private val plasticDefaultTitle: String =
        context.getString(R.string.inh_setup_account_card_plastic_default_title)
    private val virtualDefaultTitle: String =
        context.getString(R.string.inh_setup_account_card_virtual_default_title)
    /**
     * Unlike the surrounding fields, the two illustration values are literal identifiers passed
     * through as they are, not strings looked up through the Context; buildConfig uses the plastic
     * one for ACCOUNT_CARD as well.
     */
    private val illustrationPlastic: String =
        "ids_illustration_hero_objectItiCard01_onLight"
    private val illustrationVirtual: String =
        "ids_illustration_hero_objectItiCardVirtualSetup_onLight"
    private val askSetupCard: String =
        context.getString(R.string.txt_ask_setup_account_card)
    private val askSetupCardVirtual: String =
        context.getString(R.string.txt_ask_setup_account_card_virtual)
    /**
     * Most icon titles have combined, plastic and virtual variants that match resolveText's three
     * candidates, whereas each subtitle has only a combined variant, and the other card types fall
     * back to emptyString().
     */
    private val cardIconTitle: String = context.getString(R.string.title_card_icon)
    private val cardIconTitlePlastic: String = context.getString(R.string.title_card_icon_plastic)
    private val cardIconTitleVirtual: String = context.getString(R.string.title_card_icon_virtual)
    private val cardIconSubtitle: String = context.getString(R.string.subtitle_card_icon)
    private val securityIconTitle: String = context.getString(R.string.title_security_icon)
    private val securityIconTitlePlastic: String =
        context.getString(R.string.title_security_icon_plastic)
    private val securityIconTitleVirtual: String =
        context.getString(R.string.title_security_icon_virtual)
    private val securityIconSubtitle: String = context.getString(R.string.subtitle_security_icon)
    private val smileIconTitle: String = context.getString(R.string.title_smile_icon)
    private val freeOfFeesSubtitle: String = context.getString(R.string.subtitle_free_of_fees)
    private val virtualCardIconTitle: String = context.getString(R.string.title_virtual_card_icon)
    private val virtualCardIconTitleVirtual: String =
        context.getString(R.string.title_virtual_card_icon_virtual)
    private val virtualCardIconSubtitle: String =
        context.getString(R.string.subtitle_virtual_card_icon)
    private val createPasswordTitle: String =
        context.getString(R.string.title_value_create_password_account_card)
    private val repeatedNumbersSubtitle: String =
        context.getString(R.string.first_subtitle_dont_use_repeated_numbers)
    private val numberSequencesSubtitle: String =
        context.getString(R.string.second_subtitle_dont_use_number_sequences)
    private val confirmPasswordTitle: String =
        context.getString(R.string.title_confirm_password_account_card)
    private val requestingPhysicalCardTitle: String =
        context.getString(R.string.title_requesting_physical_card)
    private val activatingVirtualCardTitle: String =
        context.getString(R.string.title_activating_virtual_card)
    /**
     * successMessageScreen falls back to allRight only for ACCOUNT_CARD; the plastic and recurring
     * types both get successStandardSetup.
     */
    private val allRight: String = context.getString(R.string.all_right)
    private val successStandardSetup: String =
        context.getString(R.string.success_standard_strings_setup)
    private val bothSuccessTitle: String =
        context.getString(R.string.title_account_card_both_success)
    private val plasticSuccessTitle: String =
        context.getString(R.string.title_account_card_plastic_success)
    private val virtualSuccessTitle: String =
        context.getString(R.string.title_account_card_virtual_success)
    private val bothSuccessSubtitle: String =
        context.getString(R.string.subtitle_account_card_both_success)
    private val plasticSuccessSubtitle: String =
        context.getString(R.string.subtitle_account_card_plastic_success)
    private val virtualSuccessSubtitle: String =
        context.getString(R.string.subtitle_account_card_virtual_success)
    private val onlyPhysicalSuccessTitle: String =
        context.getString(R.string.title_only_physical_success)
    private val bothVariantSuccessSubtitle: String =
        context.getString(R.string.subtitle_account_card_both_variant_success)
    /**
     * continueSetup is the fallback for the finish screen's close button for every card type.
     */
    private val continueSetup: String = context.getString(R.string.continue_standard_strings_setup)

    /**
     * Each output field keeps the config's own value when it is not blank (ifBlank also treats
     * whitespace-only text as blank) and otherwise takes a fallback. Called without an argument,
     * it works on a newly created AccountCardBO, so the result then depends on that object's
     * default config values.
     */
    fun buildConfig(
        bo: AccountCardBO = AccountCardBO()
    ): ConfigAccountCardBO {
        val config = bo.config
        return ConfigAccountCardBO(
            miniTitle = resolveText(
                default = config.miniTitle,
                both = emptyString(),
                plastic = plasticDefaultMiniTitle,
                virtual = virtualDefaultMiniTitle
            ),

            title = resolveText(
                default = config.title,
                both = defaultTitle,
                plastic = plasticDefaultTitle,
                virtual = virtualDefaultTitle
            ),

            image = resolveText(
                default = config.image,
                both = illustrationPlastic,
                plastic = illustrationPlastic,
                virtual = illustrationVirtual
            ),

            btnAskForCard = resolveText(
                default = config.btnAskForCard,
                both = askSetupCard,
                plastic = askSetupCard,
                virtual = askSetupCardVirtual
            ),

            advantagesBO = mapAdvantages(config.advantagesBO),

            createPasswordBO = buildCreatePassword(config.createPasswordBO),

            confirmPasswordTitle = config.confirmPasswordTitle.ifBlank {
                // This fallback and the two that follow ignore the card type: a blank value gets
                // the same string whatever typeCard is.
                confirmPasswordTitle
            },

            sendingPhysicalCard = config.sendingPhysicalCard.ifBlank {
                requestingPhysicalCardTitle
            },

            activatingVirtualCard = config.activatingVirtualCard.ifBlank {
                activatingVirtualCardTitle
            },

            successMessageScreen = resolveText(
                default = config.successMessageScreen,
                both = allRight,
                plastic = successStandardSetup,
                virtual = successStandardSetup,
            ),

            finishScreenBO = buildFinishScreen(
                config.finishScreenBO
            )
        )
    }

    private fun mapAdvantages(items: List<AdvantagesBO>): List<AdvantagesBO> {
        // Only an empty list brings in the built-in defaults; a non-empty list whose items all
        // have blank texts is still mapped item by item.
        if (items.isEmpty()) return defaultAdvantages()

        // For plastic and virtual types, most of these subtitle fallbacks are emptyString(), so a
        // blank subtitle is replaced only with emptyString(), while a non-blank one is always
        // kept.
        return items.map { item ->
            when (item.icon) {
                "\uE921" -> AdvantagesBO(
                    icon = item.icon,
                    title = resolveText(
                        default = item.title,
                        both = cardIconTitle,
                        plastic = cardIconTitlePlastic,
                        virtual = cardIconTitleVirtual
                    ),
                    subtitle = resolveText(
                        default = item.subtitle,
                        both = cardIconSubtitle,
                        plastic = emptyString(),
                        virtual = emptyString()
                    )
                )
                "\uE9A0" -> AdvantagesBO(
                    icon = item.icon,
                    title = resolveText(
                        default = item.title,
                        both = securityIconTitle,
                        plastic = securityIconTitlePlastic,
                        virtual = securityIconTitleVirtual
                    ),
                    subtitle = resolveText(
                        default = item.subtitle,
                        both = securityIconSubtitle,
                        plastic = emptyString(),
                        virtual = emptyString()
                    )
                )
                "\uE9B5" -> AdvantagesBO(
                    icon = item.icon,
                    title = resolveText(
                        default = item.title,
                        both = smileIconTitle,
                        plastic = emptyString(),
                        virtual = emptyString()
                    ),
                    subtitle = resolveText(
                        default = item.subtitle,
                        both = freeOfFeesSubtitle,
                        plastic = emptyString(),
                        virtual = emptyString()
                    )
                )
                "\uEA93" -> AdvantagesBO(
                    icon = item.icon,
                    title = resolveText(
                        default = item.title,
                        both = virtualCardIconTitle,
                        plastic = emptyString(),
                        virtual = virtualCardIconTitleVirtual
                    ),
                    subtitle = resolveText(
                        default = item.subtitle,
                        both = virtualCardIconSubtitle,
                        plastic = emptyString(),
                        virtual = emptyString()
                    )
                )
                else -> AdvantagesBO(
                    icon = item.icon,
                    title = item.title,
                    subtitle = item.subtitle
                )
            }
        }
    }

    /**
     * Fills each of the three password texts on its own, with fallbacks that do not depend on the
     * card type.
     */
    private fun buildCreatePassword(bo: CreatePasswordBO): CreatePasswordBO =
        CreatePasswordBO(
            title = bo.title.ifBlank { createPasswordTitle },
            subtitle1 = bo.subtitle1.ifBlank { repeatedNumbersSubtitle },
            subtitle2 = bo.subtitle2.ifBlank { numberSequencesSubtitle }
        )

    /**
     * Builds the advantages used when the config supplies none, with the same per-icon candidates
     * as mapAdvantages and emptyString() as the value to keep. The third item's title is set to
     * smileIconTitle directly for every card type, whereas mapAdvantages resolves that title by
     * type.
     */
    private fun defaultAdvantages(): List<AdvantagesBO> {
        // The list is mutable so the fourth item can be appended conditionally below; the first
        // three entries appear for every card type.
        val list = mutableListOf(
            AdvantagesBO(
                icon = "\uE921",
                title = resolveText(
                    default = emptyString(),
                    both = cardIconTitle,
                    plastic = cardIconTitlePlastic,
                    virtual = cardIconTitleVirtual
                ),
                subtitle = resolveText(
                    default = emptyString(),
                    both = cardIconSubtitle,
                    plastic = emptyString(),
                    virtual = emptyString()
                )
            ),
            AdvantagesBO(
                icon = "\uE9A0",
                title = resolveText(
                    default = emptyString(),
                    both = securityIconTitle,
                    plastic = securityIconTitlePlastic,
                    virtual = securityIconTitleVirtual
                ),
                subtitle = resolveText(
                    default = emptyString(),
                    both = securityIconSubtitle,
                    plastic = emptyString(),
                    virtual = emptyString()
                )
            ),
            AdvantagesBO(
                icon = "\uE9B5",
                title = smileIconTitle,
                subtitle = resolveText(
                    default = emptyString(),
                    both = freeOfFeesSubtitle,
                    plastic = emptyString(),
                    virtual = emptyString()
                )
            )
        )

        // ACCOUNT_CARD and ACCOUNT_CARD_RECURRING get four advantages and ACCOUNT_CARD_PLASTIC
        // gets three. The added title is virtualCardIconTitle for ACCOUNT_CARD and
        // virtualCardIconTitleVirtual for ACCOUNT_CARD_RECURRING.
        if (typeCard != AccountCardEnum.ACCOUNT_CARD_PLASTIC) {
            list.add(
                AdvantagesBO(
                    icon = "\uEA93",
                    title = resolveText(
                        default = emptyString(),
                        both = virtualCardIconTitle,
                        plastic = emptyString(),
                        virtual = virtualCardIconTitleVirtual
                    ),
                    subtitle = resolveText(
                        default = emptyString(),
                        both = virtualCardIconSubtitle,
                        plastic = emptyString(),
                        virtual = emptyString()
                    )
                )
            )
        }

        return list
    }

    /**
     * The success title and subtitle follow the card type through resolveText, while the
     * virtual-card error texts and the close button use one fallback each. Example: typeCard
     * ACCOUNT_CARD_RECURRING with a blank success title yields virtualSuccessTitle, and a
     * non-blank title is kept for any type.
     */
    private fun buildFinishScreen(bo: FinishScreenBO): FinishScreenBO =
        FinishScreenBO(
            successTitle = resolveText(
                default = bo.getSuccessTitle(),
                both = bothSuccessTitle,
                plastic = plasticSuccessTitle,
                virtual = virtualSuccessTitle
            ),
            successSubtitle = resolveText(
                default = bo.getSuccessSubTitle(),
                both = bothSuccessSubtitle,
                plastic = plasticSuccessSubtitle,
                virtual = virtualSuccessSubtitle
            ),
            virtualCardErrorTitle = bo.getVirtualCardErrorTitle().ifBlank {
                // A blank virtual-card error title falls back to the only-physical success title,
                // not to an error-specific string.
                onlyPhysicalSuccessTitle
            },
            virtualCardErrorSubtitle = bo.getVirtualCardErrorSubtitle().ifBlank {
                // Likewise, a blank virtual-card error subtitle takes the both-variant success
                // subtitle for every card type.
                bothVariantSuccessSubtitle
            },
            btnCloseText = bo.getBtnClose().ifBlank {
                continueSetup
            }
        )

    // Keeps [default] unless it is blank, otherwise falls back to the text for the current card type.
    private fun resolveText(
        default: String,
        both: String,
        plastic: String,
        virtual: String,
    ): String =
        when (typeCard) {
            // ACCOUNT_CARD takes the combined candidate. For example, a blank default with both =
            // allRight yields allRight, and a non-blank default such as a config title is returned
            // as it is.
            AccountCardEnum.ACCOUNT_CARD -> default.ifBlank { both }
            AccountCardEnum.ACCOUNT_CARD_PLASTIC -> default.ifBlank { plastic }
            // ACCOUNT_CARD_RECURRING takes the virtual candidate. Because this when expression has
            // no else branch, adding a constant to AccountCardEnum stops this from compiling until
            // that constant gets its own branch.
            AccountCardEnum.ACCOUNT_CARD_RECURRING -> default.ifBlank { virtual }
        }

    companion object
}
