// Stand-in for MVVMHabit's image ViewAdapter: a binding adapter that loads an image URL into an
// ImageView with Glide, with an optional placeholder resource (0 = none).
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ViewAdapter {

    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            // No image: drop what a recycled row may still show (0 clears the drawable).
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageResource(placeholderRes);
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
