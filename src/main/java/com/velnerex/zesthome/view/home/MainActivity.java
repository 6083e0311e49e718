/*
 * Hosts the app's main screen: a pager of four fragments (home, category, article, user center)
 * that cannot be swiped, driven by bottom tab items, plus a fifth tab that opens a web page. The
 * base activity's hooks set it up. initData builds the pager and selects the home tab.
 * initListeners asks for permissions, registers a connectivity receiver, subscribes to bus events
 * that switch tabs, creates the presenter and starts an update check. Tab clicks and bus events
 * both go through the same toXxxTab methods, which reset every tab before selecting one, and two
 * back presses within two seconds end the process.
 */
package com.velnerex.zesthome.view.home;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.receiver.NetworkReceiver;
import com.velnerex.zesthome.core.gson.GsonProvider;
import com.velnerex.zesthome.core.util.PermissionHelper;
import com.velnerex.zesthome.core.util.RxBus;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.response.UpdateApkEntity;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.home2.HomePresenter;
import com.velnerex.zesthome.presenter.home2.HomePresenterImpl;
import com.velnerex.zesthome.uilibrary.BottomTabItem;
import com.velnerex.zesthome.uilibrary.CustomViewPager;
import com.velnerex.zesthome.uilibrary.ZHNoScrollViewPager;
import com.velnerex.zesthome.view.home.category.fragment.CategoryFragment;
import com.velnerex.zesthome.view.home.consult.fragment.ArticleFragment;
import com.velnerex.zesthome.view.home.index.fragment.HomeFragment;
import com.velnerex.zesthome.view.home.index.widget.IndexTab;
import com.velnerex.zesthome.view.home.usercenter.fragment.MyCenterFragment;
import com.umeng.analytics.MobclickAgent;

import ezy.boost.update.DefaultPromptClickListener;
import ezy.boost.update.OnFailureListener;
import ezy.boost.update.UpdateError;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;
import ezy.boost.update.UpdateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class MainActivity extends BaseActivity implements HomeCallback {

    @BindView(R.id.id_viewpager)
    ZHNoScrollViewPager viewPager;
    @BindView(R.id.tab_home)
    IndexTab tabHome;
    @BindView(R.id.tab_category)
    BottomTabItem tabCategory;
    @BindView(R.id.tab_consult)
    BottomTabItem tabConsult;
    @BindView(R.id.tab_my)
    BottomTabItem tabMy;
    @BindView(R.id.tab_customized)
    BottomTabItem tabCustomized;

    /**
     * Kept apart from the list because the tab-state and scroll-to-top logic call its scroll
     * methods directly; it is null until initData runs.
     */
    private HomeFragment homeFragment;
    /**
     * Pager pages in order; indexes 0 to 3 are the positions the tab methods pass to
     * setCurrentItem, so the add order in initData must match them.
     */
    private List<Fragment> fragments = Lists.newArrayList();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press is always more than 2000 ms later.
     */
    private long lastBackPressTime;
    /**
     * Created once: the null check in initListeners keeps it from being registered twice, and
     * onDestroy unregisters it.
     */
    private NetworkReceiver networkReceiver;
    private HomePresenter presenter;
    /**
     * Set in onSubscribe so onDestroy can dispose the bus subscription.
     */
    private Disposable eventDisposable;
    /**
     * Scroll offset, in the units HomeFragment.getScrollOffset returns, above which the home tab
     * shows state 2 instead of 1; the test is strictly greater, so 4500 gives state 2 and 4000
     * gives state 1.
     */
    private final int scrollThreshold = 4000;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    //检测版本更新
    private void checkAppUpdate() {
        // Runs only while the app reports a network connection; otherwise no check happens for
        // this launch. The checker supplies the raw text, the parser turns it into UpdateInfo, and
        // the prompter shows it; setManual(false) marks this as an automatic check.
        boolean connected = ZestHomeApp.getInstance().isNetworkConnected();
        if (connected) {
            UpdateManager.create(this)
                    .setManual(false)
                    .setUrl("http://www.shop.example//?project=core_api&model=App&action=apiGetAdvertByCateCode&cate_code=android_update_info")
                    .setOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(UpdateError e) {
                            UpdateUtil.log(e.toString());
                        }
                    })
                    .setChecker((callback, url) -> {
                        // Fetches the URL with a plain connection; a non-200 status or an
                        // IOException hands back the JSON of an empty list instead of failing the
                        // check.
                        HttpURLConnection c = null;
                        try {
                            c = (HttpURLConnection) new URL(url).openConnection();
                            c.connect();
                            if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                callback.setInfo(UpdateUtil.readString(c.getInputStream()));
                            } else {
                                callback.setInfo(new Gson().toJson(Lists.newArrayList()));
                            }
                        } catch (IOException e) {
                            callback.setInfo(new Gson().toJson(Lists.newArrayList()));
                        } finally {
                            // Runs in finally, so the connection closes whether the read succeeded
                            // or threw.
                            if (c != null) {
                                c.disconnect();
                            }
                        }
                    })
                    .setPrompter(info -> {
                        // The dialog is built only while the activity is not finishing; activity
                        // is the base class's field.
                        if (!(activity instanceof Activity) || !activity.isFinishing()) {
                            UpdateInfo u = info.getInfo();
                            // Template slots: %1$s takes the version name, %2$s the formatted size
                            // and %3$s the update text, with a blank line before the
                            // update-content heading.
                            String updateContent = "最新版本：%1$s" + "\n" + "新版本大小：%2$s" + "\n" + "\n" + "更新内容" + "\n" + "%3$s";
                            // Turns the byte count in u.size into a short, readable size string
                            // for the current locale.
                            String size = Formatter.formatShortFileSize(activity, u.size);
                            final String content = String.format(updateContent, u.versionName, size, u.updateContent);

                            AlertDialog.Builder b = new AlertDialog.Builder(activity);
                            final AlertDialog dialog = b.create();
                            dialog.setTitle("应用更新");
                            // Neither back nor an outside touch cancels the dialog, so the user
                            // must pick one of its two buttons.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);

                            // Sizes are scaled by density so the 250 dp cap and the 25/15 dp
                            // padding look alike on every screen; at density 2.0 the text is
                            // capped at 500 px with 50 px side padding, and
                            // ScrollingMovementMethod lets longer notes scroll inside it.
                            float density = activity.getResources().getDisplayMetrics().density;
                            final TextView textView = new TextView(activity);
                            textView.setMovementMethod(new ScrollingMovementMethod());
                            textView.setVerticalScrollBarEnabled(true);
                            textView.setTextSize(14);
                            textView.setMaxHeight((int) (250 * density));
                            dialog.setView(textView, (int) (25 * density), (int) (15 * density), (int) (25 * density), 0);

                            // The positive button hands the update info to the library's default
                            // prompt click handler.
                            DialogInterface.OnClickListener listener = new DefaultPromptClickListener(info, true);
                            textView.setText(content);
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "立即更新", listener);
                            // Declining does more than close the dialog: it flushes the analytics
                            // agent, finishes the activity and exits the process, so the app
                            // cannot be used without updating; the analytics call is wrapped so
                            // that a failure there still lets the exit happen.
                            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "以后再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        MobclickAgent.onKillProcess(activity);
                                    } catch (Exception e) {

                                    }
                                    finish();
                                    System.exit(0);//退出程序
                                }
                            });
                            dialog.show();
                        }
                    })

                    .setParser(json -> {
                        // Expects a response wrapper whose data is a list of entities; only the
                        // first entry is used, and empty data returns an UpdateInfo with none of
                        // these fields set.
                        DataHttpResponse<List<UpdateApkEntity>> response = GsonProvider.create().fromJson(json, new TypeToken<DataHttpResponse<List<UpdateApkEntity>>>() {
                        }.getType());
                        UpdateInfo u;
                        if (ViewUtils.isEmptyList(response.getData())) {
                            u = new UpdateInfo();
                        } else {
                            UpdateApkEntity updateApkEntity = response.getData().get(0);
                            u = new UpdateInfo();
                            String newVersion = null;
                            String msg;
                            long apkSize = 0;
                            int version;
                            try {
                                // The server version code comes from ad_order, and patten holds
                                // three '='-separated parts: "2.3.0=5242880=ab12" gives
                                // versionName "2.3.0", size 5242880 and md5 "ab12". A non-numeric
                                // order or fewer than three parts returns the blank info; an empty
                                // patten keeps the version but leaves the name and md5 null and
                                // the size 0.
                                version = Integer.parseInt(updateApkEntity.getAd_order());
                                String info = updateApkEntity.getPatten();
                                if (!ViewUtils.isEmptyOrNull(info)) {
                                    String[] mInfos = info.split("=");
                                    newVersion = mInfos[0];
                                    apkSize = Long.parseLong(mInfos[1]);
                                    msg = mInfos[2];
                                } else {
                                    msg = null;
                                }
                            } catch (Exception e) {
                                return u;
                            }
                            //设置服务器版本号
                            u.versionCode = version;
                            //设置版本号
                            u.versionName = newVersion;
                            //更新说明
                            u.updateContent = "\n" + updateApkEntity.getImg_desc().replace("===", "\n");
                            //下载地址
                            u.url = updateApkEntity.getUrl();
                            //apk大小
                            u.size = apkSize;
                            u.md5 = msg;
                            // The update installs itself once downloaded and is neither forced,
                            // silent nor ignorable.
                            u.isAutoInstall = true;
                            u.isForce = false;
                            u.isSilent = false;
                            u.isIgnorable = false;
                            // An update counts only when the server code is strictly greater than
                            // the installed code: a server value of 13 against an installed 12 is
                            // true, and 12 against 12 is false.
                            u.hasUpdate = u.versionCode > ZestHomeApp.getInstance().getAppUtil().getAppVersionCode();
                        }
                        return u;
                    })
                    .check();
        }
    }

    private void requestPermissions() {
        // Asks for location and storage permissions at startup; both callbacks are empty, so the
        // outcome changes nothing here and a denial does not block the screen. Results come back
        // through onRequestPermissionsResult.
        helper.requestPermission(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                "",
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                    }

                    @Override
                    public void onDenied(int requestCode) {
                    }
                });
    }

    private void resetTabStates() {
        // Clears every pager tab; tabHome takes state 0 as its counterpart to the other tabs'
        // deselection, while 1 and 2 are its selected looks. The customized tab is never selected
        // because it opens a page instead.
        tabHome.setState(0);
        tabCategory.setSelected(false);
        tabConsult.setSelected(false);
        tabMy.setSelected(false);
    }


    @Override
    protected void initViews() {
        applyStatusBarColor();
        setStatusBarLight();
    }

    @Override
    protected void initListeners() {

        requestPermissions();
        // Guard against registering a second receiver if this hook runs again.
        if (networkReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetworkReceiver();
            registerReceiver(networkReceiver, filter);
        }

        // Requests from other screens to switch tabs arrive as ZhEvent on the bus and are
        // delivered on the main thread because they change views; unknown names are ignored, and
        // the empty onError lets an error end the subscription silently.
        RxBus.getInstance()
                .toObservable(ZhEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        eventDisposable = d;
                    }

                    @Override
                    public void onNext(ZhEvent event) {
                        if ("TO_CATEGORY_TAB".equals(event.name)) {
                            toCategoryTab();
                        } else if ("TO_HOME_TAB".equals(event.name)) {
                            toHomeTab();
                        } else if ("TO_MY_TAB".equals(event.name)) {
                            toMyTab();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // finish() detaches this presenter.
        presenter = new HomePresenterImpl(this);
        // The update check starts last, after the receiver, the bus subscription and the presenter
        // are in place.
        checkAppUpdate();
    }

    /**
     * Refreshes the home tab's look from the home page's scroll position; it does nothing while
     * another page (index above 0) is showing.
     */
    public void updateHomeTabState() {
        if (viewPager.getCurrentItem() > 0) {
            return;
        }
        // For example, an offset of 5000 gives state 2 and 3000 gives state 1.
        if (homeFragment.getScrollOffset() > scrollThreshold) {
            tabHome.setState(2);
        } else {
            tabHome.setState(1);
        }
    }

    @Override
    public void finish() {
        // Both the back-press exit and the exit from declining the update run through here, so the
        // presenter is detached before the activity goes away.
        presenter.detach();
        super.finish();
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Adding in this order fixes pages 0 to 3 to home, category, article and user center.
        homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        fragments.add(new CategoryFragment());
        fragments.add(new ArticleFragment());
        fragments.add(new MyCenterFragment());

        // getItem returns the instances built above rather than creating new fragments.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // Left empty so the base class's detach never runs; a page's fragment stays attached
            // after it leaves the offscreen window.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        // Swiping is turned off, so pages change only through the tab methods.
        viewPager.setNoScroll(true);
        // Every page change calls flingToTop on the home fragment, whichever page was chosen.
        viewPager.setOnPageChangeListener(new CustomViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (homeFragment != null) {
                    homeFragment.flingToTop();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starting state matches the pager's default page 0: home shown in state 1 and the other
        // tabs deselected.
        tabCategory.setSelected(false);
        tabConsult.setSelected(false);
        tabMy.setSelected(false);
        tabHome.setState(1);
    }

    /**
     * A first press, or one more than 2000 ms after the last hint, shows a hint and records the
     * time. A second press within 2000 ms flushes the analytics agent, finishes the activity and
     * ends the process. Presses at 10000 and 11500 exit; presses at 10000 and 12500 show the hint
     * twice.
     */
    public final void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(activity, R.string.back_at, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            try {
                MobclickAgent.onKillProcess(activity);
            } catch (Exception e) {

            }
            finish();
            System.exit(0);//退出程序
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops bus events from calling tab methods on a destroyed activity;
        // unregistering matches the registration in initListeners.
        super.onDestroy();
        if (eventDisposable != null) {
            eventDisposable.dispose();
        }
        unregisterReceiver(networkReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled; repeats from a held key go to the
        // default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the helper can run the callbacks passed in requestPermissions.
        helper.onResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tab_category)
    public void toCategoryTab() {
        // Each tab method follows the same order: reset all tabs, play a single 300 ms bounce on
        // the tapped tab, mark it selected, then show its page (here index 1).
        resetTabStates();
        YoYo.with(Techniques.BounceIn)
                .duration(300)
                .repeat(0)
                .playOn(tabCategory);
        tabCategory.setSelected(true);
        this.viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.tab_consult)
    public void toConsultTab() {
        resetTabStates();
        YoYo.with(Techniques.BounceIn)
                .duration(300)
                .repeat(0)
                .playOn(tabConsult);
        tabConsult.setSelected(true);
        // Page 2 is the article fragment.
        this.viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.tab_customized)
    public void toCustomizedTab() {
        // Opens a web page instead of a pager page, so no tab state or page changes.
        ActivityNavigator.openH5(activity, "http://m.shop.example/customization.html", null, false);
    }

    @OnClick(R.id.tab_home)
    public void toHomeTab() {
        resetTabStates();
        YoYo.with(Techniques.BounceIn)
                .duration(300)
                .repeat(0)
                .playOn(tabHome);
        // Tapping home while already on home and scrolled past the threshold scrolls back to the
        // top and shows state 1 without changing the page. Otherwise it switches to page 0 and
        // picks the state from the current offset: on page 1 with offset 6000 it moves to page 0
        // in state 2.
        if (viewPager.getCurrentItem() == 0 && homeFragment.getScrollOffset() > scrollThreshold) {
            tabHome.setState(1);
            homeFragment.scrollToTop();
        } else {
            this.viewPager.setCurrentItem(0);
            tabCategory.setSelected(false);
            tabConsult.setSelected(false);
            tabMy.setSelected(false);
            if (homeFragment.getScrollOffset() > scrollThreshold) {
                tabHome.setState(2);
            } else {
                tabHome.setState(1);
            }
        }
    }

    @OnClick(R.id.tab_my)
    public void toMyTab() {
        resetTabStates();
        YoYo.with(Techniques.BounceIn)
                .duration(300)
                .repeat(0)
                .playOn(tabMy);
        tabMy.setSelected(true);
        // Page 3 is the user-center fragment.
        this.viewPager.setCurrentItem(3);
    }
}
