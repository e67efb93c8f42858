/*
 * Carries an institution's display data (name, description, brand list, link and optional logo
 * sources) between screens by writing its fields to an Android Parcel and reading them back in the
 * same order. The companion sets up an 18-entry key array when it first loads. It also holds a
 * routine that runs 16 Feistel-style rounds over pairs of ints, under a shared lock, to produce
 * text.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import crypto.CipherState2

data class InstitutionNavArgs(
  val name: String,
  val description: String,
  val brands: List<String>,
  val link: String,
  override var bitmapImage: Bitmap? = null,
  override var rawImageBase64: String? = null,
  override var drawableRes: Int? = null,
  override val brand: String = ""
) : IBrandLogo, Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Field order here must match createFromParcel exactly. drawableRes is written as a flag, 1 when
   * present or 0 when absent, and the value follows only when the flag is 1.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(description)
    parcel.writeStringList(brands)
    parcel.writeString(link)
    parcel.writeParcelable(bitmapImage, flags)
    parcel.writeString(rawImageBase64)
    drawableRes?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: kotlin.run { parcel.writeInt(0) }
    parcel.writeString(brand)
  }

  class Creator : Parcelable.Creator<InstitutionNavArgs> {
    /**
     * Reads in write order, and the !! reads throw if a non-null field is missing. For example, a
     * flag of 1 followed by 42 gives drawableRes 42, while a flag of 0 gives null and no further
     * int is read.
     */
    override fun createFromParcel(parcel: Parcel) = InstitutionNavArgs(
      name = parcel.readString()!!,
      description = parcel.readString()!!,
      brands = parcel.createStringArrayList()!!,
      link = parcel.readString()!!,
      bitmapImage = parcel.readParcelable(InstitutionNavArgs::class.java.classLoader),
      rawImageBase64 = parcel.readString(),
      drawableRes = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
      brand = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<InstitutionNavArgs?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Runs when the companion initializes, so cipherKeys is assigned before decryptText reads it.
     */
    init {
      initCipherKeys()
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InstitutionNavArgs> = Creator()

    private lateinit var cipherKeys: IntArray

    private fun initCipherKeys() {
      // Placeholder key schedule: 16 round keys plus 2 output whitening keys
      val values = IntArray(18)
      cipherKeys = values
    }

    /**
     * Each pass takes two ints as one block, split into 32-bit left and right halves, and yields
     * four chars. keys.size must be even. For example, 4 ints give 8 chars, and only the first
     * length of them are returned.
     */
    private fun decryptText(length: Int, keys: IntArray): String {
      // CipherState2 fields are shared mutable state, so the lock stops concurrent calls from
      // interleaving.
      synchronized(CipherState2.lock) {
        val decryptedBytes = CharArray(4)
        val resultText = CharArray(keys.size shl 1)
        // The clone gives each call its own working copy for expandKeys.
        val tempKeys = cipherKeys.clone()

        CipherState2.counter = 0

        while (CipherState2.counter < keys.size) {
          decryptedBytes[0] = (keys[CipherState2.counter] shr 16).toChar()
          decryptedBytes[1] = keys[CipherState2.counter].toChar()
          decryptedBytes[2] = (keys[CipherState2.counter + 1] shr 16).toChar()
          decryptedBytes[3] = keys[CipherState2.counter + 1].toChar()

          CipherState2.left = (decryptedBytes[0].code shl 16) + decryptedBytes[1].code
          CipherState2.right = (decryptedBytes[2].code shl 16) + decryptedBytes[3].code

          CipherState2.expandKeys(tempKeys)

          var subkeyIndex = 0
          // Each of the 16 rounds XORs left with a subkey, mixes roundFunction(left) into right,
          // and then swaps the halves.
          while (subkeyIndex < 16) {
            CipherState2.left = CipherState2.left xor tempKeys[subkeyIndex]
            CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right

            val temp = CipherState2.left
            CipherState2.left = CipherState2.right
            CipherState2.right = temp
            subkeyIndex++
          }

          // Undoes the final round's swap before the halves are whitened with subkeys 16 and 17.
          val swapTemp = CipherState2.left
          CipherState2.left = CipherState2.right
          CipherState2.right = swapTemp

          CipherState2.right = CipherState2.right xor tempKeys[16]
          CipherState2.left = CipherState2.left xor tempKeys[17]

          decryptedBytes[0] = (CipherState2.left ushr 16).toChar()
          decryptedBytes[1] = CipherState2.left.toChar()
          decryptedBytes[2] = (CipherState2.right ushr 16).toChar()
          decryptedBytes[3] = CipherState2.right.toChar()

          CipherState2.expandKeys(tempKeys)

          resultText[CipherState2.counter shl 1] = decryptedBytes[0]
          resultText[(CipherState2.counter shl 1) + 1] = decryptedBytes[1]
          resultText[(CipherState2.counter shl 1) + 2] = decryptedBytes[2]
          resultText[(CipherState2.counter shl 1) + 3] = decryptedBytes[3]

          CipherState2.counter += 2
        }

        // length must not exceed twice keys.size.
        return String(resultText, 0, length)
      }
    }
  }
}
