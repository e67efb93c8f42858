/*
 * Checks OTP storage through OtpStore and EncodeHelper under Robolectric. It also checks that OTP
 * generation fails with a LinkageError while OtpManager's class initializes. Users are kept as a
 * list under OtpStore.userListKey in SecureStorage and tokens through EncodeHelper. A save whose
 * user or token identifier matches an existing entry replaces that entry.
 */
package app.otp

import android.content.Context
import br.com.daldadex.security.securestorage.SecureStorage
import br.com.daldadex.security.token.model.UserOTPModel
import br.com.daldadex.security.token.til.EncodeHelper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OtpManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `OTP generation stops at its hidden constants, for any user`() {
        // OtpManager's static block decodes its constants from strings the file holds empty.
        assertThrows(LinkageError::class.java) { OtpManager.getOtp(context, "unknown", false) }
    }

    @Test
    fun `storing keeps one entry per user name and one token per identifier`() {
        // The payload is a JSON array whose first element is the token identifier, which is read
        // back through OtpStore.TOKEN_ID.
        OtpStore.saveUserOtp(context, """["serial-001","c2VjcmV0","MzA=","6"]""", user("ana", "serial-001"))
        OtpStore.saveUserOtp(context, """["serial-002","c2VjcmV0","MzA=","8"]""", user("bia", "serial-002"))
        // This save shares serial-001 and differs from "ana" only in letter case.
        OtpStore.saveUserOtp(context, """["serial-001","b3RoZXI=","MzA=","6"]""", user("ANA", "serial-001"))

        // Only "ANA" remains for that user, and it is placed after "bia"; serial-001 likewise
        // moves behind serial-002.
        assertEquals(listOf("bia", "ANA"), storedUsers())
        assertEquals(listOf("serial-002", "serial-001"), tokenIds())

        // Removal is keyed by the identifier's bytes and leaves only serial-001.
        EncodeHelper.remove(context, SecureStorage(context, EncodeHelper.storeName), "serial-002".toByteArray())
        assertEquals(listOf("serial-001"), tokenIds())
    }

    private fun user(name: String, token: String) =
        Gson().fromJson("""{"name":"$name","tokenId":"$token"}""", UserOTPModel::class.java)

    private fun storedUsers() =
        SecureStorage(context).getList(OtpStore.userListKey, Array<UserOTPModel>::class.java).map { it.name }

    /**
     * Each stored token is an array of byte arrays, and the slot at TOKEN_ID holds the identifier.
     */
    private fun tokenIds() = EncodeHelper.getTokens(context).map { String(it[OtpStore.TOKEN_ID]) }
}
