// Stand-in for KeyboardWatcher of AzimoLabs' AndroidKeyboardWatcher, which no registry here serves.
// It watches the activity's window (its decor view) for layout changes and tells its listener when the soft
// keyboard covers the window's bottom (onKeyboardShown with the covered height in pixels) and when
// it is gone again (onKeyboardClosed). Like the real one, it needs the window's soft input mode to
// be adjustResize, and throws IllegalArgumentException otherwise.
package com.azimolabs.keyboardwatcher

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

class KeyboardWatcher(activity: Activity) {

    interface OnKeyboardToggleListener {
        fun onKeyboardShown(keyboardSize: Int)
        fun onKeyboardClosed()
    }

    private val rootView: View = activity.window.decorView
    private var listener: OnKeyboardToggleListener? = null
    private var keyboardShown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rootHeight = rootView.height
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        // What lies below the visible frame: the navigation bar, and the keyboard when it shows.
        // A keyboard takes well over a quarter of the window; the bars alone don't.
        val covered = rootHeight - visible.bottom
        if (covered > rootHeight / 4) {
            if (!keyboardShown) {
                keyboardShown = true
                listener?.onKeyboardShown(covered)
            }
        } else if (keyboardShown) {
            keyboardShown = false
            listener?.onKeyboardClosed()
        }
    }

    init {
        @Suppress("DEPRECATION") // adjustResize: deprecated from API 30, still what the app declares
        val resizes = (activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) ==
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        if (!resizes) {
            throw IllegalArgumentException(
                "Activity ${activity.javaClass.simpleName} should have windowSoftInputMode=\"adjustResize\"")
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setListener(listener: OnKeyboardToggleListener) {
        this.listener = listener
    }

    fun destroy() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listener = null
    }
}
