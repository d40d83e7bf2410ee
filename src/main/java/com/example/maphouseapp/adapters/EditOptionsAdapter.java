/*
 * Shows edit options as rows, each with a title and an icon loaded by Glide. A row tap reaches the
 * caller only as a position, through the click interface passed to the constructor. The caller
 * owns both the list and that callback, and maps the position back to its own option.
 */
package com.example.maphouseapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maphouseapp.R;
import com.example.maphouseapp.models.EditOptionModel;
import com.example.maphouseapp.models.OnRvItemClickedInterface;

import java.util.ArrayList;

public class EditOptionsAdapter extends RecyclerView.Adapter<EditOptionsAdapter.ViewHolder> {
    private final ArrayList<EditOptionModel> list;
    private final Context context;
    private final OnRvItemClickedInterface onRvItemClickedInterface;

    public EditOptionsAdapter(ArrayList<EditOptionModel> list, Context context, OnRvItemClickedInterface onRvItemClickedInterface) {
        this.list = list;
        this.context = context;
        this.onRvItemClickedInterface = onRvItemClickedInterface;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Reads the position from the holder instead of the parameter. During binding, both name
        // the same row.
        final EditOptionModel model = list.get(holder.getAdapterPosition());

        holder.tvTitle.setText(model.getTitle());

        // The icon path must hold a numeric drawable resource id as text, because Integer.valueOf
        // throws NumberFormatException on anything else.
        Glide.with(context).load(Integer.valueOf(model.getIconPath())).into(holder.ivIcon);

        holder.itemView.setOnClickListener(v -> {
            // The position is read again when the row is tapped, so the callback gets the row's
            // current place even if items have moved since binding.
            onRvItemClickedInterface.onItemClicked(holder.getAdapterPosition());
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_row_edit_options, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);

        }
    }
}
