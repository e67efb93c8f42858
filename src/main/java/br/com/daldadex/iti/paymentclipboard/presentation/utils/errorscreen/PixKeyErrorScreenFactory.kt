/*
 * Maps a Pix key error screen type to a ready IdsTemplateError. A caller picks one of the
 * PixKeyErrorScreenType objects and passes it to create with a context and two listeners. The when
 * expression then chooses a model: this package's models for key, rate-limit, communication and
 * ownership errors, and library models for loading, connection and unexpected failures. The
 * factory keeps no state, so each call builds a fresh model.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PaymentClipboardViewEvent
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure

class PixKeyErrorScreenFactory: ErrorScreenFactory {

    /**
     * Each subtype is a singleton that sets only screenName. Title, subtitle and buttonEvent keep
     * their null defaults, so the visible text comes from the model that create builds, not from
     * this type.
     */
    sealed class PixKeyErrorScreenType (
        override val screenName: String?,
        override val title: String? = null,
        override val subtitle: String? = null,
        private val button: String? = null,
        open override val buttonEvent: PaymentClipboardViewEvent? = null,
    ) : ErrorScreenFactory.ErrorScreenTemplateType {

        object PixKeyNotFoundError : PixKeyErrorScreenType(
            screenName = "ErroPIX_DICTChaveNaoEncontrada",
        )
        object TooManyRequestsError : PixKeyErrorScreenType(
            screenName = "ErroPIX_DICTLimiteTentativasExcedido",
        )
        object CommunicationError : PixKeyErrorScreenType(
            screenName = "ErroPIX_DICTgenerico",
        )
        object SameOwnershipError : PixKeyErrorScreenType(
            screenName = "",
        )
        object LoadingError : PixKeyErrorScreenType(
            screenName = "Erro_ErroCarregamentoFalhou",
        )
        object InternetConnectionError : PixKeyErrorScreenType(
            screenName = "Erro_SemConexaoInternet",
        )
        object UnexpectedError : PixKeyErrorScreenType(
            screenName = "Erro_ErroInesperado",
        )
    }

    override fun create(
        context: Context,
        screenType: ErrorScreenFactory.ErrorScreenTemplateType,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
    ): IdsTemplateError {
        // IdsTemplateError.create wraps whichever model the when yields; only the model differs
        // between branches.
        return IdsTemplateError.create(
            // Screen types from other factories fall back to the unexpected error screen
            model = when ((screenType as? PixKeyErrorScreenType) ?: PixKeyErrorScreenType.UnexpectedError) {
                // This model and CommunicationErrorTemplateModel extend PixKeyErrorTemplateModel,
                // so both get its illustration and extra button label along with the caller's
                // listeners.
                PixKeyErrorScreenType.PixKeyNotFoundError -> KeyNotFoundErrorTemplateModel(
                    context = context,
                    onDismissClickListener = onDismissClickListener,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                )
                PixKeyErrorScreenType.TooManyRequestsError -> TooManyRequestsErrorTemplateModel(
                    context = context,
                    onDismissClickListener = onDismissClickListener,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                )
                PixKeyErrorScreenType.CommunicationError -> CommunicationErrorTemplateModel(
                    context = context,
                    onDismissClickListener = onDismissClickListener,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                )
                PixKeyErrorScreenType.SameOwnershipError -> SameOwnershipErrorTemplateModel(
                    context = context,
                    onDismissClickListener = onPrimaryButtonClickListener,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                )
                // Loading and connection failures use library models that get only the context and
                // listeners, so no title or subtitle is passed from this factory.
                PixKeyErrorScreenType.LoadingError -> GlobalErrorLoadingFailure(
                    context = context,
                    onDismissClickListener = onDismissClickListener,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                )
                PixKeyErrorScreenType.InternetConnectionError -> GlobalErrorConnectionFailure(
                    context = context,
                    onDismissClickListener = onDismissClickListener,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                )
                // Only the dismiss listener is passed here, so the caller's
                // onPrimaryButtonClickListener is not used for unexpected errors, including the
                // fallback case.
                PixKeyErrorScreenType.UnexpectedError -> GlobalErrorSystemFailure(
                    context = context,
                    onDismissClickListener = onDismissClickListener,
                )
            }
        )
    }

}
