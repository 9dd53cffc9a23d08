/*
 * Each call to wrap allocates a new wrapper whose getBaseContext returns the context passed in,
 * and every call delegates to that context.
 */
package app.context

import android.content.Context
import android.content.ContextWrapper

/**
 * Base context of every BaseActivity. BaseActivity.attachBaseContext passes the new base context
 * through wrap before handing it to super, so this is the one place to adjust it. For now it only
 * wraps the context and changes nothing.
 */
class BaseContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context): ContextWrapper = BaseContextWrapper(context)
    }
}
