/*
 * Keeps a small, process-wide history of screen names and adds automatic parameters to analytics
 * Bundles before they are sent. incluirParametros is the only public entry point. It records which
 * IAnalytics is in use, picks the GA4 or non-GA4 parameter keys, then writes screen names, the
 * advertising ID default parameter, the SDK version and the connection type. The screen history
 * lives in two separate sets of fields, one for GA4 and one for the other mode, and it persists
 * across calls because this is a singleton. Every key and fixed value is produced at runtime by
 * decryptString or decodeString.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.sdk.android.analytics.infrastructure.google.services.AdvertisingIdDefaultEvent
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.CrashlyticsHelper
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.services.firebase.AnalyticsSession
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.ConfigTagueamento
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.Utils
import crypto.CipherState2
import crypto.DecodeState

object ParametrosAutomaticos {

  // Tables used to decode the obfuscated string constants; set up before any other property.
  private var cipherKeys = intArrayOf()

  private var decodeFromBytes = false

  private var decodeTable = charArrayOf()

  private var decodeShift = 0

  private var decodeFromChars = false

  /**
   * Property initialisers run in declaration order, so this block fills the decoder tables before
   * firstPreviousScreen, declared below, is decoded.
   */
  init {
    initDecoderTables()
  }

  /**
   * Key for the advertising ID in bundleDefault, assigned by configKeysGA4; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var advertisingID: String

  /**
   * Placeholder used as the previous screen when the history is still blank, that is, on the first
   * screen seen.
   */
  internal val firstPreviousScreen: String =
    decryptString(11 - android.os.Process.getElapsedCpuTime().compareTo(0L), intArrayOf()).intern()

  /**
   * Together with nextPreviousClassName this forms a two-slot history: nextPreviousClassName is
   * the latest screen and previousScreenName is the one before it.
   */
  internal var previousScreenName = ""

  private lateinit var previousScreenNameKey: String

  private var segmentDmp: String? = null

  internal var previousScreenNameGA4 = ""

  internal var nextPreviousClassName = ""

  private lateinit var sdkAnalyticsVersionParam: String

  /**
   * Last screen name processed, so a repeated report of the same screen leaves the history
   * unchanged.
   */
  private var screenClassName = ""

  /**
   * One Bundle reused on every call; the advertising ID entry is overwritten each time before it
   * is handed to AnalyticsSession.
   */
  private var bundleDefault = Bundle()

  private var iAnalytics: IAnalytics? = null

  /**
   * Fallback when no IAnalytics is passed; the cast in isGA4Event requires ConfigTagueamento to be
   * an IAnalytics, or it throws ClassCastException.
   */
  private var configDefault: ConfigTagueamento = ConfigTagueamento()

  internal var nextPreviousClassNameGA4 = ""

  private var screenClassNameGA4 = ""

  fun incluirParametros(
    bundle: Bundle,
    iAnalytics: IAnalytics? = null,
    event: String? = null,
  ) {
    // Overwritten on every call, so passing null switches back to configDefault for this and later
    // calls.
    this.iAnalytics = iAnalytics
    // Must run first, because the steps below read the lateinit keys it assigns.
    configKeysGA4()
    setScreenNameToGA4OrGAU(bundle, event)
    incluirAdvertisingIDAdjust()
    incluirSDKAnalyticsVersion(bundle)
    incluirUserConnectionType(bundle)
  }

  private fun setScreenNameToGA4OrGAU(bundle: Bundle, event: String? = null) {
    if (isGA4Event()) {
      // In GA4 mode only one event name updates the screen history; any other GA4 event gets no
      // screen parameters here.
      if (event == decodeString(byteArrayOf(), 127 - TextUtils.indexOf("", "", 0), null, null).intern()) {
        val currentScreenName = bundle.getString(
          decryptString(
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 12,
            intArrayOf(),
          ).intern(),
        )
        // A missing screen name leaves the GA4 history untouched, but the previous-screen entry is
        // still written, possibly as an empty string.
        if (currentScreenName != null) {
          configPreviousAndActualScreenNameGA4(currentScreenName)
        }
        bundle.putString(previousScreenNameKey, previousScreenNameGA4)
      }
    } else {
      // Non-GA4 path: updates the history and writes the previous screen, then adds the current
      // activity's class name.
      configScreensName(bundle)
      incluirScreenClass(bundle)
    }
  }

  private fun isGA4Event(): Boolean {
    // The explicit IAnalytics wins; otherwise the mode comes from configDefault.
    return (iAnalytics ?: configDefault as IAnalytics).isGA4()
  }

  private fun configKeysGA4() {
    sdkAnalyticsVersionParam =
      if (!isGA4Event()) {
        decryptString(TextUtils.indexOf("", '0') + 20, intArrayOf()).intern()
      } else {
        decryptString(21 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf()).intern()
      }
    previousScreenNameKey =
      (if (isGA4Event()) {
        decodeString(byteArrayOf(), Color.rgb(0, 0, 0) + 16777343, null, null)
      } else {
        decryptString(TextUtils.indexOf("", '0', 0) + 19, intArrayOf())
      }).intern()
    segmentDmp =
      if (isGA4Event()) {
        decryptString(AudioTrack.getMinVolume().compareTo(0.0f) + 11, intArrayOf()).intern()
      } else {
        decodeString(
          byteArrayOf(),
          (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127,
          null,
          null,
        ).intern()
      }
    advertisingID =
      if (isGA4Event()) {
        decryptString((ViewConfiguration.getWindowTouchSlop() shr 8) + 12, intArrayOf()).intern()
      } else {
        decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 14, intArrayOf()).intern()
      }
  }

  /**
   * If the screen key is absent, the latest recorded screen is written into the bundle and the
   * history does not change.
   */
  internal fun configScreensName(bundle: Bundle) {
    val screenName = bundle.getString(
      decryptString(View.resolveSizeAndState(0, 0, 0) + 10, intArrayOf()).intern(),
    )
    if (screenName == null) {
      bundle.putString(
        decryptString(10 - Gravity.getAbsoluteGravity(0, 0), intArrayOf()).intern(),
        nextPreviousClassName,
      )
    } else {
      configPreviousAndActualScreenName(screenName)
      incluirPreviousScreenName(bundle)
    }
  }

  /**
   * Example, starting from blank: screen A sets previous to firstPreviousScreen and next to A.
   * Screen B sets previous to A and next to B. Screen C sets previous to B and next to C.
   * Returning to B matches previous, so the else branch runs and gives previous C, next B. When
   * previous already equals next, only next is updated.
   */
  internal fun configPreviousAndActualScreenName(actualScreenName: String) {
    if (actualScreenName == screenClassName) return
    screenClassName = actualScreenName

    when {
      previousScreenName.isBlank() -> {
        previousScreenName = firstPreviousScreen
        nextPreviousClassName = actualScreenName
      }

      previousScreenName != actualScreenName -> {
        if (previousScreenName == nextPreviousClassName) {
          nextPreviousClassName = actualScreenName
          return
        }
        previousScreenName = nextPreviousClassName
        nextPreviousClassName = actualScreenName
      }

      previousScreenName == nextPreviousClassName -> return

      else -> {
        previousScreenName = nextPreviousClassName
        nextPreviousClassName = actualScreenName
      }
    }
  }

  /**
   * Same transitions as configPreviousAndActualScreenName, with the inner test inverted, but on
   * separate GA4 fields so that the two histories never mix.
   */
  private fun configPreviousAndActualScreenNameGA4(actualScreenName: String) {
    if (actualScreenName == screenClassNameGA4) return
    screenClassNameGA4 = actualScreenName

    when {
      previousScreenNameGA4.isBlank() -> {
        previousScreenNameGA4 = firstPreviousScreen
        nextPreviousClassNameGA4 = actualScreenName
      }

      previousScreenNameGA4 != actualScreenName -> {
        if (previousScreenNameGA4 != nextPreviousClassNameGA4) {
          previousScreenNameGA4 = nextPreviousClassNameGA4
          nextPreviousClassNameGA4 = actualScreenName
          return
        }
        nextPreviousClassNameGA4 = actualScreenName
      }

      previousScreenNameGA4 == nextPreviousClassNameGA4 -> return

      else -> {
        previousScreenNameGA4 = nextPreviousClassNameGA4
        nextPreviousClassNameGA4 = actualScreenName
      }
    }
  }

  /**
   * With no current activity, the safe-call chain yields null, and toString() turns it into the
   * text "null".
   */
  private fun incluirScreenClass(bundle: Bundle) {
    bundle.putString(
      decryptString(KeyEvent.getDeadChar(0, 0) + 11, intArrayOf()).intern(),
      ActivityApplicationInstance.getCurrentActivity()?.javaClass?.simpleName.toString(),
    )
  }

  private fun incluirPreviousScreenName(bundle: Bundle) {
    bundle.putString(previousScreenNameKey, previousScreenName)
  }

  private fun incluirAdvertisingIDAdjust() {
    try {
      val advertisingIDAdjust = AdvertisingIdDefaultEvent.getAdvertisingIDGoogle(
        ActivityApplicationInstance.getApplicationContext(),
      )
      // An empty ID is replaced by a fixed decoded value, so the key is always present in the
      // default parameters.
      if (advertisingIDAdjust == "") {
        bundleDefault.putString(
          advertisingID,
          decryptString(2 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf()).intern(),
        )
      } else {
        bundleDefault.putString(advertisingID, advertisingIDAdjust)
      }
      AnalyticsSession.setDefaultEventParameters(bundleDefault)
    } catch (erro: Exception) {
      CrashlyticsHelper.recordException(
        decryptString(android.os.Process.getElapsedCpuTime().compareTo(0L) + 58, intArrayOf()).intern(),
        erro,
        LogSource.SDK_ANALYTICS,
      )
    }
  }

  private fun incluirSDKAnalyticsVersion(bundle: Bundle) {
    try {
      val sdkAnalyticsVersion = Utils.Analytics.buscarVersãoSDKAnalytics()
      AnalyticsLog.d(
        decryptString(TextUtils.getOffsetAfter("", 0) + 26, intArrayOf()).intern() + sdkAnalyticsVersion,
        LogSource.FIREBASE,
      )
      // Runs after the screen steps, so emptiness is judged after they have written to the bundle.
      // A key that is already present is kept, and an empty bundle stays empty.
      if (bundle.containsKey(sdkAnalyticsVersionParam).not() && bundle.isEmpty.not()) {
        bundle.putString(sdkAnalyticsVersionParam, sdkAnalyticsVersion)
      }
    } catch (erro: Exception) {
      CrashlyticsHelper.recordException(
        decryptString(59 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf()).intern(),
        erro,
        LogSource.SDK_ANALYTICS,
      )
    }
  }

  private fun incluirUserConnectionType(bundle: Bundle?) {
    // The connection type is added only for non-GA4 events; a missing ConnectivityManager or no
    // active network also skips it silently.
    if (isGA4Event()) return

    val connectivityManager = Utils()
      .isConnectionType(ActivityApplicationInstance.getApplicationContext()) ?: return
    val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return

    // The subtype decides which of two decoded key/value pairs is written.
    if (activeNetworkInfo.subtype != 0) {
      bundle?.putString(
        decodeString(byteArrayOf(), AndroidCharacter.getMirror('0').code + 79, null, null).intern(),
        decodeString(byteArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126, null, null)
          .intern(),
      )
    } else {
      bundle?.putString(
        decodeString(byteArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, null)
          .intern(),
        decodeString(
          byteArrayOf(),
          TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 127,
          null,
          null,
        ).intern(),
      )
    }
  }

  // Decodes an obfuscated string constant with a 16-round Feistel cipher.
  private fun decryptString(length: Int, data: IntArray): String {
    // CipherState2 keeps index, left and right in shared fields, so concurrent callers must be
    // serialised.
    synchronized(CipherState2.lock) {
      val block = CharArray(4)
      // Each Int in data yields two chars, so the output is twice the input size.
      val output = CharArray(data.size shl 1)
      // Works on a copy because permuteKeys is applied to the keys it is given; cipherKeys keeps
      // its original contents for later calls.
      val keys = cipherKeys.clone()
      CipherState2.index = 0
      // Reads two Ints per block, so data needs an even size.
      while (CipherState2.index < data.size) {
        block[0] = (data[CipherState2.index] shr 16).toChar()
        block[1] = data[CipherState2.index].toChar()
        block[2] = (data[CipherState2.index + 1] shr 16).toChar()
        block[3] = data[CipherState2.index + 1].toChar()
        // Each 32-bit half is rebuilt from two 16-bit chars, the high half first.
        CipherState2.left = (block[0].code shl 16) + block[1].code
        CipherState2.right = (block[2].code shl 16) + block[3].code
        CipherState2.permuteKeys(keys)
        // The rounds use keys[0] to keys[15], and keys[16] and keys[17] are applied afterwards, so
        // at least 18 keys are needed.
        for (round in 0 until 16) {
          CipherState2.left = CipherState2.left xor keys[round]
          CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
          val swap = CipherState2.left
          CipherState2.left = CipherState2.right
          CipherState2.right = swap
        }
        // Undoes the swap made by the last round before the final two keys are applied.
        val swap = CipherState2.left
        CipherState2.left = CipherState2.right
        CipherState2.right = swap
        CipherState2.right = swap xor keys[16]
        CipherState2.left = CipherState2.left xor keys[17]
        block[0] = (CipherState2.left ushr 16).toChar()
        block[1] = CipherState2.left.toChar()
        block[2] = (CipherState2.right ushr 16).toChar()
        block[3] = CipherState2.right.toChar()
        // The copy changes again after each block, so later blocks in the same call see a
        // different key state.
        CipherState2.permuteKeys(keys)
        output[CipherState2.index shl 1] = block[0]
        output[(CipherState2.index shl 1) + 1] = block[1]
        output[(CipherState2.index shl 1) + 2] = block[2]
        output[(CipherState2.index shl 1) + 3] = block[3]
        CipherState2.index += 2
      }
      // Only the first length chars are kept; length must not exceed the output size.
      return String(output, 0, length)
    }
  }

  // Decodes an obfuscated string constant by reversed lookup in the decode table.
  private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
    synchronized(DecodeState.lock) {
      val table = decodeTable
      val shift = decodeShift
      // Bytes mode takes priority over chars mode, and ints is used only when both flags are
      // false; initDecoderTables sets decodeFromBytes to true.
      if (decodeFromBytes) {
        DecodeState.length = bytes!!.size
        val result = CharArray(DecodeState.length)
        DecodeState.index = 0
        while (DecodeState.index < DecodeState.length) {
          // Input is read back to front: for bytes [3, 5] with offset 2, result[0] comes from
          // table[7] and result[1] from table[5], each minus decodeShift.
          result[DecodeState.index] =
            (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
          DecodeState.index++
        }
        return String(result)
      }
      if (decodeFromChars) {
        DecodeState.length = chars!!.size
        val result = CharArray(DecodeState.length)
        DecodeState.index = 0
        while (DecodeState.index < DecodeState.length) {
          result[DecodeState.index] =
            (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
          DecodeState.index++
        }
        return String(result)
      }
      // Reached only when both flags are false; ints must then be non-null or the !! throws.
      DecodeState.length = ints!!.size
      val result = CharArray(DecodeState.length)
      DecodeState.index = 0
      while (DecodeState.index < DecodeState.length) {
        result[DecodeState.index] =
          (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
        DecodeState.index++
      }
      return String(result)
    }
  }

  /**
   * Called from the init block only, before any decoded property is initialised.
   */
  private fun initDecoderTables() {
    cipherKeys = intArrayOf()
    decodeFromBytes = true
    decodeTable = charArrayOf()
    decodeShift = 217
    decodeFromChars = true
  }
}
