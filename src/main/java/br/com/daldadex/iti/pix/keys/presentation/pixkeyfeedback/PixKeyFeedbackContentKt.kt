/*
 * Picks the feedback screen's content by the params' type, with one content class per type. The
 * when is an expression without an else, so a new PixKeyFeedbackType stops compilation until it
 * gets a branch here. Almost every content class receives both the Context, for its strings, and
 * the params themselves.
 */
package br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback

import android.content.Context
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams

/** The feedback screen's content for the params' type. */
fun PixKeyFeedbackParams.createContent(context: Context): PixKeyFeedbackContent = when (type) {
    PixKeyFeedbackType.KEY_CREATED -> PixKeyFeedbackContent.KeyCreated(context, this)
    // Also reached for impounded keys, because toFeedbackParams turns KEY_CREATED into this type.
    PixKeyFeedbackType.KEY_CREATION_IN_PROGRESS -> PixKeyFeedbackContent.KeyCreationInProgress(context, this)
    PixKeyFeedbackType.CLAIM_REQUEST_COMPLETED -> PixKeyFeedbackContent.ClaimRequestedCompleted(context, this)
    PixKeyFeedbackType.CLAIM_REQUEST_SENT_SUCCESS -> PixKeyFeedbackContent.ClaimRequestSentSuccess(context, this)
    // Also reached for impounded keys, because toFeedbackParams turns CLAIM_REQUEST_SENT_SUCCESS
    // into this type.
    PixKeyFeedbackType.CLAIM_SENT_IN_PROGRESS -> PixKeyFeedbackContent.ClaimSentInProgress(context, this)
    PixKeyFeedbackType.CLAIM_COMPLETION_IN_PROGRESS -> PixKeyFeedbackContent.ClaimCompletionInProgress(context, this)
    PixKeyFeedbackType.CLAIM_AUTHORIZATION_IN_PROGRESS -> PixKeyFeedbackContent.ClaimAuthorizationInProgress(context, this)
    PixKeyFeedbackType.CLAIM_REQUEST_REFUSED -> PixKeyFeedbackContent.ClaimRequestRefused(context, this)
    // The only content built from the Context alone; the params are not passed.
    PixKeyFeedbackType.FINISHED_CLAIM -> PixKeyFeedbackContent.FinishedClaim(context)
    PixKeyFeedbackType.ACCEPTED_RECEIVED_CLAIM -> PixKeyFeedbackContent.AcceptedReceivedClaim(context, this)
    PixKeyFeedbackType.PORTABILITY_REQUEST_SENT_SUCCESS -> PixKeyFeedbackContent.PortabilityRequestSentSuccess(context, this)
    // Also reached for impounded keys, because toFeedbackParams turns
    // PORTABILITY_REQUEST_SENT_SUCCESS into this type.
    PixKeyFeedbackType.PORTABILITY_SENT_IN_PROGRESS -> PixKeyFeedbackContent.PortabilitySentInProgress(context, this)
    PixKeyFeedbackType.PORTABILITY_AUTHORIZATION_IN_PROGRESS -> PixKeyFeedbackContent.PortabilityAuthorizationInProgress(context, this)
    PixKeyFeedbackType.AUTHORIZED_PORTABILITY -> PixKeyFeedbackContent.AuthorizedPortability(context, this)
    PixKeyFeedbackType.DENIED_PORTABILITY -> PixKeyFeedbackContent.DeniedPortability(context, this)
    PixKeyFeedbackType.DELETE_IN_PROGRESS -> PixKeyFeedbackContent.DeleteInProgress(context, this)
    PixKeyFeedbackType.DELETED_PIX_KEY -> PixKeyFeedbackContent.DeletedPixKey(context, this)
}
