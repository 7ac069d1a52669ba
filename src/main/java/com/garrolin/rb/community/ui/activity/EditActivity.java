/*
 * Profile editing screen for the signed-in user. It loads a UserPage through the presenter and
 * shows the nickname, gender, id, signature, avatar and background, and each row routes to its own
 * editor. A load starts in onResume, on pull-to-refresh and after each successful edit, and each
 * load ends in onUserPage, which also stores mUserPage for the author checks in the click
 * handlers. Avatar and background changes go from openAlum's picker to a UCrop crop in
 * onActivityResult, then Luban compression, then an UploadManager upload, then presenter editUser
 * with the uploaded URL; that edit's success triggers another reload. initData refreshes OSS state
 * before any upload can start from this screen.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.GenderDialog;
import com.garrolin.rb.community.manager.OssManager;
import com.garrolin.rb.community.manager.UploadManager;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.contract.EditContract;
import com.garrolin.rb.community.ui.presenter.EditPresenter;
import com.garrolin.rb.community.util.FilePathUtil;
import com.garrolin.rb.community.util.ImageUtil;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.util.Glide4Engine;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.UserManager;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/home/activity_home_edit")
public class EditActivity extends BasePresenterActivity<EditPresenter> implements EditContract.IView, CancelAdapt {
    @BindView(R.id.iv_bg)
    MyImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_name)
    SuperTextView tvName;
    @BindView(R.id.tv_sex)
    SuperTextView tvSex;
    @BindView(R.id.tv_id)
    SuperTextView tvId;
    @BindView(R.id.tv_sign)
    SuperTextView tvSign;
    @BindView(R.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * Last profile received in onUserPage. It is null until the first load finishes, so each click
     * handler checks it before reading isAuthor or any other field.
     */
    private UserPage mUserPage;
    /**
     * Request codes pair each picker result with its crop step: 1001 picks an avatar and 1002
     * receives its crop, while 1003 picks a background and 1004 receives its crop.
     */
    private static final int REQUEST_CODE_HEADER = 1001;
    private static final int REQUEST_CODE_HEADER_CROP = 1002;
    private static final int REQUEST_CODE_BG = 1003;
    private static final int REQUEST_CODE_BG_CROP = 1004;

    /**
     * Paths from the most recent picker result; only the first entry is read, and the picker is
     * limited to one selection.
     */
    private List<String> mPaths;
    /**
     * Prefix for crop output files. The source file name is appended with no separator, so a pick
     * named a.jpg crops to <external files dir>/cropa.jpg.
     */
    String coverPath = BaseApplication.getContext().getExternalFilesDir("") + "/crop";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_edit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void findView() {
        super.findView();
        // Resets the status bar to transparent with light icons.
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Avatar taps open the picker under REQUEST_CODE_HEADER, unless the loaded profile is an
        // author account, which only gets a toast.
        ivHead.setOnHeaderClickListener(() -> {
            if (mUserPage != null && mUserPage.isAuthor()){
                ToastUtils.showShort("请前往作者端修改个人信息");
            }else {
                openAlum(REQUEST_CODE_HEADER);
            }
        });
        // Pull-to-refresh reloads only when a user id is present. finishRefresh runs only in
        // onUserPage, so with no id the indicator is not ended here.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                getPresenter().getUserPage(UserManager.getInstance().getUserId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Refreshes OSS state when the screen initialises its data, before any upload is started
        // from onActivityResult.
        UploadManager.getInstance().refreshOss(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_name, R.id.tv_sex, R.id.tv_sign, R.id.tv_id, R.id.iv_bg, R.id.ll_content})
    public void onClick(View v) {
        // Single handler for all bound clicks, dispatched by view id. ll_content is bound to it
        // but matches no branch, so taps on it do nothing.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_bg) {
            // Background changes are not gated by isAuthor, unlike the avatar, name, gender and
            // signature rows.
            openAlum(REQUEST_CODE_BG);

        } else if (i == R.id.tv_name) {
            if (mUserPage != null && mUserPage.isAuthor()){
                ToastUtils.showShort("请前往作者端修改个人信息");
            }else {
                // Opens the name editor with the current nickname, or an empty string when no
                // profile or nickname is loaded; EditNameActivity receives it in its autowired
                // name field.
                ARouter.getInstance().build("/home/activity_name_edit")
                        .withString("name", mUserPage != null && !TextUtils.isEmpty(mUserPage.getNickName())
                                ? mUserPage.getNickName() : "")
                        .navigation();
            }

        } else if (i == R.id.tv_sex) {
            if (mUserPage != null && mUserPage.isAuthor()){
                ToastUtils.showShort("请前往作者端修改个人信息");
            }else {
                // The gender sheet gets the current sex, which is null before the first load. Each
                // option sends only the gender code 2, 1 or 0 to editUser, with nulls and -1 in
                // the other arguments.
                DialogHelper.showBottom(this, new GenderDialog(this, mUserPage != null ? mUserPage.getSex() : null, position -> {
                    switch (position) {
                        case R.id.tv_other:
                            getPresenter().editUser(null, 2, null, null, null, -1);
                            break;
                        case R.id.tv_option:
                            getPresenter().editUser(null, 1, null, null, null, -1);
                            break;
                        case R.id.tv_option_third:
                            getPresenter().editUser(null, 0, null, null, null, -1);
                            break;
                    }
                }));
            }


        } else if (i == R.id.tv_sign) {
            if (mUserPage != null && mUserPage.isAuthor()){
                ToastUtils.showShort("请前往作者端修改个人信息");
            }else {
                // The signature editor receives the full notes, or the same placeholder text that
                // onUserPage shows when the notes are empty.
                ARouter.getInstance().build("/home/activity_sign_edit")
                        .withString("sign", mUserPage != null && !TextUtils.isEmpty(mUserPage.getNotes()) ? mUserPage.getNotes()
                                : "这个人很懒，什么都没留下")
                        .navigation();
            }

        } else if (i == R.id.tv_id) {
            // Copies the id exactly as displayed on the row, so nothing is copied before
            // onUserPage has filled it.
            String uiId = tvId.getRightString();
            if (!TextUtils.isEmpty(uiId)) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("simple text", uiId);
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
            }
        }
    }

    @Override
    public void onEditSucc() {
        // A successful edit reloads the profile so the rows show the values returned by the
        // server.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            getPresenter().getUserPage(UserManager.getInstance().getUserId());
        }
    }

    @Override
    public void onUserError() {

    }


    @Override
    public void onUserPage(UserPage userPage) {
        // Ends any running pull-to-refresh before rebinding the rows.
        mFreshView.finishRefresh();
        mUserPage = userPage;
        tvName.setRightString(userPage.getNickName());
        tvSex.setRightString(userPage.getSexString());
        tvId.setRightString(userPage.getOid());
        // Signatures longer than 10 characters are cut to their first 10 plus an ellipsis. A
        // 14-character note shows 10 characters then "...", while a 10-character note is shown
        // whole.
        tvSign.setRightString(TextUtils.isEmpty(userPage.getNotes())
                ? "这个人很懒，什么都没留下"
                : userPage.getNotes().substring(0, userPage.getNotes().length() > 10
                ? 10 : userPage.getNotes().length())+(userPage.getNotes().length() > 10? "...":""));
        ivHead.setUrl(userPage.getImgUrl(), userPage.getFrame(), String.valueOf(userPage.getCmUserId()),false);
        // The background is reloaded only when a URL exists. The current drawable serves as
        // placeholder, so the 300 ms cross-fade starts from the old image rather than from blank.
        if (!TextUtils.isEmpty(userPage.getBackground())) {
            Glide.with(this)
                    .load(userPage.getBackground())
                    .placeholder(ivBg.getDrawable())
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(ivBg);
        }
    }

    @Override
    public void onEditFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four request codes are handled only on RESULT_OK; cancelled picks or crops are
        // ignored.
        if (resultCode == RESULT_OK) {
            Uri uri;
            File sourceFile;
            String fileName;
            File outFile;
            if (requestCode == REQUEST_CODE_HEADER) {
                mPaths = Matisse.obtainPathResult(data);
                if (mPaths != null && !mPaths.isEmpty()) {
                    // When judgeImages returns true for the picked paths, the flow stops here and
                    // nothing is cropped.
                    if (ImageUtil.judgeImages(mPaths, false)) {
                        return;
                    }
                    sourceFile = new File(mPaths.get(0));
                    fileName = sourceFile.getName();
                    outFile = new File(coverPath + fileName);
                    uri = Uri.fromFile(sourceFile);
                    //设置裁剪参数
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    // 设置状态栏颜色
                    options.setStatusBarColor(getResources().getColor(R.color.color_bar_bg_night));
                    // 设置工具栏的颜色
                    options.setToolbarColor(getResources().getColor(R.color.color_bar_bg_night));
                    //设置toolbar 的条目 颜色
                    options.setToolbarWidgetColor(getResources().getColor(R.color.white));
                    // Square crop capped at 750×750 pixels; the result comes back under
                    // REQUEST_CODE_HEADER_CROP.
                    UCrop.of(uri, Uri.fromFile(outFile))
                            .withAspectRatio(375, 375)
                            .withOptions(options)
                            .withMaxResultSize(750, 750)
                            .start(this, REQUEST_CODE_HEADER_CROP);

                }


            } else if (requestCode == REQUEST_CODE_BG) {
                mPaths = Matisse.obtainPathResult(data);
                if (mPaths != null && !mPaths.isEmpty()) {
                    if (ImageUtil.judgeImages(mPaths, false)) {
                        return;
                    }
                    sourceFile = new File(mPaths.get(0));
                    fileName = sourceFile.getName();
                    outFile = new File(coverPath + fileName);
                    uri = Uri.fromFile(sourceFile);
                    //设置裁剪参数
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    // 设置状态栏颜色
                    options.setStatusBarColor(getResources().getColor(R.color.color_bar_bg_night));
                    // 设置工具栏的颜色
                    options.setToolbarColor(getResources().getColor(R.color.color_bar_bg_night));
                    //设置toolbar 的条目 颜色
                    options.setToolbarWidgetColor(getResources().getColor(R.color.white));
                    // The background crop keeps a 375:160 ratio and caps its output at 1500×640,
                    // which is four times that ratio. The result returns under
                    // REQUEST_CODE_BG_CROP.
                    UCrop.of(uri, Uri.fromFile(outFile))
                            .withAspectRatio(375, 160)
                            .withOptions(options)
                            .withMaxResultSize(1500, 640)
                            .start(EditActivity.this, REQUEST_CODE_BG_CROP);

                }

            } else if (requestCode == REQUEST_CODE_BG_CROP) {
                // The UCrop output is the outFile chosen in the REQUEST_CODE_BG branch. Luban
                // leaves files under 100 KB uncompressed and writes into the image cache dir, and
                // the compressed file is then uploaded.
                File file1 = UriUtils.uri2File(UCrop.getOutput(data));
                Luban.with(EditActivity.this)
                        .load(file1.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(FilePathUtil.getImageCacheDir())
                        .filter(path -> !TextUtils.isEmpty(path))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                UploadManager.getInstance().uploadPic(BaseApplication.getContext(), 0, file, new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onProgress(int position, long currentSize, long totalSize) {

                                    }

                                    @Override
                                    public void onSuccess(int position, String key, String url) {
                                        // The OSS header prefix plus the returned url becomes
                                        // editUser's fifth argument; a successful edit then
                                        // reaches onEditSucc and reloads the page.
                                        getPresenter().editUser(null, -1, null, null, OssManager.getInstance().getHeader() + url, -1);

                                    }

                                    @Override
                                    public void onFailure(int position) {
                                        ToastUtils.showShort("上传失败，请重新上传");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("压缩失败，请重新上传");
                            }
                        }).launch();
            } else if (requestCode == REQUEST_CODE_HEADER_CROP) {
                // Same compress-and-upload chain as the background, but it writes to the forum
                // cache dir and sends the prefixed URL as editUser's first argument.
                File file1 = UriUtils.uri2File(UCrop.getOutput(data));
                Luban.with(EditActivity.this)
                        .load(file1.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(FilePathUtil.getForumCacheDir())
                        .filter(path -> !TextUtils.isEmpty(path))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                UploadManager.getInstance().uploadPic(BaseApplication.getContext(), 0, file, new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onProgress(int position, long currentSize, long totalSize) {

                                    }

                                    @Override
                                    public void onSuccess(int position, String key, String url) {
                                        getPresenter().editUser(OssManager.getInstance().getHeader() + url, -1, null, null, null, -1);
                                    }

                                    @Override
                                    public void onFailure(int position) {
                                        ToastUtils.showShort("上传失败，请重新上传");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("压缩失败，请重新上传");
                            }
                        }).launch();
            }
        }
    }

    /**
     * Requests storage read and write permission, then opens a single-select JPEG/PNG picker. Its
     * result returns to onActivityResult under the given request code. Errors from the permission
     * stream go to an empty handler.
     */
    private void openAlum(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    Matisse.from(this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .countable(true)
                            .maxSelectable(1)
                            .theme(R.style.Matisse_Custom)
                            .imageEngine(new Glide4Engine())
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .showSingleMediaType(true)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .forResult(requestCode);
                }, throwable -> {

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made in the name and signature editors, which
        // save through their own presenter and then finish.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            getPresenter().getUserPage(UserManager.getInstance().getUserId());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts event code 20 on the event bus after super.onDestroy.
        EventBusUtil.sendEvent(new Event<>(20));
    }
}
