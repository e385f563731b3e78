/*
 * Lays out thirteen single-character boxes in a centred row for typing a redeem code, and getText
 * joins their contents. Each box's text watcher keeps only the newest typed character. A fresh
 * character moves focus to the next box through the navigation listener, and the delete key clears
 * the box and moves focus back. Touching a box focuses it and opens the soft keyboard. Neighbours
 * are found by child index, and getText casts every child, so these boxes must be the group's only
 * children.
 */
package com.valrira.pmhallsubstudy.zxing.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.valrira.pmhallsubstudy.R;

/**
 * 文 件 名: SingleEditTextViewGroup
 */
public class SingleEditTextViewGroup extends LinearLayout {
    Context context;
    /**
     * Read only by createEditTexts during construction; changing it changes the code length and
     * the number of boxes.
     */
    private int editTextCount = 13;//控制兑换码的长度 此处是13位
    public SingleEditTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The boxes are added here in the constructor, before any other children could be added.
        createEditTexts();
    }

    private void createEditTexts() {
        // 设置布局居中
        setGravity(Gravity.CENTER);
        for (int i = 0; i < editTextCount; i++) {
            final DigitEditText editText = new DigitEditText(context); //创建一个可编辑框
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); //设置参数
            //设置兑换码编辑框的外边界
            params.setMargins(dpToPx(context, 4), 0, dpToPx(context, 4), 0);
            addView(editText, params);  //添加到视图中
            // The listener looks up the box's index on every call instead of storing it, so it
            // stays correct if children shift.
            editText.setupKeyListener(new OnInputNavigationListener() {
                @Override
                public void onNext() {
                    int index = indexOfChild(editText);
                    Log.e("TAG","onNext"+index);
                    // On the last box, focus stays put.
                    if (index != getChildCount() - 1) {  //倒数第一个不执行
                        editText.clearFocus();  //清掉相关事件
                        ((DigitEditText) getChildAt(index + 1)).requestFocus();  //光标后移
                    }
                }

                @Override
                public void onPrevious() {
                    int index = indexOfChild(editText);
                    Log.e("TAG","onPrevious"+index);
                    // On the first box, delete clears it but focus stays put.
                    if (index != 0) {  //第一个不执行
                        editText.clearFocus();
                        ((DigitEditText) getChildAt(index - 1)).requestFocus();
                    }
                }
            });
        }
    }

    /**
     * 获取每一格里面的字符,拼接成完整的兑换码
     */
    public String getText() {
        // Empty boxes add nothing, so boxes "A", "", "B" give "AB", which is shorter than the box
        // count.
        String code = "";
        for (int i = 0; i < getChildCount(); i++) {
            DigitEditText child = (DigitEditText) getChildAt(i);

            code += child.getText().toString();

        }
        return code;
    }

    /**
     * Lets each box ask the group to move focus without the box knowing its own position.
     */
    interface OnInputNavigationListener {
        void onNext();
        void onPrevious();
    }

    private class DigitEditText extends AppCompatEditText {  //仿照兑换码编辑框,创建格子EditText
        OnInputNavigationListener listener;

        public DigitEditText(Context context) {
            super(context);
            //兑换码筛选规则
            setFilters(new InputFilter[]{new VCodeFilter(SingleEditTextViewGroup.this.context.getString(R.string.filter_vcode)), new InputFilter.LengthFilter(2)});
            setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//可见的密码样式文本输入
            addTextChangedListener(new RestoreTextWatcher());
            setupFocusListener();  //光标处理
            // With the cursor hidden and the selection forced to the end on focus, typing always
            // appends after the existing character.
            setCursorVisible(false);  //设置不显示光标
            setTextColor(getResources().getColor(R.color.white_focus_blue_seletor));  //默认否显示白色字体
            setTextSize(18);
            setBackgroundResource(R.drawable.bg_stoke_gray_focused_blue);

            setGravity(Gravity.CENTER);
        }

        private void setupFocusListener() {
            //选中相关编辑框,光标自动跳后一位置
            setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // Placing the selection at the end means the next character is inserted
                        // after the current one, which the watcher then replaces.
                        setSelection(getText().length());
                    }
                }
            });
        }

        private void setupKeyListener(OnInputNavigationListener listener) {
            this.listener = listener;
            if (listener != null) {
                setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        // Only ACTION_DOWN is handled, so one press moves back one box. Clearing
                        // the text reports lengthBefore 1 and lengthAfter 0, which does not
                        // trigger onNext. Returning false lets the editor still handle the key.
                        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            setText("");
                            DigitEditText.this.listener.onPrevious();
                        }
                        return false;
                    }
                });
            }
        }
        //兑换码输入过滤器
        class VCodeFilter extends LoginFilter.UsernameFilterGeneric {

            private String filterText;

            public VCodeFilter(String filterText) {
                this.filterText = filterText;
            }
        }

        @Override
        protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            // Fires only when exactly one character is inserted without replacing any. Typing "B"
            // into a box holding "A" reports 0 before and 1 after, so it advances. The watcher's
            // later setText reports 2 before and 1 after, so it does not advance again.
            if (listener != null && lengthBefore == 0 && lengthAfter == 1) {
                listener.onNext();
            }
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true consumes the touch, so the default handling never runs; focus and the
            // soft keyboard are requested here instead.
            requestFocus();  //当前编辑框获取焦点
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.viewClicked(this);
            imm.showSoftInput(this, 0);
            return true;
        }
        //输入时只保留最新输入的文字,删除时不处理
        class RestoreTextWatcher implements TextWatcher {

            /**
             * Carries the result of onTextChanged over to afterTextChanged for the same edit.
             */
            boolean shrinking;
            CharSequence lastTypedText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before > count marks a shrink, such as a delete. In that case lastTypedText
                // keeps its earlier value.
                shrinking = before > count;   //控制on off
                if (!shrinking) {
                    // For "A" with "B" typed at start 1, count 1 and before 0 give subSequence(1,
                    // 2), which is "B".
                    lastTypedText = s.subSequence(start, start + count - before);  //每次记录一位
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "AB" differs from the last typed "B", so the box is reset to "B". A shrink, such
                // as a delete, leaves the text as it is.
                if (!s.toString().equals(lastTypedText.toString()) && !shrinking) {
                    // This replacement re-enters the watcher as a shrink from 2 to 1. shrinking
                    // is then true, so it does not repeat.
                    setText(lastTypedText);
                }

            }
        }

    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 1.5 is 7.5 +
     * 0.5, which gives 8, and 4 dp at density 2.0 gives 8.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
