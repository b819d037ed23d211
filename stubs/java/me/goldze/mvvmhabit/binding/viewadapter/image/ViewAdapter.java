// Stand-in for MVVMHabit's image ViewAdapter: a binding adapter that loads an image URL into an
// ImageView with Glide, with an optional placeholder resource (0 = none).
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ViewAdapter {

    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        // MVVMHabit leaves the view untouched for an empty URL; here any pending load is cleared.
        if (TextUtils.isEmpty(url)) {
            // No image: stop a load a recycled row may still run, keep what the binding set and
            // show the placeholder only when one is given.
            Drawable shown = imageView.getDrawable();
            Glide.with(imageView.getContext()).clear(imageView);
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(shown);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
