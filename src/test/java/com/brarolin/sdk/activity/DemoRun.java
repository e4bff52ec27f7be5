/*
 * Drives the demo activity once under Robolectric with native graphics, so drawing the decor view
 * into a bitmap yields real pixels. visibleTexts then walks the view tree depth first to collect
 * what a user would read, and the test passes when a 登录 label is among the texts.
 */
package com.brarolin.sdk.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.utils.net.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The demo app's start in its host (Robolectric stands in for Android): the manifest's application starts the SDK, the
 * server stand-in runs on this machine, TheFirstActivity opens; the screen is saved to target/screenshots/start.png
 * and its visible texts are printed. Run: mvn -B -q test -Dtest=DemoRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoRun {

    @Test
    public void start() throws Exception {
        // Points the SDK's base URL at the local server before the activity starts making
        // requests.
        Jobs.startServer();
        TheFirstActivity activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        // Runs the main looper's pending tasks so that the first layout and any queued work finish
        // before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(screen, texts);
        System.out.println("SDK server stand-in: " + ApiConfig.getBaseUrl());
        System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight() + " saved to " + png.getAbsolutePath());
        System.out.println("On screen: " + String.join(" | ", texts));
        assertTrue(texts.contains("登录"));
    }

    private static void visibleTexts(View v, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                texts.add(t.getText().toString());
            } else if (t instanceof EditText && t.getHint() != null) {
                texts.add("[" + t.getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visibleTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
