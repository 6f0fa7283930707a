/*
 * Progress and message callbacks for the reset password screen.
 */
package com.elmevia.neighborhood.view.activity.resetPassword

interface ResetPasswordActivityView {
    fun showProgressBar(message: String)

    fun hideProgressBar()

    fun showFeedBackMessage(message: String)
}
