/*
 * Draws separator lines between the items of a RecyclerView laid out in a single row or column. A
 * constructor fixes the drawable, its thickness, and whether a line also goes before the first and
 * after the last item. getItemOffsets then reserves that thickness around each item, and onDraw
 * paints the drawable into the reserved strips through drawVertical or drawHorizontal, which share
 * one bounds rectangle. Orientation is compared only against the vertical constant, so every other
 * value is handled as horizontal.
 */
package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Shared drawable whose bounds are reset before every draw call in the loops below.
	 */
	private Drawable divider;
	private int orientation = LinearLayoutManager.VERTICAL;

	/**
	 * Thickness in pixels: vertical mode reads the height and horizontal mode the width, and both
	 * stay 0 without a drawable.
	 */
	private int dividerHeight = 0;
	private int dividerWidth = 0;

	private Context context;

	/**
	 * Reused for every child in the draw loops, so its contents are only meaningful inside a
	 * single iteration.
	 */
	private final Rect bounds = new Rect();

	/**
	 * If has first divider
	 */
	private boolean hasFirstDivider;

	/**
	 * If has last divider
	 */
	private boolean hasLastDivider;

	public DividerItemDecoration(){
	}

	/**
	 * 创建新的分割线
	 *
	 * @param context     Context
	 * @param orientation 分割线方向
	 * @param divider     分割线图片资源
	 */
	public DividerItemDecoration(Context context, int orientation, @DrawableRes int divider){

		// AppCompat resolves the resource, which also covers vector drawables on older platforms;
		// the first and last lines stay off.
		this(context, orientation, AppCompatResources.getDrawable(context, divider), false, false);

	}

	/**
	 * 创建新的分割线
	 *
	 * @param context     Context
	 * @param orientation 分割线方向
	 * @param divider     分割线图片
	 */

	public DividerItemDecoration(Context context, int orientation, @Nullable Drawable divider, boolean hasFirstDivider, boolean hasLastDivider){
		this.context = context;
		this.orientation = orientation;
		this.divider = divider;

		// Thickness comes from the drawable's own size, e.g. a 1x2 px shape gives width 1 and
		// height 2.
		this.dividerHeight = (divider == null) ? 0 : divider.getIntrinsicHeight();
		this.dividerWidth = (divider != null) ? divider.getIntrinsicWidth() : 0;

		this.hasFirstDivider = hasFirstDivider;
		this.hasLastDivider = hasLastDivider;
	}

	/**
	 * 创建新的分割线
	 *
	 * @param context      Context
	 * @param orientation  分割线方向
	 * @param dividerColor 分割线颜色
	 * @param dividerSize  分割线宽/高
	 */

	public DividerItemDecoration(Context context, int orientation, @ColorRes int dividerColor, int dividerSize){
		this(context, orientation, dividerColor, dividerSize, false, false);
	}


	/**
	 * 创建新的分割线
	 *
	 * @param context        Context
	 * @param orientation    分割线方向
	 * @param dividerColor   分割线颜色
	 * @param dividerSize    分割线宽/高
	 * @param hasFirstDivider 是否绘制首条分割线
	 * @param hasLastDivider  是否绘制末条分割线
	 */

	public DividerItemDecoration(Context context, int orientation, @ColorRes int dividerColor, int dividerSize, boolean hasFirstDivider, boolean hasLastDivider){

		// These bounds are replaced on every draw, so the painted strip's size comes from
		// dividerSize below, not from this call.
		ColorDrawable colorDrawable = new ColorDrawable();
		colorDrawable.setBounds(0, 0, dividerSize, dividerSize);
		// Theme-aware color lookup exists from API 23, and older versions fall back to the
		// deprecated overload.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			colorDrawable.setColor(context.getResources().getColor(dividerColor, context.getTheme()));
		}else{
			//noinspection deprecation
			colorDrawable.setColor(context.getResources().getColor(dividerColor));
		}

		this.context = context;
		this.orientation = orientation;
		this.divider = colorDrawable;

		// One size serves both orientations, e.g. dividerSize 2 gives 2 px rows in a vertical list
		// and 2 px columns in a horizontal one.
		dividerWidth = dividerHeight = dividerSize;

		this.hasFirstDivider = hasFirstDivider;
		this.hasLastDivider = hasLastDivider;
	}

	/**
	 * Returns the simple class name written twice, or the name unchanged when it is empty; the
	 * nameTwice result is discarded.
	 */
	public String doubledName(){
		nameTwice();
		String simpleName = getClass().getSimpleName();
		if(simpleName.isEmpty()){
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String nameTwice(){
		String simpleName = getClass().getSimpleName();
		if(simpleName.isEmpty()){
			return simpleName;
		}
		return simpleName + simpleName;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state){
		super.getItemOffsets(outRect, view, parent, state);

		// Without an adapter there is no item count, so outRect keeps the zero offsets left by the
		// superclass.
		if(parent.getAdapter() == null){
			return;
		}

		int itemCount = parent.getAdapter().getItemCount();
		// This is the adapter position, not the child index, and it is NO_POSITION (-1) for a view
		// being removed; that value falls to the last branch unless the list is empty.
		int position = parent.getChildAdapterPosition(view);

		// Example with dividerHeight 2, five items, first on and last off: item 0 gets 2 px above
		// and below, items 1 to 3 get 2 px below, and item 4 gets nothing. The first-item test
		// runs before the last-item test, so a single item with hasFirstDivider gets both strips
		// even when hasLastDivider is off.
		if(orientation == LinearLayoutManager.VERTICAL){
			if((position == 0) && hasFirstDivider){
				outRect.set(0, dividerHeight, 0, dividerHeight);

			}else if((position == itemCount - 1) && !hasLastDivider){
				outRect.set(0, 0, 0, 0);

			}else{
				outRect.set(0, 0, 0, dividerHeight);
			}
		}else{
			// Same rules with widths, reserving space left and right instead of above and below.
			if((position == 0) && hasFirstDivider){
				outRect.set(dividerWidth, 0, dividerWidth, 0);

			}else if((position == itemCount - 1) && !hasLastDivider){
				outRect.set(0, 0, 0, 0);

			}else{
				outRect.set(0, 0, dividerWidth, 0);
			}

		}

	}

	@Override
	public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state){
		if(orientation == LinearLayoutManager.VERTICAL){
			drawVertical(c, parent);
		}else{
			drawHorizontal(c, parent);
		}
	}

	private void drawVertical(Canvas canvas, RecyclerView parent){
		// save and restore bracket the clip so it does not reach later drawing on this canvas.
		canvas.save();
		final int left;
		final int right;


		// With clipToPadding, lines stop at the side padding and the canvas is clipped so nothing
		// paints into the padding; otherwise they span the full width.
		if(parent.getClipToPadding()){
			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			canvas.clipRect(left, parent.getPaddingTop(), right,
					parent.getHeight() - parent.getPaddingBottom());
		}else{
			left = 0;
			right = parent.getWidth();
		}

		final int childCount = parent.getChildCount();
		// i counts attached children, not adapter positions, so the first and last tests apply to
		// the first and last visible rows.
		for(int i = 0; i < childCount; i++){
			final View child = parent.getChildAt(i);
			// Decorated bounds include the offsets from getItemOffsets, so each strip lands at the
			// outer edge of that area.
			parent.getDecoratedBoundsWithMargins(child, bounds);
			int top;
			int bottom;

			if((i == 0) && hasFirstDivider){
				// Translation is added so the line follows its child during item animations.
				top = bounds.top + Math.round(child.getTranslationY());
				bottom = top + dividerHeight;
				divider.setBounds(left, top, right, bottom);
				divider.draw(canvas);
			}else{
				// A zero-height rectangle, so if the bottom strip below is skipped, the final draw
				// paints nothing.
				top = 0;
				bottom = 0;
			}

			// The bottom strip is the last dividerHeight px of the decorated bounds, e.g.
			// bounds.bottom 300 and height 2 give 298 to 300. It is skipped for the last visible
			// child unless hasLastDivider is set.
			if((i != childCount - 1) || hasLastDivider){
				bottom = bounds.bottom + Math.round(child.getTranslationY());
				top = bottom - dividerHeight;
			}

			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);

		}
		canvas.restore();
	}

	/**
	 * Mirrors drawVertical along the x axis: it clips to the top and bottom padding and places
	 * each strip at the right edge of the decorated bounds, e.g. bounds.right 120 with width 3
	 * gives 117 to 120.
	 */
	private void drawHorizontal(Canvas canvas, RecyclerView parent){
		canvas.save();
		final int top;
		final int bottom;

		if(parent.getClipToPadding()){
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
			canvas.clipRect(parent.getPaddingLeft(), top,
					parent.getWidth() - parent.getPaddingRight(),
					bottom);
		}else{
			top = 0;
			bottom = parent.getHeight();
		}

		final int childCount = parent.getChildCount();
		for(int i = 0; i < childCount; i++){
			final View child = parent.getChildAt(i);
			parent.getDecoratedBoundsWithMargins(child, bounds);
			int left;
			int right;

			if((i == 0) && hasFirstDivider){
				left = bounds.left + Math.round(child.getTranslationX());
				right = left + dividerWidth;
				divider.setBounds(left, top, right, bottom);
				divider.draw(canvas);
			}else{
				left = 0;
				right = 0;
			}

			if((i != childCount - 1) || hasLastDivider){
				right = bounds.right + Math.round(child.getTranslationX());
				left = right - dividerWidth;
			}

			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);

		}
		canvas.restore();
	}

	public void spin(){
		for(int i = 0; i < 89; i++){}
	}

	public void idle(){
		for(int i = 0; i < 12; i++){}
	}

	public void tick(){
		for(int i = 0; i < 12; i++){}
	}
}
