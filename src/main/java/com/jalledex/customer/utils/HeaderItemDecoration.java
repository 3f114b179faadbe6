package com.jalledex.customer.utils;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of a list pinned there while its rows scroll under
 * it; the next section's header pushes it up and out. A tap on the pinned header goes to
 * StickyHeaderInterface.onHeaderClick.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** What the list's adapter tells about its sections. */
    public interface StickyHeaderInterface {
        /** the position of the header of the section that itemPosition belongs to */
        int getHeaderPositionForItem(int itemPosition);

        /** the layout the header at headerPosition is drawn with */
        int getHeaderLayout(int headerPosition);

        /** fills a header view made from getHeaderLayout */
        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);

        void onHeaderClick();
    }

    private final StickyHeaderInterface listener;
    private int pinnedHeaderHeight;

    public HeaderItemDecoration(RecyclerView recyclerView, @NonNull StickyHeaderInterface listener) {
        this.listener = listener;
        final GestureDetector tapDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                boolean onHeader = e.getY() <= pinnedHeaderHeight;
                if (onHeader && tapDetector.onTouchEvent(e)) {
                    HeaderItemDecoration.this.listener.onHeaderClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        pinnedHeaderHeight = 0;
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        View header = createHeader(headerPosition, parent);
        pinnedHeaderHeight = header.getHeight();

        View nextHeader = childInContact(parent, header.getBottom(), headerPosition);
        float shift = 0;
        if (nextHeader != null && listener.isHeader(parent.getChildAdapterPosition(nextHeader))) {
            shift = nextHeader.getTop() - header.getHeight();
        }
        c.save();
        c.translate(0, shift);
        header.draw(c);
        c.restore();
    }

    private View createHeader(int headerPosition, RecyclerView parent) {
        View header = LayoutInflater.from(parent.getContext())
                .inflate(listener.getHeaderLayout(headerPosition), parent, false);
        listener.bindHeaderData(header, headerPosition);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        header.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), params.height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /** The row other than the pinned header's own that spans the line y, if any. */
    private View childInContact(RecyclerView parent, int y, int headerPosition) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == headerPosition) {
                continue;
            }
            if (child.getBottom() > y && child.getTop() <= y) {
                return child;
            }
        }
        return null;
    }
}
