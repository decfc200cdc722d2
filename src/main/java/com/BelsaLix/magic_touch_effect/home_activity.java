/*
 * Picks an image through the system chooser, decodes it into the shared BitmapHolder and shows it.
 * The brush and effects buttons open their screens only when a bitmap is present.
 */
package com.BelsaLix.magic_touch_effect;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * The photo app's hub. The photo picked here goes to the brush and effect screens through
 * BitmapHolder.bitmap, the current picture that My files and "save & try more" also set.
 */
public class home_activity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    /**
     * Set only by a pick on this screen, so it is null when the picture came from another screen,
     * and that null is passed on as the extra.
     */
    private String imageUri;
    private ImageView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        photo = findViewById(R.id.home_photo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the shared bitmap on each return shows a picture that another screen set in
        // the meantime.
        photo.setImageBitmap(BitmapHolder.bitmap);
    }

    public void pickPhoto(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, leaves the current picture unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // The image is decoded at full size. decodeStream returns null for data it cannot
                // decode, and hasPhoto then blocks the next screens.
                BitmapHolder.bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                imageUri = uri.toString();
            } catch (IOException e) {
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void openBrushes(View view) {
        if (hasPhoto()) {
            // The brush screen reads the uri under the key "image_Uri", along with the shared
            // bitmap.
            startActivity(new Intent(this, Main2Activity.class).putExtra("image_Uri", imageUri));
        }
    }

    public void openEffects(View view) {
        if (hasPhoto()) {
            startActivity(new Intent(this, EffectActivity.class));
        }
    }

    public void openMyFiles(View view) {
        startActivity(new Intent(this, MyFileActivity.class));
    }

    public void openMyCreations(View view) {
        startActivity(new Intent(this, Mycreationactivity.class));
    }

    /**
     * Shows a toast and returns false when no picture is loaded.
     */
    private boolean hasPhoto() {
        if (BitmapHolder.bitmap == null) {
            Toast.makeText(this, "Pick a photo first", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
