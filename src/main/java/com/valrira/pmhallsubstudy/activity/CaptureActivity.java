package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import camera.CameraManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.zxing.view.ViewfinderResultPointCallback;

import java.util.EnumMap;
import java.util.Map;

/**
 * The code scanner: the viewfinder with its scan line over the camera's preview. The camera's
 * frame is decoded with zxing; a code found is handed back as "ScanResult" with RESULT_OK. Without
 * a frame or a code in it the screen stays open and the back key returns to the caller.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initData() {
        // The frame is requested only once, in initData. If it is null, nothing is decoded and the
        // screen stays open.
        Bitmap frame = CameraManager.get().requestPreviewFrame();
        if (frame == null) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        // This holds one ARGB int per pixel, rows width apart; a 640x480 frame needs 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Points the decoder finds are handed to the viewfinder view while it decodes.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(
                findViewById(R.id.viewfinder_view)));
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
            setResult(RESULT_OK, new Intent().putExtra("ScanResult", result.getText()));
            finish();
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
    }
}
