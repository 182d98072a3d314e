/*
 * Gives each grid cell offsets so that every gap, including the outer edges, is 8dp wide.
 */
package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtils;

/**
 * Even gaps around and between the cells of a grid, the outer ones as wide as the inner ones.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        this.spacing = DisplayUtils.dpToPx(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up part of the spacing on its left and adds part on its right. With
        // spanCount 3 and spacing 24px, column 0 gets 24 left and 8 right, column 1 gets 16 and
        // 16, and column 2 gets 8 and 24. Every inner gap then adds up to 24, and so do both
        // edges.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top gap; after that, each row's bottom gap is the gap above
        // the next row.
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
