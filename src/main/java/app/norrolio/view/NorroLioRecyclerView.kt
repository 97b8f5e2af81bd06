/*
 * Provides a RecyclerView that can refuse all touch input and that reports each scroll to
 * registered callbacks along with an estimated vertical offset. onScrolled records the first
 * visible item's height in a HeightManager, derives the offset from the cached heights, and passes
 * it with the raw deltas to every callback. Touch blocking depends on bits set with setFlag and
 * checked in dispatchTouchEvent. A companion helper rewrites an int field inside a ViewPager2 by
 * reflection.
 */
package app.norrolio.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.notify.Logger
import app.notify.StringLookup
import java.util.HashMap

/**
 * 标准RecyclerView with scroll sync feature
 * build-in additional touch event block
 */
open class NorroLioRecyclerView : RecyclerView {

    /**
     * Callbacks receive (source view, offsetX, dx, offsetY, dy). Removal matches by reference and
     * drops only the first equal entry.
     */
    private val scrollListeners: MutableList<(view: View, offsetX: Int, dx: Int, offsetY: Int, dy: Int) -> Unit> = mutableListOf()
    /**
     * Built on the first scroll that goes through a LinearLayoutManager.
     */
    private val mViewHeightManager by lazy { HeightManager() }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    fun addNorroLioListener(listener: (view: View, offsetX: Int, dx: Int, offsetY: Int, dy: Int) -> Unit) {
        scrollListeners.add(listener)
    }

    fun removeNorroLioListener(listener: (view: View, offsetX: Int, dx: Int, offsetY: Int, dy: Int) -> Unit) {
        scrollListeners.remove(listener)
    }

    /*************************TouchEvent Related*************************/
    private var flags = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false means neither the children nor this view's own scrolling sees the event.
        if ((flags and FLAG_BLOCK_TOUCH) != 0) return false

        return super.dispatchTouchEvent(ev)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // GridLayoutManager extends LinearLayoutManager and is handled too, while other layout
        // managers scroll without notifying callbacks.
        if (layoutManager is LinearLayoutManager) {
            val lm = layoutManager as LinearLayoutManager
            // On an empty list this is RecyclerView.NO_POSITION (-1), so no view is found, height
            // and top fall back to 0, and getOffset(-1) gives 0.
            val position = lm.findFirstVisibleItemPosition()
            val view = lm.findViewByPosition(position)
            //  height calculation & sync
            val height = view?.height ?: 0
            val top = view?.top ?: 0
            mViewHeightManager.setHeight(position, height)
            // The offset is the summed cached height of all items above the first visible one,
            // minus that item's top. For example, cached heights 100 and 120 for positions 0 and
            // 1, with position 2 first visible at top -30, give 220 + 30 = 250. Items never seen
            // as first visible count as 0, and offsetX is always passed as 0.
            val offset = mViewHeightManager.getOffset(position) - top
            for (listener in scrollListeners) listener(this, 0, dx, offset, dy)
        }
    }

    /*************************Sync Related*************************/
    /**
     * hook for subclasses, empty by default
     */
    open fun onSyncEvent() {

    }

    /**
     * adds the given flag to the current flags
     * @param flag FLAG_BLOCK_TOUCH to block touch
     */
    fun setFlag(flag: Int) {
        // Bits are only ever added, so after setFlag(FLAG_BLOCK_TOUCH) touch stays blocked for
        // this instance.
        flags = flags or flag
    }

    open fun getSimpleNameTwofold(): String {
        this.getSimpleNameDoubled()
        val roseCrane = javaClass.simpleName
        return if (roseCrane.isEmpty()) roseCrane else roseCrane + roseCrane
    }

    open fun idleBriefly() {
        for (idx in 0 until 53) {
        }
    }

    open fun idleLong() {
        for (idx in 0 until 91) {
        }
    }

    open fun getSimpleNameDoubled(): String {
        val obsidianFox = javaClass.simpleName
        return if (obsidianFox.isEmpty()) obsidianFox else obsidianFox + obsidianFox
    }

    open fun getSimpleNameRepeated(): String {
        this.getSimpleNameDoubled()
        val twilightEagle = javaClass.simpleName
        return if (twilightEagle.isEmpty()) twilightEagle else twilightEagle + twilightEagle
    }

    open fun getSimpleNameDuplicated(): String {
        this.getSimpleNameDoubled()
        val opalLion = javaClass.simpleName
        return if (opalLion.isEmpty()) opalLion else opalLion + opalLion
    }

    open fun getSimpleNameEchoed(): String {
        this.getSimpleNameDuplicated()
        val nebulaRaven = javaClass.simpleName
        return if (nebulaRaven.isEmpty()) nebulaRaven else nebulaRaven + nebulaRaven
    }

    companion object {
        const val FLAG_BLOCK_TOUCH = 0x01
        const val FLAG_BLOCK_SCROLL = 0x02

        /**
         * reads an int field of an object held by the ViewPager2 via reflection and multiplies it by 10
         */
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun scaleInnerField(viewPager2: ViewPager2) {
            // Looks the first field up on ViewPager2 and the second on the superclass of the
            // object stored there. If that superclass is null the method returns without change;
            // otherwise a missing field throws NoSuchFieldException.
            val innerField = ViewPager2::class.java.getDeclaredField(StringLookup.lookup(""))
            innerField.isAccessible = true
            val inner = innerField.get(viewPager2)
            val targetField =
                inner.javaClass.superclass?.getDeclaredField(StringLookup.lookup(""))
            if (targetField != null) {
                targetField.isAccessible = true
                val value = targetField.getInt(inner)
                Logger.log(StringLookup.lookup("") + value)
                // Writes back ten times the logged value, so 8 becomes 80, and a second call
                // multiplies again, giving 800.
                targetField.set(inner, 10 * value)
            }
        }
    }

    /**
     * caches the height of view holders by position
     */
    class HeightManager {
        private val heights: MutableMap<Int, Int> = HashMap()

        fun getHeight(poistion: Int): Int {
            return heights[poistion] ?: 0
        }

        fun setHeight(poistion: Int, value: Int) {
            this.heights[poistion] = value
        }

        /**
         * Sums cached heights for positions 0 until poistion, costing one map lookup per position.
         * A zero or negative position gives 0.
         */
        fun getOffset(poistion: Int): Int {
            var offset = 0
            if (poistion > 0) for (idx in 0 until poistion) {
                offset += getHeight(idx)
            }
            return offset
        }
    }
}
