/*
 * Builds screen action identifiers for two tagging formats, using key and affix strings that
 * decrypt produces at call time. getActionIdInGA4 joins three Bundle values and a trimmed screen
 * name into a slash path. getActionIdInGAU rewrites a string and prepends a slash unless the
 * string already starts with a decoded prefix. decrypt keeps its loop state in shared CipherState2
 * fields, so it holds that object's lock for the whole run.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.engagement

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.DebugAnalytics

import cipher.CipherState2

private val keySchedule = intArrayOf()

/**
 * The result is null when screenName or any of the three Bundle values is null. Otherwise, for
 * example, area "a", pageName "p", actionId "x" and trimmed path "home" give "/a/p/x/home".
 */
internal fun Bundle.getActionIdInGA4(screenName: String?): String? {
  val area = getString(decrypt(16 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern())
  val actionId = getString(decrypt(7 - TextUtils.indexOf("", '0', 0, 0), intArrayOf()).intern())
  val pageName = getString(
    decrypt(11 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), intArrayOf()).intern()
  )

  // removePrefix and removeSuffix leave the string unchanged when the affix is absent, and the
  // debug message suffix is stripped before the second suffix.
  val path = screenName
    ?.removePrefix(decrypt((ViewConfiguration.getPressedStateDuration() shr 16) + 1, intArrayOf()).intern())
    ?.removeSuffix(DebugAnalytics.getMessage())
    ?.removeSuffix(decrypt(TextUtils.getOffsetAfter("", 0) + 1, intArrayOf()).intern())

  return if (area != null && pageName != null && actionId != null && path != null) {
    "/$area/$pageName/$actionId/$path"
  } else {
    null
  }
}

/**
 * The prefix test reads the untouched receiver, so the later replacements cannot change whether a
 * slash is prepended.
 */
internal fun String.getActionIdInGAU(): String {
  val containsGAUIdentifiers = this.startsWith(
    decrypt(1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), intArrayOf()).intern()
  )

  // The two replace passes run in order, and the second pass sees the output of the first.
  val modifiedString = this.replace(
    decrypt(ViewConfiguration.getScrollFriction().compareTo(0.0f), intArrayOf()).intern(),
    decrypt(TextUtils.indexOf("", "", 0, 0) + 1, intArrayOf()).intern()
  ).replace(
    decrypt(1 - View.resolveSize(0, 0), intArrayOf()).intern(),
    decrypt(1 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern()
  )

  return if (containsGAUIdentifiers) {
    modifiedString
  } else {
    "/$modifiedString"
  }
}

// Decodes an obfuscated string constant: a 16-round Feistel cipher over pairs of ints.
private fun decrypt(length: Int, data: IntArray): String {
  // Locks because index, left and right are shared CipherState2 fields, and two unlocked calls
  // would overwrite each other's loop state.
  synchronized(CipherState2.lock) {
    val block = CharArray(4)
    // Each pair of input ints yields four chars, so four ints give eight chars.
    val out = CharArray(data.size shl 1)
    // Works on a copy, so reverseKeys never alters keySchedule itself.
    val keys = keySchedule.clone()
    CipherState2.index = 0
    // Advances two ints per block and reads data[index + 1], so data must have even length.
    while (CipherState2.index < data.size) {
      block[0] = (data[CipherState2.index] shr 16).toChar()
      block[1] = data[CipherState2.index].toChar()
      block[2] = (data[CipherState2.index + 1] shr 16).toChar()
      block[3] = data[CipherState2.index + 1].toChar()
      CipherState2.left = (block[0].code shl 16) + block[1].code
      CipherState2.right = (block[2].code shl 16) + block[3].code
      CipherState2.reverseKeys(keys)
      for (round in 0 until 16) {
        CipherState2.left = CipherState2.left xor keys[round]
        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
        val swap = CipherState2.left
        CipherState2.left = CipherState2.right
        CipherState2.right = swap
      }
      // This swap cancels the last round's swap before the closing xors with keys 16 and 17.
      val swap = CipherState2.left
      CipherState2.left = CipherState2.right
      CipherState2.right = swap
      CipherState2.right = swap xor keys[16]
      CipherState2.left = CipherState2.left xor keys[17]
      block[0] = (CipherState2.left ushr 16).toChar()
      block[1] = CipherState2.left.toChar()
      block[2] = (CipherState2.right ushr 16).toChar()
      block[3] = CipherState2.right.toChar()
      CipherState2.reverseKeys(keys)
      out[CipherState2.index shl 1] = block[0]
      out[(CipherState2.index shl 1) + 1] = block[1]
      out[(CipherState2.index shl 1) + 2] = block[2]
      out[(CipherState2.index shl 1) + 3] = block[3]
      CipherState2.index += 2
    }
    // Keeps only the first length chars, so eight decoded chars with length 5 give a five-char
    // string.
    return String(out, 0, length)
  }
}

/**
 * BUSINESS_KEY is internal and visible across the module, while the other two keys are private to
 * this file.
 */
internal const val BUSINESS_KEY = "business"
private const val BUSINESS_CHANNEL_KEY = "business_channel"
private const val ENVIRONMENT_KEY = "environment"
