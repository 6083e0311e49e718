/*
 * Application subclass that sets up app-wide services at startup and exposes them through a static
 * instance. The static block configures vector support and the default SmartRefreshLayout header
 * and footer before any instance exists. onCreate stores the instance and the application context,
 * initApp builds the shared helpers, analytics, push and the crash handler, and then Sophix is
 * asked to load a patch. Every getter returns null until onCreate has run. The network flag starts
 * from DeviceInfo and later changes only through setNetworkConnected.
 */
package com.velnerex.zesthome.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.compress.ImageCompressor;
import com.velnerex.zesthome.manager.account.AccountPrefs;
import com.velnerex.zesthome.manager.http.PersistentCookieStore;
import com.velnerex.zesthome.navigation.LastKnownLocator;
import com.velnerex.zesthome.uilibrary.imageview.ImageLoader;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.footer.RefreshFooterView;
import com.velnerex.zesthome.uilibrary.refresh.header.impl.RefreshHeaderView;
import com.taobao.sophix.SophixManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.wanjian.cockroach.Cockroach;

/**
 * App扩展
 */
@Keep
public class ZestHomeApp extends Application {

    /**
     * 在工具类调用该APP示例使用
     */
    @SuppressLint("StaticFieldLeak")
    private static ZestHomeApp instance = null;

    /**
     * 上下文
     */
    private Context context = null;

    /**
     * 网络状态
     */
    private boolean networkConnected;

    /**
     * 缓存数据
     */
    private CacheStore cacheStore;

    /**
     * 账号相关
     */
    private AccountPrefs accountShared;

    /**
     * 设备信息
     */
    private DeviceInfo appUtil;

    /**
     * 最后获取定位位置
     */
    private LastKnownLocator locationTools;

    /**
     * 图片压缩工具
     */
    private ImageCompressor compress;

    /**
     * 静态块初始化：矢量图支持与默认刷新头/尾
     */
    static {
        // An exception escaping a static initializer would make the class fail to load, so any
        // failure here is logged and startup continues without these defaults.
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // Runs for each SmartRefreshLayout that needs a header. It sets its colours, turns off
            // automatic load-more and over-scroll bounce, and returns a green-accented header.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
                layout.setPrimaryColorsId(R.color.white, R.color.color_5f);
                layout.setEnableAutoLoadMore(false);
                layout.setEnableOverScrollBounce(false);
                RefreshHeaderView header = new RefreshHeaderView(context);
                header.setAccentColor(Color.parseColor("#58d994"));
                return header;
            });
            // Every layout without its own footer gets a RefreshFooterView with text size 20.
            SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> (RefreshFooterView) new RefreshFooterView(context)
                    .setTextSize(20.0F));
        } catch (Throwable e) {
            LogUtils.error("app static init error:" + e.getMessage());
        }
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static ZestHomeApp getInstance() {
        //记得自定义Android Application，并绑定
        return instance;
    }

    /**
     * Needs context to be set first, since every helper here is built from it. cacheStore creates
     * its own AccountPrefs, separate from accountShared. Umeng is set up before installCockroach
     * because the crash handler reports through MobclickAgent. Logging is switched off last, after
     * all of the setup above.
     */
    private void initApp() {
        //注册ImageLoader
        ImageLoader.init(context);

        //初始化缓存数据
        cacheStore = new CacheStore(context);

        //初始化账号相关缓存数据
        accountShared = new AccountPrefs(context);

        //初始化设备信息工具类
        appUtil = new DeviceInfo(context);
        // A snapshot taken at startup; it is not refreshed unless setNetworkConnected is called.
        networkConnected = appUtil.isNetworkAvailable();

        //初始化最后接收定位服务
        locationTools = new LastKnownLocator(context);

        PersistentCookieStore.getInstance().init(context);

        //初始化图片压缩工具类
        compress = ImageCompressor.getInstance(context);

        //友盟统计
        initUmeng();

        //异常捕获
        installCockroach();

        //Log日志开关
        LogUtils.setEnabled(false);
    }

    /**
     * Initialises Umeng with the app key, channel, phone device type and push secret, sets the
     * Weixin app credentials for sharing, and turns off Umeng's own logging.
     */
    private void initUmeng() {
        //初始化友盟统计
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        UMConfigure.setLogEnabled(false);
        //推送
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.error("deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.error("onFailure:" + s + "--" + s1);
            }
        });
        //统计场景类型
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //禁用默认的页面统计方式,可以实现自定义规则
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * The handler gets the thread and throwable from Cockroach and posts the work to the main
     * looper, so logging and Umeng reporting run on the main thread. Its try/catch keeps a failure
     * while reporting from throwing again.
     */
    private void installCockroach() {
        Cockroach.install((thread, throwable) -> new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---" + throwable.toString());
                MobclickAgent.reportError(context, throwable);
            } catch (Throwable e) {
                Log.e("AndroidRuntime", e.getMessage());
            }
        }));
    }

    /**
     * A different AccountPrefs instance from the one held inside cacheStore.
     */
    public AccountPrefs getAccountShared() {
        return accountShared;
    }

    public DeviceInfo getAppUtil() {
        return appUtil;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }

    public ImageCompressor getCompress() {
        return compress;
    }

    public Context getContext() {
        return context;
    }

    public LastKnownLocator getLocationTools() {
        return locationTools;
    }

    /**
     * @return 网络是否可用
     */
    public boolean isNetworkConnected() {
        return networkConnected;
    }

    /**
     * instance and context are assigned before initApp, so code run during initialisation can
     * already use getInstance() and the application context.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();

        initApp();

        // The patch query runs only after all local setup is finished.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * On reconnect, the cookie store is set up again with the application context; a disconnect
     * only clears the flag.
     */
    public void setNetworkConnected(boolean networkConnected) {
        this.networkConnected = networkConnected;
        if (this.networkConnected) {
            PersistentCookieStore.getInstance().init(context);
        }
    }
}
