package app.media.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind a context (a view's context may wrap it), or null. */
object ActivityProvider {
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
