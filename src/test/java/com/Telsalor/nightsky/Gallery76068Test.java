/*
 * Robolectric tests for the Gallery76068 screens on a 360 by 640 dp xxhdpi device. They cover the
 * thumbnail grid and its column count, opening a photo, and saving a photo to offer as wallpaper,
 * with and without the storage permission. They also cover sharing through FileAssetProvider and
 * Up navigation. Context menu actions are driven by calling onContextItemSelected with hand-built
 * menu items, and saved or shared copies are compared byte for byte with the assets.
 */
package com.Telsalor.nightsky;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers fix the screen: 360 dp wide at xxhdpi's density of 3 is 1080 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Gallery76068Test {
    /**
     * The test application, used for permissions, strings, the package manager, broadcasts and the
     * content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a context-menu item whose item id is the photo position and whose group id selects
     * the action; these tests use group 1 for set-as-wallpaper and group 3 for share.
     */
    private static RoboMenuItem contextItem(int group, int position) {
        RoboMenuItem item = new RoboMenuItem(position);
        item.setGroupId(group);
        return item;
    }

    /**
     * Reads a gallery asset's raw bytes so a saved or shared copy can be checked exactly.
     */
    private static byte[] asset(String name) throws Exception {
        try (InputStream input = RuntimeEnvironment.getApplication().getAssets().open("Gallery76068/gallery_0/" + name)) {
            return input.readAllBytes();
        }
    }

    /**
     * Where a saved copy is expected: the named file in the app's folder under the public Pictures
     * directory.
     */
    private File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night sky, Stars Wallpapers/" + name);
    }

    private static RecyclerView grid(Gallery76068 gallery) {
        return gallery.findViewById(R.id.recycler);
    }

    @Test
    public void thumbnailsFillAGridThatFollowsTheDisplay() throws Exception {
        Gallery76068 gallery = Robolectric.buildActivity(Gallery76068.class).setup().get();
        // Portrait at 360 dp gets 3 columns, and the three photo assets give 3 cells.
        assertEquals(3, ((GridLayoutManager) grid(gallery).getLayoutManager()).getSpanCount());
        assertEquals(3, grid(gallery).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // All three cells are bound after setup, so each holder is found without scrolling.
            ImageView thumbnail = grid(gallery).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.thumbnail);
            // The thumbnail arrives asynchronously, so the loop sleeps and runs the main looper's
            // posted tasks, giving up after 200 rounds of 10 ms, about 2 seconds; a still-empty
            // view then fails the cast below.
            for (int wait = 0; wait < 200 && thumbnail.getDrawable() == null; wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // 360 pixels is one third of the 1080-pixel screen width, one thumbnail per column.
            assertEquals(360, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        }

        // The qualifiers switch to landscape 640 by 360 dp before a fresh activity is built, and
        // the wider screen must get 6 columns.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-xxhdpi");
        gallery = Robolectric.buildActivity(Gallery76068.class).setup().get();
        assertEquals(6, ((GridLayoutManager) grid(gallery).getLayoutManager()).getSpanCount());
    }

    @Test
    public void tappingAThumbnailOpensThatPhoto() {
        Gallery76068 gallery = Robolectric.buildActivity(Gallery76068.class).setup().get();
        // Clicking the third cell, position 2, must start the viewer with index_position 2.
        grid(gallery).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery76068_Content.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("index_position", -1));

        // The captured intent is fed to a new viewer; its photo is decoded synchronously in
        // onCreate, and the content view's only child is that ImageView.
        Gallery76068_Content content = Robolectric.buildActivity(Gallery76068_Content.class, opened).setup().get();
        ImageView photo = (ImageView) ((android.view.ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0);
        // The placeholder photos differ in size: photo_3.jpg is 96 pixels wide.
        assertEquals(96, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void setAsWallpaperSavesTheCopyAndOffersTheChooser() throws Exception {
        // Granting the write permission up front makes the save happen without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery76068 gallery = Robolectric.buildActivity(Gallery76068.class).setup().get();
        // Two rounds on the same photo: the first save is expected at wallpaper.jpg and the second
        // at wallpaper1.jpg.
        for (String name : new String[] {"wallpaper.jpg", "wallpaper1.jpg"}) {
            // Position 1 is the second photo, photo_2.jpg.
            assertTrue(gallery.onContextItemSelected(contextItem(1, 1)));
            assertArrayEquals(asset("photo_2.jpg"), Files.readAllBytes(saved(name).toPath()));
            Intent chooser = shadowOf(gallery).getNextStartedActivity();
            // The chooser must wrap an ATTACH_DATA intent whose data is a content URI, so the
            // receiving app reads the copy through a provider.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
            assertEquals("content", attach.getData().getScheme());
        }
    }

    @Test
    public void withoutThePermissionItIsRequestedAndGrantingItSetsTheWallpaper() {
        Gallery76068 gallery = Robolectric.buildActivity(Gallery76068.class).setup().get();
        // Asking for a rationale makes the screen show an explanation dialog before it requests
        // the permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        gallery.onContextItemSelected(contextItem(1, 0));
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.file_save_permission_request),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button triggers the request; idling the looper lets it run.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Request code 2 is also what onRequestPermissionsResult is called with below.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing may be written before the permission is granted.
        assertTrue(!saved("wallpaper.jpg").exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity matches the intent.
        shadowOf(app).checkActivities(true);
        gallery.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(saved("wallpaper.jpg").exists());
        // No app takes the chooser here, so the photo is written as the wallpaper directly.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The test sends the wallpaper-changed broadcast itself and idles the looper, after which
        // the latest toast must be the success string.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheProviderUriThatReadsThePhoto() throws Exception {
        Gallery76068 gallery = Robolectric.buildActivity(Gallery76068.class).setup().get();
        // Group 3 at position 0 shares photo_1.jpg.
        assertTrue(gallery.onContextItemSelected(contextItem(3, 0)));
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must carry the provider's authority; reading it through the content resolver
        // goes through openAssetFile and must return the asset's exact bytes.
        assertEquals("com.Telsalor.nightsky.provider.FileAssetProvider", uri.getAuthority());
        try (InputStream input = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(asset("photo_1.jpg"), input.readAllBytes());
        }
    }

    @Test
    public void upOpensTheParentScreen() {
        Gallery76068 gallery = Robolectric.buildActivity(Gallery76068.class).setup().get();
        // Clicking the home item goes through onOptionsItemSelected, and the screen it starts must
        // be MainActivity.
        assertTrue(shadowOf(gallery).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }
}
