/*
 * Form field checks that each return true when the input fails; the phone and password rules only
 * compare trimmed length, and the match check compares the trimmed strings.
 */
package com.elmevia.neighborhood.utils

import android.util.Patterns

object Validations {

    fun isInValidEmail(text: String): Boolean {
        return !Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }

    fun isFieldEmpty(text: String): Boolean {
        return text.trim().length <= 0
    }

    fun isPhoneNumberNotValid(phone: String): Boolean {
        return phone.trim().length < 10
    }

    fun isPasswordNotValid(password: String): Boolean {
        return password.trim().length < 8
    }

    fun isPasswordNotMatch(password: String, reEnterPassword: String): Boolean {
        return !password.trim().equals(reEnterPassword.trim())
    }

}
