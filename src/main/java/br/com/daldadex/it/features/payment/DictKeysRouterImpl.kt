/*
 * Routes Pix-key flows. Two methods open GenericErrorActivity for a result, each with the same
 * seven extras whose keys come from two private decoders. openKeyDetail sends a key either to
 * payment confirmation or to payment details through paymentRouter. The top-level functions turn a
 * PixKeyBO into the PaymentDTO those screens take, using its owner's bank account, document and
 * key type. Each decoder serialises its calls on a lock belonging to a shared state object,
 * because its loop cursor lives in that object.
 */
package br.com.daldadex.it.features.payment

import android.app.Activity
import br.com.daldadex.it.R
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.features.payment.PaymentRouter
import crypto.CipherState
import crypto.DecodeState4
import org.jetbrains.anko.internals.AnkoInternals
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeItiContactP2P
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.PaymentMapper

/**
 * Handles every payment screen by delegating to the injected paymentRouter; the class keeps no
 * state of its own.
 */
class DictKeysRouterImpl(private val paymentRouter: PaymentRouter) : DictKeysRouter {

	/**
	 * The extra keys match navigateToMessage pair for pair, so GenericErrorActivity reads both the
	 * same way. Title and message come from identifiers. The button text is null when
	 * identifiers.button is null. The image is always il_broken_key, and the three flag extras are
	 * fixed at false, true and true.
	 */
	override fun showDialog(activity: Activity, identifiers: ResourcesIdentifiers, requestCode: Int) {
		AnkoInternals.internalStartActivityForResult(activity, GenericErrorActivity::class.java, requestCode, arrayOf(
				decodeSeeded(0.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 0).intern() to
						activity.getString(identifiers.title),
				decodeRotated(14, 291, true, charArrayOf(), 3).intern() to
						activity.getString(identifiers.message),
				decodeRotated(23, 290, false, charArrayOf(), 6).intern() to
						resolveString(activity, identifiers.button),
				decodeSeeded(27713.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), -887905953).intern() to
						R.drawable.il_broken_key,
				decodeRotated(17, 289, false, charArrayOf(), 11).intern() to
						false,
				decodeRotated(13, 288, false, charArrayOf(), 2).intern() to
						true,
				decodeSeeded(34674.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 0).intern() to
						true
		))
	}

	/**
	 * Uses the same seven extras as showDialog, but with fixed title, message, close-button text
	 * and the il_pencil_error image.
	 */
	override fun navigateToMessage(activity: Activity, requestCode: Int) {
		AnkoInternals.internalStartActivityForResult(activity, GenericErrorActivity::class.java, requestCode, arrayOf(
				decodeSeeded(0.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 0).intern() to
						activity.getString(R.string.msg_generic_error_title),
				decodeRotated(14, 291, true, charArrayOf(), 3).intern() to
						activity.getString(R.string.timeline_charges_error_view_content),
				decodeRotated(23, 290, false, charArrayOf(), 6).intern() to
						resolveString(activity, R.string.close),
				decodeSeeded(27713.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), -887905953).intern() to
						R.drawable.il_pencil_error,
				decodeRotated(17, 289, false, charArrayOf(), 11).intern() to
						false,
				decodeRotated(13, 288, false, charArrayOf(), 2).intern() to
						true,
				decodeSeeded(34674.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 0).intern() to
						true
		))
	}

	/**
	 * With showDetail true, toTransferState picks P2P or PIX. Otherwise the details screen always
	 * gets a PIX transfer, with a null name replaced by "" and null as the last argument.
	 */
	override fun openKeyDetail(activity: Activity, pixKey: PixKeyBO, showDetail: Boolean, name: String?) {
		if (showDetail) {
			paymentRouter.goToPaymentConfirmation(activity, pixKey.toTransferState(), showDetail, name)
		} else {
			paymentRouter.goToPaymentDetails(
					activity,
					name ?: "",
					PixTransferType(buildPaymentDto(pixKey, PaymentEntryMode.DIGI_PIX_KEY, PaymentTransactionType.PIX)),
					null
			)
		}
	}

	/**
	 * A null resId yields null, so the caller puts a null value into the extra.
	 */
	private fun resolveString(activity: Activity, resId: Int?): String? {
		if (resId != null) return activity.getString(resId)
		return null
	}

	companion object {
		/**
		 * decodeRotated adds `offset` and then subtracts this value, so the net shift is offset -
		 * 185. For offset 291, a code of 100 becomes 206.
		 */
		private const val CHAR_OFFSET: Int = 185
		/**
		 * The three masks are XORed into every decodeSeeded output char. Only the low 16 bits of
		 * the combined value reach the result.
		 */
		private const val MASK_INT: Int = -955787848
		private const val MASK_LONG: Long = 0L
		private const val MASK_CHAR: Char = '\u0000'

		// Shifts each char, then optionally rotates left by `rotation` and reverses the result
		private fun decodeRotated(length: Int, offset: Int, reverse: Boolean, encrypted: CharArray, rotation: Int): String {
			synchronized(DecodeState4.lock) {
				var result = CharArray(length)
				DecodeState4.index = 0
				while (DecodeState4.index < length) {
					DecodeState4.current = encrypted[DecodeState4.index]
					result[DecodeState4.index] = (DecodeState4.current.code + offset).toChar()
					result[DecodeState4.index] = (result[DecodeState4.index].code - CHAR_OFFSET).toChar()
					DecodeState4.index++
				}
				// Left rotation example: length 5 with rotation 2 turns abcde into cdeab. The
				// first arraycopy moves the leading chars to the end, and the second moves the
				// rest to the front.
				if (rotation > 0) {
					DecodeState4.rotation = rotation
					val copy = CharArray(length)
					System.arraycopy(result, 0, copy, 0, length)
					System.arraycopy(copy, 0, result, length - DecodeState4.rotation, DecodeState4.rotation)
					System.arraycopy(copy, DecodeState4.rotation, result, 0, length - DecodeState4.rotation)
				}
				// Reversal runs after rotation, so swapping the two steps would change the output.
				if (reverse) {
					val reversed = CharArray(length)
					DecodeState4.index = 0
					while (DecodeState4.index < length) {
						reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
						DecodeState4.index++
					}
					result = reversed
				}
				return String(result)
			}
		}

		// Decodes chars by xor with a keystream from a seeded multiply-with-carry generator
		private fun decodeSeeded(seed: Char, state: CharArray, carriesInit: CharArray, encrypted: CharArray, adjust: Int): String {
			synchronized(CipherState.lock) {
				val values = state.clone()
				val carries = carriesInit.clone()
				// seed is XORed into the first generator value, and the low 16 bits of adjust are
				// added to the third carry.
				values[0] = (seed.code xor values[0].code).toChar()
				carries[2] = (carries[2].code + adjust.toChar().code).toChar()
				val length = encrypted.size
				val result = CharArray(length)
				CipherState.index = 0
				while (CipherState.index < length) {
					// For step i, the generator reads values[i % 4] and carries[(i + 2) % 4] and
					// writes slot (i + 3) % 4. For example, i = 0 reads slot 0 and carry slot 2
					// and writes slot 3.
					val carryIndex = (CipherState.index + 2) % 4
					val targetIndex = (CipherState.index + 3) % 4
					CipherState.temp = ((values[CipherState.index % 4].code * 32718 + carries[carryIndex].code) % 65535).toChar()
					// The carry uses the value that was at targetIndex before the next line
					// replaces it with temp.
					carries[targetIndex] = ((values[targetIndex].code * 32718 + carries[carryIndex].code) / 65535).toChar()
					values[targetIndex] = CipherState.temp
					val position = CipherState.index
					val current = encrypted[CipherState.index]
					// The output char is the new generator value XORed with the encrypted char and
					// the masks, cut to 16 bits.
					result[position] = (values[targetIndex].code.toLong() xor current.code.toLong() xor MASK_LONG xor MASK_INT.toLong() xor MASK_CHAR.code.toLong()).toInt().toChar()
					CipherState.index++
				}
				return String(result)
			}
		}
	}
}

// Iti contacts are paid through P2P, any other key through PIX
fun PixKeyBO.toTransferState(): TransferTypeState {
    // The P2P branch uses PHONEC entry mode and the PIX branch uses DIGI_PIX_KEY. buildPaymentDto
    // then branches on the transaction type.
    return if (this.isIspbIti) {
        TransferTypeItiContactP2P(buildPaymentDto(this, PaymentEntryMode.PHONEC, PaymentTransactionType.P2P))
    } else {
        PixTransferType(buildPaymentDto(this, PaymentEntryMode.DIGI_PIX_KEY, PaymentTransactionType.PIX))
    }
}

/**
 * Branches only on transactionType. A PIX transfer also carries the key value, a DocumentKey and
 * details that include the key type. Missing owner name and document become "", and entityType is
 * null when fromDocument returns null.
 */
fun buildPaymentDto(
    bo: PixKeyBO,
    entryMode: PaymentEntryMode,
    transactionType: PaymentTransactionType
): PaymentDTO {
    return if (transactionType == PaymentTransactionType.PIX) {
        PaymentDTO(
            transactionType = PaymentTransactionType.PIX,
            bankAccount = PaymentMapper.mapToBankAccount(bo.buildBankAccount()),
            recipientName = bo.owner?.name ?: "",
            recipientDocument = bo.owner?.document?.number ?: "",
            entityType = EntityType.fromDocument(bo.owner?.document?.number)?.name,
            pixKeyValue = bo.key,
            entryMode = entryMode,
            documentKey = bo.buildDocumentKey(),
            paymentDetails = bo.buildKeyDetails(),
        )
    } else {
        // Non-PIX payments leave out pixKeyValue and documentKey, and their details hold only
        // isSameOwner.
        PaymentDTO(
            transactionType = transactionType,
            bankAccount = PaymentMapper.mapToBankAccount(bo.buildBankAccount()),
            recipientName = bo.owner?.name ?: "",
            recipientDocument = bo.owner?.document?.number ?: "",
            entityType = EntityType.fromDocument(bo.owner?.document?.number)?.name,
            entryMode = entryMode,
            paymentDetails = PaymentDetailsDTO(isSameOwner = isCurrentUser(bo.owner?.document?.number))
        )
    }
}

/**
 * Records the key type's enum name and whether the owner's document matches the logged-in user.
 */
fun PixKeyBO.buildKeyDetails() = PaymentDetailsDTO(
    type = type.name,
    isSameOwner = isCurrentUser(owner?.document?.number)
)

/**
 * Resolves DocumentKeyType from the PixKeyBO key type's enum name.
 */
fun PixKeyBO.buildDocumentKey(): DocumentKey {
    return DocumentKey(
        type = DocumentKeyType.fromName(type.name),
        value = key
    )
}

/**
 * Each missing owner or bank-account text field becomes "". accountType stays nullable.
 */
fun PixKeyBO.buildBankAccount(): BankAccountVO {
    return BankAccountVO(
        bankNumber = this.owner?.bankAccount?.bank ?: "",
        agency = this.owner?.bankAccount?.agency ?: "",
        accountNumber = this.owner?.bankAccount?.number ?: "",
        accountDigit = this.owner?.bankAccount?.digit ?: "",
        bankName = this.owner?.bankAccount?.bankName ?: "",
        accountType = this.owner?.bankAccount?.accountType,
    )
}

/**
 * A null or empty document returns false without reading the session. Otherwise the result is an
 * exact comparison with the current user's document.
 */
fun isCurrentUser(document: String?): Boolean {
    return if (document.isNullOrEmpty().not()) {
        document == SessionUtil.currentUser().document
    } else {
        false
    }
}
