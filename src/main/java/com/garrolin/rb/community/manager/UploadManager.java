/*
 * Uploads a local image to an OSS bucket and reports progress, success or failure to an
 * OnUploadListener, tagged with the caller's index. uploadPic gets the shared client from getOSS,
 * which builds it only once. refreshOss fetches a fresh OssConfig from the server, stores it
 * through OssManager and replaces that client. Both paths use a credential provider that reads the
 * stored OssConfig whenever the SDK asks for a token, so a config must already be stored before an
 * upload needs credentials. Each object key is the community directory plus a random 32-character
 * name that keeps the file's image extension.
 */
package com.garrolin.rb.community.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.community.server.entity.OssConfig;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.server.ServerManager;
import com.garrolin.rb.libbase.utils.rx.RxUtil;
import com.garrolin.rb.service.api.EquipmentApi;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Random;

import retrofit2.Response;

public class UploadManager {

    private static volatile UploadManager instance;


    public static final String TAG = "UploadManager";

    public static final String oss_head = "https://oss-cn-hangzhou.aliyuncs.com";

    private OSSCustomSignerCredentialProvider credentialProvider = null;

    private OSS oss;

    /**
     * Client shared by all uploads. getOSS creates it lazily, and refreshOss overwrites it
     * whenever a valid config arrives, so later uploads use the newest client.
     */
    private OSSClient mOSS;

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    private UploadManager() {

    }

    /**
     * Every callback carries the index given to uploadPic, which lets one listener tell apart
     * several files uploaded at the same time.
     */
    public interface OnUploadListener {
        void onSuccess(int index, String localPath, String remotePath);

        void onFailure(int index);

        void onProgress(int index, long current, long total);
    }

    /**
     * Returns at once: the chain only builds the request and starts the asynchronous put, and the
     * result arrives later through the listener. A null listener is accepted, because each
     * callback checks for it and then does nothing.
     */
    public void uploadPic(Context context, int position, File uploadFilePath, OnUploadListener onUploadListener) {
        Observable.just(context)
            .map(new Function<Context, OSS>() {
                @Override
                public OSS apply(Context context) throws Exception {
                    return getOSS(context);
                }
            })
            .map(new Function<OSS, String>() {
                @Override
                public String apply(OSS oss) throws Exception {
                    final String path = uploadFilePath.getAbsolutePath();
                    // Key example: for "/sdcard/a.jpg" the key is "groups/" followed by 32 random
                    // letters and digits and then ".jpg".
                    PutObjectRequest pr = new PutObjectRequest("huowen-novel",
                        OssManager.getInstance().getCommunityDir() + getUUIDByRules32Image(path), path);
                    pr.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize,
                            long totalSize) {
                            if (onUploadListener == null) {
                                return;
                            }
                            onUploadListener.onProgress(position, currentSize, totalSize);
                        }
                    });
                    oss.asyncPutObject(pr, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            if (onUploadListener == null) {
                                return;
                            }
                            // The remote path handed back is this object key, relative to the
                            // bucket, not a full address.
                            String key = request.getObjectKey();
                            onUploadListener.onSuccess(position, path, key);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // only one of the two exceptions is set
                            if (serviceException != null) {
                                serviceException.printStackTrace();
                            }
                            if (clientExcepion != null) {
                                clientExcepion.printStackTrace();
                            }
                            if (onUploadListener == null) {
                                return;
                            }
                            onUploadListener.onFailure(position);
                            // This toast comes after the listener callback and never appears when
                            // no listener was given, because of the early return above.
                            if (serviceException != null && serviceException.getStatusCode() == 403) {
                                ToastUtils.showShort("上传失败，请退出重试");
                            }
                        }
                    });
                    // The subscriber ignores the emitted path; returning it only lets the chain
                    // complete.
                    return path;
                }
            })
            .compose(RxUtil.applyScheduler())
            .subscribe();
    }

    /**
     * Fetches temporary credentials from the server, saves them through OssManager so the
     * credential provider can read them, and rebuilds the client with the same settings as getOSS.
     * A failed or empty response, or an error, leaves the stored config and the current client
     * unchanged.
     */
    public void refreshOss(Context context) {
        RetrofitFactory.getInstance()
            .create(EquipmentApi.class)
            .getOss()
            .compose(RxUtil.applyScheduler()).subscribe(new Consumer<Response<OssConfig>>() {
            @Override
            public void accept(Response<OssConfig> ossResponse) throws Exception {
                if (ossResponse != null && ossResponse.isSuccessful() && ossResponse.body() != null) {
                    OssManager.getInstance().setOssConfig(ossResponse.body());
                    OSSFederationCredentialProvider credentialProvider = newCustomSignerCredentialProvider();
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                    conf.setIpWithHeader(ServerManager.movedHost(oss_head)); // OSS host, when the endpoint is moved
                    mOSS = new OSSClient(context, ServerManager.url(oss_head + "/"), credentialProvider, conf);
                }
            }
        }, e -> {

        });
    }

    /**
     * The config is read inside getFederationToken rather than captured when the provider is
     * built, so a config saved later by refreshOss is used the next time the SDK requests a token.
     */
    public static OSSFederationCredentialProvider newCustomSignerCredentialProvider() {
        return new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                OssConfig config = OssManager.getInstance().getOssConfig();
                return new OSSFederationToken(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken(), config.getExpiration());
            }
        };
    }

    /**
     * Builds a 32-character name from 62 letters and digits, each picked independently with
     * java.util.Random. It then adds an extension from the path: ".jpg", ".jpeg" and ".gif" are
     * kept, and anything else, including a null or empty path, gets ".png". The check is
     * case-sensitive, so "photo.JPG" gets a ".png" name.
     */
    public static String getUUIDByRules32Image(String path) {
        StringBuffer buf = null;
        try {
            StringBuffer b = new StringBuffer();
            b.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
            b.append("0123456789");
            String s = b.toString();
            buf = new StringBuffer();
            Random r = new Random();
            int range = s.length();
            for (int i = 0; i < 32; i++) {
                int index = r.nextInt(range);
                int ss = index + 1;
                // With a range of 62, index falls between 0 and 61, and substring(index, index +
                // 1) takes the single character at that position.
                String s1 = s.substring(index, ss);
                buf.append(s1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // buf stays null only if an exception was thrown before it was assigned, and then this
        // fixed name is used.
        if (buf == null) {
            return "getUUIDByRules32Image.png";
        }
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith(".jpg")) {
                return buf.toString() + ".jpg";
            } else if (path.endsWith(".jpeg")) {
                return buf.toString() + ".jpeg";
            } else if (path.endsWith(".gif")) {
                return buf.toString() + ".gif";
            }
        }
        return buf.toString() + ".png";
    }

    /**
     * Builds the client only when none exists yet. Once refreshOss or an earlier call has set
     * mOSS, the same client is returned every time.
     */
    private OSS getOSS(Context context) {
        if (mOSS == null) {
            OSSFederationCredentialProvider credentialProvider = newCustomSignerCredentialProvider();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            conf.setIpWithHeader(ServerManager.movedHost(oss_head)); // OSS host, when the endpoint is moved
            mOSS = new OSSClient(context, ServerManager.url(oss_head + "/"), credentialProvider, conf);
        }
        return mOSS;
    }
}
