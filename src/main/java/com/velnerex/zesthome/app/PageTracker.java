/*
 * Sends page-view and event statistics as GET requests to stat/page/event through a Retrofit
 * interface. getPageName maps known screen classes to fixed display names. trackPage and
 * trackEvent send only when that name is present, while trackPageName and trackEventName pass the
 * given name straight on. sendStat adds the page label, the site value "Android" and the current
 * user's mobile_show value, then enqueues the call without waiting. It reads
 * ZestHomeApp.getInstance().getCacheStore(), so ZestHomeApp.onCreate must have run before any
 * tracking call.
 */
package com.velnerex.zesthome.app;

import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.EmptyEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.view.LauncherActivity;
import com.velnerex.zesthome.view.article.ArticleCategoryActivity;
import com.velnerex.zesthome.view.guide.activity.GuideActivity;
import com.velnerex.zesthome.view.home.category.fragment.CategoryFragment;
import com.velnerex.zesthome.view.home.consult.fragment.ArticleFragment;
import com.velnerex.zesthome.view.home.index.fragment.HomeFragment;
import com.velnerex.zesthome.view.home.usercenter.fragment.MyCenterFragment;
import com.velnerex.zesthome.view.login.findpwd.activity.FindPwdActivity;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.login.register.activity.RegisterActivity;
import com.velnerex.zesthome.view.message.activity.MessageIndexActivity;
import com.velnerex.zesthome.view.message.system.activity.MessageDetailActivity;
import com.velnerex.zesthome.view.message.system.activity.SystemMessageActivity;
import com.velnerex.zesthome.view.product.detail.activity.CommentActivity;
import com.velnerex.zesthome.view.product.detail.activity.GroupActivity;
import com.velnerex.zesthome.view.product.detail.activity.ProParamActivity;
import com.velnerex.zesthome.view.product.detail.activity.ProductDetailActivity;
import com.velnerex.zesthome.view.product.detail.activity.QualityActivity;
import com.velnerex.zesthome.view.product.detail.activity.ViewPicActivity;
import com.velnerex.zesthome.view.product.detail.widget.SelectedSpinnerView;
import com.velnerex.zesthome.view.product.list.activity.ProductFilterActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListKeywordsActivity;
import com.velnerex.zesthome.view.search.index.activity.SearchActivity;
import com.velnerex.zesthome.view.search.result.activity.SearchResultActivity;
import com.velnerex.zesthome.view.usercenter.collection.activity.FindSameActivity;
import com.velnerex.zesthome.view.usercenter.collection.activity.MyCollectionActivity;
import com.velnerex.zesthome.view.usercenter.comment.index.activity.MyCommentActivity;
import com.velnerex.zesthome.view.usercenter.comment.send.activity.CommentSendActivity;
import com.velnerex.zesthome.view.usercenter.coupon.activity.MyCouponActivity;
import com.velnerex.zesthome.view.usercenter.customized.activity.MyCustomizedActivity;
import com.velnerex.zesthome.view.usercenter.setting.activity.MySettingActivity;
import com.velnerex.zesthome.view.usercenter.shippingaddress.index.activity.MyAddressActivity;
import com.velnerex.zesthome.view.usercenter.shippingaddress.update.activity.AddressUpdateActivity;
import com.velnerex.zesthome.view.usercenter.updatepwd.activity.PwdUpdateActivity;
import com.velnerex.zesthome.view.usercenter.userinfo.activity.InfoShowActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * PageTracker
 */

public class PageTracker {

    public interface StatApi {
        @GET("stat/page/event")
        Call<EmptyEntity> recordEvent(@Query("eventType") String eventType, @Query("currentUrl") String currentUrl, @Query("extra1") String extra1, @Query("currentSite") String currentSite, @Query("extra7") String extra7);
    }

    /**
     * Created once, when PageTracker is first loaded, and shared by every tracking call.
     */
    public static StatApi statApi = ApiClient.getPlainGsonClient().create(StatApi.class);

    /**
     * Matches by exact class identity, so a subclass of a listed screen gets null, as does any
     * unlisted class. ProductListActivity and ProductListKeywordsActivity map to the same name, so
     * their statistics cannot be told apart.
     */
    public static String getPageName(Class clazz) {
        if (clazz == LauncherActivity.class) {
            return "启动页";
        } else if (clazz == GuideActivity.class) {
            return "引导页";
        } else if (clazz == LoginActivity.class) {
            return "登录页";
        } else if (clazz == FindPwdActivity.class) {
            return "找回密码页";
        } else if (clazz == RegisterActivity.class) {
            return "注册页";
        } else if (clazz == HomeFragment.class) {
            return "首页";
        } else if (clazz == CategoryFragment.class) {
            return "分类首页";
        } else if (clazz == ArticleFragment.class) {
            return "恣在说首页";
        } else if (clazz == MyCenterFragment.class) {
            return "个人中心首页";
        } else if (clazz == SearchActivity.class) {
            return "搜索页";
        } else if (clazz == SearchResultActivity.class) {
            return "搜素结果页";
        } else if (clazz == ProductListActivity.class) {
            return "商品列表页";
        } else if (clazz == ProductListKeywordsActivity.class) {
            return "商品列表页";
        } else if (clazz == ProductFilterActivity.class) {
            return "商品列表筛选页";
        } else if (clazz == ProductDetailActivity.class) {
            return "商品详情页";
        } else if (clazz == QualityActivity.class) {
            return "服务保障详情页";
        } else if (clazz == ProParamActivity.class) {
            return "商品信息页";
        } else if (clazz == CommentActivity.class) {
            return "商品晒单列表页";
        } else if (clazz == GroupActivity.class) {
            return "商品官方推荐组合列表页";
        } else if (clazz == MessageIndexActivity.class) {
            return "消息首页";
        } else if (clazz == SystemMessageActivity.class) {
            return "系统消息页";
        } else if (clazz == MessageDetailActivity.class) {
            return "系统消息详情页";
        } else if (clazz == MySettingActivity.class) {
            return "设置页";
        } else if (clazz == PwdUpdateActivity.class) {
            return "修改密码页";
        } else if (clazz == InfoShowActivity.class) {
            return "个人资料展示/更新页";
        } else if (clazz == MyCollectionActivity.class) {
            return "我的收藏页";
        } else if (clazz == FindSameActivity.class) {
            return "找相似页";
        } else if (clazz == MyCommentActivity.class) {
            return "我的分享晒单页";
        } else if (clazz == CommentSendActivity.class) {
            return "发布晒单页";
        } else if (clazz == ViewPicActivity.class) {
            return "图片预览页";
        } else if (clazz == MyCustomizedActivity.class) {
            return "我的自定制页";
        } else if (clazz == MyCouponActivity.class) {
            return "我的优惠券页";
        } else if (clazz == MyAddressActivity.class) {
            return "配送地址页";
        } else if (clazz == AddressUpdateActivity.class) {
            return "配送地址新增/更新页";
        } else if (clazz == ArticleCategoryActivity.class) {
            return "恣在说分类页";
        } else if (clazz == SelectedSpinnerView.class) {
            return "商品详情选择弹出层";
        }
        return null;
    }

    /**
     * Builds the label sent as extra1. defaultPageLabel is the same as pageLabel(1), and
     * pageLabel(3) gives "第3页".
     */
    public static class PageLabel {
        public static String defaultPageLabel() {
            return String.format(Locale.CHINA, "第%s页", 1);
        }

        public static String pageLabel(int page) {
            return String.format(Locale.CHINA, "第%s页", page);
        }
    }

    /**
     * Records a page view ("浏览") only when ViewUtils.isEmptyOrNull reports the mapped name as
     * non-empty, so unmapped classes send nothing.
     */
    public static void trackPage(Class clazz, String pageLabel) {
        String pageName = getPageName(clazz);
        if (!ViewUtils.isEmptyOrNull(pageName)) {
            sendStat("浏览", pageName, pageLabel);
        }
    }

    /**
     * No name check here; a null pageName is dropped only by sendStat's own null check.
     */
    public static void trackPageName(String pageName, String pageLabel) {
        sendStat("浏览", pageName, pageLabel);
    }

    /**
     * Returns without a request when the event type or name is null; pageLabel may be null.
     */
    private static void sendStat(String eventType, String current, String pageLabel) {
        if (current == null || eventType == null)
            return;
        LogUtils.error("current->" + current);
        // The value held in pageName is the user's getMobile_show(), sent as extra7. It is null
        // when no user info is stored. getUserInfo runs twice here, parsing the stored JSON each
        // time.
        String pageName = ZestHomeApp.getInstance().getCacheStore().getUserInfo() != null ? ZestHomeApp.getInstance().getCacheStore().getUserInfo().getMobile_show() : null;
        // Parameter order is eventType, then current as currentUrl, pageLabel as extra1, "Android"
        // as currentSite and the mobile value as extra7.
        statApi.recordEvent(eventType, current, pageLabel, "Android", pageName).enqueue(new Callback<EmptyEntity>() {
            @Override
            public void onResponse(Call<EmptyEntity> call, Response<EmptyEntity> response) {
            }

            @Override
            public void onFailure(Call<EmptyEntity> call, Throwable t) {
                // Failures are only logged; the event is not retried or queued.
                LogUtils.error("统计结果：error->" + t.getMessage());
            }
        });
    }

    /**
     * Same as trackPage, but recorded with the event type "事件".
     */
    public static void trackEvent(Class clazz, String pageLabel) {
        String pageName = getPageName(clazz);
        if (!ViewUtils.isEmptyOrNull(pageName)) {
            sendStat("事件", pageName, pageLabel);
        }
    }

    /**
     * Sends a free-form event name with no mapping or emptiness check.
     */
    public static void trackEventName(String eventName, String pageLabel) {
        sendStat("事件", eventName, pageLabel);
    }
}
