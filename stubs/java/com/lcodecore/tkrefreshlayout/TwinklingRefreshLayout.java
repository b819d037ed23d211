/*
 * Stand-in for the TwinklingRefreshLayout library: a FrameLayout hosting a list. A pull down at the
 * list's top or startRefresh() calls the listener's onRefresh; a pull up at the list's end or
 * startLoadMore() calls onLoadMore while load-more is enabled and not already loading.
 * No header or footer animation is drawn.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int pullDistance;
    private float downY;
    private boolean pulled;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Posted, so a listener set by data-binding after this call is the one that gets onRefresh.
     */
    public void startRefresh() {
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /**
     * The user's pull-up at the list's end.
     */
    public void startLoadMore() {
        if (!enableLoadmore || loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /**
     * This only clears the flag; the library also closes its header.
     */
    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View list = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulled && list != null) {
                    // The library moves a header with the finger; here a pull past three touch
                    // slops just calls the listener.
                    if (dy > pullDistance && !list.canScrollVertically(-1)) {
                        pulled = true;
                        if (!refreshing) {
                            startRefresh();
                        }
                    } else if (dy < -pullDistance && !list.canScrollVertically(1)) {
                        pulled = true;
                        startLoadMore();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
