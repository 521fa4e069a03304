/*
 * Feeds a ViewPager three slider pages. instantiateItem inflates item_image_slider for a position,
 * fills it with the image and caption at that index and adds it to the container, and destroyItem
 * removes it again. The page view itself serves as the key object, which is why isViewFromObject
 * compares by identity.
 */
package com.briravan.udharkhata.login_screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.briravan.udharkhata.R;

/**
 * The login screen's image slider: one page per image, each with its caption.
 */
public class ImageAdapter extends PagerAdapter {

    /**
     * Images and captions are paired by index, so both arrays must keep the same length; getCount
     * looks at images alone.
     */
    private final int[] images = {R.drawable.slider_one, R.drawable.slider_two, R.drawable.slider_three};
    private final String[] captions = {"Keep every credit and payment in one place",
            "Add customers straight from your contacts", "Share statements as PDF"};
    private final Context context;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, because PagerAdapter leaves
        // adding the page to the adapter.
        View page = LayoutInflater.from(context).inflate(R.layout.item_image_slider, container, false);
        ((ImageView) page.findViewById(R.id.imageViewSlider)).setImageResource(images[position]);
        ((TextView) page.findViewById(R.id.textViewSliderCaption)).setText(captions[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
