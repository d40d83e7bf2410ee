/*
 * Shows a grid of Integer entries, each loaded into one ImageView with Glide, and opens a
 * full-screen viewer for the tapped one with that Integer as the "clickedImageID" extra.
 */
package com.example.maphouseapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maphouseapp.R;
import com.example.maphouseapp.activities.BaseActivity;
import com.example.maphouseapp.activities.FullScreenImageViewActivity;

import java.util.ArrayList;

public class AITemplatesGridAdapter extends RecyclerView.Adapter<AITemplatesGridAdapter.ViewHolder> {


    ArrayList<Integer> list;
    Context context;

    public AITemplatesGridAdapter(ArrayList<Integer> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.lv_ai_templates_grid, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.ivLogo.setClipToOutline(true);

        // Glide treats an Integer source as a resource id.
        Glide.with(context).load(list.get(position)).into(holder.ivLogo);
        // The bind position is kept in the tag so the click reads the matching list entry.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {

            // Each tap increments the shared static counter before navigating.
            BaseActivity.adsCounter++;
            Intent showImage = new Intent(context, FullScreenImageViewActivity.class);
            // The Integer is passed without unboxing, so Java picks the Serializable overload of
            // putExtra.
            showImage.putExtra("clickedImageID", list.get((int) view.getTag()));
            context.startActivity(showImage);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // <-------------View Holder class----------->
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);

        }
    }

}
