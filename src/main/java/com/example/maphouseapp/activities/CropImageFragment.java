/*
 * Hosts an image cropper: an image Uri given at construction is loaded with Glide into a
 * CropImageView, a horizontal list built from a bundled JSON resource lets the user pick a crop
 * ratio, and buttons rotate the image or crop it. Picking a ratio maps the option id to a crop
 * mode and smoothly scrolls that item to the centre of the list. Done runs the crop
 * asynchronously. The resulting bitmap is written as a JPEG into the app's files directory, and
 * then the host CropImageActivity is told the crop is finished. The image Uri, the crop rectangle
 * and the source Uri go into the saved state so that a re-created fragment can load the image
 * again.
 */
package com.example.maphouseapp.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.R;
import com.example.maphouseapp.adapters.Adapter_Rv_CropFragment;
import com.gg.imagine.ai.avtar.art.generator.CropImageActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import simplecropview.CropImageView;
import simplecropview.callback.CropCallback;
import simplecropview.callback.SaveCallback;

public class CropImageFragment extends Fragment  {
    /**
     * Bundle keys for the state that onSaveInstanceState writes and onViewCreated reads back.
     */
    private static final String KEY_SOURCE_URI = "SourceUri";
    private static final String KEY_FRAME_RECT = "FrameRect";
    private static final String KEY_IMG_URL = "ImgUrl";

    /**
     * Scroll speed of the centring scroller, as the time to travel one inch;
     * calculateSpeedPerPixel turns it into a per-pixel speed.
     */
    private static final float MILLISECONDS_PER_INCH = 320f;

    /**
     * Length of the array that calculateDistanceToFinalSnap returns, and the two indexes into it.
     */
    private static final int DIMENSION = 2;
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private CropImageView mCropView;
    private EditText etPositivePrompt, etNegativePrompt;

    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
    private RectF mFrameRect = null;
    private Uri mSourceUri = null;
    RecyclerView recyclerView;
    private boolean isRatioChanges = false;

    /**
     * Image to load into the cropper; when it is null, the crop view gets no image.
     */
    private Uri imgUrl;

    /**
     * Used when the fragment manager re-creates the fragment. The image Uri then comes back from
     * the saved state.
     */
    public CropImageFragment() {
    }

    /**
     * Normal entry point. The Uri is also saved in onSaveInstanceState, so it survives when the
     * fragment is re-created through the no-argument constructor.
     */
    public CropImageFragment(Uri imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and not attached, so the fragment manager adds
        // the view to its container.
        return inflater.inflate(R.layout.fragment_crop_image,null,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restored before bindViews so that a re-created fragment already has imgUrl back when the
        // Glide load starts.
        if (savedInstanceState != null) {
            mFrameRect = savedInstanceState.getParcelable(KEY_FRAME_RECT);
            mSourceUri = savedInstanceState.getParcelable(KEY_SOURCE_URI);
            imgUrl = savedInstanceState.getParcelable(KEY_IMG_URL);
        }

        bindViews(view);
    }

    public void showProgress() {

    }

    public void dismissProgress() {

    }

    /**
     * Wires every view in the layout. mCropView is set before the adapter and the button listeners
     * that act on it are created, and this runs only after imgUrl has been restored.
     */
    private void bindViews(final View view) {
        // Users who bought the in-app purchase see no banner; for everyone else an adaptive ad is
        // built into the same frame.
        if (AppHouse.isIsInAppPurchased()) {
            view.findViewById(R.id.adViewFrameLayout).setVisibility(View.GONE);
        } else {
            AppHouse.createAndGetAdaptiveAd(getActivity(), view.findViewById(R.id.adViewFrameLayout), AppHouse.getBannerAd(1));
        }

        etPositivePrompt = view.findViewById(R.id.etPositivePrompt);
        etNegativePrompt = view.findViewById(R.id.etNegativePrompt);

        mCropView = view.findViewById(R.id.cropImageView);

        // Assumes the host is a CropImageActivity; with any other host, this cast fails when back
        // is tapped.
        view.findViewById(R.id.ivBack).setOnClickListener(v-> ((CropImageActivity) getContext()).close());

        if (imgUrl  !=null){
            // Decodes the Uri into a Bitmap and hands it to the crop view once it is ready;
            // onLoadCleared leaves the view's current image as it is.
            Glide
                    .with(view.getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            Log.d("CropFrag_1" , "ImageSize: "+ resource.getWidth()+"="+resource.getHeight());
                            mCropView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }


        recyclerView = view.findViewById(R.id.rv_crop_fragment);
        // Options come from the cropOption array of the raw JSON; a read or parse failure gives a
        // shorter or empty list, never null.
        ArrayList<CropOptionsModel> cropOptionsDataArrayList = getCropOptionsData(view.getContext(), "cropOption");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // On a tap the adapter reports the option id and its list position: the id picks the crop
        // mode, and the position is scrolled to the centre.
        Adapter_Rv_CropFragment adapter_rv_cropFragment = new Adapter_Rv_CropFragment(view.getContext(), cropOptionsDataArrayList, mCropView, new OnClickedCrop() {
            @Override
            public void itemId(int id, int position) {
                onButtonPressed(id);
                isRatioChanges = true;
                scrollToCenter(layoutManager, recyclerView, position);
            }
        });
        recyclerView.setAdapter(adapter_rv_cropFragment);


        mCropView.setAnimationEnabled(true);
        // Starts in the same mode that option id 1 selects in onButtonPressed.
        mCropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);

        view.findViewById(R.id.buttonDone).setOnClickListener(btnListener);
        view.findViewById(R.id.buttonRotateLeft).setOnClickListener(btnListener);
        view.findViewById(R.id.buttonRotateRight).setOnClickListener(btnListener);
    }


    /**
     * Smoothly scrolls so the item at position ends up centred: the scroller first moves toward
     * the item until it is laid out, then onTargetFound replaces the remaining motion with the
     * exact centring distance.
     */
    public void scrollToCenter(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        RecyclerView.SmoothScroller scroller = createSnapScroller(recyclerView, layoutManager);
        // Only happens with a layout manager that cannot supply scroll vectors;
        // LinearLayoutManager can, so the list here always scrolls.
        if (scroller == null) {
            return;
        }
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }


    /**
     * Returns {dx, dy}. An axis the layout manager cannot scroll stays 0, so for this horizontal
     * list only out[HORIZONTAL] is filled.
     */
    private int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[DIMENSION];
        if (layoutManager.canScrollHorizontally()) {
            out[HORIZONTAL] = distanceToCenter(layoutManager,
                    targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[VERTICAL] = distanceToCenter(layoutManager,
                    targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        return out;
    }

    private LinearSmoothScroller createSnapScroller(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int[] snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView);
                final int dx = snapDistances[HORIZONTAL];
                final int dy = snapDistances[VERTICAL];
                // The time is based on the longer axis. For a distance of 0 the time is 0 and the
                // update is skipped, because the item is already centred.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 320 dpi this gives 320 / 320 = 1 ms per pixel; a denser screen gives fewer ms
                // per pixel, so one inch of travel takes about the same time on any screen.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }

    /**
     * Signed gap in pixels between the child's centre and the list's centre; negative means the
     * child sits before the centre. Example: start 100 and width 80 give a child centre of 140.
     * With start-after-padding 16 and total space 300, the container centre is 16 + 150 = 166, so
     * the result is -26 and the list scrolls back 26 pixels.
     */
    private int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        // With clipToPadding the centre is measured inside the padding; otherwise half of the full
        // end coordinate is used.
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the crop rectangle in image coordinates and the view's source Uri, alongside the
        // image Uri that is reloaded on re-creation.
        outState.putParcelable(KEY_FRAME_RECT, mCropView.getActualCropRect());
        outState.putParcelable(KEY_SOURCE_URI, mCropView.getSourceUri());
        outState.putParcelable(KEY_IMG_URL, imgUrl);
    }

    /**
     * Maps the adapter's option id to a crop mode: 0 is free, 1 fits the image, and 2 to 20 are
     * fixed ratios or shapes. Any other id leaves the current mode unchanged.
     */
    private void onButtonPressed(int id) {
        switch (id) {
            case 0:
                mCropView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case 1:
                mCropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case 2:
                mCropView.setCropMode(CropImageView.CropMode.INSTA_1_1);
                break;
            case 3:
                mCropView.setCropMode(CropImageView.CropMode.INSTA_4_5);
                break;
            case 4:
                mCropView.setCropMode(CropImageView.CropMode.INSTA_9_16);
                break;
            case 5:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_5_4);
                break;
            case 6:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case 7:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case 8:
                mCropView.setCropMode(CropImageView.CropMode.FB_1_91);
                break;
            case 9:
                mCropView.setCropMode(CropImageView.CropMode.FB_16_9);
                break;
            case 10:
                mCropView.setCropMode(CropImageView.CropMode.PIN_2_3);
                break;
            case 11:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_3_2);
                break;
            case 12:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case 13:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case 14:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_1_2);
                break;
            case 15:
                mCropView.setCropMode(CropImageView.CropMode.YTB_16_9);
                break;
            case 16:
                mCropView.setCropMode(CropImageView.CropMode.TWT_3_1);
                break;
            case 17:
                mCropView.setCropMode(CropImageView.CropMode.TWT_16_8);
                break;
            case 18:
                mCropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case 19:
                mCropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case 20:
                mCropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the whole raw resource into a string in 1 KB chunks, then builds one model per element
     * of the array named by key. Each element needs id, id_name, title, icon, height, width and
     * isSelected. A missing or mistyped field throws JSONException, which ends the loop but keeps
     * the models added so far.
     */
    public ArrayList<CropOptionsModel> getCropOptionsData(Context context, String key) {
        ArrayList<CropOptionsModel> arrayList = new ArrayList<>();
        InputStream is = context.getResources().openRawResource(R.raw.crop_ratio_data);
        String jsonString = null;
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A read error is only logged; parsing then goes on with whatever text was read, which
            // may make the JSON step fail.
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed whether or not reading succeeded.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        jsonString = writer.toString();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            JSONArray info_array = jsonObject.getJSONArray(key);
            for (int i = 0; i < info_array.length(); i++) {
                CropOptionsModel cropOptionsData = new CropOptionsModel();
                JSONObject json_data = info_array.getJSONObject(i);
                cropOptionsData.setId(json_data.getInt("id"));
                cropOptionsData.setId_name(json_data.getString("id_name"));
                cropOptionsData.setTitle(json_data.getString("title"));
                cropOptionsData.setIcon(json_data.getString("icon"));
                cropOptionsData.setHeight(json_data.getInt("height"));
                cropOptionsData.setWidth(json_data.getInt("width"));
                cropOptionsData.setSelected(json_data.getBoolean("isSelected"));
                arrayList.add(cropOptionsData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * One listener shared by the three action buttons, which dispatches on the view id.
     */
    private final View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonDone:
                    System.out.println("kkkkkkkkkkp5-="+mCropView.getActualCropRect().width()+"="+mCropView.getActualCropRect().height());
                    System.out.println("kkkkkkkkkkp6-="+mCropView.getWidth()+"="+mCropView.getHeight());

                    // The crop runs asynchronously, and its result arrives in mCropCallback.
                    cropImage();
                    break;
                case R.id.buttonRotateLeft:
                    // The left button turns the image by -90 degrees; the right one turns it by
                    // +90.
                    mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
            }
        }
    };

    /**
     * Starts cropping mSourceUri with the current frame; mCropCallback receives either the bitmap
     * or the error.
     */
    public void cropImage() {
        showProgress();
        mCropView.crop(mSourceUri).execute(mCropCallback);
    }


    /**
     * On success, replaces temp.jpg in the app's files directory with the cropped bitmap, then
     * notifies the host activity.
     */
    private final CropCallback mCropCallback = new CropCallback() {

        @Override
        public void onSuccess(Bitmap cropped) {
            Context context = getActivity();
            // The user has left the screen while the crop ran: nothing is left to hand it to.
            if (context == null) return;
            File filesDir = context.getFilesDir();

            // The file name is fixed, so each crop replaces the previous result; the old file is
            // deleted first.
            File imageFile = new File(filesDir, "temp" + ".jpg");

            if (imageFile.exists()) {
                imageFile.delete();
            }

            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                // Written as JPEG at the highest quality setting, 100.
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The host is notified only after the file has been written and flushed.
                CropImageActivity cropImageActivity = (CropImageActivity) getContext();
                cropImageActivity.onCroppingFinished();

            } catch (Exception e) {
                // A write failure, or a host that is not a CropImageActivity, ends up here and
                // shows a toast instead of crashing.
                e.printStackTrace();
                Toast.makeText(getContext(), "Some error occurred! Try again", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onError(Throwable e) {
            // Failure path: the toast is skipped when the fragment is no longer attached to a
            // context.
            dismissProgress();
            if (getContext() != null) Toast.makeText(getContext(), "Some error occurred! Try again", Toast.LENGTH_SHORT).show();
        }
    };



    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
        }

        @Override
        public void onError(Throwable e) {
            dismissProgress();
        }
    };

}
