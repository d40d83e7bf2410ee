/*
 * The map editor screen owns one DrawView and drives it through its public fields and setters.
 * onItemClicked builds a Shape of a numeric type and adds it as the selected shape, the two seek
 * bars change the selected shape's angle and size, and tvRemove deletes it.
 * drawView.selectedShapePosition is the shared selection state: -1 means none, and every path that
 * adds or removes a shape updates it. saveMap composes the background ImageView and the DrawView
 * into one bitmap in flContainer's coordinates before writing it.
 */
package com.example.maphouseapp.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.example.maphouseapp.AppHouse;
import com.example.maphouseapp.EditorOl.BitmapUtil;
import com.example.maphouseapp.EditorOl.DrawView;
import com.example.maphouseapp.EditorOl.Shape;
import com.example.maphouseapp.R;
import com.example.maphouseapp.adapters.EditOptionsAdapter;
import com.example.maphouseapp.databinding.ActivityCreateMapBinding;
import com.example.maphouseapp.models.EditOptionModel;
import com.example.maphouseapp.models.OnRvItemClickedInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The map editor. A DrawView fills flContainer over the background image given as "imgPath" (an
 * asset URL or a file path; none for a new map). The options list adds shapes at the middle of
 * the canvas; the card mcv_edit_opt rotates, resizes or removes the selected one; saveBtn writes
 * background and drawing as a PNG into the saved-maps folder that MyMapActivity lists.
 */
public class CreateMapActivity extends BaseActivity implements OnRvItemClickedInterface {

    /**
     * The map is this many metres wide across the screen.
     */
    static final int METERS_PER_SCREEN = 10;
    /**
     * A new shape starts at this size factor, so the size bar can shrink and grow it.
     */
    static final int START_SIZE = 50;

    ActivityCreateMapBinding binding;
    DrawView drawView;
    /**
     * Pixels across the display. DrawView uses it as its scale for METERS_PER_SCREEN metres, and
     * it is also the unit for default shape sizes.
     */
    int screenWidth;
    /**
     * Rises with every shape created and is never reset, so ids stay distinct even after shapes
     * are removed, unlike the list position also passed to Shape.
     */
    int nextShapeId = 0;
    /**
     * Order matters: onItemClicked turns the clicked position into a shape type by index.
     */
    ArrayList<EditOptionModel> options = new ArrayList<>();

    /**
     * Pictures/<app_name>: the base folder the adapters save into.
     */
    public static File getSavedMapsFolder(Context context) {
        // Only builds the path; saveMap creates the folder before writing.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!AppHouse.isIsInAppPurchased()) {
            // adsCounter comes from BaseActivity. With adInterval 3 the ad shows when it is 0, 3,
            // 6 and so on, and the null next screen keeps the user in the editor.
            if (adsCounter % AppHouse.adInterval == 0) {
                AppHouse.showInterstitial(this, null);
            }
        }

        AppHouse.createAndGetAdaptiveAd(this, binding.adViewContainer, AppHouse.getBannerAd(1));

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Built in code so it receives the screen width and the metre count; MATCH_PARENT makes it
        // cover flContainer on top of the background.
        drawView = new DrawView(this, screenWidth, METERS_PER_SCREEN);
        binding.flContainer.addView(drawView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Without the extra the background stays empty, as for a new map.
        String imgPath = getIntent().getStringExtra("imgPath");
        if (imgPath != null) {
            Glide.with(this).load(imgPath).into(binding.imageViewBg);
        }

        // Positions 0 to 7 must match the switch cases in onItemClicked. The icon is a drawable id
        // stored as a string, and the first four share R.drawable.circle.
        options.add(new EditOptionModel("Room", String.valueOf(R.drawable.circle)));
        options.add(new EditOptionModel("Wall", String.valueOf(R.drawable.circle)));
        options.add(new EditOptionModel("Door", String.valueOf(R.drawable.circle)));
        options.add(new EditOptionModel("Window", String.valueOf(R.drawable.circle)));
        options.add(new EditOptionModel("Bed", String.valueOf(R.drawable.furniture_bed)));
        options.add(new EditOptionModel("Sofa", String.valueOf(R.drawable.furniture_sofa)));
        options.add(new EditOptionModel("Table", String.valueOf(R.drawable.furniture_table)));
        options.add(new EditOptionModel("Chair", String.valueOf(R.drawable.furniture_chair)));
        binding.recyclerViewOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewOptions.setAdapter(new EditOptionsAdapter(options, this, this));

        binding.mcvEditOpt.setVisibility(View.GONE);
        // Rotation runs from 0 to 360 degrees and size from 0 to 100, so START_SIZE 50 sits in the
        // middle of the size bar.
        binding.sbRotation.setMax(360);
        binding.sbSize.setMax(2 * START_SIZE);
        binding.sbRotation.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setAngle(progress);
                binding.tvRotation.setText(progress + "°");
            }
        });
        binding.sbSize.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setSize(progress);
                binding.tvSize.setText(String.valueOf(progress));
            }
        });

        binding.tvRemove.setOnClickListener(v -> {
            // The guard keeps remove from getting -1 when nothing is selected. The index is reset
            // afterwards because the shapes after it shift down by one.
            if (drawView.selectedShapePosition > -1) {
                drawView.shapeArrayList.remove(drawView.selectedShapePosition);
                drawView.selectedShapePosition = -1;
                drawView.invalidate();
            }
            // The card is hidden even when nothing was selected.
            toggleRotationControllerVisibility(View.GONE);
        });

        binding.saveBtn.setOnClickListener(v -> saveMap());
    }

    /**
     * Called by DrawView when a touch ends: shows the card for the selected shape with its
     * rotation and size, or hides it.
     */
    public void toggleRotationControllerVisibility(int visibility) {
        binding.mcvEditOpt.setVisibility(visibility);
        if (visibility == View.VISIBLE && drawView.selectedShapePosition > -1) {
            Shape shape = drawView.shapeArrayList.get(drawView.selectedShapePosition);
            // Both are the selected shape's own values, so the listeners change nothing.
            binding.sbRotation.setProgress(shape.getRotation());
            binding.sbSize.setProgress(shape.getSizeFactor());
            binding.tvRotation.setText(shape.getRotation() + "°");
            binding.tvSize.setText(String.valueOf(shape.getSizeFactor()));
        }
    }

    /**
     * Adds the option's shape at the middle of the canvas, sized to the screen, and selects it.
     */
    @Override
    public void onItemClicked(int position) {
        // Before the first layout pass the view has zero size, so half the screen width is used
        // for both coordinates; a 1080 px screen gives (540, 540).
        int cx = drawView.getWidth() > 0 ? drawView.getWidth() / 2 : screenWidth / 2;
        int cy = drawView.getHeight() > 0 ? drawView.getHeight() / 2 : screenWidth / 2;
        Shape shape;
        switch (position) {
            // The fourth Shape argument is the type number the case comments name. On a 1080 px
            // screen the room is a 360 px square centred on (cx, cy).
            case 0: // room: a square polygon
                shape = new Shape(this, nextShapeId++, drawView.shapeArrayList.size(), 1, rectangle(cx, cy, screenWidth / 3, screenWidth / 3));
                break;
            case 1: // wall: a line
                shape = new Shape(this, nextShapeId++, drawView.shapeArrayList.size(), 6, line(cx, cy, screenWidth / 3));
                break;
            case 2: { // door: hinge above the leaf's end; DrawView derives the arc
                ArrayList<Point> points = new ArrayList<>();
                // The points sit screenWidth/16 above and below cy; on a 1080 px screen that is 67
                // px each way, 134 px apart.
                points.add(new Point(cx, cy - screenWidth / 16));
                points.add(new Point(cx, cy + screenWidth / 16));
                shape = new Shape(this, nextShapeId++, drawView.shapeArrayList.size(), 5, points);
                break;
            }
            case 3: // window: a line of subType 1
                shape = new Shape(this, nextShapeId++, drawView.shapeArrayList.size(), 6, line(cx, cy, screenWidth / 5));
                // subType 1 is what tells a window apart from a wall, which has the same type 6;
                // the window is also shorter, a fifth of the screen width.
                shape.setSubType(1);
                break;
            case 4:
                // Width and height here are the bitmap's box; a bed on a 1080 px screen is 216 by
                // 270 px.
                shape = furniture(R.drawable.furniture_bed, cx, cy, screenWidth / 5, screenWidth / 4);
                break;
            case 5:
                shape = furniture(R.drawable.furniture_sofa, cx, cy, screenWidth / 4, screenWidth / 8);
                break;
            case 6:
                shape = furniture(R.drawable.furniture_table, cx, cy, screenWidth / 6, screenWidth / 6);
                break;
            case 7:
                shape = furniture(R.drawable.furniture_chair, cx, cy, screenWidth / 10, screenWidth / 10);
                break;
            default:
                return;
        }
        // Every new shape starts at 50 whatever its type, which matches the middle of sbSize.
        shape.setSizeFactor(START_SIZE);
        drawView.shapeArrayList.add(shape);
        // The new shape is last in the list, so selecting size - 1 selects it and the card opens
        // on its values.
        drawView.selectedShapePosition = drawView.shapeArrayList.size() - 1;
        drawView.invalidate();
        toggleRotationControllerVisibility(View.VISIBLE);
    }

    /**
     * Corners in the order DrawView.setSize expects: top-left, top-right, bottom-right,
     * bottom-left.
     */
    ArrayList<Point> rectangle(int cx, int cy, int width, int height) {
        ArrayList<Point> points = new ArrayList<>();
        // Halves are whole pixels, so an odd size loses one: width 5 at cx 10 spans 8 to 12.
        points.add(new Point(cx - width / 2, cy - height / 2));
        points.add(new Point(cx + width / 2, cy - height / 2));
        points.add(new Point(cx + width / 2, cy + height / 2));
        points.add(new Point(cx - width / 2, cy + height / 2));
        return points;
    }

    ArrayList<Point> line(int cx, int cy, int length) {
        ArrayList<Point> points = new ArrayList<>();
        points.add(new Point(cx - length / 2, cy));
        points.add(new Point(cx + length / 2, cy));
        return points;
    }

    /**
     * A bitmap shape; -1 draws it untinted.
     */
    Shape furniture(int imgID, int cx, int cy, int width, int height) {
        // Type 7 draws imgID inside the rectangle that rectangle() builds.
        return new Shape(this, nextShapeId++, drawView.shapeArrayList.size(), 7, rectangle(cx, cy, width, height), imgID, -1);
    }

    /**
     * Draws the background and the shapes (nothing selected) into one bitmap the size of the
     * canvas, trims transparent borders and writes it as a new PNG into the saved-maps folder.
     */
    void saveMap() {
        // The permission is asked for only up to API 28. A tap without the grant asks and returns,
        // so the user must tap save again after granting.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            return;
        }
        // flContainer has zero size until it is laid out, and createBitmap rejects a zero width or
        // height.
        if (binding.flContainer.getWidth() == 0 || binding.flContainer.getHeight() == 0) {
            return;
        }
        // Deselecting first keeps the selection out of the saved image.
        drawView.selectedShapePosition = -1;
        toggleRotationControllerVisibility(View.GONE);

        Bitmap bitmap = Bitmap.createBitmap(binding.flContainer.getWidth(), binding.flContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] canvasAt = new int[2];
        int[] backgroundAt = new int[2];
        // Both positions are in window coordinates, and their difference is the background's
        // offset inside flContainer. A background at (0, 200) over a canvas at (0, 150) shifts by
        // (0, 50).
        binding.flContainer.getLocationInWindow(canvasAt);
        binding.imageViewBg.getLocationInWindow(backgroundAt);
        // save and restore limit the shift to the background, so the DrawView draws at the origin
        // it shares with flContainer.
        canvas.save();
        canvas.translate(backgroundAt[0] - canvasAt[0], backgroundAt[1] - canvasAt[1]);
        binding.imageViewBg.draw(canvas);
        canvas.restore();
        drawView.draw(canvas);
        // The trimmed bitmap replaces the full-size one and is what gets written.
        bitmap = BitmapUtil.removeTransparency(bitmap);

        File folder = getSavedMapsFolder(this);
        FileUtils.createOrExistsDir(folder);
        // The millisecond timestamp gives each save a new file name, so earlier maps are kept.
        File file = new File(folder, "Map_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showASToast("Saved to " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            showASToast("Could not save the map: " + e.getMessage());
        }
    }

    /**
     * Lets the two seek bar listeners above override only onProgressChanged.
     */
    abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
