package com.valrira.pmhallsubstudy.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 杂项：随机串、文字样式、宽度测量
 */
public class RandomUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * length random letters and digits.
     */
    public static String getRandomString(int length) {
        // 62 characters, each picked with equal chance. Length 0 gives an empty string, and a
        // negative length throws.
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Colours the numbers in the text with argbColor and scales them by scale.
     */
    public static CharSequence styleText(String text, int argbColor, float scale) {
        SpannableString spannable = new SpannableString(text);
        // Each run of digits is one match, so "12.5" styles 12 and 5 but not the dot.
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        while (matcher.find()) {
            // New span objects for each match are needed: setting the same span instance again
            // would move it, not add another.
            spannable.setSpan(new ForegroundColorSpan(argbColor), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(scale), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * The width the view wants for its content, measured without constraints.
     */
    public static int getViewWidth(View view) {
        // UNSPECIFIED lets the view take its full wanted width. This replaces the view's last
        // measured size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }

    /**
     * The width of the text view's current text in its own paint.
     */
    public static int measureTextWidth(TextView textView) {
        // Only the text is measured, without padding or compound drawables.
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }
}
