/*
 * Holds the detail record of one book, a novel or a manga, and lets Android pass it between
 * components by flattening it into a Parcel and rebuilding it from one. Yes/no states and type
 * codes are stored as strings such as "0", "1" or "2". The boolean methods turn them into flags
 * with TextUtils.equals, which treats null as unequal to any code, so a missing field reads as
 * false (isLocal is the exception). writeToParcel and the Parcel constructor must handle the
 * shared fields in the same order, because a Parcel carries values by position, not by name.
 */
package com.garrolin.appread.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.util.text.TextFormatter;

import java.util.List;

/**
 * Implements Parcelable through the usual trio: the CREATOR field, the protected Parcel
 * constructor and writeToParcel.
 */
public class NovelDetail implements Parcelable {
    private int bookId;
    private int firstChapterId; //首章节id
    private String bookName;
    private int authorId;
    private String authorName;
    private int firstClassify;
    private String firstClassifyName;
    private String secondClassifyName;
    private int wordCount;
    private String imgUrl;
    private String blurryImgUrl;
    private String notes;
    private String endState; //完结状态 0连载 1完本
    private String latestUpdateTime;
    private int latestChapterId;
    private String latestChapterName;
    private String copyright; //版权状态
    private String copyrightName;
    private String copyrightNotes;
    private int chapterCount;
    private int ticketMonthCount;
    private int totalMonthCount;
    private int ticketDayCount;
    private int bladeCount;
    private int rewardAmount;
    private int pvCount; //总阅读量
    private double pvTop;
    private String topStr;
    private String isRack; //是否上架入库 上架1
    private String isAutoSub; //是否自动订阅
    private String authorNotes;
    private String authorPhoto;
    private String isVip; //是否为vip 是1
    private String isMember;
    private String isVipMember;
    private String resourceType; //资源类型 1-小说 2-漫画
    private String cartoonType; //漫画类型 2-日漫
    private String isFee; //是否收费 0免费 2限免
    private int freeCountdownTime;
    private String isDiscount; //是否限时折扣 0否 1是
    /**
     * Boxed Double so a missing discount can be told apart from zero; it is parcelled behind a
     * presence byte, and getDiscountInt falls back to 0 when it is null.
     */
    private Double discount; //折扣
    private int discountCountdownTime;
    private String bookType;
    private List<TagItem> tagList;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean isRec;

    /**
     * Reads values back in exactly the order writeToParcel wrote them, so any field added, removed
     * or moved there must change here at the same place. Otherwise every later value lands in the
     * wrong field or gets read as the wrong type.
     */
    protected NovelDetail(Parcel in) {
        bookId = in.readInt();
        firstChapterId = in.readInt();
        bookName = in.readString();
        authorId = in.readInt();
        authorName = in.readString();
        firstClassify = in.readInt();
        firstClassifyName = in.readString();
        wordCount = in.readInt();
        imgUrl = in.readString();
        blurryImgUrl = in.readString();
        notes = in.readString();
        endState = in.readString();
        latestUpdateTime = in.readString();
        latestChapterId = in.readInt();
        latestChapterName = in.readString();
        copyright = in.readString();
        copyrightName = in.readString();
        copyrightNotes = in.readString();
        chapterCount = in.readInt();
        ticketMonthCount = in.readInt();
        totalMonthCount = in.readInt();
        ticketDayCount = in.readInt();
        bladeCount = in.readInt();
        rewardAmount = in.readInt();
        pvCount = in.readInt();
        pvTop = in.readDouble();
        topStr = in.readString();
        isRack = in.readString();
        isAutoSub = in.readString();
        authorNotes = in.readString();
        authorPhoto = in.readString();
        isVip = in.readString();
        isMember = in.readString();
        isVipMember = in.readString();
        resourceType = in.readString();
        cartoonType = in.readString();
        isFee = in.readString();
        freeCountdownTime = in.readInt();
        isDiscount = in.readString();
        // A zero marker means writeToParcel found a null discount and wrote no double after it, so
        // nothing more is read for this field. Reading a double anyway would consume the bytes of
        // discountCountdownTime.
        if (in.readByte() == 0) {
            discount = null;
        } else {
            discount = in.readDouble();
        }
        discountCountdownTime = in.readInt();
        // Any nonzero byte is taken as true, matching the 1 or 0 that writeToParcel writes.
        isRec = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR. The Android framework calls createFromParcel to
     * rebuild one object and newArray to size arrays when unparcelling them.
     */
    public static final Creator<NovelDetail> CREATOR = new Creator<NovelDetail>() {
        @Override
        public NovelDetail createFromParcel(Parcel in) {
            return new NovelDetail(in);
        }

        @Override
        public NovelDetail[] newArray(int size) {
            return new NovelDetail[size];
        }
    };

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorNotes() {
        return authorNotes;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public int getBladeCount() {
        return bladeCount;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public String getCartoonType() {
        return cartoonType;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCopyrightName() {
        return copyrightName;
    }

    public String getCopyrightNotes() {
        return copyrightNotes;
    }

    public Double getDiscount() {
        return discount;
    }

    public int getDiscountCountdownTime() {
        return discountCountdownTime;
    }

    /**
     * Scales the discount rate by ten and truncates toward zero: 0.8 gives 8, and 0.85 gives 8.5,
     * cut to 8. When discount is null, unboxing it throws a NullPointerException, which the catch
     * turns into 0.
     */
    public int getDiscountInt() {
        try {
            return (int)(10 * discount);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getEndState() {
        return endState;
    }

    public int getFirstChapterId() {
        return firstChapterId;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public int getFreeCountdownTime() {
        return freeCountdownTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsAutoSub() {
        return isAutoSub;
    }

    public String getIsMember() {
        return isMember;
    }

    public String getIsRack() {
        return isRack;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getLatestChapterId() {
        return latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public String getNotes() {
        // Replaces each plain space in the notes with whatever TextFormatter.format returns for a
        // single space. Null or empty notes skip the replacement and come back as they are.
        if (!TextUtils.isEmpty(notes)) {
            return notes.replace(" ", TextFormatter.format(" "));
        }
        return notes;
    }

    public int getPvCount() {
        return pvCount;
    }

    public double getPvTop() {
        return pvTop;
    }

    public String getResourceType() {
        // A null resource type is reported as "1" (novel), so callers never get null here. isManga
        // reads the raw field, and a null there also gives false, which agrees with this default.
        return resourceType == null ? "1" : resourceType;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public String getStatus() {
        // Picks the label from endState: only the exact string "1" gives the finished label. "0",
        // null or any other value gives the serialising label.
        return TextUtils.equals("1", endState) ? "完本" : "连载";
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public int getTicketDayCount() {
        return ticketDayCount;
    }

    public int getTicketMonthCount() {
        return ticketMonthCount;
    }

    public String getTopStr() {
        return topStr;
    }

    public int getTotalMonthCount() {
        return totalMonthCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isAuto() {
        // True only for the exact code "1"; null, "0" or any other value means no automatic
        // subscription.
        return TextUtils.equals(isAutoSub, "1");
    }

    public boolean isCopyRight() {
        return TextUtils.equals(copyright, "1");
    }

    public boolean isEnd() {
        return TextUtils.equals("1", endState);
    }

    public boolean isFree() {
        // Only the code "0" counts as free. A limited-time free book ("2") returns false here and
        // true from isLimitFree, so callers check both when any free state matters.
        return TextUtils.equals(isFee, "0");
    }

    public boolean isLimitDiscount() {
        // True only when isDiscount is "1"; the rate itself is kept separately in discount.
        return TextUtils.equals(isDiscount, "1");
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public boolean isLocal() {
        return !TextUtils.equals(copyright, "4");
    }

    public boolean isManga() {
        // Compares the raw resourceType, so null gives false without going through the "1" default
        // of getResourceType.
        return TextUtils.equals(resourceType, "2");
    }

    public boolean isMangaJap() {
        // Tests only cartoonType; it does not check isManga, so callers that need both conditions
        // must check both.
        return TextUtils.equals(cartoonType, "2");
    }

    public boolean isMember() {
        // True only for a plain member: isMember must be "1" while isVipMember is anything but
        // "1". A VIP member therefore returns false.
        return TextUtils.equals(isMember, "1") && !TextUtils.equals(isVipMember, "1");
    }

    public boolean isShelf() {
        // A book is on the shelf only when isRack is exactly "1"; null or any other code means it
        // is not.
        return TextUtils.equals("1", isRack);
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorNotes(String authorNotes) {
        this.authorNotes = authorNotes;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public void setBladeCount(int bladeCount) {
        this.bladeCount = bladeCount;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setCartoonType(String cartoonType) {
        this.cartoonType = cartoonType;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightName(String copyrightName) {
        this.copyrightName = copyrightName;
    }

    public void setCopyrightNotes(String copyrightNotes) {
        this.copyrightNotes = copyrightNotes;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstChapterId(int firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAutoSub(String isAutoSub) {
        this.isAutoSub = isAutoSub;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLatestChapterId(int latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public void setPvTop(double pvTop) {
        this.pvTop = pvTop;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    public void setTicketDayCount(int ticketDayCount) {
        this.ticketDayCount = ticketDayCount;
    }

    public void setTicketMonthCount(int ticketMonthCount) {
        this.ticketMonthCount = ticketMonthCount;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public void setTotalMonthCount(int totalMonthCount) {
        this.totalMonthCount = totalMonthCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookId);
        dest.writeInt(firstChapterId);
        dest.writeString(bookName);
        dest.writeInt(authorId);
        dest.writeString(authorName);
        dest.writeInt(firstClassify);
        dest.writeString(firstClassifyName);
        dest.writeInt(wordCount);
        dest.writeString(imgUrl);
        dest.writeString(blurryImgUrl);
        dest.writeString(notes);
        dest.writeString(endState);
        dest.writeString(latestUpdateTime);
        dest.writeInt(latestChapterId);
        dest.writeString(latestChapterName);
        dest.writeString(copyright);
        dest.writeString(copyrightName);
        dest.writeString(copyrightNotes);
        dest.writeInt(chapterCount);
        dest.writeInt(ticketMonthCount);
        dest.writeInt(totalMonthCount);
        dest.writeInt(ticketDayCount);
        dest.writeInt(bladeCount);
        dest.writeInt(rewardAmount);
        dest.writeInt(pvCount);
        dest.writeDouble(pvTop);
        dest.writeString(topStr);
        dest.writeString(isRack);
        dest.writeString(isAutoSub);
        dest.writeString(authorNotes);
        dest.writeString(authorPhoto);
        dest.writeString(isVip);
        dest.writeString(isMember);
        dest.writeString(isVipMember);
        dest.writeString(resourceType);
        dest.writeString(cartoonType);
        dest.writeString(isFee);
        dest.writeInt(freeCountdownTime);
        dest.writeString(isDiscount);
        // Writes a presence byte before the value, because writeDouble cannot take null. A 0 byte
        // means no double follows, and the reader relies on this to keep its position.
        if (discount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discount);
        }
        dest.writeInt(discountCountdownTime);
        // Stores the boolean as byte 1 or 0, because the constructor reads it back with readByte.
        dest.writeByte((byte) (isRec ? 1 : 0));
    }
}
