/*
 * Feeds an auto image slider with drawable resource ids, starting from four built-in images. The
 * caller can replace the whole list or add and remove single entries. Every change calls
 * notifyDataSetChanged, so the slider rebinds all pages.
 */
package com.example.maphouseapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import autoimageslider.SliderViewAdapter;

import com.bumptech.glide.Glide;
import com.example.maphouseapp.R;

import java.util.ArrayList;

public class SliderAdapter extends
        SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<Integer> mSliderItems = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
        mSliderItems.add(R.drawable.img_ai_slider_a);
        mSliderItems.add(R.drawable.img_ai_slider_b);
        mSliderItems.add(R.drawable.img_ai_slider_c);
        mSliderItems.add(R.drawable.img_ai_slider_d);
    }

    public void renewItems(ArrayList<Integer> sliderItems) {
        // Keeps the caller's list itself, not a copy. Later changes the caller makes to that list
        // reach the slider without any notify call.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // The parameter is a primitive int, so this removes by index, not by Integer value. An
        // index outside 0 to size-1 throws IndexOutOfBoundsException.
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Integer imgPath) {
        this.mSliderItems.add(imgPath);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // Glide.with on the item view ties the load to that view's lifecycle. fitCenter scales the
        // drawable to fit inside the page while keeping its aspect ratio.
        Glide.with(viewHolder.itemView)
                .load(mSliderItems.get(position))
                .fitCenter()
                .into(viewHolder.imageViewBackground);

    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    class SliderAdapterVH extends ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            // Keeps the inflated view in this class's own field; onBindViewHolder passes it to
            // Glide.with.
            this.itemView = itemView;
        }
    }

}
