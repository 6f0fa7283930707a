package com.elmevia.neighborhood.utils

import android.graphics.drawable.Drawable

/**
 * The divider of the product rows inside an order card; same drawing as DividerItemDecoration.
 */
class CustomDividerItemDecoration(divider: Drawable) : DividerItemDecoration(divider)
