/*
 * Tests the scene-check screen with its camera photo, and today's check detail, which asks the
 * server for a check record by number and lists its items and images. todayCheck sets the shared F
 * fields the detail screen reads, then starts it. Image taps open viewer screens that load the URL
 * held in F.showfilepath. showsTheImage rebuilds the viewer from the recorded intent and waits for
 * the download to finish. One test stops the server to follow the failure path and restarts it in
 * finally.
 */
package com.example.achc.achcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.achc.achcapp.Activity.PhotoActivity;
import com.example.achc.achcapp.Activity.PhotoShowActivity;
import com.example.achc.achcapp.Activity.SceneCheckActivity;
import com.example.achc.achcapp.Activity.ShowGridImageActivity;
import com.example.achc.achcapp.Activity.TodayCheckDetailActivity;
import com.example.achc.achcapp.utils.F;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Scene check with its photo, and today's check with its items and images from the stand-in. */
public class CheckTest extends AppTest {

    /**
     * Prefix of the image URLs the server returns for this record: each URL is this prefix plus a
     * file name.
     */
    private static final String FILES = "https://ks.example:50000/files/";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * F's fields are static and read in onCreate, so the database, the server and the record
     * number must be set before start().
     */
    private TodayCheckDetailActivity todayCheck(String frmno) {
        F.db_database = F.notesdatabase;
        F.db_server = F.notesserver;
        F.frmno = frmno;
        return start(TodayCheckDetailActivity.class);
    }

    /** Opens the screen the tap started and waits for the image it shows. */
    private void showsTheImage(Activity from, Class<? extends Activity> viewer, String url) throws Exception {
        // Takes the intent the tap recorded, then builds the viewer from that same intent so it
        // sees the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(viewer.getName(), intent.getComponent().getClassName());
        assertEquals(url, F.showfilepath);
        // Built directly rather than through start(), because start() cannot pass an intent.
        ImageView image = (ImageView) Robolectric.buildActivity(viewer, intent).setup().get().findViewById(R.id.photo);
        // The image loads asynchronously, so the drawable stays null until the download completes.
        waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void sceneCheckTakesAPhotoAndShowsIt() throws Exception {
        F.username = "zhangsan";
        SceneCheckActivity scene = start(SceneCheckActivity.class);
        // The toolbar and the greeting are found through the window's decor view. The greeting is
        // the pushtext string, a space, then F.username.
        assertEquals(scene.getString(R.string.toolbartitle_5), text(scene.getWindow().getDecorView(), R.id.toolbarTitle));
        assertEquals(scene.getString(R.string.pushtext) + " zhangsan", text(scene.getWindow().getDecorView(), R.id.push_text));
        click(scene, R.id.btnphoto);
        assertEquals(PhotoActivity.class.getName(), next(scene));

        PhotoActivity photo = start(PhotoActivity.class);
        // PhotoActivity fires the camera intent as soon as it starts and asks the camera to write
        // to F.checklocalfilepath inside the app's files directory.
        Intent camera = shadowOf(photo).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(F.checklocalfilepath, output.getPath());
        assertEquals(photo.getFilesDir(), new File(output.getPath()).getParentFile());
        // Plays the camera's part: it copies a sample image to the requested path and returns
        // RESULT_OK. The screen then decodes that file, and a width of 64 shows the file was read.
        Files.copy(new File("stubs/server/files/scene1.png").toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) photo.findViewById(R.id.photo)).getDrawable();
        assertEquals(64, shown.getBitmap().getWidth());
    }

    @Test
    public void cancellingTheCameraClosesThePhotoScreen() {
        PhotoActivity photo = start(PhotoActivity.class);
        // A cancelled camera result finishes the photo screen.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void todaysCheckListsItemsAndOpensTheirImages() throws Exception {
        TodayCheckDetailActivity check = todayCheck("JC20261201001");
        // The record has three items: the first passed, has one photo and hides its description;
        // the second failed and shows its description; the third has no photos.
        assertEquals("查询成功", toast());
        AdapterView<?> list = (AdapterView<?>) check.findViewById(R.id.tv_selview);
        AdapterView<?> grid = (AdapterView<?>) check.findViewById(R.id.grid);
        Adapter items = list.getAdapter();
        assertEquals(3, items.getCount());
        View passed = items.getView(0, null, list);
        assertEquals("消防通道是否畅通", text(passed, R.id.projectitem));
        assertEquals("合格", text(passed, R.id.approveresult));
        assertEquals(View.GONE, passed.findViewById(R.id.et_description).getVisibility());
        assertEquals("1", text(passed, R.id.tv_photonumber));
        View failed = items.getView(1, null, list);
        assertEquals("不合格", text(failed, R.id.approveresult));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.et_description).getVisibility());
        assertEquals("两具灭火器已过期", text(failed, R.id.et_description));
        assertEquals("0", text(items.getView(2, null, list), R.id.tv_photonumber));

        // Tapping the failed item's photo count opens its image, item2.png under FILES, in
        // PhotoShowActivity.
        failed.findViewById(R.id.tv_photonumber).performClick();
        showsTheImage(check, PhotoShowActivity.class, FILES + "item2.png");

        // The grid holds the record's two images. The test waits until the first cell's icon has
        // loaded before clicking it.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        waitUntil(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0).findViewById(R.id.grid_icon)).getDrawable() != null);
        grid.getChildAt(0).findViewById(R.id.grid_icon).performClick();
        showsTheImage(check, ShowGridImageActivity.class, FILES + "scene1.png");
    }

    @Test
    public void checkWithoutImagesHidesTheGrid() throws Exception {
        // This record has one item and no images, so the grid is hidden.
        TodayCheckDetailActivity check = todayCheck("JC20261201002");
        assertEquals("查询成功", toast());
        assertEquals(1, ((AdapterView<?>) check.findViewById(R.id.tv_selview)).getAdapter().getCount());
        assertEquals(View.GONE, check.findViewById(R.id.grid).getVisibility());
    }

    @Test
    public void numberTheServerDoesNotHoldShowsItsMessage() throws Exception {
        TodayCheckDetailActivity check = todayCheck("JC19990101001");
        assertEquals("没有找到该检查记录", toast());
        // For a number the server does not hold, the server's message is shown, the list is empty
        // and the grid stays hidden.
        assertEquals(0, ((AdapterView<?>) check.findViewById(R.id.tv_selview)).getAdapter().getCount());
        assertEquals(View.GONE, check.findViewById(R.id.grid).getVisibility());
    }

    @Test
    public void withNoServerSaysTheRequestFailed() throws Exception {
        // With the server stopped, the request fails with the generic ty_warning1 toast and the
        // grid is never given an adapter. The finally block restarts the server for later tests.
        server.stop();
        try {
            TodayCheckDetailActivity check = todayCheck("JC20261201001");
            assertEquals(check.getString(R.string.ty_warning1), toast());
            assertNull(((AdapterView<?>) check.findViewById(R.id.grid)).getAdapter());
        } finally {
            restartStandIn();
        }
    }
}
