/*
 * Full-screen network status screen with two panels, one for no connection and one for connected,
 * drawn under a transparent status bar with light mode set. internetConnected switches to the
 * connected panel, shows a toast and closes the given activity two seconds later. Back presses are
 * ignored, so that delayed finish is the way the screen closes.
 */
package com.example.maphouseapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.maphouseapp.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

public class NetCheckActivity extends AppCompatActivity {
    ConstraintLayout constraintNoNet, constraintConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_check);

        constraintNoNet = findViewById(R.id.constraintNoNet);
        constraintConnected = findViewById(R.id.constraintConnected);

        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .transparent()
                .light(true)
                .apply();
    }

    /**
     * Works on whatever activity is passed in, looking up each panel there only if it has not been
     * set yet. The no-argument Handler binds to the calling thread's Looper, so this must be
     * called from a thread that has one, normally the main thread.
     */
    public void internetConnected(Activity context) {
        if (context != null) {
            if (constraintConnected == null) {
                constraintConnected = context.findViewById(R.id.constraintConnected);
            }

            if (constraintNoNet == null) {
                constraintNoNet = context.findViewById(R.id.constraintNoNet);
            }

            if (constraintConnected != null) {
                constraintConnected.setVisibility(View.VISIBLE);
            }
            if (constraintNoNet != null) {
                constraintNoNet.setVisibility(View.GONE);
            }

            new Handler().postDelayed(context::finish, 2000);
            Toast.makeText(context, "Internet Connected", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Not calling super keeps the back key from closing the screen.
     */
    @Override
    public void onBackPressed() {
        //stop back press
    }
}
