package com.elmevia.neighborhood.web.handler

//handler for all general callbacks
interface BaseHandler {
    /**
     * A single failure path used for both stream errors and rejected statuses.
     */
    fun onFail(error: String)
}
