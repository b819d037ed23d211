package com.zaltavan.searchcar.view.retry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltavan.searchcar.R;

/**
 * Holds a content view, a loading view and a retry view; one of them is shown at a time.
 * The content is only made invisible, so the area keeps its size while loading or failed.
 */
public class LoadingAndRetryLayout extends FrameLayout {

    private View mContentView;
    private View mLoadingView;
    private View mRetryView;

    public LoadingAndRetryLayout(Context context, View contentView) {
        super(context);
        mContentView = contentView;
        // Order of adding: the content at the bottom, then loading, then retry on top.
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.base_loading, this, false);
        addView(mLoadingView);
        mRetryView = inflater.inflate(R.layout.base_retry, this, false);
        addView(mRetryView);
        // The layout starts by showing its content.
        showContent();
    }

    public View getRetryView() {
        return mRetryView;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showRetry() {
        show(mRetryView);
    }

    public void showContent() {
        show(mContentView);
    }

    private void show(View view) {
        // INVISIBLE rather than GONE, so the content keeps its measured space. The other two views
        // leave the layout when hidden.
        mContentView.setVisibility(view == mContentView ? View.VISIBLE : View.INVISIBLE);
        mLoadingView.setVisibility(view == mLoadingView ? View.VISIBLE : View.GONE);
        mRetryView.setVisibility(view == mRetryView ? View.VISIBLE : View.GONE);
    }
}
