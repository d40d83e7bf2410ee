/*
 * Lists categories with a title, a count and a preview image read from the app's assets, and opens
 * SubCategoryActivity for the tapped one. The asset folder is built from the model's id and
 * subcategory id, and the preview adds the display id as the file name. The same folder path goes
 * to the next screen as "asset_path", with the subcategory id as "subtype".
 */
package com.example.maphouseapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maphouseapp.R;
import com.example.maphouseapp.activities.BaseActivity;
import com.example.maphouseapp.activities.SubCategoryActivity;
import com.example.maphouseapp.models.CategoryModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {


    ArrayList<CategoryModel> list;
    Context context;

    public CategoryAdapter(ArrayList<CategoryModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The model read here is the one the click listener later uses.
        final CategoryModel categoryModel = list.get(holder.getAdapterPosition());
        holder.tvTitleCategory.setText(categoryModel.getSubcategoryId());
        // Concatenating with "" makes the value a String, so setText never treats a numeric count
        // as a resource id.
        holder.tvCount.setText("" + categoryModel.getCount());

        Glide.with(context).load("file:///android_asset/" + categoryModel.getId() + "/" + categoryModel.getSubcategoryId() + "/" + categoryModel.getDisplayId()).into(holder.tempimg);

        holder.itemView.setOnClickListener(view -> {

            // Each tap increments the shared static counter before navigating.
            BaseActivity.adsCounter++;
            Intent intent = new Intent(context, SubCategoryActivity.class);
            intent.putExtra("subtype", categoryModel.getSubcategoryId());
            // The folder path, without the display file name.
            intent.putExtra("asset_path", categoryModel.getId() + "/" + categoryModel.getSubcategoryId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // <-------------View Holder class----------->
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tempimg;
        TextView tvTitleCategory;
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tempimg = itemView.findViewById(R.id.tempimg);
            tvTitleCategory = itemView.findViewById(R.id.tv_category);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

}
