/*
 * Draws a six-box code field itself. The constructor forces numeric input with digit and length
 * filters and hides the cursor. onDraw paints a white background, a border and five dividers, then
 * one dot or digit centred in each filled box. The base EditText never draws its own text, because
 * onDraw does not call super.
 */
package com.elvedex.huodi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 六格密码/验证码输入框：只收数字，最多 6 位，每位画在一个格子里（密码显示为圆点）。
 * 输满 6 位时，addTextChangedListener 加的监听收到 6 位文字，即输入完成。
 */
public class PayPwdEditText extends EditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A number-class input type set in XML is kept as it is, so a plain number type shows
        // digits instead of dots.
        if ((getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        // Typed or pasted text keeps only digits and is cut at six characters.
        setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789"), new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private boolean isPassword() {
        return (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 1 px inset keeps the 2 px stroke inside the view. For a 302 px wide view each box is
        // 50 px, and the dividers fall at x = 51, 101 and so on.
        float cell = (getWidth() - 2f) / LENGTH;
        float height = getHeight() - 2f;
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(1 + cell * i, 1, 1 + cell * i, 1 + height, borderPaint);
        }
        CharSequence text = getText();
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < text.length() && i < LENGTH; i++) {
            float cx = 1 + cell * i + cell / 2;
            float cy = 1 + height / 2;
            if (isPassword()) {
                // The dot radius is one eighth of the box's shorter side: 6.25 px for 50 px boxes
                // in a 60 px tall view.
                canvas.drawCircle(cx, cy, Math.min(cell, height) / 8, textPaint);
            } else {
                // Subtracting half of descent plus ascent shifts the baseline so the glyph is
                // centred vertically on cy.
                canvas.drawText(String.valueOf(text.charAt(i)), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }
}
