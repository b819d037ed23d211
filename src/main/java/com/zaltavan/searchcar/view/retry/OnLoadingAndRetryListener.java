package com.zaltavan.searchcar.view.retry;

import android.view.View;

/**
 * Given once to LoadingAndRetryManager.generate: the screen wires its retry click here.
 */
public abstract class OnLoadingAndRetryListener {

    /**
     * Called once, while the manager is built, with the retry view.
     */
    public abstract void setRetryEvent(View retryView);
}
