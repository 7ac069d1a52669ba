/*
 * Hosts an in-app web page in the smtt WebView and exposes a bridge object named "AndroidWebView"
 * through which page scripts call back into the app. afterViews runs initData, which reads the
 * token and device number and turns htmlurl into a full address, then initView, then initWebView,
 * which sets a token cookie, configures the view, registers the bridge and loads htmlurl last. The
 * WebViewClient stores each started page URL in currentPageUrl, and sendParam reads it to decide
 * whether the token may be handed to the page. Bridge methods parse JSON strings from the page and
 * dispatch to sharing, routing, logout, image saving or closing the activity. onResume re-reads
 * the token and device number so later bridge calls see the current login state.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.JsWebIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.server.ServerManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.ApkInfoUtil;
import com.garrolin.rb.presenter.JsWebPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import me.jingbin.progress.WebProgress;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter path that callers use to open this page.
 */
@Route(path = "/home/jsweb")
public class JsWebActivity extends BaseMvpActivity<JsWebPresenter> implements JsWebIView {

    @BindView(R.id.aJsWeb_Txt_Tittle)
    TextView aJsWeb_Txt_Tittle;
    @BindView(R.id.aJsWeb_Layout_TabBar)
    RelativeLayout aJsWeb_Layout_TabBar;
    @BindView(R.id.aJsWeb_XWebView)
    WebView aJsWeb_XWebView;
    @BindView(R.id.aJsWeb_WebProgress)
    WebProgress aJsWeb_WebProgress;


    /**
     * Page address taken from the route; when it is relative, initData puts a fixed base in front
     * of it before it is loaded.
     */
    @Autowired
    String htmlurl;
    String userId;
    /**
     * Login token, read in initData and again in onResume; increaseTask treats an empty string as
     * not logged in.
     */
    String token;
    String deviceNo;
    /**
     * The tab bar is shown only when this is exactly "0"; any other value, including null, hides
     * it.
     */
    @Autowired
    String isShowTab;
    @Autowired
    String webTag;
    /**
     * Platform chosen in shareJS from the page's sharePlatform code.
     */
    SHARE_MEDIA share_media;
    /**
     * Written by onPageStarted and read by bridge calls; the field is volatile so that a bridge
     * call made off the UI thread still sees the latest URL.
     */
    private volatile String currentPageUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_js_web;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }


    /**
     * initData must run before initWebView, because setCookie and loadUrl both use the htmlurl and
     * token that it prepares.
     */
    @Override
    public void afterViews() {
        mPresenter = new JsWebPresenter(this);
        mPresenter.mView = this;
        initData();
        initView();
        initWebView();
    }

    private void initView() {
        // TextUtils.equals accepts null, so a missing isShowTab simply falls to the hidden branch.
        if (TextUtils.equals("0", isShowTab)) {
            aJsWeb_Layout_TabBar.setVisibility(View.VISIBLE);
        } else {
            aJsWeb_Layout_TabBar.setVisibility(View.GONE);
        }
    }

    private void initData() {
        token = TokenManager.getInstance().getToken();
        deviceNo = ConfigManager.getInstance().getDevice();
        // 相对地址补全为完整地址
        if (htmlurl != null) {
            // Any value that does not start with "http" (which also covers "https") is taken as a
            // path, e.g. "task/index.html" becomes the base followed by "task/index.html"; the
            // result then always passes through ServerManager.url.
            if (!htmlurl.startsWith("http")) {
                htmlurl = "https://api.fiction-host.example/app-fiction/" + htmlurl;
            }
            htmlurl = ServerManager.url(htmlurl);
        }


    }

    /**
     * Steps back through the page history first and closes the activity only when there is none,
     * the same rule onKeyDown applies to the hardware key.
     */
    @OnClick(R.id.aJsWeb_Img_Back)
    public void back() {
        if (aJsWeb_XWebView.canGoBack()) {
            aJsWeb_XWebView.goBack();
        } else {
            finish();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while there is history; otherwise the default handling runs and
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && aJsWeb_XWebView.canGoBack()) {
            Log.e("onKeyDown", "....");
            aJsWeb_XWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initWebView() {
        // 设置进度条显示颜色
        aJsWeb_WebProgress.show();
        aJsWeb_WebProgress.setWebProgress(0);
        aJsWeb_WebProgress.setColor("#D81B60");//前景色
        aJsWeb_WebProgress.setColor("#00D81B60", "#D81B60");//渐变色

        // The bar starts hidden; onProgressChanged then feeds it values and hides it again at 100.
        aJsWeb_WebProgress.hide();

        //缓存清除
        aJsWeb_XWebView.clearCache(true);
        // The cookie is set before loadUrl so that the very first request already carries the
        // token.
        setCookie(htmlurl, token);
        WebSettings webSettings = aJsWeb_XWebView.getSettings();
        // Mixed-content modes exist only from API 21; compatibility mode lets some plain-http
        // resources load inside an https page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBuiltInZoomControls(false);//隐藏缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//排版适应屏幕

        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能

        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);// 设置缓冲大小，8M
        // Cache files go into the app's private cache directory.
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);


        Log.e("Html.....", htmlurl);
        aJsWeb_XWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at the start of every navigation, redirects included, so isEntryHost
                // checks the page that is loading now rather than the entry URL.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("TAGss" + "ss", "onPageFinished: 方法被调用");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this view instead of opening another app.
                return false;
            }
        });

        // 设置setWebChromeClient对象
        aJsWeb_XWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                Log.e("onProgressChanged", "," + i);
                aJsWeb_WebProgress.setWebProgress(i);
                // 100 marks the load as complete; values below it only move the bar.
                if (i == 100) {
                    aJsWeb_WebProgress.hide();
                }
            }

            // These overloads match the signatures the web engine may call for a file input; the
            // two longer forms drop their extra arguments and pass on to the single-argument form,
            // which keeps the callback in mUploadMessage.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                this.openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                this.openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The header text follows the title of the page now shown.
                aJsWeb_Txt_Tittle.setText(s);
            }
        });

        // Page scripts reach the bridge as window.AndroidWebView; it is registered before loadUrl
        // so that it is already present when the first page runs.
        aJsWeb_XWebView.addJavascriptInterface(new JavascriptInterface(this), "AndroidWebView");

        aJsWeb_XWebView.loadUrl(htmlurl);

    }

    ValueCallback<Uri> mUploadMessage;

    private boolean isEntryHost(String url) {
        if (url == null || htmlurl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(htmlurl).getHost());
    }

    public class JavascriptInterface {
        private Context context;

        /**
         * 构造函数
         *
         * @param context
         */
        public JavascriptInterface(Context context) {
            this.context = context;
        }


        String downLoadImg_Url;

        @android.webkit.JavascriptInterface
        public void showInfoFromJs(String name) {
            ToastUtils.showShort("JS页面输入内容：");
        }

        @android.webkit.JavascriptInterface
        public String sendParam(String name) {
            Log.e("native_sendParam", ":.......");
            try {
                JSONObject o = new JSONObject();
                o.put("deviceNo", deviceNo);
                if (isEntryHost(currentPageUrl)) {
                    o.put("token", token);
                }
                o.put("appVersion", ApkInfoUtil.appGetVersion(context));
                Log.e("deviceNo", deviceNo);
                return o.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        @android.webkit.JavascriptInterface
        public void popView(String name) {
            Log.e("native_popView", ":.......");
            finish();
        }

        @android.webkit.JavascriptInterface
        public void logout(String name) {
            //退出登录
            TokenManager.getInstance().clearToken();

            finish();
            EventBusUtil.sendEvent(new Event<>(6));

            if (isHaveHomeActivitys(HomeActivity.class)) {
                finishActivityBackHome(HomeActivity.class);
            } else {
                ARouter.getInstance().build("/home/home")
                        .navigation(JsWebActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finishActivityBackHome(HomeActivity.class);
                            }
                        });
            }
        }

        @android.webkit.JavascriptInterface
        public void jsShare(String name) {
            Log.e("jsShare", name + ".....");
            try {

                JSONObject jsshareobj = new JSONObject(name);
                String shareUrl = jsshareobj.getString("shareUrl");
                String shareTittle = jsshareobj.getString("shareTittle");
                String shareImgUrl = jsshareobj.getString("shareImgUrl");
                String shareConetxt = jsshareobj.getString("shareConetxt");
                String sharePlatform = jsshareobj.getString("sharePlatform");

                shareJS(jsshareobj.getString("shareUrl"), jsshareobj.getString("shareTittle"), jsshareobj.getString("shareImgUrl"), jsshareobj.getString("shareConetxt"), jsshareobj.getString("sharePlatform"));

            } catch (JSONException e) {
                ToastUtils.showShort("分享失败");
                e.printStackTrace();
            }
        }

        @android.webkit.JavascriptInterface
        public void increaseTask(String str) {
            Log.e("increaseTask", ":......." + str);
            try {
                //解析h5传过来的json对象
                JSONObject jsData = new JSONObject(str);
                String taskType = jsData.getString("taskType");
                Log.e("taskType", ":......." + taskType);
                switch (taskType) {
                    case "101":
                        //充值按钮
                        Map<String, Object> activityTabPromotionMap = new HashMap();
                        activityTabPromotionMap.put("name", "Web页");
                        activityTabPromotionMap.put("title", "Web页");
                        activityTabPromotionMap.put("content", "充值");
                        MobclickAgent.onEventObject(JsWebActivity.this, "TopupButton", activityTabPromotionMap);

                        ARouter.getInstance()
                                .build("/home/recharge")
                                .withString("bookId", null)
                                .withString("viewType", "5")
                                .navigation();
                        break;
                    case "103":
                        //跳转到书城Tab
                        GotoBookShop();
                        break;
                    case "102":
                        //跳转到书架Tab
                        GotoBookShelf();
                        break;
                    case "104":
                        //跳转到本书详情页 taskType, bookId

                        ARouter.getInstance()
                                .build("/home/bookdetail")
                                .withString("source_page", "活动页")
                                .withString("source_page_title", "活动页_" + htmlurl)
                                .withString("bookIds", String.valueOf(jsData.getString("bookId")))
                                .navigation();
                        break;
                    case "1001"://登录
                        //未登录跳转到登录页面 //（首先检查是否登录）
                        if (!token.equals("")) {
                            ToastUtils.showShort("已登录");
                        } else {
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        break;
                    case "1002"://手机号绑定
                        //未登录跳转到登录页面 //（首先检查是否登录）
                        if (!token.equals("")) {
                            ARouter.getInstance().build("/home/activity_home_edit").navigation();
                        } else {
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        break;
                    // All three binding types open the same screen.
                    case "1003"://微信绑定
                    case "1004"://QQ绑定
                    case "1005"://支付宝绑定
                        //未登录跳转到登录页面 //（首先检查是否登录）
                        if (!token.equals("")) {
                            ARouter.getInstance().build("/user/userotheraccount").navigation();
                        } else {
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        break;
                    // These types behave the same as "103".
                    case "106":
                    case "107":
                    case "108":
                        GotoBookShop();
                        break;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @android.webkit.JavascriptInterface
        public void jsDownLoadImg(String name) {
            Log.e("jsDownLoadImg", name + ".....");
            try {
                JSONObject jsshareobj = new JSONObject(name);
                downLoadImg_Url = jsshareobj.getString("imgUrl");
                if (downLoadImg_Url != null) {
                    if (!downLoadImg_Url.equals("")) {
                        saveBitmap(downLoadImg_Url);
                    }
                }
            } catch (JSONException e) {
                ToastUtils.showShort("下载失败");
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Maps "1" to QQ, "2" to WEIXIN and "3" to WEIXIN_CIRCLE, then shares a web card with title,
     * thumbnail image URL and description; the result from the platform app comes back through
     * onActivityResult.
     */
    private void shareJS(String shareUrl, String shareTittle, String shareImgUrl, String shareConetxt, String sharePlatform) {
        switch (sharePlatform) {
            case "1":
                //QQ
                share_media = SHARE_MEDIA.QQ;
                break;
            case "2":
                //微信好友
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case "3":
                //朋友圈
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTittle);//标题
        UMImage image = new UMImage(JsWebActivity.this, shareImgUrl);//网络图片
        web.setThumb(image);  //缩略图
        web.setDescription(shareConetxt);//描述
        new ShareAction(JsWebActivity.this).withMedia(web).setPlatform(share_media).share();
    }

    /**
     * Closes this page and posts event code 19; GotoBookShop does the same with code 6, and
     * whichever screen receives the event acts on it.
     */
    public void GotoBookShelf() {
        finish();
        EventBusUtil.sendEvent(new Event<>(19));

    }

    public void GotoBookShop() {
        finish();
        EventBusUtil.sendEvent(new Event<>(6));
    }


    /**
     * Clears the session cookies (with flush from API 21, or CookieSyncManager on older versions),
     * enables cookies and stores "token=<Token>" for url, e.g. Token "abc" gives the cookie
     * "token=abc".
     */
    public void setCookie(String url, String Token) {
        String COOKIE = "token=" + Token;//token由后台给；
        CookieManager mCookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            mCookieManager.removeSessionCookies(null);
            mCookieManager.flush();
            mCookieManager.setCookie("", "");
        } else {
            mCookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        mCookieManager.setAcceptCookie(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mCookieManager.setCookie(url, COOKIE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        token = TokenManager.getInstance().getToken();
        deviceNo = ConfigManager.getInstance().getDevice();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


    }


    /**
     * Null events are dropped; the rest go to receiveEvent, which is empty in this class, as is
     * receiveStickyEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        if (event != null)
            receiveEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onStickyEventBusCome(Event event) {
        if (event != null)
            receiveStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * Glide downloads the image asynchronously; onResourceReady writes it as a JPEG at quality 60
     * into the public Pictures directory, named by the current milliseconds, e.g. "<millis>.jpg".
     */
    private void saveBitmap(String imgUrl) throws IOException {
        Log.e("在下载", "......");
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        Log.e("下载完成", "......");


                        //SD卡的图片根目录
                        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        //新建图片文件，以当前时间命名
                        File file = new File(appDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
                        OutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(file);
                            // Write errors are only logged, so the success toast appears only
                            // after the stream has been written, flushed and closed.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            //发送广播 ，扫描并显示到相册上
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            ToastUtils.showShort("保存图片成功");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the stream when an exception skipped the close inside the
                            // try.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                });
    }

}
