/*
 * Checks that the pix key, limits and whitelist models survive being written to an Android Parcel
 * and read back through each class's CREATOR. The tests run on Robolectric's Parcel and compare
 * results with the models' equals. Nullable fields and boolean flags are tried both set and unset,
 * so each written value must read back in its own place.
 */
package com.daldadex.iti.common.domain

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.common.domain.paymentbarcode.model.CPFInWhitelistValueDTO
import com.daldadex.iti.common.domain.pixkey.model.BankAccountBO
import com.daldadex.iti.common.domain.pixkey.model.DocumentBO
import com.daldadex.iti.common.domain.pixkey.model.DifferentOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.OwnerBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyStatus
import com.daldadex.iti.common.domain.pixkey.model.SameOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeDayResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeEveningResponseBO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pix keys, limits and the whitelist answer travel between screens as parcels. */
@RunWith(RobolectricTestRunner::class)
class PixKeyParcelTest {

    /**
     * The helper writes, rewinds to position 0 so reading starts at the first written byte,
     * rebuilds through the given creator, then recycles the parcel.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun `a pix key with its owner, bank account, status and type comes back whole`() {
        val key = PixKeyBO(
            createdAt = "2026-01-01", key = "ana@example.com",
            owner = OwnerBO(
                bankAccount = BankAccountBO("341", "0001", "7", "acc-1", "12345", "CC", "2020-01-01", "Itau"),
                document = DocumentBO("12345678909", "CPF"), id = "o-1", name = "Ana"
            ),
            ownershipDate = null, registeredAt = "2026-01-02", status = PixKeyStatus.EntryCreated,
            type = KeyTypeBO.EMAIL, updatedAt = null, donnorParticipant = null, endToEndId = "e2e",
            isIspbIti = true
        )

        val back = roundTrip(key, PixKeyBO.CREATOR)

        // The owner is compared apart from the rest of the key, so a mismatch shows whether the
        // nested owner, bank account and document or the top-level fields came back wrong.
        assertEquals(key.copy(owner = null), back.copy(owner = null))
        assertEquals(key.owner, back.owner)
        // A second round trip sets owner and status to null and the flag to false; null must read
        // back as null, not as a default object.
        val noOwner = roundTrip(key.copy(owner = null, status = null, isIspbIti = false), PixKeyBO.CREATOR)
        assertEquals(key.copy(owner = null, status = null, isIspbIti = false), noOwner)
    }

    @Test
    fun `the limits keep each category apart and the whitelist flag its value`() {
        // Each category has its own numbers, so writing or reading two categories in swapped order
        // would break equality.
        val limits = LimitsResponseBO(
            DifferentOwnershipResponseBO(100.0, 1000.0, 1.0),
            SameOwnershipResponseBO(200.0, 2000.0, 2.0),
            WithdrawChangeDayResponseBO(300.0, 3000.0, 3.0),
            WithdrawChangeEveningResponseBO(400.0, 4000.0, 4.0),
            enableRequestLimit = true, partialAdjust = false
        )
        assertEquals(limits, roundTrip(limits, LimitsResponseBO.CREATOR))

        // Both flag values are tried, so a flag that read back as a constant would fail one of the
        // two assertions.
        assertTrue(roundTrip(CPFInWhitelistValueDTO(true), CPFInWhitelistValueDTO.CREATOR).isOnWhitelist)
        assertFalse(roundTrip(CPFInWhitelistValueDTO(false), CPFInWhitelistValueDTO.CREATOR).isOnWhitelist)
    }
}
