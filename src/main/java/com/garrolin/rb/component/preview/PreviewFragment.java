/*
 * Shows one page of the image preview. A tap on the image closes the hosting activity. A long
 * press opens a bottom-sheet dialog, and that dialog's confirm action downloads the image as a
 * bitmap through Glide and saves it to the device album. The page's data comes from the preview
 * library's bean, which is cast to ImagePreview once the view exists. onCreateView supplies the
 * page layout.
 */
package com.garrolin.rb.component.preview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.previewlibrary.view.BasePhotoFragment;
import com.garrolin.rb.component.dialog.ImageDialog;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libservice.R;

import me.jessyan.autosize.internal.CancelAdapt;

public class PreviewFragment extends BasePhotoFragment implements CancelAdapt {

    ImagePreview imagePreview;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the preview was started with ImagePreview beans; any other bean type
        // throws ClassCastException here.
        imagePreview = ((ImagePreview) getBeanViewInfo());
        //单击图片，退出GPreviewActivity
        imageView.setOnClickListener(view1 -> getActivity().onBackPressed());
        imageView.setOnLongClickListener(view1 -> {
            // The popup is destroyed on dismiss, so each long press builds a fresh ImageDialog.
            new XPopup.Builder(getContext())
                    .popupType(PopupType.Bottom)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(new ImageDialog(getContext(), new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // Only URLs starting with "http" are saved; for empty or local paths,
                            // confirm does nothing.
                            if (!TextUtils.isEmpty(imagePreview.getUrl()) && imagePreview.getUrl().startsWith("http")) {
                                Glide.with(getActivity()).asBitmap().load(imagePreview.getUrl()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // The bitmap is stored as JPEG whatever the source format
                                        // was, and the toast tells the user it reached the album.
                                        ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG);
                                        ToastUtils.showShort("已保存至相册");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();
            // Returning false reports the long press as not consumed to the view's touch handling.
            return false;
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_image_photo_layout_my, container, false);
    }
}
