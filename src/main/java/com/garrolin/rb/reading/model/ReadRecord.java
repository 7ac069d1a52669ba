/*
 * Carries three ints, novel_id, chapter_id and para, and can be passed between Android components
 * as a Parcelable.
 */
package com.garrolin.rb.reading.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 阅读进度记录
 */
public class ReadRecord implements Parcelable {
    int novel_id;
    int chapter_id;
    int para;

    public int getNovel_id() {
        return novel_id;
    }

    public void setNovel_id(int novel_id) {
        this.novel_id = novel_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getPara() {
        return para;
    }

    public void setPara(int para) {
        this.para = para;
    }

    public ReadRecord( int novel_id, int chapter_id, int para) {
        this.novel_id = novel_id;
        this.chapter_id = chapter_id;
        this.para = para;
    }

    /**
     * Reads the ints in the same order writeToParcel writes them; reordering one side without the
     * other swaps values, so a record written as novel 5, chapter 9 would come back as novel 9,
     * chapter 5.
     */
    protected ReadRecord(Parcel in) {
        novel_id = in.readInt();
        chapter_id = in.readInt();
        para = in.readInt();
    }

    /**
     * The static CREATOR field is what the Parcelable mechanism looks up to rebuild single
     * instances and arrays.
     */
    public static final Creator<ReadRecord> CREATOR = new Creator<ReadRecord>() {
        @Override
        public ReadRecord createFromParcel(Parcel in) {
            return new ReadRecord(in);
        }

        @Override
        public ReadRecord[] newArray(int size) {
            return new ReadRecord[size];
        }
    };

    @Override
    public String toString() {
        return "ReadRecord{" +
                "novel_id=" + novel_id +
                ", chapter_id=" + chapter_id +
                ", para=" + para +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(novel_id);
        dest.writeInt(chapter_id);
        dest.writeInt(para);
    }
}
