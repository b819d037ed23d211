/*
 * Shows a list of image URLs as swipeable pages. setImageViewList copies the URLs into mUrls and
 * installs a fresh ImagesAdapter. The adapter creates an ImageView for each page on demand and
 * removes it when the pager drops that page.
 */
package com.zaltavan.searchcar.view.preview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of images: one page per URL, each loaded with Glide.
 */
public class ImagesViewPager extends ViewPager {

    private final List<String> mUrls = new ArrayList<>();
    /**
     * Read each time a page is created, so pages already built keep the type they had.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;

    public ImagesViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scale type of the page images; set it before setImageViewList.
     */
    public void setImageType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    /**
     * Shows these URLs from the first page on; null or empty shows no page.
     */
    public void setImageViewList(List<String> urls) {
        // The URLs are copied rather than kept, so later changes to the caller's list can't change
        // getCount behind the adapter.
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        setAdapter(new ImagesAdapter());
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key returned by instantiateItem is the ImageView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(mScaleType);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide.with on the container's context ties the load to that context's lifecycle.
            Glide.with(container.getContext()).load(mUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ImageView made in instantiateItem, so removing it frees the page.
            container.removeView((View) object);
        }
    }
}
