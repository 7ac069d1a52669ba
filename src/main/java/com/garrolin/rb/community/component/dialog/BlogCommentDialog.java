/*
 * Bottom dialog for writing a comment or reply with an optional picture. Tapping the picture
 * button calls the listener's upload. The caller then reports back with setLocal for the preview,
 * setProgress during the upload and setPic once a file path exists. The text watcher, the send
 * check and the delete button all read the shared mUpload. Send hands the text, the picture and
 * the constructor's index, parentId and level to onComment.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.community.manager.UploadManager;
import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

public class BlogCommentDialog extends BaseBottomDialog {
  @BindView(R.id.iv_thumbnail)
  ImageView ivThumbnail;
  @BindView(R.id.iv_thumb_delete)
  ImageView ivThumbDelete;
  @BindView(R.id.rl_thumb)
  RelativeLayout rlThumb;
  @BindView(R.id.etComment)
  EditText etComment;
  @BindView(R.id.tv_send)
  TextView tvSend;
  @BindView(R.id.iv_pic)
  ImageView ivPic;
  private OnInputListener onInputListener;
  private int parentId;

  /**
   * Attached picture: null means none, and a non-null item with an empty file path means its
   * upload has not finished.
   */
  private UploadItem mUpload;
  private int index;
  private String replyTo;
  private String level;
  @BindView(R.id.pbProgress)
  ProgressBar pbProgress;

  /**
   * index, parentId and level are only handed back through onComment; a non-empty replyTo is put
   * into the input hint.
   */
  public BlogCommentDialog(Context context, int parentId, String level, int index, String replyTo, OnInputListener onInputListener) {
    super(context);
    this.onInputListener = onInputListener;
    this.index = index;
    this.parentId = parentId;
    this.replyTo = replyTo;
    this.level = level;
  }

  @Override
  public void intView() {
    UploadManager.getInstance().refreshOss(getContext());
    etComment.setText("");
    if (!TextUtils.isEmpty(replyTo)) {
      etComment.setHint("回复@" + replyTo);
    } else {
      etComment.setHint("说点什么...");
    }
    etComment.requestFocus();
    etComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Send is enabled when the trimmed text is non-empty or a picture is attached, so blank
        // text alone keeps it disabled.
        if (TextUtils.isEmpty(s.toString().trim()) && mUpload == null) {
          tvSend.setSelected(false);
          tvSend.setEnabled(false);
        } else {
          tvSend.setSelected(true);
          tvSend.setEnabled(true);
        }
      }
    });
  }

  @OnClick({R.id.iv_pic, R.id.iv_thumb_delete, R.id.tv_send})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_pic:
        if (onInputListener != null) {
          onInputListener.upload();
        }
        break;
      case R.id.tv_send:
        // Sending needs non-blank text or a picture. A picture still lacking its file path shows a
        // toast and keeps the dialog open. The untrimmed text is what gets sent, and with no
        // listener nothing is sent or dismissed.
        if (!TextUtils.isEmpty(etComment.getEditableText().toString().trim()) || mUpload != null) {
          if (onInputListener != null) {
            if (mUpload != null && TextUtils.isEmpty(mUpload.getFile_path())) {
              ToastUtils.showShort("正在上传图片");
              return;
            }
            onInputListener.onComment(etComment.getEditableText().toString(), mUpload, index, parentId, level);
            dismiss();
          }
        }
        break;
      case R.id.iv_thumb_delete:
        if (mUpload != null) {
          mUpload = null;
          rlThumb.setVisibility(View.GONE);
          // Removing the picture disables send only when the text is empty; unlike the watcher,
          // this test does not trim.
          if (TextUtils.isEmpty(etComment.getEditableText().toString())) {
            tvSend.setSelected(false);
            tvSend.setEnabled(false);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * uploadItem must be non-null, since its file path is read at once. A present path hides the
   * progress bar and enables send; an empty path only stores the item.
   */
  public void setPic(UploadItem uploadItem) {
    mUpload = uploadItem;
    if (!TextUtils.isEmpty(mUpload.getFile_path())) {
      pbProgress.setVisibility(View.GONE);
      rlThumb.setVisibility(View.VISIBLE);
      etComment.requestFocus();
      tvSend.setSelected(true);
      tvSend.setEnabled(true);
    }
  }

  /**
   * Shows the local image center-cropped with 4 dp rounded corners. Send stays as it was until
   * setPic reports the file path.
   */
  public void setLocal(UploadItem uploadItem) {
    mUpload = uploadItem;
    if (!TextUtils.isEmpty(mUpload.getLocal_path())) {
      Glide.with(getContext())
              .load(mUpload.getLocal_path())
              .apply(new RequestOptions()
                      .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4))))
              .into(ivThumbnail);
      rlThumb.setVisibility(View.VISIBLE);
      etComment.requestFocus();
    }
  }

  /**
   * Only 100 hides the bar; any other value shows it again, even after 100 was reached.
   */
  public void setProgress(int progress) {
    pbProgress.setProgress(progress);
    if (progress == 100) {
      pbProgress.setVisibility(View.GONE);
    } else {
      pbProgress.setVisibility(View.VISIBLE);
      pbProgress.setProgress(progress);
    }
  }

  public interface OnInputListener {
    void onComment(String msg, UploadItem uploadItem, int index, int parentId, String level);
    void upload();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_blog_comment;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {

  }
}
