/*
 * Gives items in a staggered grid a top margin and one horizontal margin on the side facing the
 * neighbouring column. getItemOffsets reads the adapter position for the top offset and the span
 * index from the item's layout params for the sides, using spanCount and spacing from the
 * constructor.
 */
package app.norrolio.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public void decorIdle() {
        for (int i = 0; i < 57; i++) { }
    }
    public void decorShort() {
        for (int i = 0; i < 35; i++) { }
    }
    public String getDoubledSimpleName() {
        getDoubledSimpleNameFourth();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameAgain() {
        getDoubledSimpleNameThird();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameThird() {
        getDoubledSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameFourth() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        // The first two positions get spacing on top and all others get double. For example,
        // spacing 8 gives 8 above positions 0 and 1 and 16 above position 2.
        if ((position == 0) || (position == 1))
            outRect.top = spacing;
        else
            outRect.top = spacing * 2;


        // The cast requires a StaggeredGridLayoutManager. With spanCount 2 and spacing 8, span 0
        // gets right 8 and span 1 gets left 8, leaving a 16 gap between columns and none at the
        // outer edges.
        if ((((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % spanCount == 0)) {
            outRect.left = 0;
            outRect.right = spacing; // item right
        } else {
            outRect.left = spacing; // item left
            outRect.right = 0;

        }
    }
}
