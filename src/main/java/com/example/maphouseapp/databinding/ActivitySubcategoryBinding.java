/*
 * Binds the activity_subcategory layout, whose root is a LinearLayout, to five child views: an ad
 * container, two ImageViews, a RecyclerView and a title TextView. Instances come from inflate,
 * which creates the view tree and passes its root to bind, or from bind on an existing tree. bind
 * resolves the children in declaration order and stops at the first id it cannot find, throwing
 * with that id's resource name, so a returned binding never holds a null field.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class ActivitySubcategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBuyPro;

    @NonNull
    public final RecyclerView rvCategoryRecycler;

    @NonNull
    public final TextView tvTitle;

    private ActivitySubcategoryBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adViewContainer, @NonNull ImageView ivBack,
            @NonNull ImageView ivBuyPro, @NonNull RecyclerView rvCategoryRecycler,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.ivBack = ivBack;
        this.ivBuyPro = ivBuyPro;
        this.rvCategoryRecycler = rvCategoryRecycler;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout, matching the cast made in bind.
        return rootView;
    }

    @NonNull
    public static ActivitySubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubcategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here; inflate with false returns the inflated root,
        // which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.activity_subcategory, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubcategoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookup order decides which id the error names: if both iv_back and tv_title were
            // missing, the message would name iv_back because it is checked first.
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_buy_pro;
            ImageView ivBuyPro = ViewBindings.findChildViewById(rootView, id);
            if (ivBuyPro == null) {
                break missingId;
            }

            id = R.id.rv_category_recycler;
            // The RecyclerView is only located here; this binding sets no adapter or layout
            // manager on it.
            RecyclerView rvCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoryRecycler == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new ActivitySubcategoryBinding((LinearLayout) rootView, adViewContainer, ivBack,
                    ivBuyPro, rvCategoryRecycler, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
