package com.elmevia.neighborhood.view.activity.forgotPassword.view

/*
interface for handling view, interaction between
presenter, view and webservices
 */
interface ForgotPasswordActivityView {

    fun showFeedBackMessage(message: String)

    /**
     * The message is shown while a request runs; every shown path pairs it with hideProgressBar.
     */
    fun showProgressBar(message: String)

    fun hideProgressBar()
}
