/*
 * A transparent, cursorless number field lies over the row of boxes with the same area, so it
 * takes the touches and typing. update copies the field's text into the boxes. The box count, read
 * once in the constructor, also caps the field's length, and deleting a digit notifies onInput as
 * well.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框: 一排方格各显示一位数字, 下面盖着一个透明的输入框接收输入。
 * 位数取布局属性 vciv_et_number(没有时为 4); 每次输入回调 onInput, 填满时回调 onComplete(整串验证码)。
 */
public class VerificationCodeInputView extends FrameLayout {
    private final TextView[] mBoxes;
    private final EditText mEdit;
    private final float mDensity;
    private OnInputListener mListener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int number = 4;
        int attr = getResources().getIdentifier("vciv_et_number", "attr", context.getPackageName());
        // getIdentifier returns 0 when the app defines no such attribute, and attrs is null when
        // the view is built in code; in either case the count stays 4.
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            number = a.getInt(0, number);
            a.recycle();
        }
        mDensity = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        mBoxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            // Each box is 44 dp square, with 10 dp between boxes: at density 2 that gives 88 px
            // boxes spaced 20 px apart.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (44 * mDensity), (int) (44 * mDensity));
            lp.leftMargin = i == 0 ? 0 : (int) (10 * mDensity);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEdit = new EditText(context);
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Capping the length at the box count keeps code.length() within the boxes, which update
        // relies on.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        mEdit.setBackground(null);
        mEdit.setTextColor(Color.TRANSPARENT);
        mEdit.setCursorVisible(false);
        // Added after the row, so it lies on top and receives the touches and keyboard input.
        addView(mEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update(true);
            }
        });
        // Draws the empty boxes once without notifying, so the first box starts with the dark
        // frame.
        update(false);
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    /**
     * 把已输入的各位填进方格, 下一个待填的方格描深色边框
     */
    private void update(boolean notify) {
        String code = mEdit.getText().toString();
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(4 * mDensity);
            // The stroke is at least 1 px. With "12" typed into four boxes, box 2 gets the dark
            // frame; with all four filled, no index equals the length, so every frame is light.
            frame.setStroke((int) Math.max(1, mDensity), i == code.length() ? 0xFF666666 : 0xFFCCCCCC);
            mBoxes[i].setBackground(frame);
        }
        if (notify && mListener != null) {
            if (code.length() == mBoxes.length) {
                mListener.onComplete(code);
            } else {
                mListener.onInput();
            }
        }
    }

    public interface OnInputListener {
        void onComplete(String content);

        void onInput();
    }
}
