// Stand-in for ZoomPreviewPicture (com.previewlibrary), written for this app from its callers:
// from(activity).setData.setIsScale.setUserFragment.setSingleFling.setCurrentIndex.setType.to.start.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/** Builds the Intent of a preview activity (GPreviewActivity or a subclass) and starts it. */
public final class GPreviewBuilder {

    /** How the position is shown: Number shows "index/total" above the images. */
    public enum IndicatorType {
        Number
    }

    static final String KEY_DATA = "com.previewlibrary.data";
    static final String KEY_INDEX = "com.previewlibrary.index";
    static final String KEY_SCALE = "com.previewlibrary.scale";
    static final String KEY_FRAGMENT = "com.previewlibrary.fragment";
    static final String KEY_SINGLE_FLING = "com.previewlibrary.singleFling";
    static final String KEY_TYPE = "com.previewlibrary.type";

    private final Activity mActivity;
    private final Intent mIntent = new Intent();
    private Class<? extends GPreviewActivity> mTarget = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        mIntent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<Parcelable>(list));
        return this;
    }

    /** Whether the first image grows out of its thumbnail's bounds. */
    public GPreviewBuilder setIsScale(boolean isScale) {
        mIntent.putExtra(KEY_SCALE, isScale);
        return this;
    }

    /** The fragment class that shows each image. */
    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        mIntent.putExtra(KEY_FRAGMENT, fragmentClass.getName());
        return this;
    }

    /** Kept in the Intent; this stand-in has no fling gesture to switch by it. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(KEY_INDEX, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(KEY_TYPE, type.name());
        return this;
    }

    /** The activity to start; GPreviewActivity unless set. */
    public GPreviewBuilder to(Class<? extends GPreviewActivity> activityClass) {
        mTarget = activityClass;
        return this;
    }

    public void start() {
        mIntent.setClass(mActivity, mTarget);
        mActivity.startActivity(mIntent);
        mActivity.overridePendingTransition(0, 0);
    }
}
