/*
 * Crop screen opened by CropImage.ActivityBuilder.start: its options come from the launching
 * intent's extras under CropImage's keys, and the image comes either from the intent's data or
 * from a picker started with ACTION_GET_CONTENT and answered in onActivityResult. Both paths end
 * in crop(), which decodes, crops and scales the image into the field cropped and shows it.
 * Tapping Crop runs saveAndFinish(), which needs that field set and hands back a file Uri under
 * EXTRA_RESULT_URI for CropImage.getActivityResult to read.
 */
package com.briravan.udharkhata.utility.crop_image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.briravan.udharkhata.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Lets the user pick an image (or takes the one given as the intent's data), crops it centred to
 * the asked aspect ratio, scales it up when smaller than the asked size, and on "Crop" saves it
 * as a JPEG in the cache folder and returns its Uri. Back cancels.
 */
public class CropImageActivity extends AppCompatActivity {

    /**
     * Request code of the image picker; other request codes are left to super alone.
     */
    private static final int PICK_IMAGE = 1;

    private CropImageView cropImageView;
    /**
     * Set only by crop(), so it stays null until an image has been decoded.
     */
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropImageView = findViewById(R.id.cropImageView);
        // getSerializableExtra gives null when the caller set no guidelines, and the view then
        // draws no grid.
        cropImageView.setGuidelines((CropImageView.Guidelines) getIntent().getSerializableExtra(CropImage.EXTRA_GUIDELINES));
        findViewById(R.id.buttonCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndFinish();
            }
        });
        // Data from the caller skips the picker; the savedInstanceState check keeps a recreated
        // activity from opening a second picker while the first one's result is still to come.
        if (getIntent().getData() != null) {
            crop(getIntent().getData());
        } else if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
            // A cancelled or empty pick finishes without setResult, so the caller gets
            // RESULT_CANCELED.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                crop(data.getData());
            } else {
                finish();
            }
        }
    }

    private void crop(Uri uri) {
        Bitmap source = null;
        // An unreadable stream and an undecodable image both leave source null and end in the
        // toast below.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source == null) {
            Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Without extras the crop is square (1:1) and the minimums of 0 give a scale of 0, so no
        // upscaling.
        int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 1);
        int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 1);
        int minWidth = getIntent().getIntExtra(CropImage.EXTRA_MIN_WIDTH, 0);
        int minHeight = getIntent().getIntExtra(CropImage.EXTRA_MIN_HEIGHT, 0);
        // The largest centred rectangle of the asked ratio: full width, or full height if that
        // is too tall.
        int width = source.getWidth();
        // For a 300 x 200 source at 1:1: height 300 is taller than 200, so height becomes 200 and
        // width 200, cut from x = (300 - 200) / 2 = 50, y = 0; integer division rounds the sizes
        // and offsets down.
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        // Taking the larger ratio meets both minimums; a 200 x 200 crop with a minimum of 400 x
        // 400 gives 2.0 and a 400 x 400 result.
        float scale = Math.max((float) minWidth / width, (float) minHeight / height);
        // A scale of 1 or less keeps the crop as cut; it is never scaled down.
        if (scale > 1) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        cropImageView.setImageBitmap(cropped);
    }

    private void saveAndFinish() {
        if (cropped == null) return;
        // Fixed name in the cache folder, so each save replaces the previous file.
        File file = new File(getCacheDir(), "cropped_image.jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole JPEG, at quality 90, is built in memory before the file is opened.
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed write the screen stays open and no result is set, so the user can tap
            // Crop again.
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        // A file Uri pointing at the cache copy.
        result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file));
        setResult(RESULT_OK, result);
        finish();
    }
}
