package com.zaltavan.searchcar.view.retry;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a LoadingAndRetryLayout in the place of a content view: the layout takes the content's
 * position and layout params in its parent and holds the content, a loading view and a retry view.
 */
public class LoadingAndRetryManager {

    private LoadingAndRetryLayout mLoadingAndRetryLayout;

    private LoadingAndRetryManager(View contentView, OnLoadingAndRetryListener listener) {
        // The content must already sit in a ViewGroup; otherwise parent is null and this throws.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeView(contentView);
        mLoadingAndRetryLayout = new LoadingAndRetryLayout(contentView.getContext(), contentView);
        // Same index and params, so the layout takes exactly the content's place in its parent.
        parent.addView(mLoadingAndRetryLayout, index, params);
        // The listener is optional; without it, nothing wires a click on the retry view.
        if (listener != null) {
            listener.setRetryEvent(mLoadingAndRetryLayout.getRetryView());
        }
    }

    /**
     * target is the content view, which must sit in a parent already.
     */
    public static LoadingAndRetryManager generate(Object target, OnLoadingAndRetryListener listener) {
        // target must be a View; anything else fails the cast.
        return new LoadingAndRetryManager((View) target, listener);
    }

    public void showLoading() {
        mLoadingAndRetryLayout.showLoading();
    }

    public void showRetry() {
        mLoadingAndRetryLayout.showRetry();
    }

    public void showContent() {
        mLoadingAndRetryLayout.showContent();
    }
}
