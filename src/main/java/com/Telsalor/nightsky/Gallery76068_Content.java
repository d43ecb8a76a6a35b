/*
 * Full-screen viewer for one gallery photo. The intent's index picks a file name from the
 * photo-files array, the asset under the gallery_0 folder is decoded into a new ImageView, and
 * that view becomes the whole content.
 */
package com.Telsalor.nightsky;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/** Shows the gallery photo at the extra "index_position". */
public class Gallery76068_Content extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means index 0; an index past the array's end throws.
        String path = "Gallery76068/gallery_0/" + getResources().getStringArray(R.array.Gallery76068_photo_files)[getIntent().getIntExtra("index_position", 0)];
        ImageView photo = new ImageView(this);
        try (InputStream input = getAssets().open(path)) {
            photo.setImageDrawable(Drawable.createFromStream(input, path));
        } catch (IOException e) {
            Log.e("Gallery76068_Content", "Cannot read " + path, e);
        }
        setContentView(photo);
    }
}
