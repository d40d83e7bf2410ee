/*
 * Renders a row of crop options and tracks one selected row. Each option has a title, an optional
 * icon from the crop asset folder and an optional fixed card size. The selected index starts at -1
 * and becomes 1 on the first bind, so the second option is highlighted before any tap. A tap
 * reports the option id and position to the OnClickedCrop callback, moves the selection and
 * rebinds every row. getItemViewType returns the position, so each row gets its own view type.
 */
package com.example.maphouseapp.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maphouseapp.R;
import com.example.maphouseapp.activities.CropOptionsModel;
import com.example.maphouseapp.activities.OnClickedCrop;

import java.util.List;

import simplecropview.CropImageView;

public class Adapter_Rv_CropFragment extends RecyclerView.Adapter<Adapter_Rv_CropFragment.ViewHolder> {

    private final Context context;
    private final List<CropOptionsModel> cropOptionsList;
    private final CropImageView mCropView;
    private final OnClickedCrop onClickedCrop;
    /**
     * -1 means no bind has run yet; a value of 0 or more is the adapter position to highlight.
     */
    private int selected = -1;

    public Adapter_Rv_CropFragment(Context context, List<CropOptionsModel> cropOptionsList,
                                   CropImageView cropView, OnClickedCrop onClickedCrop) {
        this.context = context;
        this.cropOptionsList = cropOptionsList;
        this.mCropView = cropView;
        this.onClickedCrop = onClickedCrop;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_crop_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CropOptionsModel cropModel = cropOptionsList.get(position);
        holder.tv_title.setText(cropModel.getTitle());

        // An icon value of exactly ".png" loads nothing; any other value is read from assets/crop.
        if (!cropModel.getIcon().equals(".png"))
            Glide.with(context).load("file:///android_asset/crop/" + cropModel.getIcon()).
                    into(holder.iv_icon);

        // The card is resized only when both sizes are non-zero. The width and height passed to
        // the constructor are replaced right away, so the model values, in pixels, decide the
        // size.
        if (cropModel.getWidth() != 0 && cropModel.getHeight() != 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    holder.cv_bg.getWidth(),
                    holder.cv_bg.getHeight());
            layoutParams.height = cropModel.getHeight();
            layoutParams.width = cropModel.getWidth();
            holder.cv_bg.setLayoutParams(layoutParams);
        }

        // Example: on a fresh adapter, the first bind at position 0 sets selected to 1, so
        // position 1 matches below and gets the accent colour.
        if (selected == -1)
            selected = 1;
        if (selected == position) {

            // The selected row gets the accent colour on its card and title; the icon is tinted
            // white in both branches.
            int color = context.getResources().getColor(R.color.colorAccent);
            holder.cv_bg.setCardBackgroundColor(color);
            holder.tv_title.setTextColor(color);
            holder.iv_icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);

        } else {
            int color = context.getResources().getColor(R.color.white);
            holder.cv_bg.setCardBackgroundColor(color);
            holder.tv_title.setTextColor(color);
            holder.iv_icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        }

        // Circle options get a 52 px corner radius on the card.
        if (cropModel.getTitle().equals("Circle"))
            holder.cv_bg.setRadius(52);

        holder.itemView.setOnClickListener(view -> {
            // The callback gets the model id and the holder's current position before the
            // selection moves.
            onClickedCrop.itemId(cropModel.getId(), holder.getAdapterPosition());
            selected = holder.getAdapterPosition();
            cropModel.setSelected(true);
            // A full rebind is needed because both the old and the new selected rows change
            // colour.
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        return cropOptionsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type per position means holders are never reused across positions, so
        // state set on one row's views, such as size or radius, stays with that row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        CardView cv_bg;
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_bg_row_crop);
            cv_bg = itemView.findViewById(R.id.cv_bg_row_crop);
            tv_title = itemView.findViewById(R.id.tv_bg_row_crop);
        }
    }
}
