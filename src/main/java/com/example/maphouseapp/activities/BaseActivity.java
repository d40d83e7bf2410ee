/*
 * Common base for the app's activities: onCreate caches the context, intent extras, resources and
 * fragment manager into public fields and fills a list of kitchen template images, so the helpers
 * that read those fields rely on super.onCreate having run. It also offers a static image-sharing
 * intent, empty server-response hooks that subclasses can override, interstitial ad loading into a
 * field, and toast helpers that replace any toast still showing.
 */
package com.example.maphouseapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.example.maphouseapp.R;
import com.example.maphouseapp.models.TemplateModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    public Context contextAS;
    public Bundle extras;
    public Resources resourcesDG;
    public FragmentManager fragmentASManager;
    /**
     * Static, so one value is shared by every activity instance for the life of the process.
     */
    public static int adsCounter = 0;
    ArrayList<TemplateModel> kitchenExtraUrlList = new ArrayList<>();
    /**
     * Last toast shown, kept so the next call can cancel it.
     */
    Toast toast;
    /**
     * Set asynchronously by loadInterstitialAd; null until a load succeeds, and reset to null when
     * a load fails.
     */
    InterstitialAd interstitialAd;
    String finalColor;

    public static void shareImage(File file, Activity activity) {
        // Share image file
        if (file != null) {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared by the app, or getUriForFile throws. A null file skips the whole share.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            // The package name is sent as text alongside the image stream.
            share.putExtra(Intent.EXTRA_TEXT, activity.getApplicationContext().getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            activity.startActivity(Intent.createChooser(share, "Sharing via.."));
        }

    }

    /**
     * Reads resourcesDG, which is assigned in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public int getColorWithId(int colorId) {
        return resourcesDG.getColor(colorId);
    }

    public String getStringWithId(int stringId) {
        return resourcesDG.getString(stringId);
    }

    /**
     * All three overloads do nothing here; a subclass overrides the one matching the form of
     * response it receives.
     */
    public void handleServerResponse(int responseId, JSONObject jsonObject) {
    }

    public void handleServerResponse(int responseId, String jsonString) {
    }

    public void handleServerResponse(int responseId, JSONArray jsonArray) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned right after super.onCreate, so a subclass can use these fields as soon as its
        // own super.onCreate returns.
        contextAS = this;
        extras = getIntent().getExtras();
        resourcesDG = getResources();
        fragmentASManager = getSupportFragmentManager();


        // Each new activity instance rebuilds this list from scratch, so every instance holds
        // these 22 templates.
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/5353881/pexels-photo-5353881.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/349749/kitchen-stove-sink-kitchen-counter-349749.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/14614482/pexels-photo-14614482.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/5502249/pexels-photo-5502249.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/18038082/pexels-photo-18038082/free-photo-of-a-modern-kitchen-design.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/2398375/pexels-photo-2398375.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/7167061/pexels-photo-7167061.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/3753437/pexels-photo-3753437.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/19192264/pexels-photo-19192264/free-photo-of-interior-of-a-modern-kitchen.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/6970055/pexels-photo-6970055.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/11208972/pexels-photo-11208972.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/8583696/pexels-photo-8583696.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/7214338/pexels-photo-7214338.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/6970063/pexels-photo-6970063.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/15062099/pexels-photo-15062099/free-photo-of-black-kitchen-appliances-on-brown-wooden-kitchen-cabinet.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/4716789/pexels-photo-4716789.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/3990594/pexels-photo-3990594.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/5008407/pexels-photo-5008407.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/7601172/pexels-photo-7601172.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/8583858/pexels-photo-8583858.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/4119835/pexels-photo-4119835.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
        kitchenExtraUrlList.add(new TemplateModel("https://images.pexels.com/photos/4221390/pexels-photo-4221390.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button closes this activity instead of navigating to a parent
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit ID comes from a string resource; loading is asynchronous, so a caller must
        // check interstitialAd for null before showing it.
        InterstitialAd.load(this, getString(R.string.interstitialID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                        Log.i("TAG712", "onAdLoaded");
                        interstitialAd = loadedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG712", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
    }

    public void showASToast(String message) {
        // Cancelling the previous toast makes rapid messages replace each other instead of
        // queueing.
        if (toast != null) toast.cancel();
        toast = Toast.makeText(contextAS, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same as the one-argument form, but the caller picks duration and gravity; offsets stay zero.
     */
    public void showASToast(String message, int toastLength, int gravity) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(contextAS, message, toastLength);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }


}
