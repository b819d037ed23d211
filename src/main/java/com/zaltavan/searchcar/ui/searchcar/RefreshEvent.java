/*
 * Carries one flag, false by default, marking a load-more rather than a refresh.
 */
package com.zaltavan.searchcar.ui.searchcar;

public class RefreshEvent {
    public boolean isLoadMore = false;
}
