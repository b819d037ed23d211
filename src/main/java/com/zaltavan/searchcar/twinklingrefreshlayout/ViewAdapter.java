/*
 * Binds two optional commands in a layout to a TwinklingRefreshLayout. The pull-down refresh runs
 * one command and the pull-up load-more runs the other, through a single listener object.
 */
package com.zaltavan.searchcar.twinklingrefreshlayout;

import android.databinding.BindingAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * Because requireAll is false, either attribute may be left out of the layout. The missing
     * command then arrives as null, so each callback checks for null before it runs its command.
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout twinklingRefreshLayout, final BindingCommand onRefreshCommand, final BindingCommand onLoadMoreCommand) {
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The adapter's default handling runs first, and only then is the bound command
                // executed.
                super.onRefresh(refreshLayout);
                if (onRefreshCommand != null) {

                    onRefreshCommand.execute();
                }
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }
        });
    }
}
