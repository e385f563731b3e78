package com.valrira.pmhallsubstudy.activity;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;

/**
 * The code scanner: the viewfinder with its scan line over the camera's preview. The camera
 * (camera.CameraManager) opens no preview here, so nothing is decoded and no "ScanResult" is
 * handed back; the back key returns to the caller.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initData() {
    }
}
