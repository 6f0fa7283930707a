/*
 * Replaces the text a password box displays with a view of the same length whose characters all
 * read '*', while the box keeps the typed text.
 */
package com.elmevia.neighborhood.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Masks every character of a password or code box with '*'.
 */
class MyPasswordTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordCharSequence(source)
    }

    /**
     * Holds the source itself, so length is read from it on each call; subSequence(2, 5) builds
     * "***", and a range with end before start makes repeat throw.
     */
    private class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char = '*'

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = "*".repeat(endIndex - startIndex)

        override fun toString(): String = "*".repeat(length)
    }
}
