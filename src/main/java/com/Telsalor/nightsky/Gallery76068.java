/*
 * Shows a grid of bundled photo assets and lets the user open one, set it as wallpaper or share
 * it. onCreate sizes square thumbnails and a grid span from the display, then binds PhotoAdapter,
 * whose ThumbnailHolder forwards taps to onItemClick and builds a long-press menu where the group
 * id picks the action and the item id carries the adapter position. A wallpaper request first
 * passes a storage-permission check, with the position parked in pendingPosition so
 * onRequestPermissionsResult can resume it. The wallpaperPending flag, shared with
 * WallpaperReceiver, decides whether a success toast follows the system's wallpaper-changed
 * broadcast.
 */
package com.Telsalor.nightsky;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery76068 extends AndromoActivity implements ItemClickListener {

    /**
     * Evaluated once when the class loads, so every instance shares it; it is static because the
     * static nested ThumbnailHolder reads it without an outer instance.
     */
    private static boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    private static boolean shareEnabled = true;


    /**
     * Shared by all instances and used only by isParentReachable.
     */
    private static AndromoActivity.ParentResolver parentChecker = new AndromoActivity.ParentResolver();

    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens only while the activity
     * exists.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
    /**
     * Set to 2 just before a permission request. The anonymous dialog listener reads this field
     * when the user confirms, and onRequestPermissionsResult matches the same literal 2.
     */
    int permissionRequestCode;
    /**
     * Remembers which photo the wallpaper action was for across the asynchronous permission
     * request, so the action resumes on the same position.
     */
    private int pendingPosition;

    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;
    /**
     * -1 means not yet resolved; onCreate fills it from ThemeResolver only in that case.
     */
    int themeStyle = -1;

    PhotoAdapter adapter;
    private int lastIndex = -1;

    /**
     * Raised just before a direct WallpaperManager write and lowered on failure or by
     * WallpaperReceiver, so only changes started here produce the success toast.
     */
    private boolean wallpaperPending = false;

    /**
     * Derived in onCreate from the display size; columnWidth becomes the edge length of every
     * square thumbnail.
     */
    private int columnWidth = 0;
    private int spanCount = 0;



    /**
     * 0 selects a vertical list and 1 a grid with spacing decoration; any other value falls back
     * to a list without decoration.
     */
    private int layoutMode = 1;

    /**
     * Copies the photo asset into a public pictures folder so that other
     * applications can read it, and asks the media scanner to index it.
     * Returns the file:// URI of the copy, or null.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private Uri copyAssetToGallery(int index, boolean isWallpaper) {
        // An empty path means the resource array has no file name at this index, and the method
        // then returns null without touching storage.
        String imagePath = getPhotoPath(index);
        if (imagePath != "") {
            Uri uri = Uri.parse(imagePath);
            if (uri != null) {
                String filename = uri.getLastPathSegment();
                // Takes everything from the last dot, so "orion.jpg" yields ".jpg".
                String extension = filename.substring(filename.lastIndexOf("."));
                // For wallpapers only the extension is kept and the base name becomes "wallpaper",
                // so "orion.png" is saved as "wallpaper.png", or "wallpaper1.png" if that already
                // exists.
                if (isWallpaper) {
                    if (filename == null || "".equals(filename)) {
                        filename = "wallpaper";
                        extension = ".jpg";
                    } else {
                        extension = filename.substring(filename.lastIndexOf("."));
                        filename = "wallpaper";
                    }
                } else {
                    if (filename == null || "".equals(filename)) {
                        filename = "image";
                        extension = ".jpg";
                    }
                }
                // Copy to the gallery here
                File galleryFolder;
                // API 8 and later ask the platform for the public Pictures directory; older
                // versions build the same Pictures path under the external storage root by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    galleryFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Night sky, Stars Wallpapers");
                } else {
                    galleryFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Night sky, Stars Wallpapers");
                }

                // The mkdirs result is ignored, hence the warning suppression above.
                if (!galleryFolder.exists()) {
                    galleryFolder.mkdirs();
                }
                String filePath = galleryFolder.getAbsolutePath();
                if (filePath != null) {
                    filePath = uniqueFileName(filePath, filename, extension);
                }
                File destinationFile = null;
                Uri newFile = null;
                if (filePath != null) {
                    newFile = Uri.parse(filePath);
                    if (newFile != null) {
                        destinationFile = new File(newFile.getPath());
                    }
                }

                if (destinationFile != null) {
                    try {
                        // openFd needs the asset to be stored uncompressed in the package; a
                        // compressed asset makes it throw, which lands in the catch below.
                        copyStream(getResources().getAssets().openFd(imagePath), destinationFile);
                        // The scan broadcast asks the media provider to index the new file so it
                        // can show up in galleries.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newFile);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so it is not offered to the chooser.
                        destinationFile.delete();
                    }
                }
                // The URI is returned whenever a destination was built, even when the copy failed
                // and the file was deleted.
                return newFile;
            }
        }
        return null;
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path. A found id of
     * 42 gives the images content URI ending in "/42"; with no row but an existing file, a new row
     * pointing at that path is inserted and its URI returned; otherwise null. The cursor is closed
     * in the finally block on every return path.
     */
    private static Uri findMediaUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        ContentResolver contentResolver = context.getContentResolver();
        Uri baseContent = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor contentCursor = contentResolver.query(baseContent,
                new String[] {
                        MediaStore.Images.Media._ID
                },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath },
                null);

        try {
            if (contentCursor != null && contentCursor.moveToFirst()) {
                int id = contentCursor.getInt(contentCursor.getColumnIndex(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            } else if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        } finally {
            if (contentCursor != null) {
                contentCursor.close();
            }
        }
    }

    private static String uniqueFileName(String absoluteDirectoryPath, String filename, String extension) {
        // Appends a counter to the name until no file with that name exists.
        String name = filename + extension;
        File file = new File(absoluteDirectoryPath, name);
        int i = 0;
        while (file.exists()) {
            i++;
            name = filename + i + extension;
            file = new File(absoluteDirectoryPath, name);
        }
        return "file://" + absoluteDirectoryPath + File.separator + name;
    }

    /**
     * Copies in 8 KB chunks until read reports end of stream with -1. Errors are printed and
     * rethrown so the caller can delete a partial file. Closing the buffered output flushes its
     * last chunk, so a failure there also reaches the caller.
     */
    private static void copyStream(AssetFileDescriptor inputAsset, File destinationFile) throws IOException {
        InputStream input = null;
        OutputStream out = null;
        try {
            input = new BufferedInputStream(inputAsset.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(destinationFile));
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Turns a grid position into an asset path under "Gallery76068/gallery_0/". It reads the
     * photo_files array while the adapter lists photo_index_files, so the two arrays must have
     * matching entries at each position; an index past the array's end throws.
     */
    private String getPhotoPath(int index) {
        String Filenames[] = getResources().getStringArray(R.array.Gallery76068_photo_files);
        if (Filenames[index] != "") {
            return "Gallery76068/gallery_0/" + Filenames[index];
        }
        return "";
    }

    /**
     * Sets the wallpaper directly from the asset stream on devices older than
     * API 9; otherwise offers the "Set picture as" chooser.
     */
    private void setWallpaper(int index) {
        if (wallpaperEnabled) {
            // WallpaperCompat.forceSetAsChooser can send even pre-API 9 devices down the chooser
            // branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.forceSetAsChooser()) {
                String imagePath = getPhotoPath(index);
                if (imagePath != "") {
                    try {
                        // The flag is raised before setStream so the wallpaper-changed broadcast,
                        // which may arrive at any point after the write, finds it set and shows
                        // the toast.
                        wallpaperPending = true;
                        InputStream assetStream = getResources().getAssets().open(imagePath);
                        try {
                            WallpaperManager.getInstance(this).setStream(assetStream);
                        } finally {
                            assetStream.close();
                        }
                        getActivityTitleForAnalytics();
                        Analytics.logEvent("Photo", "Set as wallpaper", imagePath);
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                setPictureAs(index);
            }
        }
    }

    /**
     * A convenience method that saves the file to the gallery, and then
     * launches the "Set picture as" chooser.
     */
    private void setPictureAs(int index) {
        if (wallpaperEnabled) {
            final String imagePath = getPhotoPath(index);
            if (imagePath != "") {
                // wallpaperEnabled is true inside this branch, so the copy is always named
                // "wallpaper" plus the asset's extension.
                Uri newFile = copyAssetToGallery(index, wallpaperEnabled);
                File destinationFile = new File(newFile.getPath());
                // A content URI, not the file URI, goes to the chooser, together with read and
                // write grants, so the receiving app can open the image.
                Uri contentUri = findMediaUri(this, destinationFile);
                if (contentUri != null) {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(contentUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooseIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // NEW_TASK lets the chooser start as its own task.
                    chooseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivityTitleForAnalytics();
                    Analytics.logEvent("Photo", "Set picture as", imagePath);
                    try {
                        startActivity(chooseIntent);
                    } catch (ActivityNotFoundException e) {

                        // When no app can take the image, a custom handler is tried first; without
                        // one the asset is written straight to WallpaperManager, the same way the
                        // pre-API 9 branch of setWallpaper does.
                        if (WallpaperCompat.isCustomHandlerAvailable()) {
                            WallpaperCompat.openCustomHandler(this);
                        } else {

                            try {
                                if (imagePath != "") {
                                    try {
                                        wallpaperPending = true;
                                        InputStream assetStream = getResources().getAssets().open(imagePath);
                                        try {
                                            WallpaperManager.getInstance(this).setStream(assetStream);
                                        } finally {
                                            assetStream.close();
                                        }
                                        getActivityTitleForAnalytics();
                                        Analytics.logEvent("Photo", "Set as wallpaper", imagePath);
                                    } catch (IOException err) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException e2) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapter over the thumbnail asset names from the photo_index_files array. Each bind asks the
     * shared ImageLoader for a drawable, and each holder reports taps through the
     * ItemClickListener. Being a static nested class, it keeps no implicit reference to the
     * activity.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {

        int photoArrayId = R.array.Gallery76068_photo_index_files;
        Resources resources;
        String[] photoFiles;
        private int thumbSize;
        private final LayoutInflater inflater;
        private ImageLoader imageLoader = null;
        private ItemClickListener clickListener;

        public PhotoAdapter(Context context, int thumbSize, ItemClickListener clickListener) {
            inflater = LayoutInflater.from(context);
            imageLoader = ImageLoader.getInstance(context);
            resources = context.getResources();
            photoFiles = resources.getStringArray(photoArrayId);
            this.thumbSize = thumbSize;
            this.clickListener = clickListener;
        }

        @Override
        public final int getItemCount() {
            return photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
            if (thumbnailHolder != null) {
                if (thumbnailHolder.thumbnail != null) {
                    // The path is stored as the view's tag during the request. When getDrawable
                    // returns a drawable, it is applied at once and the tag is cleared; when it
                    // returns null, the view keeps the tag and its current image at this point.
                    String path = "Gallery76068/gallery_0/" + photoFiles[position];
                    ImageRequest imageRequest = new ImageRequest(thumbnailHolder.thumbnail, path);
                    thumbnailHolder.thumbnail.setTag(path);

                    BitmapDrawable bitmap = imageLoader.getDrawable(path, imageRequest);
                    if (bitmap != null) {
                        thumbnailHolder.thumbnail.setImageDrawable(bitmap);
                        thumbnailHolder.thumbnail.setTag(null);
                    }
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_grid_entry, viewGroup, false);
            // Every holder receives the same thumbSize, so all grid cells are square and equal.
            return new ThumbnailHolder(view, thumbSize, clickListener);
        }

        public static final class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {

            ImageView thumbnail = null;

            private ItemClickListener clickListener;

            /**
             * Taps are always handled, but a long-press menu is attached only when at least one of
             * wallpaper or share is enabled.
             */
            public ThumbnailHolder(View itemView, int thumbSize, ItemClickListener clickListener) {
                super(itemView);
                this.clickListener = clickListener;
                itemView.setOnClickListener(this);

                if (wallpaperEnabled || shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }

                thumbnail = itemView.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
                }
            }

            @Override
            public final void onClick(View view) {
                if (clickListener != null) {
                    // getAdapterPosition returns NO_POSITION (-1) for a holder whose item is being
                    // removed, and that value is passed on unchanged.
                    int position = getAdapterPosition();
                    clickListener.onItemClick(position);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                // Each menu item carries the adapter position as its item id and the action as its
                // group id (1 wallpaper, 3 share); onContextItemSelected decodes both.
                int position = getAdapterPosition();

                menu.setHeaderTitle(R.string.photo_context_menu_title);

                if (wallpaperEnabled) {
                    menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
                }
                if (shareEnabled) {
                    menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
                }
            }
        }

    }

    @Override
    public final void onItemClick(int index) {
        Class contentActivityClass;
        try {
            // The detail screen is looked up by name; if the class is absent, the exception is
            // swallowed and the tap does nothing.
            contentActivityClass = Class.forName("com.Telsalor.nightsky.Gallery76068_Content");
            Intent intent = new Intent(this, contentActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The detail screen reads the tapped position from the "index_position" extra, and
            // CLEAR_TOP reuses an existing instance of that screen lower in the stack.
            intent.putExtra("index_position", index);

            Navigator.startActivity(this, intent);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery76068_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Decodes what ThumbnailHolder.onCreateContextMenu packed: the item id is the position and
        // the group id is the action.
        int position = item.getItemId();
        int group = item.getGroupId();

        // A position of NO_POSITION comes from a holder being removed, so the item is passed to
        // the base class instead of acting on it.
        if (position != RecyclerView.NO_POSITION) {
            switch (group) {
                case 1:
                    if (wallpaperEnabled) {
                        this.permissionRequestCode = 2;
                        pendingPosition = position;
                        // Write access to external storage is checked because the wallpaper path
                        // may copy the asset into public Pictures.
                        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            // When a rationale is due, a dialog explains the request. Both buttons
                            // share one listener, and only the positive button actually requests
                            // the permission.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String message = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialogInterface, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Gallery76068.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    permissionRequestCode);
                                        }
                                    }
                                };
                                new AlertDialog.Builder(this)
                                        .setMessage(message)
                                        .setPositiveButton(android.R.string.ok, onClickListener)
                                        .setNegativeButton(android.R.string.cancel, onClickListener)
                                        .create()
                                        .show();
                            } else {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        permissionRequestCode);
                            }

                        } else {
                            // With permission already granted, the action runs at once on the
                            // stored position.
                            setWallpaper(pendingPosition);
                        }
                    }
                    break;
                case 2:
                    break;
                case 3:
                    Intent shareIntent = null;
                    if (shareEnabled) {
                        shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        String imagePath = getPhotoPath(position);
                        if (imagePath != "") {
                            // Sharing passes a content URI built from the asset provider's
                            // authority plus the asset path, so nothing is copied; the MIME type
                            // is fixed to image/jpeg whatever the extension.
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.Telsalor.nightsky.provider.FileAssetProvider/" + imagePath));
                            shareIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
                        } else {
                            shareIntent = null;
                        }
                        if (shareIntent != null) {
                            startActivity(shareIntent);
                        }
                    }
                    break;
                default:
                    return super.onContextItemSelected(item);
            }
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregisterReceiver in onDestroy; the receiver lives for the whole created
        // lifetime, not just while the screen is visible.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

        if (themeStyle == -1) {
            themeStyle = ThemeResolver.resolveThemeStyle(this);
        }

        setToolbarTitle(R.string.Gallery76068_activity_title);

        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Aim for at least three thumbnails across, then spread the columns over the full width.
            columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            spanCount = display.getWidth() / columnWidth;
            // Integer division truncates, so comparing with the floating-point quotient detects a
            // remainder and rounds the span up instead of leaving a gap.
            if (spanCount < (double) display.getWidth() / columnWidth) {
                spanCount++;
            }
            columnWidth = display.getWidth() / spanCount;
            recyclerView.setHasFixedSize(true);
            switch (layoutMode) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
            }
            recyclerView.setLayoutManager(layoutManager);

            // The recomputed columnWidth becomes the thumbnail edge, so the cells fill the whole
            // display width.
            adapter = new PhotoAdapter(this, columnWidth, this);
            if (layoutMode == 1) {
                // Spacing is added only in grid mode; the 4.0f value is handed to
                // SpacingDecoration as is.
                SpacingDecoration spacingDecoration = new SpacingDecoration(this, 4.0f);
                recyclerView.addItemDecoration(spacingDecoration);
            }
            recyclerView.setAdapter(adapter);
        }

        // The content ad is requested here and again in onDelayedAdLoad when loading is deferred.
        AdHelper.loadContentAd(this, findViewById(R.id.contentAdLayout));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdHelper.loadContentAd(this, findViewById(R.id.contentAdLayout));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only code 2 is handled here; an empty grantResults array, which a cancelled request
            // produces, or a denial leaves the wallpaper action undone.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaper(pendingPosition);
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_index_main);
    }

    /**
     * An inner, non-static class, so it can read and clear the activity's wallpaperPending flag.
     */
    final class WallpaperReceiver extends BroadcastReceiver {
        private WallpaperReceiver() {}
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Wallpaper changes made elsewhere arrive while the flag is false and are ignored;
            // clearing it afterwards limits the toast to one per request.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

}
