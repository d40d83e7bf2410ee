/*
 * Inflates every generated view binding class and collects all failures before reporting them.
 * Bindings are found by listing the databinding package's directory on the test classpath. Each
 * one is called through its static inflate(LayoutInflater), using an inflater from a real
 * AppCompatActivity so that theme attributes resolve.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding of the app inflates its layout with the app theme and binds: a layout that
 * loses a bound id, or gives it another view type or root type, makes its bind() throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingsTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        String pkg = "com.example.maphouseapp.databinding";
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(pkg + "." + file.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding.getRoot() != null) bound++;
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        if (!failures.isEmpty()) fail(String.join("\n", failures));
        // Fewer than 31 bindings fails even with no errors, so a scan that finds too few classes
        // does not pass as success.
        assertTrue("bindings found: " + bound, bound >= 31);
    }
}
