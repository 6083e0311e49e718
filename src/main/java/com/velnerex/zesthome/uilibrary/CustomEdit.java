/*
 * An AppCompatEditText whose XML flags install input filters that reject typed or pasted text.
 * Each enabled flag (emoji, chinese, alphabet, number) adds a filter that blocks any insertion
 * containing a character of that kind, and a positive max_length adds a length cap. applyFilters
 * builds this list once in the constructor.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义EditView可以对可输入内容进行限制。
 *
 */
public class CustomEdit extends AppCompatEditText {
    //Patterns are used to perform matches on input.
    private static final Pattern alphabetPattern = Pattern.compile("[a-zA-Z]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    private static final Pattern digitPattern = Pattern.compile("[0-9]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    private static final Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    private static final Pattern chinesePattern = Pattern.compile("[\u2E80-\uFE4F\uFE30-\uFFA0]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    /**
     * Zero, the attribute default, means no LengthFilter is added.
     */
    private int maxLength;

    private boolean emojiEnabled;
    private boolean chineseEnabled;
    private boolean alphabetEnabled;
    private boolean numberEnabled;

    public CustomEdit(Context context) {
        this(context, null);
    }

    public CustomEdit(Context context, AttributeSet attrs) {
        // Uses ResourceIds.AttrIds.editTextStyle as the default style attribute instead of 0.
        this(context, attrs, ResourceIds.AttrIds.editTextStyle);
    }

    public CustomEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceIds.StyleableIds.CustomEdit);
        maxLength = typedArray.getInt(ResourceIds.StyleableIds.CustomEdit_max_length, 0);
        emojiEnabled = typedArray.getBoolean(ResourceIds.StyleableIds.CustomEdit_emoji, false);
        chineseEnabled = typedArray.getBoolean(ResourceIds.StyleableIds.CustomEdit_chinese, false);
        alphabetEnabled = typedArray.getBoolean(ResourceIds.StyleableIds.CustomEdit_alphabet, false);
        numberEnabled = typedArray.getBoolean(ResourceIds.StyleableIds.CustomEdit_number, false);
        typedArray.recycle();

        applyFilters();
    }

    /**
     * Returning "" makes the framework drop the incoming text, while null accepts it unchanged.
     * The matcher scans all of source rather than only start to end, so one blocked character
     * rejects the whole insertion; for example, with the number flag set, pasting "ab3" inserts
     * nothing.
     */
    private CharSequence blockIfFound(Matcher match) {
        return match.find() ? "" : null;
    }

    /**
     * Filters run in list order, each on the previous one's output, so the character filters see
     * input before the length cap does.
     */
    private void applyFilters() {
        List<InputFilter> list = new ArrayList<>();
        if (emojiEnabled) {
            list.add(emojiFilter());
        }
        if (chineseEnabled) {
            list.add(chineseFilter());
        }
        if (alphabetEnabled) {
            list.add(alphabetFilter());
        }
        if (numberEnabled) {
            list.add(numberFilter());
        }
        if (maxLength > 0) {
            list.add(new InputFilter.LengthFilter(maxLength));
        }
        // setFilters replaces the whole array, so a LengthFilter the superclass built from
        // android:maxLength is dropped and only max_length limits length; with no flags and no
        // max_length the array is empty and input is unfiltered.
        setFilters(list.toArray(new InputFilter[0]));
    }

    /**
     * Each of the four filter factories returns a new filter that differs only in the static
     * pattern it tests.
     */
    private InputFilter alphabetFilter() {

        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher match = alphabetPattern.matcher(source);
                return blockIfFound(match);
            }
        };
    }

    private InputFilter numberFilter() {

        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher match = digitPattern.matcher(source);
                return blockIfFound(match);
            }
        };
    }

    private InputFilter emojiFilter() {

        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher match = emojiPattern.matcher(source);
                return blockIfFound(match);
            }
        };
    }

    private InputFilter chineseFilter() {

        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher match = chinesePattern.matcher(source);
                return blockIfFound(match);
            }
        };
    }

    /**
     * Returns the max_length attribute, which stays 0 when unset even if android:maxLength was
     * given.
     */
    public int getMaxLength() {
        return maxLength;
    }
}
