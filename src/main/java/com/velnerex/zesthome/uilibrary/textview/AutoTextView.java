/*
 * Draws its text by hand, line by line, and stretches each soft-wrapped line to the full view
 * width. Lines that end in a newline, and the last line, keep their natural spacing. onDraw takes
 * the line breaks from the TextView's own Layout and walks them with a running baseline field. It
 * hands each line that needs stretching to drawJustifiedLine, which places the characters one at a
 * time with an even extra gap, using the view width that onDraw cached just before.
 */
package com.velnerex.zesthome.uilibrary.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class AutoTextView extends AppCompatTextView
{
    /**
     * lineWidth holds the measured view width and baseline the y of the line being drawn; onDraw
     * resets both at its start.
     */
    private int lineWidth, baseline;

    public AutoTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 文字两端对齐绘制
     */
    private void drawJustifiedLine(Canvas canvas, int start, String line, float lineWidth)
    {
        // x position of the next piece to draw; it grows by the width of each piece drawn.
        float progressiveWidth = 0;
        // 以两个空格开头的行先绘制缩进
        if (shouldIndent(start, line))
        {
            String str = "  ";
            canvas.drawText(str, 0, baseline, getPaint());
            float tempWidth = StaticLayout.getDesiredWidth(str, getPaint());
            progressiveWidth += tempWidth;
            line = line.substring(2, line.length());
        }

        // length is one less than the character count after any indent is cut, so it counts the
        // gaps the spare width is shared between; offset skips the leading full-width spaces once
        // they are drawn.
        int length = line.length() - 1, offset = 0;
        //行首为两个全角空格
        if (line.length() > 2 && line.charAt(0) == 12288 && line.charAt(1) == 12288)
        {
            String str = line.substring(0, 2);
            float tempWidth = StaticLayout.getDesiredWidth(str, getPaint());
            canvas.drawText(str, progressiveWidth, baseline, getPaint());
            progressiveWidth += tempWidth;
            offset = 2;
        }

        // Spare width per gap: for a 300 px view and a line whose natural width is 270 px with 16
        // characters, 30 / 15 gives 2 px after each character.
        float margin = (float) (this.lineWidth - lineWidth) / length;
        for (int i = offset; i < line.length(); i++)
        {
            String c = String.valueOf(line.charAt(i));
            float tempWidth = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, progressiveWidth, baseline, getPaint());
            //绘制下一个文字起始位置
            progressiveWidth += tempWidth + margin;
        }
    }

    private boolean shouldIndent(int start, String line)
    {
        // Needs more than three characters, so the caller's substring(2) always leaves at least
        // two.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    private boolean isSoftWrapped(String line)
    {
        // True only for a non-empty line that the layout broke without a newline, the only kind
        // onDraw stretches.
        return null != line && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        lineWidth = getMeasuredWidth();

        String text = getText().toString();
        int textSize = (int) getTextSize();

        // super.onDraw is never called, so this loop does all the text drawing; the first baseline
        // sits one text size below the top.
        baseline = 0;
        baseline += textSize;
        Layout layout = getLayout();
        if (null != layout)
        {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Line advance is the font's ascent-to-descent height, rounded up, then scaled and
            // offset by the layout's line spacing: with ascent -28, descent 7, multiplier 1 and
            // extra 0, each line moves down 35 px.
            int lineHeight = (int) ((int) Math.ceil(metrics.descent - metrics.ascent) *
                    layout.getSpacingMultiplier() + layout.getSpacingAdd());
            for (int i = 0; i < layout.getLineCount(); i++)
            {
                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);
                // Natural width of this line; drawJustifiedLine subtracts it from the view width
                // to find the spare space.
                float lineWidth = Layout.getDesiredWidth(text, start, end, getPaint());
                String line = text.substring(start, end);
                //以换行符结尾的行和最后一行不做两端对齐
                if (!isSoftWrapped(line) || i >= layout.getLineCount() - 1)
                    canvas.drawText(line, 0, baseline, paint);
                else
                    drawJustifiedLine(canvas, start, line, lineWidth);
                baseline += lineHeight;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }
}
