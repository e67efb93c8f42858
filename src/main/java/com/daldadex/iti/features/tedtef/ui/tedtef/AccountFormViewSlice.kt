/*
 * Connects an InsertAccountView to the transfer flows. bind must run first, because it sets the
 * late-initialized view and activity and attaches the continue callback. openTransferFlow then
 * builds a payment from the form, tags it as TED, TEF or Pix, and starts the matching flow. A
 * companion decoder, locked on the shared DecodeState4 object, produces one intent extra key.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import android.content.Intent
import android.media.AudioTrack
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTED
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.insertaccount.InsertAccountView
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.tedtef.TedTefExternalRouter
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.PaymentMapper
import crypto.DecodeState4
import kotlinx.android.extensions.LayoutContainer
import java.io.Serializable
import javax.inject.Inject

class AccountFormViewSlice @Inject constructor(
    private val externalRouter: TedTefExternalRouter
) : LifecycleObserver,
    LayoutContainer {

    /**
     * Set only in bind; reading it before bind throws UninitializedPropertyAccessException.
     */
    override lateinit var containerView: View
    private lateinit var insertAccountView: InsertAccountView
    private lateinit var activity: AppCompatActivity

    fun bind(
        lifecycle: Lifecycle,
        view: View,
        function: () -> Unit
    ) {
        // The slice observes the lifecycle but declares no lifecycle callbacks of its own.
        lifecycle.addObserver(this)
        containerView = view
        // The cast fails and throws when the view's context is anything other than an
        // AppCompatActivity.
        val activity = containerView.context as? AppCompatActivity?
        this.activity = activity
            ?: throw IllegalArgumentException("This Slice must be used on a view which has a Activity Context")
        insertAccountView = containerView as? InsertAccountView
            ?: throw IllegalArgumentException("This Slice must be used on a view which has a InsertAccountView")

        // A tap on continue only runs the caller's function; opening the flow is left to that
        // caller.
        setInsertAccountViewListener(function)
    }

    private fun setInsertAccountViewListener(function: () -> Unit) {
        insertAccountView.setOnContinueClick {
            function()
        }
    }

    /**
     * transferType 21 gives TED with tedTefType 0, 20 gives TEF with tedTefType 1, 23 gives Pix,
     * and any other value gives TED with tedTefType 2.
     */
    fun openTransferFlow(
        transferType: Int,
        amount: Int? = 0,
        account: TypePixAccount? = null
    ) {
        // The form is built with the session's customer key.
        val existingSelectedAccount = insertAccountView
            .buildAccountForm(SessionUtil.instance.customerKey)
        // Session values fill in only when both fields are empty, so a partly filled form keeps
        // its own values.
        if (existingSelectedAccount.beneficiaryCompanyName == null && existingSelectedAccount.userName == null) {
            existingSelectedAccount.beneficiaryCompanyName = SessionUtil.instance.name
            existingSelectedAccount.userName = SessionUtil.instance.customerKey
        }

        // A null account clears the account type to null.
        existingSelectedAccount.accountType = account?.type

        val paymentDTO = PaymentMapper.buildPayment(existingSelectedAccount)

        // Every branch sets the entry mode too; Pix uses its participant mode and leaves
        // tedTefType unset.
        val transferTypeState: TransferTypeState = when (transferType) {
            21 -> {
                paymentDTO.transactionType = PaymentTransactionType.TED
                paymentDTO.entryMode = PaymentEntryMode.BENEFI
                paymentDTO.tedTefType = 0

                TransferTypeBeneficiaryTED(paymentDTO)

            }
            20 -> {
                paymentDTO.transactionType = PaymentTransactionType.TEF
                paymentDTO.entryMode = PaymentEntryMode.BENEFI
                paymentDTO.tedTefType = 1

                TransferTypeBeneficiaryTEF(paymentDTO)
            }
            23 -> {
                paymentDTO.transactionType = PaymentTransactionType.PIX
                paymentDTO.entryMode = PaymentEntryMode.DIGI_PIX_PARTICIPANT

                PixTransferType(paymentDTO)
            }
            else -> {
                paymentDTO.transactionType = PaymentTransactionType.TED
                paymentDTO.entryMode = PaymentEntryMode.BENEFI
                paymentDTO.tedTefType = 2

                TransferTypeBeneficiaryTED(paymentDTO)
            }
        }

        // Pix goes through the external router, which gets the payment params or an empty string
        // when they are null.
        if (transferType == 23) {
            externalRouter.openTransferFlow(
                activity,
                transferTypeState.paymentDTO.params ?: "",
                transferTypeState
            )
        } else {
            // The target is looked up by name at runtime, so a missing class throws
            // ClassNotFoundException.
            val intent = Intent(
                activity,
                Class.forName("br.com.daldadex.it.features.transfer.value.TransferValueActivity")
            )
            // The cast holds for the TED and TEF branches, the only ones that reach this line.
            intent.putExtra("keyTransferType", transferTypeState as Parcelable)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The sign of the packed position gives -1, 0 or 1, and that is added to 29.
            val keyLength = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 29
            val keyOffset = TextUtils.getOffsetAfter("", 0) + 270
            val maxVolume = AudioTrack.getMaxVolume()
            // A positive maximum volume gives 6, zero gives 7 and a negative value gives 8.
            val keyRotation = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            // The amount can be null, and the cast passes null through.
            intent.putExtra(
                decode(keyLength, keyOffset, false, charArrayOf(), keyRotation).intern(),
                amount as Serializable?
            )
            // The caller's onActivityResult sees this flow's result under request code 200.
            activity.startActivityForResult(intent, 200)
        }
    }

    companion object {
        /**
         * Subtracted from every char after the offset is added, so the net shift is offset minus
         * 168; an offset of 270 raises each code by 102.
         */
        private val charShift = 168

        // Decodes an obfuscated string constant: shifts each char, then optionally rotates and reverses the result.
        private fun decode(length: Int, offset: Int, reverse: Boolean, encoded: CharArray, rotation: Int): String {
            // The lock guards the index, current char and rotation that DecodeState4 shares across
            // threads.
            synchronized(DecodeState4.lock) {
                var output = CharArray(length)
                DecodeState4.index = 0
                // Reads exactly length chars, so encoded must hold at least that many.
                while (DecodeState4.index < length) {
                    DecodeState4.current = encoded[DecodeState4.index]
                    output[DecodeState4.index] = (DecodeState4.current.code + offset).toChar()
                    output[DecodeState4.index] = (output[DecodeState4.index].code - charShift).toChar()
                    DecodeState4.index++
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 0, length)
                    System.arraycopy(copy, 0, output, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, output, 0, length - DecodeState4.rotation)
                }
                // Reversal runs after rotation, so with both steps abcde ends as baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = output[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    output = reversed
                }
                return String(output)
            }
        }
    }
}
