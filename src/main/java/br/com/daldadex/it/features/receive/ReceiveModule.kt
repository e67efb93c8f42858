/*
 * Supplies the receive feature's Dagger bindings: a view model built from a QR-code info use case
 * and two feature flags, three Boolean flags read through SessionUtil.isFeatureEnabled with keys
 * produced by the private decrypt helper, and five fragments created by reflection with empty
 * argument bundles. Every provider reads one companion counter and writes the other, so the values
 * each one sees depend on the order in which Dagger calls the providers. Everything is bound under
 * FeatureScope.
 */
package br.com.daldadex.it.features.receive

import android.graphics.Color
import android.view.ViewConfiguration

import androidx.fragment.app.Fragment

import br.com.daldadex.it.features.receive.link.LinkFragment
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase
import com.daldadex.iti.features.receive.presentation.ContactListFragment

import dagger.Module
import dagger.Provides

import javax.inject.Named

import decryption.StringDecryptor

import org.jetbrains.anko.bundleOf

@Module
class ReceiveModule {

    companion object {
        /**
         * Mixed into every decoded character by decrypt and shared by all key lookups in this
         * module.
         */
        private const val STRING_KEY = 3012204759438940796L

        // Counters that drive the parity-based branches in the providers.
        private var branchIndex = 0
        private var branchSeed = 1

        // Decodes an encrypted string literal using the shared decryptor state.
        private fun decrypt(seed: Int, chars: CharArray): String {
            // StringDecryptor.index and position are shared fields, so the lock keeps two
            // concurrent decodes from overwriting each other's loop counters.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.prepare(STRING_KEY, chars, seed)
                StringDecryptor.index = 4
                // The first four characters are never rewritten and act as a mask: the character
                // at k is XORed with the character at k % 4 and with (k - 4) times STRING_KEY,
                // truncated to Int and then to Char. For example, at k = 5 the mask is character 1
                // and the multiplier is STRING_KEY once.
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    decoded[StringDecryptor.index] =
                        ((decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong() xor
                                (StringDecryptor.position.toLong() * STRING_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // Drops the four mask characters, so the decoded key has size - 4 characters.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    @FeatureScope
    @Provides
    fun provideReceiveViewModel(
        getQRCodeInfoUseCase: GetQRCodeInfoUseCase,
        @Named("feat_contacts_v2") contactsV2: Boolean,
        @Named("feat_link_v2") linkV2: Boolean
    ): ReceiveViewModel {
        // The constructor takes linkV2 first and contactsV2 last, which is not the order of this
        // method's parameters.
        val model = ReceiveViewModel(linkV2, getQRCodeInfoUseCase, contactsV2)
        val i = branchSeed + 105
        // Because i is never negative here, % 128 keeps the counters in 0..127.
        branchIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return model
    }

    @FeatureScope
    @Provides
    @Named("feat_contacts_v2")
    fun provideContactsV2Enabled(): Boolean {
        val i = branchIndex + 91
        branchSeed = i % 128
        // The parity of i picks the decrypt seed: Color.argb(0, 0, 0, 0) is 0, while Color.argb(0,
        // 1, 0, 0) puts red = 1 in bits 16–23, giving 65536.
        val key = if (i % 2 != 0) {
            decrypt(Color.argb(0, 0, 0, 0), charArrayOf())
        } else {
            decrypt(Color.argb(0, 1, 0, 0), charArrayOf())
        }
        // intern() returns the canonical String instance before the key is checked.
        return SessionUtil.isFeatureEnabled(key.intern())
    }

    @FeatureScope
    @Provides
    @Named("feat_link_v2")
    fun provideLinkV2Enabled(): Boolean {
        val i = branchIndex + 125
        branchSeed = i % 128
        val enabled = SessionUtil.isFeatureEnabled(
            decrypt(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern()
        )
        val j = branchIndex + 27
        branchSeed = j % 128
        return enabled
    }

    @FeatureScope
    @Provides
    @Named("feat_payment_request_batch")
    fun providePaymentRequestBatch(): Boolean {
        val i = branchSeed + 11
        branchIndex = i % 128
        // This uses the same lookup pattern as the link flag, but the seed is derived from the
        // jump tap timeout.
        val enabled = SessionUtil.isFeatureEnabled(
            decrypt(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()).intern()
        )
        val j = branchSeed + 17
        branchIndex = j % 128
        return enabled
    }

    @FeatureScope
    @Provides
    fun provideQrCodeValueFragment(): QrCodeValueFragment {
        val i = branchSeed + 103
        branchIndex = i % 128
        val pairs = emptyArray<Pair<String, Any?>>()
        // Class.newInstance needs a public no-argument constructor. The empty pair array then
        // gives the fragment a non-null but empty arguments Bundle.
        val fragment: Fragment = QrCodeValueFragment::class.java.newInstance()
        fragment.arguments = bundleOf(*pairs)
        val result = fragment as QrCodeValueFragment
        val j = branchSeed + 105
        branchIndex = j % 128
        if (j % 2 != 0) {
            val quotient = 7 / 0
        }
        return result
    }

    @FeatureScope
    @Provides
    fun provideLinkFragment(): LinkFragment {
        val i = branchIndex + 99
        branchSeed = i % 128
        val pairs = emptyArray<Pair<String, Any?>>()
        // The link fragment is created reflectively with empty arguments, like the QR code
        // fragment.
        val fragment: Fragment = LinkFragment::class.java.newInstance()
        fragment.arguments = bundleOf(*pairs)
        val result = fragment as LinkFragment
        val j = branchIndex + 111
        branchSeed = j % 128
        if (j % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    @FeatureScope
    @Provides
    fun providePickItiContactFragment(): PickItiContactFragment {
        val i = branchIndex + 109
        branchSeed = i % 128
        val pairs = emptyArray<Pair<String, Any?>>()
        // This is the same reflective creation, but here branchIndex is derived from branchSeed
        // after it has been updated.
        val fragment: Fragment = PickItiContactFragment::class.java.newInstance()
        fragment.arguments = bundleOf(*pairs)
        val result = fragment as PickItiContactFragment
        val j = branchSeed + 9
        branchIndex = j % 128
        return result
    }

    @FeatureScope
    @Provides
    fun providePermissionContactsFragment(): PermissionContactsFragment {
        val i = branchIndex + 39
        branchSeed = i % 128
        val pairs = emptyArray<Pair<String, Any?>>()
        // This is the same reflective creation; both counter steps add 39 to the same branchIndex,
        // so branchSeed ends unchanged from its first write.
        val fragment: Fragment = PermissionContactsFragment::class.java.newInstance()
        fragment.arguments = bundleOf(*pairs)
        val result = fragment as PermissionContactsFragment
        val j = branchIndex + 39
        branchSeed = j % 128
        if (j % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }


    @FeatureScope
    @Provides
    fun provideContactListFragment(): ContactListFragment {
        val i = branchIndex + 55
        branchSeed = i % 128
        val pairs = emptyArray<Pair<String, Any?>>()
        // The contact list fragment is created the same way, with an empty arguments Bundle.
        val fragment: Fragment = ContactListFragment::class.java.newInstance()
        fragment.arguments = bundleOf(*pairs)
        val result = fragment as ContactListFragment
        val j = branchIndex + 107
        branchSeed = j % 128
        return result
    }

}
