/*
 * Lists image files already saved on the device as thumbnails, with three actions for each: open a
 * preview, open the map editor on it, or show a bottom sheet with its full path and share and edit
 * rows. Each action passes the file's absolute path to the next activity as an Intent extra:
 * "asset_path" for the preview and "imgPath" for the editor. Sharing goes through a FileProvider
 * content URI, so the receiving app can read the file. Permission requests go to the hosting
 * activity, so the context given to the constructor must be an Activity.
 */
package com.example.maphouseapp.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.maphouseapp.R;
import com.example.maphouseapp.activities.BaseActivity;
import com.example.maphouseapp.activities.CreateMapActivity;
import com.example.maphouseapp.activities.PreviewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MyMapsAdapter extends RecyclerView.Adapter<MyMapsAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference. Changes the caller makes appear only after it
     * notifies the adapter.
     */
    ArrayList<File> list;
    Context context;
    String assetPath;
    String subCat;

    public MyMapsAdapter(ArrayList<File> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Each pass writes only the bytes actually
     * read, so a short last chunk adds no stale buffer data. Neither stream is closed here; the
     * callers' try-with-resources blocks close them.
     */
    private void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
    }

    private void showBottomSheetDialog(File model) {


        // Uses the same options layout as the template list. Views that layout lacks come back as
        // null from findViewById, which is why each one is null-checked below.
        BottomSheetDialog bSheetDialog = new BottomSheetDialog(context, R.style.TransparentDialog);
        View view = View.inflate(context, R.layout.bottomsheet_options, null);

        bSheetDialog.setContentView(view);
        bSheetDialog.setCanceledOnTouchOutside(true);

        LinearLayout shareLayout = bSheetDialog.findViewById(R.id.shareLinearLayout);
        LinearLayout editLayout = bSheetDialog.findViewById(R.id.editLinearLayout);
        LinearLayout download = bSheetDialog.findViewById(R.id.download);
        TextView path = bSheetDialog.findViewById(R.id.tv_path);
        // Hides the download row. This leaves the path text and the share and edit rows as the
        // active parts of this sheet.
        if (download != null) download.setVisibility(View.GONE);
        if (path != null) path.setText(model.getAbsolutePath());
        if (download != null) {
            download.setOnClickListener(v -> {
                if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.S || "S".equals(Build.VERSION.CODENAME))
                        && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    //Permission is not available
                    requestPermission(102);
                }
            });
        }
        // Share passes the File itself; sharingImage turns it into a content URI before starting
        // the chooser.
        if (shareLayout != null) shareLayout.setOnClickListener(v -> sharingImage(model));

        if (editLayout != null)
            editLayout.setOnClickListener(v -> {
                // Does the same as the row's edit icon: it opens the editor with this file's
                // absolute path under "imgPath".
                Intent intent = new Intent(context, CreateMapActivity.class);
                intent.putExtra("imgPath", model.getAbsolutePath());
                context.startActivity(intent);
            });

        bSheetDialog.show();

    }

    /**
     * Copies an asset to <external storage root>/<app_name>/<subCat>/<subCat>_<displayId>. A
     * copy that already exists is reported and left unchanged. Any IOException is shown in a toast
     * that names the asset.
     */
    void downloadFile(String asset, String displayId) {
        AssetManager mgr = context.getAssets();

        try (InputStream in_s = mgr.open(asset)) {

            String appPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/" + subCat;

            FileUtils.createOrExistsDir(appPath);
            File appFile = new File(appPath, subCat + "_" + displayId);
            if (FileUtils.isFileExists(appFile)) {
                ToastUtils.showShort("Already previously saved to: " + appPath);
                return;
            }
            FileUtils.createOrExistsFile(appFile);
            try (OutputStream outputStream = new FileOutputStream(appFile)) {
                copyFile(in_s, outputStream);
                outputStream.flush();
            }

            ToastUtils.showShort("Saved to " + appFile.getAbsolutePath());

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("Failed to copy asset file: " + asset, e);
        }

    }

    void downloadFileFor10(String asset, String displayId) {
        AssetManager mgr = context.getAssets();

        try (InputStream in_s = mgr.open(asset)) {

            String appPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/" + subCat;

            FileUtils.createOrExistsDir(appPath);
            File appFile = new File(appPath, subCat + "_" + displayId);
            if (FileUtils.isFileExists(appFile)) {
                ToastUtils.showShort("Already previously saved to: " + appPath);
                return;
            }
            FileUtils.createOrExistsFile(appFile);
            try (OutputStream outputStream = new FileOutputStream(appFile)) {
                copyFile(in_s, outputStream);
                outputStream.flush();
            }

            ToastUtils.showShort("Saved to " + appFile.getAbsolutePath());

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("Failed to copy asset file: " + asset, e);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the position from the holder, which matches the bound row at this point.
        final File model = list.get(holder.getAdapterPosition());

        // Glide loads the thumbnail straight from the File, with no asset URL involved.
        Glide.with(context).load(model).into(holder.tempimg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preview tap in this list raises the shared static counter on BaseActivity.
                // The edit icon below does not raise it.
                BaseActivity.adsCounter++;
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtra("asset_path", model.getAbsolutePath());
                context.startActivity(intent);
            }
        });

        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CreateMapActivity.class);
                intent.putExtra("imgPath", model.getAbsolutePath());
                context.startActivity(intent);
            }
        });

        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info icon opens the sheet for this file, showing its absolute path.
                showBottomSheetDialog(model);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TemplateAdapter inflates the same item_template layout, so the row layout must provide
        // tempimg, iv_edit and iv_info for both adapters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_template, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Asks for write and read external storage in one request. The result arrives in the hosting
     * activity's onRequestPermissionsResult under the given code. The cast throws
     * ClassCastException if the context is not an Activity.
     */
    public void requestPermission(int code) {
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, code);
    }

    void shareIntent(String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        context.startActivity(shareIntent);
    }

    /**
     * Does nothing for a null file. The authority is the package name plus ".provider", which must
     * match a FileProvider declared in the manifest. The file must also lie under a path that
     * provider exposes, or getUriForFile throws IllegalArgumentException. The intent carries the
     * image URI plus a text store link for this package, and a chooser lets the user pick the
     * target app.
     */
    public void sharingImage(File file) {
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, "Sharing via.."));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder so that binding does no findViewById calls.
         */
        ImageView tempimg, ivInfo, ivEdit;

        public ViewHolder(View itemView) {
            super(itemView);

            tempimg = itemView.findViewById(R.id.tempimg);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            ivInfo = itemView.findViewById(R.id.iv_info);

        }
    }


}
