/*
 * Forwards each candidate point reported by the ZXing decoder to the viewfinder view, which adds
 * it to a set. The callback holds no state of its own beyond that view.
 */
package com.valrira.pmhallsubstudy.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final ViewfinderView viewfinder;

    public ViewfinderResultPointCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }

}
