// Stand-in for ZoomPreviewPicture (com.previewlibrary), written for this app from its callers:
// the page fragment the app subclasses (imageView, getBeanViewInfo, onCreateView, onViewCreated).
package com.previewlibrary.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * One page of the preview: loads its item into {@link #imageView} through the app's
 * IZoomMediaLoader. A subclass may inflate its own layout in onCreateView; the first ImageView
 * of that layout becomes {@link #imageView}.
 */
public class BasePhotoFragment extends Fragment {

    private static final String KEY_ITEM = "com.previewlibrary.item";
    private static final String KEY_ENTER_SCALE = "com.previewlibrary.enterScale";
    private static final long SCALE_DURATION_MS = 250;

    protected ImageView imageView;
    private IThumbViewInfo beanViewInfo;

    /** A page of {@code fragmentClass} (public no-argument constructor) showing {@code item}. */
    public static BasePhotoFragment newInstance(Class<? extends BasePhotoFragment> fragmentClass,
                                                IThumbViewInfo item, boolean enterScale) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("preview fragment " + fragmentClass.getName(), e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_ENTER_SCALE, enterScale);
        fragment.setArguments(args);
        return fragment;
    }

    public IThumbViewInfo getBeanViewInfo() {
        if (beanViewInfo == null && getArguments() != null) {
            beanViewInfo = getArguments().getParcelable(KEY_ITEM);
        }
        return beanViewInfo;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The page is a plain ImageView with no pinch zoom, double-tap zoom or drag-to-close,
        // unlike the library's page, whose image view supports these gestures.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ImageView view = new ImageView(inflater.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = findImageView(view);
        if (imageView == null) {
            throw new IllegalStateException("preview page layout has no ImageView");
        }
        IThumbViewInfo item = getBeanViewInfo();
        String url = item != null ? item.getUrl() : null;
        if (url != null) {
            final ImageView target = imageView;
            MySimpleTarget result = new MySimpleTarget() {
                // Nothing happens when the image is ready, since this page has no loading spinner;
                // the library's page hides its loading view at this point.
                @Override
                public void onResourceReady() {
                }

                // On failure, this stub only shows the error drawable when one is given and
                // otherwise leaves the view as it was; it has no loading view to hide, as the
                // library's page does.
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        target.setImageDrawable(errorDrawable);
                    }
                }
            };
            if (url.toLowerCase().endsWith(".gif")) {
                ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, result);
            } else {
                ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, result);
            }
        }
        Bundle args = getArguments();
        if (item != null && args != null && args.getBoolean(KEY_ENTER_SCALE) && savedInstanceState == null) {
            // Only once: the page grows out of the thumbnail the first time it is shown.
            args.putBoolean(KEY_ENTER_SCALE, false);
            scaleFrom(item.getBounds());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
    }

    /** Animates imageView from the thumbnail's on-screen bounds to its own. */
    private void scaleFrom(final Rect thumb) {
        if (thumb == null || thumb.isEmpty()) {
            return;
        }
        final ImageView view = imageView;
        view.post(() -> {
            Rect own = new Rect();
            if (!view.getGlobalVisibleRect(own) || own.isEmpty()) {
                return;
            }
            view.setPivotX(own.width() / 2f);
            view.setPivotY(own.height() / 2f);
            view.setScaleX((float) thumb.width() / own.width());
            view.setScaleY((float) thumb.height() / own.height());
            view.setTranslationX(thumb.centerX() - own.centerX());
            view.setTranslationY(thumb.centerY() - own.centerY());
            view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                    .setDuration(SCALE_DURATION_MS).start();
        });
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
