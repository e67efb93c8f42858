/*
 * Wraps a legal-block timeline item and answers the detail screen's queries about it. Text for
 * name, hint, subtitle, icon and help is chosen by comparing the transaction type string with the
 * LEGAL_BLOCK and LEGAL_UNBLOCK enum names, and every other value gets transfer text. Most other
 * queries return empty objects, empty strings or fixed flags that do not depend on the item.
 * Parcelling writes only the wrapped block, and CREATOR rebuilds the wrapper by reading that block
 * back, so the two must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.transaction
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.common.InstitutionMapper
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.TimelineItemLegalBlock
import com.daldadex.iti.core.extensions.formatDate

/*
 * Detalhes de um item da timeline de bloqueio, desbloqueio ou transferência judicial
 */
class TimelineItemDetailsLegalBlock(private val legalBlock: TimelineItemLegalBlock) : TimelineItemDetails(legalBlock), Parcelable {

  override fun getRawCode(): String = ""

  /**
   * A null name from the block's details becomes an empty string.
   */
  override fun getLocalizedName(context: Context): String {
    return legalBlock.details.name ?: ""
  }

  override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
    return TimelineItemDetailsAvatarInfo()
  }

  /**
   * Each null account field becomes an empty string. The institution name first falls back to an
   * InstitutionMapper lookup by institution code, and only if that is also null does it become
   * empty.
   */
  override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
    return TimelineItemDetailsAccountInfo(
      item.transaction.account.institutionCode ?: "",
      item.transaction.account.institutionName ?: InstitutionMapper.getInstitutionName(context, item.transaction.account.institutionCode) ?: "",
      item.transaction.account.accountNumber ?: "",
      item.transaction.account.agency ?: "",
      item.transaction.account.agencyAddress ?: ""
    )
  }

  /**
   * The history list is always empty, whatever the transaction type.
   */
  override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
    return listOf()
  }

  override fun getIcon(context: Context): Drawable {
    return ShapeDrawable()
  }

  override fun getDescriptionText(context: Context): String {
    return context.getString(R.string.btn_change_cancel)
  }

  override fun getBankName(context: Context): String {
    // The type is a string compared with enum names, so anything else, including null or an
    // unknown value such as "PIX", takes the transfer branch. The branches return description
    // strings, not a bank name.
    return when (item.transaction.type) {
      TransactionType.LEGAL_BLOCK.name -> {
        context.getString(R.string.timeline_legal_block_description)
      }
      TransactionType.LEGAL_UNBLOCK.name -> {
        context.getString(R.string.timeline_legal_unblock_description)
      }
      else -> {
        context.getString(R.string.timeline_legal_transfer_description)
      }
    }
  }

  override fun getHint(context: Context): String {
    // Uses the same three-way split as getBankName: block, unblock, and everything else as
    // transfer.
    return when (item.transaction.type) {
      TransactionType.LEGAL_BLOCK.name -> {
        context.getString(R.string.timeline_judicial_block)
      }
      TransactionType.LEGAL_UNBLOCK.name -> {
        context.getString(R.string.timeline_judicial_unblock)
      }
      else -> {
        context.getString(R.string.timeline_judicial_transfer)
      }
    }
  }

  override fun getSubtitle(context: Context): String {
    // Follows the same type split, so a new legal type added to TransactionType would show
    // transfer text here until it gets its own branch.
    return when (item.transaction.type) {
      TransactionType.LEGAL_BLOCK.name -> {
        context.getString(R.string.timeline_legal_block_subtitle)
      }
      TransactionType.LEGAL_UNBLOCK.name -> {
        context.getString(R.string.timeline_legal_unblock_subtitle)
      }
      else -> {
        context.getString(R.string.timeline_legal_transfer_subtitle)
      }
    }
  }

  /**
   * This is not an override, so callers must hold this concrete type to call it. It picks the
   * lock, unlock or pay-now icon text for the three type branches.
   */
  fun getIconText(context: Context): String {
    return when (item.transaction.type) {
      TransactionType.LEGAL_BLOCK.name -> {
        context.getString(R.string.icon_lock)
      }
      TransactionType.LEGAL_UNBLOCK.name -> {
        context.getString(R.string.icon_unlock)
      }
      else -> {
        context.getString(R.string.icon_pay_now)
      }
    }
  }

  override fun getTransferTax(): TimelineItemDetailsTransferTax {
    return TimelineItemDetailsTransferTax()
  }

  override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
    return TimelineItemDetailsCreditCard()
  }

  override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
    return TimelineItemDetailsHelpInfo()
  }

  override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
    // The processed date is formatted once, before the branch, and each of the three chat messages
    // reuses it.
    val processedAt = legalBlock.dates.processedAt.formatDate()
    return when (item.transaction.type) {
      TransactionType.LEGAL_BLOCK.name -> {
        // Each branch pairs a FAQ string with a chat message. The message is formatted with
        // getDisplayText() as its first argument and the processed date as its second, so the
        // string resources must accept both in that order.
        TimelineItemDetailsHelpInfo(
          context.getString(R.string.attendance_faqs_legal_block),
          context.getString(R.string.attendance_chat_legal_block_generic_message, getDisplayText(), processedAt)
        )
      }
      TransactionType.LEGAL_UNBLOCK.name -> {
        TimelineItemDetailsHelpInfo(
          context.getString(R.string.attendance_faqs_legal_unblock),
          context.getString(R.string.attendance_chat_legal_unblock_generic_message, getDisplayText(), processedAt)
        )
      }
      else -> {
        TimelineItemDetailsHelpInfo(
          context.getString(R.string.attendance_faqs_legal_transfer),
          context.getString(R.string.attendance_chat_legal_transfer_generic_message, getDisplayText(), processedAt)
        )
      }
    }
  }

  override fun getCategoryName(context: Context): String {
    return ""
  }

  /**
   * These flags are constants for every legal-block item. Refundable, attachment, enabled and
   * receipt are true, and the rest are false.
   */
  override fun isRecurring(): Boolean {
    return false
  }

  override fun isLocked(): Boolean {
    return false
  }

  override fun isInternational(): Boolean {
    return false
  }

  override fun isPending(): Boolean {
    return false
  }

  override fun isRefundable(): Boolean {
    return true
  }

  override fun hasAttachment(): Boolean {
    return true
  }

  override fun isSelected(): Boolean {
    return false
  }

  override fun isFavorite(): Boolean {
    return false
  }

  override fun isVisible(): Boolean {
    return false
  }

  override fun isEnabled(): Boolean {
    return true
  }

  override fun isAvatarShown(): Boolean {
    return false
  }

  override fun isConfirmed(): Boolean {
    return false
  }

  override fun isBlocked(): Boolean {
    return false
  }

  override fun hasDiscount(): Boolean {
    return false
  }

  override fun isCancelable(): Boolean {
    return false
  }

  override fun hasReceipt(): Boolean {
    return true
  }

  override fun isScheduled(): Boolean {
    return false
  }

  override fun isReversible(): Boolean {
    return false
  }

  override fun isShared(): Boolean {
    return false
  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents() = 0

  /**
   * Only the wrapped block is written, because the wrapper keeps no state of its own beyond it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = legalBlock.writeToParcel(parcel, flags)

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TimelineItemDetailsLegalBlock> {
      override fun createFromParcel(parcel: Parcel): TimelineItemDetailsLegalBlock {
        // Reads the block with its own CREATOR and wraps it again. This only works while
        // writeToParcel writes exactly the block and nothing else.
        return TimelineItemDetailsLegalBlock(TimelineItemLegalBlock.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<TimelineItemDetailsLegalBlock?> {
        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // requires.
        return arrayOfNulls(size)
      }
    }
  }
}
