// Stand-in for ZoomPreviewPicture (com.previewlibrary), written for this app from its callers:
// the preview activity the app subclasses (setContentLayout, onCreate, onBackPressed).
package com.previewlibrary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images of a {@link GPreviewBuilder} in a ViewPager, one fragment each (the builder's
 * fragment class, BasePhotoFragment by default), starting at the chosen index. A subclass may
 * give its own layout through {@link #setContentLayout()}: its first ViewPager is used, or one is
 * laid over it when it has none.
 */
public class GPreviewActivity extends FragmentActivity {

    private final List<IThumbViewInfo> mItems = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<Parcelable> data = intent.getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        if (data != null) {
            for (Parcelable item : data) {
                mItems.add((IThumbViewInfo) item);
            }
        }
        final int startIndex = Math.max(0, Math.min(intent.getIntExtra(GPreviewBuilder.KEY_INDEX, 0),
                mItems.size() - 1));
        final boolean scale = intent.getBooleanExtra(GPreviewBuilder.KEY_SCALE, false);
        final Class<? extends BasePhotoFragment> fragmentClass = fragmentClass(
                intent.getStringExtra(GPreviewBuilder.KEY_FRAGMENT));

        int layout = setContentLayout();
        if (layout != 0) {
            setContentView(layout);
            mViewPager = findViewPager(findViewById(android.R.id.content));
        }
        if (mViewPager == null) {
            mViewPager = new ViewPager(this);
            mViewPager.setBackgroundColor(Color.BLACK);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (layout != 0) {
                addContentView(mViewPager, params);
            } else {
                setContentView(mViewPager, params);
            }
        }
        if (mViewPager.getId() == View.NO_ID) {
            // The pager's fragments are kept under the pager's id.
            mViewPager.setId(View.generateViewId());
        }
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.newInstance(fragmentClass, mItems.get(position),
                        scale && position == startIndex && savedInstanceState == null);
            }

            @Override
            public int getCount() {
                return mItems.size();
            }
        });

        // Only the Number indicator is drawn, and only for more than one image; the library also
        // offers a dot indicator type, which this stub has no counterpart for.
        if (GPreviewBuilder.IndicatorType.Number.name().equals(intent.getStringExtra(GPreviewBuilder.KEY_TYPE))
                && mItems.size() > 1) {
            mIndicator = new TextView(this);
            mIndicator.setTextColor(Color.WHITE);
            mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.topMargin = Math.round(48 * getResources().getDisplayMetrics().density);
            addContentView(mIndicator, params);
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showIndex(position);
                }
            });
        }
        mViewPager.setCurrentItem(startIndex, false);
        showIndex(startIndex);
    }

    /** Layout of the screen; 0 (the default) builds the screen in code. */
    public int setContentLayout() {
        return 0;
    }

    /**
     * Back closes the preview at once with a plain fade; the library's preview instead plays its
     * exit animation, shrinking the image back into its thumbnail.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ZoomMediaLoader.getInstance().getLoader().clearMemory(getApplicationContext());
        }
    }

    private void showIndex(int position) {
        if (mIndicator != null) {
            mIndicator.setText((position + 1) + "/" + mItems.size());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BasePhotoFragment> fragmentClass(String name) {
        if (name == null) {
            return BasePhotoFragment.class;
        }
        try {
            return (Class<? extends BasePhotoFragment>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("preview fragment " + name, e);
        }
    }

    private static ViewPager findViewPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findViewPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
