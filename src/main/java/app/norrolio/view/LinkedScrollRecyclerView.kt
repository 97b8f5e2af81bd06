/*
 * Keeps every LinkedScrollRecyclerView in the process scrolling together. Each instance adds
 * itself to one shared list from its constructor and attaches one shared listener. When any
 * registered view reports a scroll, that listener replays the same pixel deltas on all the others.
 */
package app.norrolio.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 联动滚动的 RecyclerView
 */
class LinkedScrollRecyclerView : NorroLioRecyclerView {
    /*************************Sync*************************/
    companion object {
        /**
         * 需要联动的 view 列表
         */
        private val allViews: ArrayList<LinkedScrollRecyclerView> = arrayListOf()

        /**
         * 相互映射的view队列会触发的滚动同步
         */
        private val norroLioListener = object : (View, Int, Int, Int, Int) -> Unit {
            // Only dx and dy are replayed and offsetX and offsetY are ignored, so all views move
            // by equal pixels.
            override fun invoke(view: View, offsetX: Int, dx: Int, offsetY: Int, dy: Int) {
                // Detaching first is needed because scrollBy on a follower fires its onScrolled,
                // which would call this listener again and bounce the scroll between views without
                // end. Here `this` is the same object as norroLioListener, so the matching entry
                // is the one removed.
                for (v in allViews) v.removeNorroLioListener(this)
                for (v in allViews) if (v != view) v.scrollBy(dx, dy)
                // Reattach afterwards so that the next scroll of any view is synced again.
                for (v in allViews) v.addNorroLioListener(this)
            }
        }

        /**
         * A view registered twice appears twice in the list and gets the listener twice.
         */
        fun register(view: LinkedScrollRecyclerView) {
            allViews.add(view)
            view.addNorroLioListener(norroLioListener)
        }
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        register(this)
    }

    open fun idleShortly() {
        for (idx in 0 until 76) {
        }
    }

    /**
     * Returns the simple class name written twice and discards the result of getSimpleNameLinked.
     */
    open fun getSimpleNameReflected(): String {
        this.getSimpleNameLinked()
        val samaraDove = javaClass.simpleName
        return if (samaraDove.isEmpty()) {
            samaraDove
        } else {
            samaraDove + samaraDove
        }
    }

    override fun onSyncEvent() {

    }

    open fun idleAwhile() {
        for (idx in 0 until 58) {
        }
    }

    open fun getSimpleNameLinked(): String {
        val vortexBee = javaClass.simpleName
        return if (vortexBee.isEmpty()) {
            vortexBee
        } else {
            vortexBee + vortexBee
        }
    }

    open fun getSimpleNameMirrored(): String {
        this.getSimpleNameReflected()
        val indigoWhale = javaClass.simpleName
        return if (indigoWhale.isEmpty()) {
            indigoWhale
        } else {
            indigoWhale + indigoWhale
        }
    }
}
