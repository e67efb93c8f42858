/*
 * Builds the fixed text, buttons, screen-view name and illustration for each outcome screen that
 * follows an action on a Pix key. Each subclass resolves its strings from a Context during
 * construction and hands them to the sealed base constructor, so an instance is a snapshot of
 * localized content that never changes afterwards. Most subclasses read the key from
 * PixKeyFeedbackParams, either through toPixKeyVO for the masked key and key type tag, or straight
 * from params.pixKey, requestDate or portabilityDate. A caller picks the subclass that matches the
 * outcome and reads the five base properties; the button is either one Simple action or a Grid of
 * icon actions.
 */
package br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback

import android.content.Context
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.presentation.mapper.toPixKeyVO
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.sdk.itiktxcore.extensions.format
import com.elrerix.core.extensions.formatExpiration

/**
 * All five properties are set once by a subclass constructor. imageAttrRef holds a theme attribute
 * id rather than a drawable id, and defaults to null. DeletedPixKey is the only subclass that
 * leaves it null, so anything rendering this content must cope with a missing illustration.
 */
sealed class PixKeyFeedbackContent(
    val title: String,
    val description: String,
    val button: FeedBackButton,
    val screenView: String,
    val imageAttrRef: Int? = null
) {
    /**
     * Shows a three-button grid in the order copy, share, details, each with its own icon
     * attribute and screen-view name. The description takes no format argument. The screen name
     * takes its tag from params.pixKey.type directly, not from toPixKeyVO. For example, a tag
     * "Email" gives "ChaveEmailCadastradaSucesso".
     */
    class KeyCreated(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_key_feedback_created_pix_title),
        description = context.getString(R.string.pix_my_keys_key_feedback_created_pix_description),
        button = FeedBackButton.Grid(
            listOf(
                FeedBackButton.Grid.ButtonData(
                    context.getString(R.string.pix_my_keys_key_feedback_copy_key),
                    iconDrawableAttr = R.attr.ids_icon_copy_base,
                    screenView = "BtnCopiarChave"
                ),
                FeedBackButton.Grid.ButtonData(
                    context.getString(R.string.pix_my_keys_key_feedback_share_key),
                    iconDrawableAttr = R.attr.ids_icon_share_base,
                    screenView = "BtnCompartilhar"
                ),
                FeedBackButton.Grid.ButtonData(
                    context.getString(R.string.pix_my_keys_key_feedback_key_details),
                    iconDrawableAttr = R.attr.ids_icon_key_base,
                    screenView = "BtnDetalhesDaChave"
                )
            )
        ),
        screenView = "Chave${params.pixKey.type.tag}CadastradaSucesso",
        imageAttrRef = R.attr.ids_illustration_hero_feedbackCelebration_onDark
    )

    /**
     * Uses the shared impoudment description, with the masked key filling its placeholder. Every
     * in-progress subclass reuses that string, and only the title tells them apart on screen. Its
     * screen name is a fixed literal with no key type tag, unlike the claim and portability
     * in-progress variants.
     */
    class KeyCreationInProgress(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_creation_in_progress_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_impoudment_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_key_feedback_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "PeriodoNoturno:CadastroPendente",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPendingClaimNight_onDark
    )

    /**
     * Calls toPixKeyVO twice, once for the masked key in the description and once for the key type
     * tag. The mapping therefore runs once per field. The screen name is
     * "Reivindicacao:PeriodoNoturno:PedidoPendente" followed directly by the tag, with no
     * separator.
     */
    class ClaimSentInProgress(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_claim_sent_in_progress_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_impoudment_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_key_feedback_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Reivindicacao:PeriodoNoturno:PedidoPendente${params.toPixKeyVO().keyType.tag}",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPendingClaimNight_onDark
    )

    /**
     * Matches ClaimSentInProgress except for the title and the middle segment of the screen name,
     * "ValidacaoPosseRecebida". Its single button leads to the key details.
     */
    class ClaimCompletionInProgress(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_claim_claim_completion_in_progress_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_impoudment_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_key_feedback_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Reivindicacao:PeriodoNoturno:ValidacaoPosseRecebida${params.toPixKeyVO().keyType.tag}",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPendingClaimNight_onDark
    )

    /**
     * Matches the other claim in-progress variants except for its title and the
     * "AprovacaoPendente" screen segment. The key type tag is appended to the end of the screen
     * name.
     */
    class ClaimAuthorizationInProgress(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_claim_claim_authorization_in_progress_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_impoudment_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_key_feedback_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Reivindicacao:PeriodoNoturno:AprovacaoPendente${params.toPixKeyVO().keyType.tag}",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPendingClaimNight_onDark
    )

    /**
     * Repeats the KeyCreated grid literally rather than sharing it. A change to the buttons of one
     * therefore does not carry over to the other. It differs from KeyCreated in three ways: the
     * description embeds the masked key, the screen name is fixed, and the title has its own
     * string.
     */
    class ClaimRequestedCompleted(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_key_feedback_claim_completed_title),
        description = context.getString(
            R.string.pix_my_keys_key_feedback_claim_completed_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Grid(
            listOf(
                FeedBackButton.Grid.ButtonData(
                    context.getString(R.string.pix_my_keys_key_feedback_copy_key),
                    iconDrawableAttr = R.attr.ids_icon_copy_base,
                    screenView = "BtnCopiarChave"
                ),
                FeedBackButton.Grid.ButtonData(
                    context.getString(R.string.pix_my_keys_key_feedback_share_key),
                    iconDrawableAttr = R.attr.ids_icon_share_base,
                    screenView = "BtnCompartilhar"
                ),
                FeedBackButton.Grid.ButtonData(
                    context.getString(R.string.pix_my_keys_key_feedback_key_details),
                    iconDrawableAttr = R.attr.ids_icon_key_base,
                    screenView = "BtnDetalhesDaChave"
                )
            )
        ),
        screenView = "Reivindicacao:PedidoConcluido",
        imageAttrRef = R.attr.ids_illustration_hero_feedbackCelebration_onDark
    )

    /**
     * The only subclass that takes no PixKeyFeedbackParams, so all of its content is static. Its
     * single button offers registering a new key and reports as "BtnCadastrarNovaChave".
     */
    class FinishedClaim(context: Context) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_confirmed_claim_title),
        description = context.getString(R.string.pix_my_keys_feedback_confirmed_claim_subtitle),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_register_new_key),
            screenView = "BtnCadastrarNovaChave"
        ),
        screenView = "Reivindicacao:RecebidaCancelada",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPortabilityDenied_onDark
    )

    /**
     * The description is filled from params.requestDate formatted with showDate = true, not from
     * the masked key. The screen name takes its tag from params.pixKey.type, as KeyCreated does.
     */
    class ClaimRequestSentSuccess(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_claim_request_success_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_claim_request_success_subtitle,
            params.requestDate.format(showDate = true)
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_pix_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Reivindicacao:PedidoEnviadoSucesso${params.pixKey.type.tag}",
        imageAttrRef = R.attr.ids_illustration_hero_feedbackSending_onDark
    )

    /**
     * The button label comes from its own refusal string resource. Its screen-view name is still
     * "BtnDetalhesDaChave", the same as the other details buttons.
     */
    class ClaimRequestRefused(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_claim_refused_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_claim_refused_subtitle,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_feedback_claim_refused_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Reivindicacao:RecebidaRecusada",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPortabilityDenied_onDark
    )

    /**
     * Follows a received claim that was authorized, so its button offers registering a new key
     * instead of opening the key details. It shares its illustration with AuthorizedPortability.
     */
    class AcceptedReceivedClaim(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_claim_received_accepted_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_claim_received_accepted_subtitle,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_register_new_key),
            screenView = "BtnCadastrarNovaChave"
        ),
        screenView = "Reivindicacao:RecebidaAutorizada",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPortabilityAuthorized_onDark
    )

    /**
     * Mirrors ClaimSentInProgress with a "Portabilidade" prefix in place of "Reivindicacao". It
     * also maps the params twice, once for the masked key and once for the tag.
     */
    class PortabilitySentInProgress(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_portability_sent_in_progress_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_impoudment_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_key_feedback_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Portabilidade:PeriodoNoturno:PedidoPendente${params.toPixKeyVO().keyType.tag}",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPendingClaimNight_onDark
    )

    /**
     * Passes the companion constant to formatExpiration on params.portabilityDate, and the
     * returned text fills the subtitle placeholder. Changing that constant changes only this
     * description. The screen name takes its tag from params.pixKey.type directly.
     */
    class PortabilityRequestSentSuccess(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_portability_request_success_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_portability_request_success_subtitle,
            params.portabilityDate.formatExpiration(AMOUNT_DAYS_UNTIL_PORTABILITY_DATE)
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_pix_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Portabilidade:PedidoEnviadoSucesso${params.pixKey.type.tag}",
        imageAttrRef = R.attr.ids_illustration_hero_feedbackSending_onDark
    )

    /**
     * A deletion still being processed. It shares the in-progress description, button and
     * illustration, and uses a fixed screen name without a key type tag.
     */
    class DeleteInProgress(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_delete_in_progress_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_impoudment_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_key_feedback_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "PeriodoNoturno:ExclusaoPendente",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPendingClaimNight_onDark
    )

    /**
     * Shares its illustration with ClaimRequestRefused and FinishedClaim. Its button label uses
     * the general Pix key details string, not the key feedback details string.
     */
    class DeniedPortability(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_denied_portability_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_denied_portability_subtitle,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_pix_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Portabilidade:RecebidaRecusada",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPortabilityDenied_onDark
    )

    /**
     * Ends with a register-new-key button, like AcceptedReceivedClaim. The two differ only in
     * their strings and the "Portabilidade" screen prefix.
     */
    class AuthorizedPortability(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_authorized_portability_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_authorized_portability_subtitle,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_register_new_key),
            screenView = "BtnCadastrarNovaChave"
        ),
        screenView = "Portabilidade:RecebidaAutorizada",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPortabilityAuthorized_onDark
    )

    /**
     * Omits imageAttrRef, so the base default of null applies. Its screen name is a fixed literal
     * with no prefix or tag.
     */
    class DeletedPixKey(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_deleted_pix_key_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_deleted_pix_key_subtitle,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_register_new_key),
            screenView = "BtnCadastrarNovaChave"
        ),
        screenView = "ChaveExcluida"
    )

    /**
     * Completes the set of portability in-progress screens and follows the same pattern as the
     * claim variants. Only the title and the "AprovacaoPendente" screen segment differ from
     * PortabilitySentInProgress.
     */
    class PortabilityAuthorizationInProgress(
        context: Context,
        params: PixKeyFeedbackParams
    ) : PixKeyFeedbackContent(
        title = context.getString(R.string.pix_my_keys_feedback_portability_authorization_in_progress_title),
        description = context.getString(
            R.string.pix_my_keys_feedback_impoudment_description,
            params.toPixKeyVO().maskedKey
        ),
        button = FeedBackButton.Simple(
            context.getString(R.string.pix_my_keys_key_feedback_key_details),
            screenView = "BtnDetalhesDaChave"
        ),
        screenView = "Portabilidade:PeriodoNoturno:AprovacaoPendente${params.toPixKeyVO().keyType.tag}",
        imageAttrRef = R.attr.ids_illustration_hero_objectPixKeyPendingClaimNight_onDark
    )

    /**
     * Because it is private, the companion is visible only inside the sealed class body, which
     * includes all of its nested subclasses.
     */
    private companion object {
        // Read only by PortabilityRequestSentSuccess, which hands it to formatExpiration unchanged
        // as a count of days.
        private const val AMOUNT_DAYS_UNTIL_PORTABILITY_DATE = 7
    }
}
