package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import android.graphics.Bitmap
import br.com.daldadex.iti.payment.checkIn.core.mapper.BrandMapper
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.ParticipantAccountBO
import br.com.daldadex.iti.payment.checkIn.presentation.model.Brand

/**
 * A payment the user made before, shown on the hub to be paid again: to a Pix key
 * ([RecentPixKeyPaymentVO]) or to an account ([RecentParticipantPaymentVO]).
 */
sealed class RecentPaymentVO {
    abstract val displayName: String
    abstract val documentNumber: String
    abstract val name: String
    abstract val transactionId: String
    abstract val type: String
    abstract val participantAccount: ParticipantAccountBO
    abstract val displayDestination: String
    abstract val mode: EntryMode

    val username: String get() = displayName

    val userAvatarLetter: String get() = displayName.trim().take(1).uppercase()

    val brand: Brand get() = BrandMapper.getBrand(participantAccount.ispb, participantAccount.branch)

    /** The bank's logo as the hub draws it, set when the hub shows the payment. */
    var icon: Bitmap? = null

    /** The bank's logo, when the app draws it itself. */
    val brandAvatar: Int? get() = brand.bankType?.bankIcon
}
