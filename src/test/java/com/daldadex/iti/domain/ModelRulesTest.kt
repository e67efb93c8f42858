/*
 * Checks model mapping and parceling without a server. JSON answers are parsed with Gson into
 * response types and mapped, and Parcelable models are written to a Parcel and read back through
 * their CREATOR. The roundTrip helper takes the write and read steps as lambdas, so a test can
 * also read a parcel by hand to check its layout.
 */
package com.daldadex.iti.domain

import android.os.Parcel
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.models.SourceHolderDTO
import com.daldadex.iti.data.recharge.RechargeCellphoneLimitsMapper
import com.daldadex.iti.data.recharge.RechargeCellphoneLimitsResponse
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.models.business.RechargeProductBO
import com.daldadex.iti.domain.models.business.RechargeProductsListBO
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the data and domain models keep: what the server's answers map to and what survives a parcel. */
@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {

    private val gson = Gson()

    /**
     * Writing leaves the position at the end of the data, so it must be rewound to 0 before
     * reading; the parcel is recycled only after the read has produced its value.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun `the cellphone limits answer maps to the recharge limits`() {
        val response = gson.fromJson(
            """{"recharges_limit":5,"recharges_executed":2,"recharges_available":3}""",
            RechargeCellphoneLimitsResponse::class.java
        )

        // The three answer fields map in order to limit, executed and available: 5, 2 and 3.
        assertEquals(RechargeLimitBO(5, 2, 3), RechargeCellphoneLimitsMapper().toRechargeLimit(response))
    }

    @Test
    fun `a limit answer names its type by rule id, and an unknown or missing id names none`() {
        fun typeOf(json: String) = LimitType.fromResponse(gson.fromJson(json, LimitsResponse::class.java))

        // The type is chosen by rule_id alone; amount_limit does not change it.
        assertEquals(LimitType.MinValuePeerBankSlip, typeOf("""{"rule_id":101,"amount_limit":10.0}"""))
        assertEquals(LimitType.MaxChangeOrWithdrawLimit, typeOf("""{"rule_id":1801}"""))
        // An unknown rule id and an answer with no rule id both give null instead of failing.
        assertNull(typeOf("""{"rule_id":999}"""))
        assertNull(typeOf("""{"name":"x"}"""))
    }

    @Test
    fun `a source holder survives a parcel with its bank account, and a missing city code stays missing`() {
        val account = BankAccountDTO("341", "Banco", "0001", "12345", "6")
        val withCity = SourceHolderDTO(account, "123", "ACME", "PJ", "Ana", 3550308)
        val withoutCity = withCity.copy(cityCode = null)

        // Data class equality also compares the nested bank account, and the null city code reads
        // back as null.
        assertEquals(withCity, roundTrip({ withCity.writeToParcel(it, 0) }, SourceHolderDTO.CREATOR::createFromParcel))
        assertEquals(withoutCity, roundTrip({ withoutCity.writeToParcel(it, 0) }, SourceHolderDTO.CREATOR::createFromParcel))
    }

    @Test
    fun `a recharge products list survives a parcel with its product written inline`() {
        val product = RechargeProductBO(RechargeType.RECHARGE_CELLPHONE, active = true)
        val list = RechargeProductsListBO("Celular", product)

        val read = roundTrip({ list.writeToParcel(it, 0) }, RechargeProductsListBO.CREATOR::createFromParcel)
        // The second pass reads by hand: the title string comes first, then the product's fields
        // follow directly with no marker before them, which is what writing it inline means.
        val again = roundTrip({ read.writeToParcel(it, 0) }, { parcel ->
            assertEquals("Celular", parcel.readString())
            RechargeProductBO.CREATOR.createFromParcel(parcel)
        })
        assertEquals(product, again)
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a recharge product parcelled under an unknown type is not read`() {
        // The type is written as a name followed by an int; looking up the unknown name throws the
        // IllegalArgumentException the test expects.
        roundTrip({ it.writeString("RECHARGE_TV"); it.writeInt(1) }, RechargeProductBO.CREATOR::createFromParcel)
    }
}
