// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.component.camera): takes a photo
// (camera_type 257) or a video (258) with the system camera, or picks one when there is no camera app,
// and returns it as the result Intent's data Uri.
package com.tencent.qcloud.tuikit.tuichat.component.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PICK = 2;
    private static final int TYPE_VIDEO = 258;

    private boolean video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = getIntent().getIntExtra("camera_type", 257) == TYPE_VIDEO;
        if (savedInstanceState != null) return;
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType(video ? "video/*" : "image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = resultCode == RESULT_OK ? result(data) : null;
        if (uri == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(uri));
        }
        finish();
    }

    /** The returned Uri, or the camera's thumbnail saved as a JPEG in the cache. */
    private Uri result(Intent data) {
        if (data == null) return null;
        if (data.getData() != null) return data.getData();
        Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(thumb instanceof Bitmap)) return null;
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }
}
