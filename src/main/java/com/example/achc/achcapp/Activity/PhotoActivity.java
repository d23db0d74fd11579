/*
 * Opens the camera as soon as the screen is created, telling it to write the picture to a new file
 * in the app's internal files directory. The path reaches onActivityResult through the static
 * field F.checklocalfilepath. Only a successful result shows the photo; any other result closes
 * the screen.
 */
package com.example.achc.achcapp.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.example.achc.achcapp.R;
import com.example.achc.achcapp.utils.F;

import java.io.File;

/**
 * 拍照：打开相机，把照片存到应用的文件夹，拍完后显示照片；取消则关闭
 */
public class PhotoActivity extends AppCompatActivity {

    private static final int TAKE_PHOTO = 1;
    private ImageView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        photo = findViewById(R.id.photo);
        // 允许把 file:// 地址交给相机，与今日检查页相同
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Naming the file after the current millisecond time gives each capture a new file instead
        // of overwriting the last one.
        File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
        F.checklocalfilepath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or any other request code, ends the activity, so the user never
        // sees an empty photo view.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            photo.setImageBitmap(BitmapFactory.decodeFile(F.checklocalfilepath));
        } else {
            finish();
        }
    }
}
