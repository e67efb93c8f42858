package br.com.daldadex.iti.pix.refund.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View

import br.com.daldadex.iti.pix.refund.R
import br.com.daldadex.iti.pix.refund.tracker.PixRefundTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromAttr
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixRefund
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAvatarInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCreditCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsHistory
import br.com.daldadex.it.model.domain.timeline.TransactionType.PIX_REFOUND_CREDIT
import br.com.daldadex.it.model.domain.timeline.TransactionType.PIX_REFOUND_CREDITCARD
import br.com.daldadex.it.model.domain.timeline.TransactionType.PIX_REFOUND_DEBIT
import br.com.daldadex.it.model.domain.timeline.TransactionType.PIX_REFOUND_DEBIT_CTL
import br.com.daldadex.it.features.timeline.toTransactionType
import crypto.DecodeState6
import org.jetbrains.anko.dimen

class TimelineItemDetailsPixRefund(
        private val timelineItemPixRefund: TimelineItemPixRefund
) : TimelineItemDetails(timelineItemPixRefund), Parcelable {

    override fun isCreditCard() = item.getTransaction().getType() == PIX_REFOUND_CREDITCARD.name


    override fun getTitle(context: Context): String = when {
        item.getTransaction().getType().let {
            it == PIX_REFOUND_CREDITCARD.name
                    ||
                    it == PIX_REFOUND_CREDIT.name
        } ->
            context.getString(R.string.payment_pix_refund)
        item.getTransaction().getType() == PIX_REFOUND_DEBIT.name ->
            context.getString(R.string.payment_pix_refund_send_title)
        item.getTransaction().getType() == PIX_REFOUND_DEBIT_CTL.name ->
            context.getString(R.string.timeline_item_pix_med_debit)
        else -> ""
    }


    override fun getSubtitle(context: Context): String = when {
        item.getTransaction().getType().let {
            it == PIX_REFOUND_CREDITCARD.name
                    ||
                    it == PIX_REFOUND_CREDIT.name
        } ->
            context.getString(R.string.iti_timeline_from_name, getClientName())

        item.getTransaction().getType().let {
            it == PIX_REFOUND_DEBIT.name
                    ||
                    it == PIX_REFOUND_DEBIT_CTL.name
        } ->
            context.getString(R.string.to_name, getClientName())

        else -> ""
    }

    private fun getClientName(): String {
        if(timelineItemPixRefund.getPersonType() == PersonType.PF_PERSON) {
            if (item.getTransaction().getType().let {
                        it == PIX_REFOUND_CREDITCARD.name
                                ||
                                it == PIX_REFOUND_CREDIT.name
                    }) {
                return timelineItemPixRefund.getTransaction().getDetails().getSenderName() ?: ""
            }
            if (item.getTransaction().getType().let{
                        it == PIX_REFOUND_DEBIT.name
                                ||
                                it == PIX_REFOUND_DEBIT_CTL.name
                    }) {
                return timelineItemPixRefund.getTransaction().getDetails().getReceiverName() ?: ""
            }

            return ""
        }
        if (item.getTransaction().getType().let {
                    it == PIX_REFOUND_CREDITCARD.name
                            ||
                            it == PIX_REFOUND_CREDIT.name
                }) {
            return timelineItemPixRefund.getTransaction().getDetails().getSenderTradeName() ?: timelineItemPixRefund.getTransaction().getDetails().getSenderName() ?: ""
        }
        if (item.getTransaction().getType().let {
                    it == PIX_REFOUND_DEBIT.name
                            ||
                            it == PIX_REFOUND_DEBIT_CTL.name
                }) {
            return timelineItemPixRefund.getTransaction().getDetails().getReceiverTradeName() ?: timelineItemPixRefund.getTransaction().getDetails().getReceiverName() ?: ""
        }

        return ""
    }

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo = when {

        isEnabled().not() ->
            TimelineItemDetailsAvatarInfo(
                    dateFormatted = getSubtitle(context),
                    textColorPrimary = R.color.iti_c_purple,
                    textColorSecondary = R.color.iti_c_purple,
                    background = R.drawable.gradient_background_contact_purple,
                    backgroundPlaceholder = true
            )

        item.getTransaction().getType().let {
            it == PIX_REFOUND_CREDITCARD.name
        } ||
        item.getTransaction().getType().let {
            it == PIX_REFOUND_CREDITCARD.name
        } -> {
            TimelineItemDetailsAvatarInfo(
                    dateFormatted = getSubtitle(context),
                    textColorPrimary = R.color.itimalia_orange_dark,
                    textColorSecondary = R.color.itimalia_orange_dark,
                    background = R.drawable.background_circle_orange_edge,
                    backgroundPlaceholder = true
            )
        }
        else ->{
            TimelineItemDetailsAvatarInfo(
                    dateFormatted = getSubtitle(context),
                    textColorPrimary = R.color.itimalia_orange_dark,
                    textColorSecondary = R.color.california_end_FF5592,
                    background = R.drawable.background_gradient_pf,
                    backgroundPlaceholder = true
            )
        }
    }

    override fun isEnabled() = true

    private fun isPhysicalPerson() = when (timelineItemPixRefund.getPersonType()) {
        PersonType.PF_PERSON -> true
        PersonType.PJ_PERSON -> false
    }

    fun getDocumentLabel(context: Context): String = when {
        isPhysicalPerson() -> context.getString(R.string.pix_refund_cpf)
        else -> context.getString(R.string.pix_refund_cnpj)
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {

        return if (
                item.getTransaction().getType().let {
                    it == PIX_REFOUND_CREDIT.name
                            ||
                            it == PIX_REFOUND_CREDITCARD.name
                }
                ||
                item.getTransaction().getType().let{
                    it == PIX_REFOUND_DEBIT.name
                            ||
                            it == PIX_REFOUND_DEBIT_CTL.name
                }) {

            val dateRefund = item.getTransaction().getDetails().getPaymentDate()?.formatDate() ?: ""

            listOf(
                    TimelineItemDetailsHistory(
                            description = context.getString(R.string.iti_timeline_payment_reversal),
                            date = getFormattedDateCompact(),
                            descriptionColor = context.getColorFromAttr(R.attr.gradientStart),
                            backgroundColor = context.getColorCompat(R.color.itimalia_black_dark)
                    ),
                    TimelineItemDetailsHistory(
                            description = context.getString(R.string.iti_timeline_payment_sent),
                            date = dateRefund,
                            descriptionColor = context.getColorFromAttr(R.attr.gradientStart),
                            backgroundColor = context.getColorCompat(R.color.itimalia_black_dark)
                    )
            )
        } else {
            emptyList()
        }
    }

    fun getFormattedAmount(context: Context): SpannableString {
        val amount = timelineItemPixRefund.getTransaction().getDetails().getAmount()

        SpannableString(formatCurrency(amount)).let {
            it.setSpan(
                    AbsoluteSizeSpan(context.dimen(R.dimen.fontSize_16)),
                    0, 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            return it
        }
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard =
        when {

            item.getTransaction().getType() == PIX_REFOUND_CREDITCARD.name ->
                TimelineItemDetailsCreditCard(
                        timelineItemPixRefund.getTransaction().getDetails().getName().let { it ?: "" },
                        timelineItemPixRefund.getTransaction().getDetails().getPaymentMethod().getCreditCard().getNumber().let { it ?: "" },
                        timelineItemPixRefund.getTransaction().getDetails().getPaymentMethod().getCreditCard().getBrand().let { it ?: "" },
                        false
                )

            else -> TimelineItemDetailsCreditCard()

    }

    override fun getAccountNumber(): String {
        return when {
            item.getTransaction().getType().let {
                it == PIX_REFOUND_CREDITCARD.name
                        ||
                        it == PIX_REFOUND_CREDIT.name
            } ->
                timelineItemPixRefund.getTransaction().getDetails().getDocument()

            item.getTransaction().getType().let {
                it == PIX_REFOUND_DEBIT.name
                        ||
                        it == PIX_REFOUND_DEBIT_CTL.name
            } ->
                timelineItemPixRefund.getTransaction().getDetails().getDocument()

            else -> ""
        }.let {
            if (isPhysicalPerson())
                it?.formatCpf()
            else
                it?.formatCnpj()
        } ?: ""
    }

    override val bankName: String get() = when {
        item.getTransaction().getType().let {
            it == PIX_REFOUND_CREDITCARD.name
                    ||
                    it == PIX_REFOUND_CREDIT.name
        } ->
            timelineItemPixRefund.getTransaction().getDetails().getAccountBank()

        item.getTransaction().getType().let {
            it == PIX_REFOUND_DEBIT.name
                    ||
                    it == PIX_REFOUND_DEBIT_CTL.name
        } ->
            timelineItemPixRefund.getTransaction().getDetails().getAccountBank()

        else -> ""
    }

    fun getQuotedDescription(context: Context) = when {
        item.getTransaction().getType().let {
            it == PIX_REFOUND_CREDITCARD.name
                    ||
                    it == PIX_REFOUND_CREDIT.name
        } ->
            timelineItemPixRefund.getTransaction().getDetails().getMessage().let {
                if (!it.isNullOrEmpty()) {
                    context.getString(R.string.double_quotes, it)
                } else {
                    null
                }
            }

        item.getTransaction().getType().let {
            it == PIX_REFOUND_DEBIT.name
                    ||
                    it == PIX_REFOUND_DEBIT_CTL.name
        } ->
            timelineItemPixRefund.getTransaction().getDetails().getMessage().let {
                if (!it.isNullOrEmpty()) {
                    context.getString(R.string.double_quotes, it)
                } else {
                    null
                }
            }

        else -> null
    }

    // region Dates
    override fun getFormattedDate(): String {
        val threadTime = SystemClock.currentThreadTimeMillis()
        val pattern = decode(
                (76 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte(),
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 2
        ).intern()
        return item.getTransaction().getDate().formatDate(pattern = pattern, withTime = true)
    }

    fun getRawDate() = item.getTransaction().getDate()


    fun getDetailsVo(): TimelineItemDetailsVO = item.getTransaction().getDetails()

    private fun getFormattedDateCompact(): String {
        return item.getTransaction().getDate().formatDate()
    }

    fun onItemClick(context: Context, type: TagType?, tracker: PixRefundTracker) {
        when (item.getTransaction().getType().toTransactionType()) {
            PIX_REFOUND_CREDIT, PIX_REFOUND_CREDITCARD -> tracker.trackRefundReceivedClick()
            PIX_REFOUND_DEBIT, PIX_REFOUND_DEBIT_CTL -> tracker.trackRefundSentClick()
            else -> super.applyTag(context, type)
        }
    }

    // endregion


    fun getDescription(): String = timelineItemPixRefund.getDescription()?.toString().orEmpty()

    companion object {

        private lateinit var cipherTable: CharArray
        private var cipherWidth: Char = '\u0000'

        init {
            initCipher()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsPixRefund> {

            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsPixRefund {
                return TimelineItemDetailsPixRefund(TimelineItemPixRefund.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TimelineItemDetailsPixRefund?> = arrayOfNulls(size)
        }

        private fun initCipher() {
            cipherTable = charArrayOf()
            cipherWidth = '\u0002'
        }

        // Restores an obfuscated string: character pairs are substituted through the table, then XOR-masked.
        private fun decode(key: Byte, data: CharArray, length: Int): String {
            val result: String
            synchronized(DecodeState6.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val chars = CharArray(length)
                val pairsEnd: Int
                if (length % 2 != 0) {
                    pairsEnd = length - 1
                    chars[pairsEnd] = (data[pairsEnd].code - key).toChar()
                } else {
                    pairsEnd = length
                }
                if (pairsEnd > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairsEnd) {
                        DecodeState6.first = data[DecodeState6.index].code
                        DecodeState6.second = data[DecodeState6.index + 1].code
                        if (DecodeState6.first == DecodeState6.second) {
                            chars[DecodeState6.index] = (DecodeState6.first - key).toChar()
                            chars[DecodeState6.index + 1] = (DecodeState6.second - key).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.first / width
                            DecodeState6.firstCol = DecodeState6.first % width
                            DecodeState6.secondRow = DecodeState6.second / width
                            DecodeState6.secondCol = DecodeState6.second % width
                            if (DecodeState6.firstCol == DecodeState6.secondCol) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                chars[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.firstCol]
                                chars[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.secondCol]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstCol = (DecodeState6.firstCol + width - 1) % width
                                DecodeState6.secondCol = (DecodeState6.secondCol + width - 1) % width
                                chars[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.firstCol]
                                chars[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.secondCol]
                            } else {
                                chars[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.secondCol]
                                chars[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.firstCol]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                for (position in 0 until length) {
                    chars[position] = (chars[position].code xor 0x359a).toChar()
                }
                result = String(chars)
            }
            return result
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        timelineItemPixRefund.writeToParcel(out, flags)
    }
}
