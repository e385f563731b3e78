/*
 * Drives a WaveView with two animators played together. The wave shift loops linearly from 0 to 1
 * every second forever, while the water level rises once from 0 to half over ten seconds, slowing
 * at the end. cancel works only after start.
 */
package com.valrira.pmhallsubstudy.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.valrira.pmhallsubstudy.view.WaveView;

/**
 * 让 WaveView 的水波动起来：波形不停地横向平移，水位从底部升到一半。
 */
public class WaveAnimator {

    private final WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
    }

    public void start() {
        // ObjectAnimator finds the matching setters on WaveView by these property names, so
        // renaming them breaks the animation.
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());

        ObjectAnimator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, 0.5f);
        level.setDuration(10000);
        level.setInterpolator(new DecelerateInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(shift, level);
        animatorSet.start();
    }

    public void cancel() {
        // animatorSet is null until start() has run.
        animatorSet.cancel();
    }
}
