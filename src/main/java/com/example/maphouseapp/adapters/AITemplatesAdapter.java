/*
 * Binds AI template models into rows that each show one base image and five output images loaded
 * with Glide, and opens a preview screen for the tapped row. onBindViewHolder reads the model,
 * loads the six images and stores the bind position in the row's tag. The click listener uses that
 * tag to fetch the model, serializes it with Gson and passes it as the "clickedModel" extra. Each
 * click also increments the static BaseActivity.adsCounter.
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
import com.example.maphouseapp.activities.AITemplatePreviewActivity;
import com.example.maphouseapp.activities.BaseActivity;
import com.example.maphouseapp.models.AITemplatesModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AITemplatesAdapter extends RecyclerView.Adapter<AITemplatesAdapter.ViewHolder> {

    /**
     * Overwritten on every bind, so it only holds the most recently bound item; the click listener
     * looks the model up by tag instead.
     */
    AITemplatesModel aiTemplatesModel;
    ArrayList<AITemplatesModel> list;
    Context context;

    public AITemplatesAdapter(ArrayList<AITemplatesModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.lv_ai_templates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Uses the holder's adapter position rather than the position argument.
        aiTemplatesModel = list.get(holder.getAdapterPosition());

        // Clipping to the outline makes each image follow the outline shape of its view.
        holder.ivInput.setClipToOutline(true);
        holder.ivOutput1.setClipToOutline(true);
        holder.ivOutput2.setClipToOutline(true);
        holder.ivOutput3.setClipToOutline(true);
        holder.ivOutput4.setClipToOutline(true);
        holder.ivOutput5.setClipToOutline(true);

        // Integer.valueOf turns the base image value into an Integer, which Glide loads as a
        // resource id.
        Glide.with(context).load(Integer.valueOf(aiTemplatesModel.getBaseImg())).into(holder.ivInput);
        // Indexes 0 to 4 are always read, so each model needs at least five images or get throws
        // IndexOutOfBoundsException.
        Glide.with(context).load(aiTemplatesModel.getAllImages().get(0)).into(holder.ivOutput1);
        Glide.with(context).load(aiTemplatesModel.getAllImages().get(1)).into(holder.ivOutput2);
        Glide.with(context).load(aiTemplatesModel.getAllImages().get(2)).into(holder.ivOutput3);
        Glide.with(context).load(aiTemplatesModel.getAllImages().get(3)).into(holder.ivOutput4);
        Glide.with(context).load(aiTemplatesModel.getAllImages().get(4)).into(holder.ivOutput5);

        // The tag carries the bind position to the click listener.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {

            BaseActivity.adsCounter++;
            Intent showImage = new Intent(context, AITemplatePreviewActivity.class);
            // The whole model is sent as a JSON string under "clickedModel".
            showImage.putExtra("clickedModel", new Gson().toJson(list.get((int) view.getTag())));
            context.startActivity(showImage);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // <-------------View Holder class----------->
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivInput, ivOutput1, ivOutput2, ivOutput3, ivOutput4, ivOutput5;
        TextView tvCount;
        TextView tvTitleCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ivInput = itemView.findViewById(R.id.ivInput);
            ivOutput1 = itemView.findViewById(R.id.ivOutput1);
            ivOutput2 = itemView.findViewById(R.id.ivOutput2);
            ivOutput3 = itemView.findViewById(R.id.ivOutput3);
            ivOutput4 = itemView.findViewById(R.id.ivOutput4);
            ivOutput5 = itemView.findViewById(R.id.ivOutput5);

        }
    }

}
