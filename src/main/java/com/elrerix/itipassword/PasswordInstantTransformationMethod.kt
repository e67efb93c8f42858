/*
 * Masks the text shown in a password field so every character appears as a bullet at once.
 * getTransformation wraps the live source in a CharSequence whose length follows the source, while
 * every index and range yields bullets.
 */
package com.elrerix.itipassword

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Similar with native PasswordTransformationMethod
 *
 * But truncate password sequence masking with delay character removed.
 *
 */
class PasswordInstantTransformationMethod : PasswordTransformationMethod() {

    private class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override fun get(index: Int): Char = maskCharAt(index)

        override val length: Int
            get() = sourceLength()

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            if (endIndex < startIndex) {
                throw StringIndexOutOfBoundsException()
            } else {
                '•'
                    .toString()
                    .repeat(endIndex - startIndex)
            }

        fun sourceLength() = source.length

        fun maskCharAt(index: Int) = '•'
    }

    override fun getTransformation(source: CharSequence, view: View?): CharSequence =
        PasswordCharSequence(source)

    companion object
}
