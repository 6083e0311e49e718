/*
 * Hosts a web page screen launched in one of two ways: with a plain URL plus optional title,
 * refresh and share flags, or with a product id whose detail is fetched first and turned into a
 * product page URL. handleIntent picks the mode and fills the fields, initViews wires the WebView
 * clients, and initData starts the first load. After that, every navigation goes through routeUrl,
 * which either lets the WebView continue, loads the page itself through loadPage, or hands off to
 * another screen or app. URLs whose host ends in .example get account and version query parameters
 * from appendTrackingParams. The webView field is nulled in onDestroy, so delayed and asynchronous
 * callbacks test it before use.
 */
package com.velnerex.zesthome.view.h5.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.NumberUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.response.WxxcxProDetailEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.ZHWebView;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class H5Activity
        extends BaseActivity {

    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    @BindView(R.id.web)
    ZHWebView webView;

    @BindView(R.id.h5_toolbar)
    ToolbarNormal toolbar;

    @BindView(R.id.web_refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last URL the WebView started loading; in product mode it is first built in initData from the
     * fetched detail.
     */
    private String currentUrl;

    private String pageTitle;

    private String productId;

    private boolean isCustomProduct;

    /**
     * Starts true and turns false the first time load progress passes 50; while true, routeUrl
     * lets the WebView follow links and redirects itself, and after that every navigation is
     * routed.
     */
    private boolean pageLoaded = true;

    /**
     * Read from the REFRESH extra with default true; pull-to-refresh reloads the current URL.
     */
    private boolean refreshEnabled = true;

    /**
     * Only read in page mode, while the cart icon is only set in product mode, so the two right
     * icons are never both set on the toolbar.
     */
    private boolean shareEnabled = false;

    private boolean emptyViewLocked = false;

    private List<String> urlHistory = new ArrayList<>();

    private boolean isProductMode = false;

    /**
     * Pending file chooser callbacks; each must be answered exactly once, with a result or null,
     * in onActivityResult or when openFileChooser replaces it.
     */
    private ValueCallback<Uri> filePathCallback;

    private ValueCallback<Uri[]> filePathCallbackArray;

    /**
     * Request code that ties the chooser started in openFileChooser to its result in
     * onActivityResult.
     */
    private static final int CODE_GET_PHOTO = 10010;

    /**
     * True until trackPageEvent has run once, so only the first page is reported as a page view.
     */
    boolean firstNavigation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Views are detached and the WebView destroyed before its field is nulled; callbacks that can
     * run later (refresh, delayed loads, progress) test for null.
     */
    @Override
    protected void onDestroy() {
        viewEmpty.removeAllViews();
        refreshLayout.removeAllViews();
        webView.destroy();
        webView.freeMemory();
        webView = null;
        refreshLayout = null;
        System.gc();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * All factories use the LOAD_URL, LOAD_TITLE, REFRESH, SHARE, PRO_ID and IS_CUSTOM keys that
     * handleIntent reads; a boolean extra that is left out falls back to the default given there.
     */
    public static Intent newIntent(Context context, String loadUrl, String loadTitle) {

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("LOAD_URL", loadUrl);
        intent.putExtra("LOAD_TITLE", loadTitle);
        return intent;
    }

    public static Intent newIntentWithRefresh(Context context, String loadUrl, String loadTitle, boolean refreshEnabled) {

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("LOAD_URL", loadUrl);
        intent.putExtra("LOAD_TITLE", loadTitle);
        intent.putExtra("REFRESH", refreshEnabled);
        return intent;
    }

    /**
     * No title is passed, so the toolbar shows whatever onPageStarted sets.
     */
    public static Intent newShareIntent(Context context, String loadUrl, boolean shareEnabled) {

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("SHARE", shareEnabled);
        intent.putExtra("LOAD_URL", loadUrl);
        return intent;
    }

    /**
     * Carries no URL; handleIntent switches to product mode and initData fetches the detail to
     * build one.
     */
    public static Intent newProductIntent(Context context, String productId, boolean isCustomProduct) {

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("PRO_ID", productId);
        intent.putExtra("IS_CUSTOM", isCustomProduct);
        return intent;
    }

    @Override
    protected Object getLayout() {
        return R.layout.web_activity;
    }

    @Override
    protected void handleIntent(Intent intent) {
        productId = intent.getStringExtra("PRO_ID");
        // Product mode is chosen when NumberUtils.isZero reports false for the id, so intents from
        // the URL factories, which carry no PRO_ID, stay in page mode.
        isProductMode = NumberUtils.isZero(productId) ? false : true;
        if (!isProductMode) {
            // 普通H5页
            currentUrl = intent.getStringExtra("LOAD_URL");
            // Parameters are added here for the first load; later routed links get them in
            // shouldOverrideUrlLoading before routeUrl sees them.
            currentUrl = appendTrackingParams(currentUrl);
            pageTitle = intent.getStringExtra("LOAD_TITLE");
            refreshEnabled = intent.getBooleanExtra("REFRESH", true);
            shareEnabled = intent.getBooleanExtra("SHARE", false);
        } else {
            isCustomProduct = intent.getBooleanExtra("IS_CUSTOM", false);
        }
    }

    @Override
    protected void initListeners() {
        // With no title extra, the toolbar is left for onPageStarted to title.
        if (!TextUtils.isEmpty(pageTitle)) {
            toolbar.setTitle(pageTitle);
        }
        // The toolbar back button goes through the same page-specific rules as the system back
        // key.
        toolbar.setBackClickListener(view -> {
            onBackPressed();
        });
        if (shareEnabled) {
            toolbar.setRightIcon(R.mipmap.nav_icon_share, view -> {
                showShareBoard();
            });
        }
        if (isProductMode) {
            toolbar.setRightIcon(R.mipmap.nav_icon_cart, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cart in a separate page screen rather than in this WebView.
                    ActivityNavigator.openWebPageWithTitle(context, "http://m.mall.example/cart.html", "我的购物车");
                }
            });
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initViews() {
        // Reloads the WebView's current URL, which already carries the appended parameters, and
        // bypasses routeUrl.
        refreshLayout.setOnRefreshListener(layout -> {
            if (webView != null) {
                webView.loadUrl(webView.getUrl());
            }
        });
        refreshLayout.setEnableRefresh(refreshEnabled);
        refreshLayout.setEnableLoadMore(false);
        webView.setWebChromeClient(new H5WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // currentUrl follows every page start, including redirects the WebView follows on
                // its own before routing begins.
                currentUrl = url;
                trackPageEvent(currentUrl);
                if (toolbar != null) {
                    // The first matching substring wins; in product mode the product name set in
                    // initData stays unless a cart, payment, order list or confirm page starts.
                    if (currentUrl.contains("cart.html")) {
                        toolbar.setTitle("我的购物车");
                    }
                    else if (currentUrl.contains("/payOrder/")) {
                        toolbar.setTitle("订单支付");
                    }
                    else if (currentUrl.contains("user/orderlist/")) {
                        toolbar.setTitle("我的订单");
                    }
                    else if (currentUrl.contains("confirm.html")) {
                        toolbar.setTitle("确认订单");
                    }
                    else if (!isProductMode) {
                        // For plain pages, the default title replaces any passed title once the
                        // first page has passed 50 percent; before that, it is used only if no
                        // title was passed.
                        if (!pageLoaded || ViewUtils.isEmptyOrNull(pageTitle))
                            toolbar.setTitle("安居坊");
                    }
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so the page is not shown.
                handler.cancel();
            }

            @Nullable
            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Both overloads append parameters and then defer to routeUrl, whose result tells
                // the WebView to skip its own load (true) or go ahead (false).
                String url = appendTrackingParams(request.getUrl().toString());
                return routeUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                url = appendTrackingParams(url);
                return routeUrl(url);
            }

        });
        webView.addJavascriptInterface(new JsBridge(context), "h5Util");
    }

    private String appendTrackingParams(String url) {
        if (!ViewUtils.isEmptyOrNull(url)
                && !url.startsWith("alipay://")
                && !url.startsWith("weixin://")
                && !url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/")
                && isMallHost(url)) {
            String uid = ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().getZestUid();
            String zestId = ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().getZestId();
            url = String.format("%s%s%s%s", url, url.contains("?") ? "&" : "?", "zestUid=", uid);
            url = String.format("%s&zestId=%s", url, zestId);
            url = String.format("%s&req_d=android&appVersion=%s&t=%s", url, ZestHomeApp.getInstance()
                    .getAppUtil().getVersionName(), System.currentTimeMillis());
            LogUtils.error(url);
        }
        return url;
    }

    private boolean isMallHost(String url) {
        // The comparison ignores case and needs a host: a string that Uri parses without one, such
        // as a bare path, gives false.
        String host = Uri.parse(url).getHost();
        return host != null && host.toLowerCase(Locale.ROOT).endsWith(".example");
    }


    private void loadPage(String url) {
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        Map<String, String> head = new HashMap<>();
        head.put("Referer", "https://m.mall.example");
        url = url.replace("http://", "https://");
        webView.loadUrl(url, head);
    }

    /**
     * Returns true when this activity has dealt with the URL and the WebView must not load it, or
     * false to let the WebView load it; routing applies only once pageLoaded has turned false.
     */
    private boolean routeUrl(String url) {


        boolean ret = true;
        LogUtils.debug("myShouldOverrideUrlLoading:" + url);
        // Links tagged startApp=system go to whatever external app claims them, with the
        // appVersion name renamed to av first; a missing handler is only logged.
        if (url.contains("startApp=system")) {
            Uri uri = Uri.parse(url.replace("appVersion", "av"));
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (android.content.ActivityNotFoundException e) {
                LogUtils.error("no app for " + url);
            }
            return true;
        } else if (url.startsWith("weixin://wap/pay") || url.startsWith("alipays://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                LogUtils.error("no app for " + url);
            }
            return true;
        } else {
            if (!pageLoaded) {
                if (url.contains(".example/user?act=login")) {
                    ActivityNavigator.openLogin(context, new ZhEvent("REFRESH_MY_CART"));
                } else if (url.matches("^(http|https)://(www|test|test1|local|m|m1).(shop|mall).example/list-[^\":<>]*/$")) {
                    ActivityNavigator.openProductListWithParams(context,
                            ResourceUtils.getString(context, R.string.product_list_title),
                            url.substring(url.indexOf(".example/") + 8));
                } else if (url.matches("^(http|https)://(www|test|test1|local|m|m1).(shop|mall).example/list-[^\":<>]*/product-([\\d]+).(html|HTML)(.*)")) {
                    // The product id lies between product- and .html, and the end is found
                    // case-insensitively: .../list-sofa/product-123.HTML?a=1 gives 123.
                    String proId = url.substring(url.indexOf("product-") + "product-".length(), url.toLowerCase(Locale.ROOT).indexOf(".html"));
                    ActivityNavigator.openProductListKeywords(context, proId);
                } else if (url.matches("^(http|https)://(www|test|test1|local|m|m1).(shop|mall).example/custom/product-([\\d]+).(html|HTML)(.*)")) {
                    // Custom product pages load in place in this WebView.
                    loadPage(url);
                } else if (url.endsWith("http://m.mall.example/")) {
                    finish();
                } else if (url.contains("confirm.html?status=add_address")) {
                    ActivityNavigator.openMain(context);
                } else if (url.contains("/paySuccess/")) {
                    // The payment success page loads after a 2000 ms delay; webView is checked
                    // again because the activity may be destroyed in between.
                    new Handler().postDelayed(() -> {
                        if (webView != null) {
                            loadPage(url);
                        }
                    }, 2000);
                } else if (url.contains("/article/")) {
                    // Article links open in a separate page screen.
                    ActivityNavigator.openWebPageOption(context, url, true);
                } else {

                    if(url.contains("/customtool.html")){
                        // 自制工具页关闭下拉刷新
                        refreshLayout.setEnableRefresh(false);
                    }

                    loadPage(url);
                }
            } else {
                // Before the first page passes 50 percent progress, links and redirects load
                // normally in the WebView.
                ret = false;
            }
        }
        return ret;
    }

    /**
     * The first call reports a page view and later calls report a click event; at most one
     * analytics event follows per URL, chosen by the first substring matched in the chain below.
     */
    private void trackPageEvent(String url) {
        if (firstNavigation)
            PageTracker.trackPageName(url, null);
        else
            PageTracker.trackEventName(url, "点击");

        firstNavigation = false;
        // 上报购物车事件
        if (url.contains("cart.html")) {
            MobclickAgent.onEvent(context, "toShopCart");
        }
        // 上报进入确认订单事件
        else if (url.contains("confirm.html")) {
            MobclickAgent.onEvent(context, "toSettlement");
        }
        // 上报进入订单支付事件
        else if (url.contains("/payOrder/")) {
            MobclickAgent.onEvent(context, "toPay");
        }
        // 上报使用微信支付
        else if (url.contains("wx.tenpay")) {

            MobclickAgent.onEvent(context, "useWxPay");
        }
        // 上报使用支付宝支付
        else if (url.contains("alipay.trade.wap.pay")) {

            MobclickAgent.onEvent(context, "useAliPay");
        }
        // 上报使用银联支付
        else if (url.contains("frontTransReq.do")) {

            MobclickAgent.onEvent(context, "useYinlian");
        }
    }

    /**
     * 顯示分享面板
     */
    private void showShareBoard() {

        // Shares the WebView's current URL, appended parameters included, with a fixed title and
        // logo; the description falls back to a fixed text when the page has no title.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setIndicatorVisibility(false);
        config.setShareboardBackgroundColor(Color.WHITE);
        UMWeb web = new UMWeb(webView.getUrl());
        web.setTitle("刚刚在安居坊发现一篇很好的文章～");//标题
        web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        web.setDescription(TextUtils.isEmpty(webView.getTitle()) ? "安居谈" : webView.getTitle());//描述
        // Share outcomes are reported through snackbars, and a cancel uses the success style.
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SnackbarUtils.showSuccess(context, R.string.share_success);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        SnackbarUtils.showError(context, R.string.share_error);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        SnackbarUtils.showSuccess(context, R.string.share_cancel);
                    }
                })
                .open(config);

    }

    @Override
    public void finish() {
        // Stops any load in progress before finishing; webView may already be null here after
        // onDestroy.
        if (webView != null) {
            webView.stopLoading();
        }
        super.finish();
    }

    @Override
    protected void initData() {
        // 加载中
        viewEmpty.setState(2, null);
        if (isProductMode) {
            new ProductServiceImpl().loadWxxcxProductDetail(productId,
                    new HttpCallback<WxxcxProDetailEntity>() {
                        @Override
                        public void onConnectError() {
                            if (viewEmpty != null) {
                                viewEmpty.setState(3, null);
                            }
                        }

                        @Override
                        public void onSuccess(WxxcxProDetailEntity detailData) {
                            String url;
                            if (isCustomProduct) {
                                url = "https://m.mall.example/custom/product-"
                                        + detailData.getProductDetailData().getZmall_product_id() + ".html?from=app";
                            } else {
                                url = "https://m.mall.example/list-" + detailData.getCategoryEn()
                                        + "/product-" + detailData.getProductDetailData().getZmall_product_id() + ".html?from=app";
                            }
                            currentUrl = appendTrackingParams(url);
                            toolbar.setTitle(detailData.getProductDetailData().getProductName());
                            H5Activity.this.loadPage(currentUrl);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onFail(String errorCode, String errorMessage) {
                            viewEmpty.setState(3, null);
                        }

                        @Override
                        public void onAuthInvalid() {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } else {
            loadPage(currentUrl);
        }
    }

    /**
     * Drives the progress-based switch into routing mode, shows page dialogs as snackbars, and
     * runs the file chooser for upload fields.
     */
    class H5WebChromeClient
            extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (viewEmpty != null) {
                // Past 50 percent the page counts as loaded: routing starts, the empty layout goes
                // to state 0 unless emptyViewLocked is set, and the refresh spinner stops at once
                // with success.
                if (newProgress > 50) {
                    pageLoaded = false;
                    if (!emptyViewLocked && viewEmpty.getState() != 0) {
                        viewEmpty.setState(0, null);
                        webView.setVisibility(View.VISIBLE);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(0, true);
                    }
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Dialog messages are echoed as snackbars, and returning false (or the super result)
            // leaves the WebView's default dialog handling in place.
            SnackbarUtils.showSuccess(context, message);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            SnackbarUtils.showSuccess(context, message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            SnackbarUtils.showSuccess(context, message);
            return false;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean ret = true;
            if (Build.VERSION.SDK_INT >= 21) {
                boolean MultipleSelect = false;
                // Multiple selection follows the page's MODE_OPEN_MULTIPLE request.
                MultipleSelect = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE ? true : false;
                LogUtils.error("onShowFileChooser 5.0");
                openFileChooser(null, filePathCallback, MultipleSelect);
            } else {
                LogUtils.error("onShowFileChooser <5.0");
                ret = false;
            }
            return ret;
        }

        @SuppressLint("NewApi")
        protected void openFileChooser(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFileFs, boolean MultipleSelect) {
            // Any earlier pending callback is answered with null before it is replaced, so no
            // request is left open.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = uploadFile;
            if (filePathCallbackArray != null) {
                filePathCallbackArray.onReceiveValue(null);
            }
            filePathCallbackArray = uploadFileFs;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (MultipleSelect) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            startActivityForResult(Intent.createChooser(intent, "选择文件"), CODE_GET_PHOTO);
        }
    }

    /**
     * js交互
     */
    public class JsBridge {

        public JsBridge(Context context) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10005) {
            if (webView != null) {
                webView.loadUrl(webView.getUrl());
            }
        } else if (resultCode == RESULT_OK && requestCode == CODE_GET_PHOTO) {
            if (data != null) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(data.getData());
                    filePathCallback = null;
                } else if (filePathCallbackArray != null) {
                    Uri[] results = null;
                    try {
                        // A single pick arrives as the data URI, and multiple picks arrive in
                        // ClipData with one Uri per item; if neither is present, null is passed,
                        // meaning no file.
                        if (data.getDataString() != null) {
                            results = new Uri[]{Uri.parse(data.getDataString())};
                        } else {
                            if (data.getClipData() != null) {
                                int count = data.getClipData().getItemCount();
                                results = new Uri[count];
                                for (int i = 0; i < count; i++) {
                                    results[i] = data.getClipData().getItemAt(i).getUri();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    LogUtils.error("得到数据");
                    LogUtils.error(new Gson().toJson(results));
                    filePathCallbackArray.onReceiveValue(results);
                    filePathCallbackArray = null;
                }
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            } else if (filePathCallbackArray != null) {
                filePathCallbackArray.onReceiveValue(null);
                filePathCallbackArray = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            if (webView.getUrl().contains("/payOrder/")) {
                loadPage(appendTrackingParams("http://m.mall.example/user/orderlist/"));
            } else if (webView.getUrl().contains("/cart.html")) {
                finish();
            } else if (webView.getUrl().contains("/chatapp.html")) {
                finish();
            } else if (webView.getUrl().contains("/paySuccess/")) {
                loadPage(appendTrackingParams("http://m.mall.example/user/orderlist/"));
            } else if (webView.getUrl().contains("user/orderlist/")) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
    }


}
