/*
 * Helpers for a chat screen. They turn UTC timestamps into display strings, map message and user
 * types to integer view-type codes, choose a sender's display name from the active contact, tenant
 * and selected session contact, control the soft keyboard, and copy maps into Bundles. Some
 * subject values are rebuilt when needed by a private decoder. The object's init block loads that
 * decoder's table and offsets once, on first access, before any call can reach it. Each decode
 * runs under a shared lock and keeps its working state in DecodeState3's fields.
 */
package itau.com.avimessenger.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import crypto.DecodeState3
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.message.model.Message
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.UUID

object Utils {

    fun iconItau(icon: String): String {
        return UtilsJava.iconToItau(icon)
    }

    /**
     * Null and empty input both return "", and an unparsable string returns null. The parsed
     * instant is formatted in the device's default time zone, so "2020-06-15T12:00:00.000Z" with
     * pattern "HH:mm" shows as "09:00" on a device set to UTC-3.
     */
    fun convertDate(dateString: String?, pattern: String): String? {
        dateString?.let {
            if (dateString.isNotEmpty()) {
                try {
                    // The 'Z' is quoted, so it is matched as a literal letter and the parser's
                    // zone is set to UTC explicitly.
                    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
                    return SimpleDateFormat(pattern).format(date)
                } catch (e: ParseException) {
                    Log.d(this::class.java.name, e.message ?: "ParseException")
                }
                return null
            }
        }
        return ""
    }


    /**
     * The pattern is applied in the device's default time zone and locale.
     */
    fun convertDateString(date: Date, pattern: String): String {
        try {
            return SimpleDateFormat(pattern).format(date)
        } catch (e: ParseException) {
            Log.d(this::class.java.name, e.message ?: "ParseException")
        }
        return ""
    }

    /**
     * The map is rebuilt on every call, so the first two values are decoded again each time. An
     * unknown contact id gives "".
     */
    fun getSubjectByContactId(contactId: String): String {
        return mapOf(
            "cc1318f2-13ed-11e7-bd57-3307fe5296e4" to decode((-64).toShort(), -67, -901316254, 1002870196, 0.toByte()).intern(),
            "81139d1d-aaa8-404d-9a0f-f4fee375a64a" to decode((-85).toShort(), -67, -901316255, 1002870197, 0.toByte()).intern(),
            "8d4b11ef-9a34-11e7-a9b4-7a4a71f757c3" to "3",
            "6d908690-5004-9ebd-f939-d8295c2e6b3c" to "4",
            "eff55cf2-5e00-7d92-fa98-5fdb570b8319" to "5"
        )[contactId].orEmpty()
    }

    /**
     * The most significant bits come from nanoTime and the least from a Random seeded with the
     * current millis, so the UUID's version and variant fields hold whatever bits those values
     * happen to have.
     */
    fun getRandomUuid(): UUID = UUID(System.nanoTime(), Random(System.currentTimeMillis()).nextLong())

    /**
     * A null or unknown type falls back to 110, the same code as "text".
     */
    fun getViewTypeCustomerByType(item: Message): Int {
        return when (getType(item)) {
            "card" -> 100
            "cards" -> 101
            "text" -> 110
            "answer" -> 60
            "likert" -> 190
            else -> 110
        }
    }

    /**
     * "card" and "cards" share 160, and an unknown or null type maps to 130, as "text" does.
     */
    fun getViewTypeAgentByType(item: Message): Int {
        return when (getType(item)) {
            "options" -> 120
            "text" -> 130
            "card" -> 160
            "ewt" -> 140
            "cards" -> 160
            "links_avi" -> 90
            "typing_type" -> 40
            else -> 130
        }
    }

    private fun getType(item: Message): String? {
        return item.type
    }

    /**
     * The default is returned when the map is null, when the key is absent, or when the key maps
     * to null; for example, {"a" to null} with key "a" and default 5 gives 5. The cast is
     * unchecked, so a value of another type fails only where the caller uses it.
     */
    fun <K, V, T> getOrDefault(map: Map<K, V>?, key: K, valueDefault: T): T {
        if (map == null || !map.containsKey(key)) {
            return valueDefault
        }
        var value = valueDefault
        if (map[key] != null) {
            @Suppress("UNCHECKED_CAST")
            value = map[key] as T
        }
        return value
    }

    /**
     * Unknown user types give -1.
     */
    fun getIdUserUserType(userType: String): Int {
        return when (userType) {
            "customer" -> 10
            "agent" -> 20
            "date" -> 70
            else -> -1
        }
    }

    /**
     * Uses the window token of whichever view currently has focus in the activity.
     */
    fun hideSoftKeyBoard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftKeyboard(input: EditText) {
        val imm = input.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }


    fun fromIsAVI(from: String): Boolean {
        // The comparison ignores case, so "AVI" and "Avi" also match.
        return from.equals("avi", true)
    }

    fun getNameAvatar(from: String): String {
        // Calling toString on a nullable result turns a missing selected contact or nickname into
        // the literal text "null".
        return if (!fromIsAVI(from)) {
            MessengerSession.contactSelected?.nickname
        } else {
            MessengerSession.contactSelected?.nicknameAvi
        }.toString()
    }

    fun getNameSendedMessage(message: Message): String {
        // One contact id shows the manager's name, another shows a tenant-based nickname, and all
        // other contacts use the avatar name.
        return when (ChatMessenger.contactId) {
            "f612a083-8152-4a10-b205-030f505fc1e2" -> getManagerName(message)
            "9652e4ba-1d71-a146-f814-4f2a99ab5671" -> getManagerNickname(message)
            else -> getNameAvatar(message.from)
        }
    }

    private fun getManagerNickname(message: Message): String = when (ChatMessenger.tenantId) {
        "618a4603-3b3b-11e7-b799-7fc97d8cbb81" -> "Gerente Empresas Digital"
        "537fb21b-3da3-4295-b99d-92d6227b2188" -> "Gerente Uniclass Digital"
        else -> getNameAvatar(message.from)
    }

    private fun getManagerName(message: Message): String {
        return if (fromIsAVI(message.from)) {
            "Assistente Virtual Banco Exemplo"
        } else {
            // A null clientName becomes "null" through toString.
            message.clientName.toString()
        }
    }

    /**
     * Only builds the error; throwing it is left to the caller.
     */
    fun getExceptionNotImplemented(context: Context, simpleName: String?) =
            NotImplementedError(context.getString(R.string.not_implemented_class, simpleName))

    fun convertMapStringToBundleString(data: Map<String, String?>): Bundle {
        val dataString = Bundle()
        for (entry in data.keys) {
            // Null values are stored as "", so every key in the Bundle maps to a non-null string.
            dataString.putString(entry, data[entry].orEmpty())
        }
        return dataString
    }

    /**
     * decode reads these fields. initDecoder sets all of them except encodedShorts, which nothing
     * here assigns, so the byte branch runs whenever encodedBytes is non-null.
     */
    private var charOffset = 0
    private var encodedBytes: ByteArray? = null
    private var indexOffset = 0
    private var lengthOffset = 0
    private var encodedShorts: ShortArray? = null

    /**
     * Runs when the object is first accessed, so the table is loaded before getSubjectByContactId
     * can call decode.
     */
    init {
        initDecoder()
    }

    private fun initDecoder() {
        charOffset = 901316304
        encodedBytes = byteArrayOf(-62, 8, 46, 24, -59, 109, 117, 93, 111, 125, 103, -65, -65)
        indexOffset = -1002870185
        lengthOffset = 66
    }

    // Rebuilds a string from the encoded table; each character is the previous one plus a
    // shifted, xor-ed table entry. A length that comes out as -1 is read from the table itself.
    private fun decode(shift: Short, length: Int, firstChar: Int, start: Int, key: Byte): String {
        // The lock serialises callers because the working state lives in DecodeState3's shared
        // fields, and two concurrent decodes would overwrite each other's position and previous
        // character.
        return synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            var count = length + lengthOffset
            val lengthFromTable = count == -1
            if (lengthFromTable) {
                count = if (encodedBytes != null) {
                    (encodedBytes!![indexOffset + start] + lengthOffset).toByte().toInt()
                } else {
                    (encodedShorts!![indexOffset + start] + lengthOffset).toShort().toInt()
                }
            }
            // A count of zero or less yields "".
            if (count > 0) {
                // The position starts at the last entry of the run and moves backwards. When the
                // length came from the table, the run starts one entry later, just past the length
                // entry.
                DecodeState3.position = start + count - 2 + indexOffset + (if (lengthFromTable) 1 else 0)
                DecodeState3.key = key.toInt()
                // The first character comes from firstChar rather than the table, so the loop
                // reads only count - 1 entries.
                DecodeState3.current = (firstChar + charOffset).toChar()
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.index = 1
                while (DecodeState3.index < count) {
                    if (encodedBytes != null) {
                        val value = encodedBytes!![DecodeState3.position--]
                        DecodeState3.current =
                            (DecodeState3.previous.code + ((value + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                    } else {
                        val value = encodedShorts!![DecodeState3.position--]
                        DecodeState3.current =
                            (DecodeState3.previous.code + ((value + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                    }
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.index++
                }
            }
            builder.toString()
        }
    }
}
