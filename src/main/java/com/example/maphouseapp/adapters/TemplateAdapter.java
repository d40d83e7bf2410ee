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
import android.util.Log;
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
import com.example.maphouseapp.models.TemplateModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {

    ArrayList<TemplateModel> list;
    Context context;
    /**
     * Asset subfolder that holds this list's images; it forms the prefix of both path forms built
     * in onBindViewHolder.
     */
    String assetPath;
    /**
     * Names both the target folder and the prefix of every saved file name.
     */
    String subCat;

    public TemplateAdapter(ArrayList<TemplateModel> list, Context context, String assetPath, String subCat) {
        this.list = list;
        this.context = context;
        this.assetPath = assetPath;
        this.subCat = subCat;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read in each pass.
     * Callers close both streams with try-with-resources.
     */
    private void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Takes the asset URL for display and editing, the relative asset name for copying, and the
     * display id for naming the saved file.
     */
    private void showBottomSheetDialog(String asset_path, String asset, String displayId) {


        BottomSheetDialog bSheetDialog = new BottomSheetDialog(context, R.style.TransparentDialog);
        View view = View.inflate(context, R.layout.bottomsheet_options, null);

        bSheetDialog.setContentView(view);
        bSheetDialog.setCanceledOnTouchOutside(true);

        LinearLayout shareLayout = bSheetDialog.findViewById(R.id.shareLinearLayout);
        LinearLayout editLayout = bSheetDialog.findViewById(R.id.editLinearLayout);
        LinearLayout download = bSheetDialog.findViewById(R.id.download);
        LinearLayout path = bSheetDialog.findViewById(R.id.path);
        TextView tvPath = bSheetDialog.findViewById(R.id.tv_path);

        // Only releases above API 31 whose codename is not "S" take the Pictures branch. A preview
        // build with codename "S" takes the permission-checked branch. Without permission there,
        // the path text stays unset and a permission request is raised instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S && !"S".equals(Build.VERSION.CODENAME)){
            // Shows the saved copy's path if one exists, otherwise the asset URL; see
            // getAssetPath.
            tvPath.setText(getAssetPath(asset_path, displayId, true));
        }else if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            //Permission Granted
            tvPath.setText(getAssetPath(asset_path, displayId, false));
        } else {
            //Permission is not available
            requestPermission(102);
        }

        // Download uses the same release split. On newer releases it saves to Pictures with no
        // permission check. On older ones it saves to the storage root only if write permission is
        // already granted; otherwise it raises a request, and the user must tap again once it is
        // answered.
        download.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S && !"S".equals(Build.VERSION.CODENAME)) {
                downloadFileFor10(asset,displayId);
            } else {
                if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    //Permission Granted
                    downloadFile(asset,displayId);
                } else {
                    //Permission is not available
                    requestPermission(102);
                }
            }
        });

        // Share copies the asset to storage first if needed, so the FileProvider URI points at a
        // real file and not at an asset.
        shareLayout.setOnClickListener(v -> {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S && !"S".equals(Build.VERSION.CODENAME)) {
                shareAsset(asset,displayId, true);
            } else {
                if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    //Permission Granted
                    shareAsset(asset,displayId, false);
                } else {
                    //Permission is not available
                    requestPermission(102);
                }
            }

        });

        editLayout.setOnClickListener(v -> {

            Intent intent = new Intent(context, CreateMapActivity.class);
            intent.putExtra("imgPath", asset_path);
            context.startActivity(intent);


        });

        bSheetDialog.show();

    }

    /**
     * Saves to <external storage root>/<app_name>/<subCat>/<subCat>_<displayId>. Example:
     * subCat "floor" and display id "t1.png" give .../<app_name>/floor/floor_t1.png.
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

    /**
     * Follows the same steps as downloadFile, but under the public Pictures directory, the branch
     * used on releases after API 31. An existing copy is reported in a toast and not overwritten.
     * An IOException from opening the asset or writing the file shows a toast that names the
     * asset.
     */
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

    String getAssetPath(String asset, String displayId, boolean forceStorageForApi31) {

        String appPath;
        if (forceStorageForApi31) {
            appPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/" + subCat;

        } else {
            appPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/" + subCat;

        }

        // Creates the folder even though this method only looks up a path.
        FileUtils.createOrExistsDir(appPath);
        File appFile = new File(appPath, subCat + "_" + displayId);
        if (FileUtils.isFileExists(appFile)) {
            return appFile.getAbsolutePath();
        }

        return asset;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TemplateModel model = list.get(holder.getAdapterPosition());
        String assetPath = "file:///android_asset/" + this.assetPath + "/" + model.getDisplayId();
        // The relative name without a scheme, which is the form AssetManager.open needs for
        // download and share.
        String imgPath = this.assetPath + "/" + model.getDisplayId();
        Glide.with(context).load(assetPath).into(holder.tempimg);
        Log.e("TemplateAdater_1", "" + model.getDisplayId());
        holder.itemView.setOnClickListener(view -> {
            // Both the preview tap and the edit icon in this list raise the shared static counter.
            BaseActivity.adsCounter++;
            Intent intent = new Intent(context, PreviewActivity.class);
            intent.putExtra("asset_path", assetPath);
            context.startActivity(intent);
        });

        holder.ivEdit.setOnClickListener(view -> {
            BaseActivity.adsCounter++;
            Intent intent = new Intent(context, CreateMapActivity.class);
            intent.putExtra("imgPath", assetPath);
            context.startActivity(intent);
        });

        // Passes the URL, the relative name and the display id, so the sheet can show the file,
        // copy it and name the copy.
        holder.ivInfo.setOnClickListener(view -> showBottomSheetDialog(assetPath, imgPath, model.getDisplayId()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_template, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The cast requires an Activity context. The result reaches that activity's
     * onRequestPermissionsResult under the given code, which the sheet sets to 102.
     */
    public void requestPermission(int code) {
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, code);
    }

    /**
     * Copies the asset to the same folder and file name as the download methods, with the location
     * chosen by forceForApi31, then shares the copy. An existing copy is shared as it is, without
     * being rewritten. No "saved" toast is shown. An IOException shows the failure toast, and
     * nothing is shared.
     */
    void shareAsset(String asset, String displayId, boolean forceForApi31) {
        AssetManager mgr = context.getAssets();

        try (InputStream in_s = mgr.open(asset)) {

            String appPath;
            if (forceForApi31)
                appPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/" + subCat;
            else
                appPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/" + subCat;

            FileUtils.createOrExistsDir(appPath);
            File appFile = new File(appPath, subCat + "_" + displayId);
            if (FileUtils.isFileExists(appFile)) {
                sharingImage(appFile);
                return;
            }
            FileUtils.createOrExistsFile(appFile);
            try (OutputStream outputStream = new FileOutputStream(appFile)) {
                copyFile(in_s, outputStream);
                outputStream.flush();
            }

            sharingImage(appFile);

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("Failed to copy asset file: " + asset, e);
        }

    }

    void shareIntent(String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        context.startActivity(shareIntent);
    }

    /**
     * Does nothing for a null file. The authority must match a FileProvider declared as the
     * package name plus ".provider", and the file must lie under a path it exposes. The chooser
     * offers the image URI together with a text store link for this package.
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
         * Looked up once per holder; the layout is shared with MyMapsAdapter.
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
