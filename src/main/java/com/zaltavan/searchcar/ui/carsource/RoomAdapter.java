/*
 * Each row inflates item_room and puts one reason string into its tv_room text; BaseQuickAdapter
 * calls convert once per row with the string at that row's position.
 */
package com.zaltavan.searchcar.ui.carsource;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavan.searchcar.R;

/**
 * Rows of the report reasons: one text per row.
 */
public class RoomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RoomAdapter() {
        super(R.layout.item_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_room, item);
    }
}
