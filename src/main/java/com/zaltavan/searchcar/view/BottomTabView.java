/*
 * Builds its three tabs in code as equal-width TextViews and keeps them in mTabs in title order,
 * so a tab's index is the position reported to the listener. setSelectedTab recolours every tab
 * and then calls the listener. MainActivity uses it both for taps and to pick the first tab.
 */
package com.zaltavan.searchcar.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavan.searchcar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs of the main screen: 找车, 车源, 我的. The selected tab is drawn in the main colour,
 * the others in gray; a tap selects its tab and tells the listener.
 */
public class BottomTabView extends LinearLayout {

    private static final String[] TITLES = {"找车", "车源", "我的"};

    private final List<TextView> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied into a final local so that each click listener keeps its own tab index.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(ContextCompat.getColor(context, R.color.gray));
            // 12dp converted to pixels for this display; at density 2.0 that is 24 pixels.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(position);
                }
            });
            // Width 0 with weight 1 splits the row's width evenly among the three tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab at position (0 找车, 1 车源, 2 我的) and tells the listener.
     */
    public void setSelectedTab(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.main_color : R.color.gray));
        }
        // The listener is called even when the tab was already selected, and it must be set before
        // the first selection.
        mListener.onTabSelected(position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
