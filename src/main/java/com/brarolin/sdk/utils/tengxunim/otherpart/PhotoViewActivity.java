/*
 * Full-screen image viewer: it shows the intent's data URI centered on black at its own aspect
 * ratio, and a tap anywhere on the image closes the activity.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * 全屏看图：intent 的 data 为图片地址，点击关闭
 */
public class PhotoViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Uri uri = getIntent().getData();
        // Without a data URI the screen stays plain black, but a tap still closes it.
        if (uri != null) {
            image.setImageURI(uri);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
    }
}
