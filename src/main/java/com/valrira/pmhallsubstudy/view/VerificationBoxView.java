package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The input of an SMS code: a row of boxes, one per digit, showing what is typed into a hidden
 * EditText. The number of digits is android:maxLength, 6 when not given. After every change the
 * listener hears whether the code is complete.
 */
public class VerificationBoxView extends LinearLayout {

    private static final int DEFAULT_LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes;
    private InputEndListener inputEndListener;

    public VerificationBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Read as an integer; a missing attribute or no attributes at all gives 6.
        int length = attrs == null ? DEFAULT_LENGTH
                : attrs.getAttributeIntValue(TopBar.ANDROID_NS, "maxLength", DEFAULT_LENGTH);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int stroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        // The EditText takes the keyboard input; it stays 1px in size and fully transparent.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is capped at the box count, so every typed character has a box and the
        // completeness check below is exact.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        // 1x1 rather than GONE, since a GONE view cannot take focus and so cannot receive keyboard
        // input.
        addView(editText, new LayoutParams(1, 1));

        boxes = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke(stroke, Color.parseColor("#CCCCCC"));
            // Corners round by twice the stroke; at density 3 that is a 3px stroke and 6px
            // corners.
            border.setCornerRadius(2 * stroke);
            box.setBackground(border);
            // Boxes share the width equally; the 5dp margins on both sides leave 10dp between
            // neighbours.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            boxes[i] = box;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                for (int i = 0; i < boxes.length; i++) {
                    // Box i shows character i, and boxes past the text are cleared, so deleting
                    // empties them from the right.
                    boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                if (inputEndListener != null) {
                    // Fires on every change, not only the first completion. Deleting one digit of
                    // a full 6-digit code calls onInputIncomplete with 5 characters.
                    if (content.length() == boxes.length) {
                        inputEndListener.onInputComplete(content);
                    } else {
                        inputEndListener.onInputIncomplete(content);
                    }
                }
            }
        });

        // A tap anywhere on the boxes brings up the keyboard for the hidden EditText.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard attaches to the focused view, so focus comes first.
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void setInputEndListener(InputEndListener inputEndListener) {
        this.inputEndListener = inputEndListener;
    }

    /**
     * Text set through this EditText updates the boxes and the listener just as typing does.
     */
    public EditText getEditText() {
        return editText;
    }

    /** Hears the code after every change. */
    public interface InputEndListener {
        /** All boxes are filled; content is the whole code. */
        void onInputComplete(String content);

        /** Some boxes are empty; content is what has been typed so far. */
        void onInputIncomplete(String content);
    }
}
