/*
 * Immutable pair built from a drawable resource id. The public constructor derives the code once;
 * the parcel constructor restores both fields as written instead of deriving the code again.
 */
package com.velnerex.zesthome.view.chat.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One emoji of the chat panel: its picture and the code inserted into the message for it.
 * Parcelable, so a page's slice travels in the EmojiFragment arguments.
 */
public class EmojiItem implements Parcelable {
    private final int icon;
    private final String code;

    /**
     * The code is the picture's resource id in brackets, for example "[2131492864]", so the chat
     * view can map it back to the same picture.
     */
    public EmojiItem(int icon) {
        this.icon = icon;
        this.code = "[" + icon + "]";
    }

    /**
     * Reads in the order writeToParcel writes, int then string; changing one side alone would
     * scramble the fields.
     */
    private EmojiItem(Parcel in) {
        icon = in.readInt();
        code = in.readString();
    }

    public int getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeString(code);
    }

    public static final Creator<EmojiItem> CREATOR = new Creator<EmojiItem>() {
        @Override
        public EmojiItem createFromParcel(Parcel in) {
            return new EmojiItem(in);
        }

        @Override
        public EmojiItem[] newArray(int size) {
            return new EmojiItem[size];
        }
    };
}
