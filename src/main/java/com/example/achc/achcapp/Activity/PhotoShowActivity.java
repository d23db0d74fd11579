/*
 * Reuses the camera screen's activity_photo layout only for its photo image view. Glide loads the
 * image asynchronously, so the view can be empty for a moment before the picture appears.
 */
package com.example.achc.achcapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.achc.achcapp.R;
import com.example.achc.achcapp.utils.F;

/**
 * 全屏显示 F.showfilepath 所指的图片
 */
public class PhotoShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo);
        // The path is read once, here; changing F.showfilepath afterwards does not reload the
        // shown image.
        Glide.with(this).load(F.showfilepath).into((ImageView) findViewById(R.id.photo));
    }
}
