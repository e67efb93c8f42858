/*
 * Defines, inside an otherwise empty holder class, one internal sealed hierarchy per part of the
 * message screen, each listing the closed set of states that part can take. Because each parent is
 * sealed, a `when` over one hierarchy can be exhaustive. Because each is internal, only this
 * module can build or match these states. Cases without data are singleton objects, and cases that
 * need a value are data classes, which compare by their fields.
 */
package itau.com.avimessenger.feature.message.viewstate

import androidx.annotation.StringRes
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.model.MessageOptions

class AviMessageViewState {

  internal sealed class ButtonMessageViewState {
    object ClickRecordMessage : ButtonMessageViewState()
    object SendMessage : ButtonMessageViewState()
    object RecordMessage : ButtonMessageViewState()
  }

  internal sealed class MessageFieldViewState {
    /**
     * InputState and InputStateNoValidation both wrap an InputStateProcessor, so they differ only
     * in which case is chosen, not in the data they hold.
     */
    data class InputState(val inputStateProcessor: InputStateProcessor) : MessageFieldViewState()
    data class InputStateNoValidation(val inputStateProcessor: InputStateProcessor) : MessageFieldViewState()
    /**
     * restoreCursorPosition defaults to null, so a caller that gives only the text leaves it
     * unset.
     */
    data class SetText(val value: String, val restoreCursorPosition: Int? = null) : MessageFieldViewState()
  }

  internal sealed class ButtonScrollDownViewState {
    object Gone : ButtonScrollDownViewState()
    object Visible : ButtonScrollDownViewState()
  }

  internal sealed class ButtonHistoricViewState {
    object Gone : ButtonHistoricViewState()
    object Visible : ButtonHistoricViewState()
  }

  internal sealed class RequestPermissionViewState {
    object Audio : RequestPermissionViewState()
  }

  internal sealed class StatusSendMessageViewState {
    object Enable : StatusSendMessageViewState()
    /**
     * Disable holds its hint as a nullable Int, while DisableWithInputMessage holds it as a
     * nullable String.
     */
    data class Disable(val hint: Int?) : StatusSendMessageViewState()
    data class DisableWithInputMessage(val hint: String?) : StatusSendMessageViewState()
    object EnableSendingAndDisableAfter : StatusSendMessageViewState()
  }

  internal sealed class StatusConnectionSocketViewState {
    object SuccessfulConnection : StatusConnectionSocketViewState()
    object Reconnecting : StatusConnectionSocketViewState()
    /**
     * Only the three error cases carry a message string, and the other connection states are
     * singletons.
     */
    data class SocketError(val message: String) : StatusConnectionSocketViewState()
    object Disconnected : StatusConnectionSocketViewState()
    data class ConnectionError(val message: String) : StatusConnectionSocketViewState()
    data class TimeoutError(val message: String) : StatusConnectionSocketViewState()
  }

  internal sealed class TitleViewState {
    object Connecting : TitleViewState()
    object Chat : TitleViewState()
  }

  internal sealed class WarningViewState {
    object ShowWarningConnection : WarningViewState()
    data class Hide(val isFromDisconnect: Boolean) : WarningViewState()
    data class ShowWarningSize(val size: Int) : WarningViewState()
    data class ShowWarningValidation(val fieldType: Int) : WarningViewState()
  }

  internal sealed class FocusAccessibilityViewState {
    object MessageField : FocusAccessibilityViewState()
  }

  internal sealed class DateBalloonViewState {
    object Gone : DateBalloonViewState()
    data class VisibleDate(val text: String) : DateBalloonViewState()
    data class VisibleYesterday(@StringRes val text: Int) : DateBalloonViewState()
  }

  internal sealed class ListMessageViewState {
    data class Messages(val listMessage: List<MessageOptions>) : ListMessageViewState()
    data class MessagesHistory(val listMessage: List<MessageOptions>) : ListMessageViewState()
    object AccessibilityMessagesHistory : ListMessageViewState()
  }

  internal sealed class StatusTransaction {
    object Status : StatusTransaction()
  }
}
