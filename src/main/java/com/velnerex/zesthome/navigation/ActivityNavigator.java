/*
 * Static helpers that build each screen's intent through that screen's own factory method and
 * start it from an Activity, Fragment or Context. Helpers that expect a result call
 * startActivityForResult with a fixed request code, so the caller's onActivityResult must check
 * for the same number; the Fragment variants deliver the result to the fragment itself. Several
 * helpers add a scene-transition options bundle on Lollipop and later and start without it on
 * older releases. routeUrl sorts link strings and hands them to the product page, H5 page or
 * product list helpers, falling back to a titled H5 page when parsing fails.
 */
package com.velnerex.zesthome.navigation;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.entities.FilterOutsideEntity;
import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.ProDetailCommentEntity;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;
import com.velnerex.zesthome.entities.response.ProductDetailExtraProEntity;
import com.velnerex.zesthome.entities.response.ProductDetailQulitiesEntity;
import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.view.article.ArticleCategoryActivity;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.home.index.fragment.PlayerActivity;
import com.velnerex.zesthome.view.login.findpwd.activity.FindPwdActivity;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.login.register.activity.RegisterActivity;
import com.velnerex.zesthome.view.magicbox.index.activity.MbIndexActivity;
import com.velnerex.zesthome.view.magicbox.mine.activity.MbMineActivity;
import com.velnerex.zesthome.view.magicbox.plandetail.activity.MbPlanDetailActivity;
import com.velnerex.zesthome.view.magicbox.template.activity.MbTemplateActivity;
import com.velnerex.zesthome.view.message.activity.MessageIndexActivity;
import com.velnerex.zesthome.view.message.system.activity.MessageDetailActivity;
import com.velnerex.zesthome.view.message.system.activity.SystemMessageActivity;
import com.velnerex.zesthome.view.product.detail.activity.CommentActivity;
import com.velnerex.zesthome.view.product.detail.activity.GroupActivity;
import com.velnerex.zesthome.view.product.detail.activity.ProParamActivity;
import com.velnerex.zesthome.view.product.detail.activity.QualityActivity;
import com.velnerex.zesthome.view.product.detail.activity.ViewPicActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductFilterActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListKeywordsActivity;
import com.velnerex.zesthome.view.search.index.activity.SearchActivity;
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
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityNavigator {

    public static boolean transitionEnabled;

    public static void openNewAddress(Activity activity) {
        // Starts the address editor with a null entity under request code 10001. openEditAddress
        // opens the same screen under 10000, so a result handler can tell a new address from an
        // edited one by the code.
        activity.startActivityForResult(AddressUpdateActivity.createIntent(activity, null), 10001);
    }

    public static void openProductFilter(Activity activity, FilterOutsideEntity entity) {
        // On API 21 and above, makeSceneTransitionAnimation supplies the options bundle that
        // enables activity transitions. Older releases lack that API, so the else branch starts
        // without it. Either way the result returns under 10004.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivityForResult(ProductFilterActivity.newIntent(activity, entity), 10004, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivityForResult(ProductFilterActivity.newIntent(activity, entity), 10004);
        }
    }

    public static void openEditAddress(Activity activity, ShippingAddressEntity entity) {
        activity.startActivityForResult(AddressUpdateActivity.createIntent(activity, entity), 10000);
    }

    /**
     * The ZhEvent goes into the login intent, and the result comes back under request code 10005.
     */
    public static void openLogin(Activity activity,ZhEvent zhEvent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivityForResult(LoginActivity.newIntent(activity,zhEvent), 10005, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivityForResult(LoginActivity.newIntent(activity,zhEvent), 10005);
        }
    }

    /**
     * No result is expected here. It uses the same Lollipop transition split as the other animated
     * helpers.
     */
    public static void openQuality(Activity activity, ProductDetailQulitiesEntity entity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(QualityActivity.createIntent(activity, entity), ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivity(QualityActivity.createIntent(activity, entity));
        }
    }

    public static void openMessageDetail(Activity activity, SysMsgEntity entity) {
        // The result comes back under request code 10006.
        activity.startActivityForResult(MessageDetailActivity.newIntent(activity, entity), 10006);
    }

    public static void openRegister(Activity activity, String phone) {
        // Passes the phone string to registration and expects a result under 10007.
        activity.startActivityForResult(RegisterActivity.newIntent(activity, phone), 10007);
    }

    public static void openProParams(Activity activity, List<ProductDetailExtraProEntity> entities) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(ProParamActivity.newIntent(activity, entities), ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivity(ProParamActivity.newIntent(activity, entities));
        }
    }

    public static void openCommentSend(Fragment fragment, View view, CommentEntity entity) {
        // The intent is built against the fragment's host activity. Because startActivityForResult
        // is called on the fragment, code 10003 is delivered to the fragment's own
        // onActivityResult.
        fragment.startActivityForResult(CommentSendActivity.createIntent(fragment.getActivity(), entity), 10003);
    }

    public static void openInfoShow(Fragment fragment, View view, UserInfoEntity entity) {
        // Same pattern as openCommentSend, with the result returning to the fragment under code
        // 10002.
        fragment.startActivityForResult(InfoShowActivity.createIntent(fragment.getActivity(), entity), 10002);
    }

    public static void openArticleCategory(Fragment fragment, List<ArticleCategoryEntity> data, String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // makeSceneTransitionAnimation takes an Activity, so the bundle is built from the
            // fragment's host activity. The result returns to the fragment under 10009.
            fragment.startActivityForResult(ArticleCategoryActivity.newIntent(fragment.getActivity(), data, title), 10009,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity()).toBundle());
        } else {
            fragment.startActivityForResult(ArticleCategoryActivity.newIntent(fragment.getActivity(), data, title), 10009);
        }
    }

    public static void openMain(Context context) {
        context.startActivity(MainActivity.createIntent(context));
    }

    public static void openMyCollection(Context context, int type) {
        context.startActivity(MyCollectionActivity.newIntent(context, type));
    }

    public static void openProductList(Context context, CategoryDetailEntity entity) {
        context.startActivity(ProductListActivity.newIntent(context, entity));
    }

    public static void openProductListKeywords(Context context, String searchCont) {
        context.startActivity(ProductListKeywordsActivity.newIntent(context, searchCont));
    }

    public static void openProductListWithParams(Context context, String title, String params) {
        // The params string goes to newIntentWithParams as given. routeUrl passes it here with a
        // leading separator.
        context.startActivity(ProductListActivity.newIntentWithParams(context, title, params));
    }

    /**
     * If the url contains customization.html, the analytics event toCustomizedIndex is sent
     * through MobclickAgent before the page starts. A null url throws NullPointerException at
     * contains, so nothing opens. needRefresh is handed to H5Activity unchanged.
     */
    public static void openH5(Context context, String url, String title, boolean needRefresh) {
        if (url.contains("customization.html"))
            MobclickAgent.onEvent(context, "toCustomizedIndex");
        context.startActivity(H5Activity.newIntentWithRefresh(context, url, title, needRefresh));
    }

    public static void openComments(Context context, String id, List<ProDetailCommentEntity> entities) {
        // An empty list, as ViewUtils.isEmptyList judges it, is sent as null. Otherwise a new
        // ArrayList holding the same entries is passed, so the intent gets an ArrayList even when
        // the caller holds another List type.
        context.startActivity(CommentActivity.newIntent(context, id, ViewUtils.isEmptyList(entities) ? null : new ArrayList<>(entities)));
    }

    public static void openH5Simple(Context context, String url, boolean needShare) {
        context.startActivity(H5Activity.newProductIntent(context, url, needShare));
    }

    public static void openPicViewer(Context context, ArrayList<String> data, int position, View source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the context is cast to Activity for the transition bundle.
            // Callers must pass an Activity in that case, or a ClassCastException is thrown.
            context.startActivity(ViewPicActivity.createIntent(context, data, position), ActivityOptions.makeSceneTransitionAnimation(((Activity) context)).toBundle());
        } else {
            context.startActivity(ViewPicActivity.createIntent(context, data, position));
        }
    }

    public static void openGroups(Context context, List<ProDetailGroupEntity> entities) {
        context.startActivity(GroupActivity.newIntent(context, entities));
    }

    public static void openPwdUpdate(Activity activity) {
        // Shares request code 10008 with openFindPwd, so onActivityResult sees the same code after
        // either screen closes.
        activity.startActivityForResult(PwdUpdateActivity.createIntent(activity), 10008);
    }

    public static void openFindPwd(Activity activity, String phone) {
        activity.startActivityForResult(FindPwdActivity.createIntent(activity, phone), 10008);
    }

    public static void openSearch(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same precondition as openPicViewer: on API 21 and above the context must be an
            // Activity, or the cast throws.
            context.startActivity(SearchActivity.getStartIntent(context), ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        } else {
            context.startActivity(SearchActivity.getStartIntent(context));
        }
    }

    public static final String getTransitionName(Context context) {
        return context.getResources().getString(R.string.transition_name);
    }

    public static void openWebPage(Context context, String productId) {
        // The value becomes the url argument of openH5Simple, with sharing turned off. routeUrl
        // passes a bare product id here, for example "123".
        openH5Simple(context, productId, false);
    }

    public static void openWebPageWithTitle(Context context, String url, String title) {
        // Runs the same customization analytics check as openH5, then builds the intent with a
        // title instead of a refresh flag.
        if (url.contains("customization.html"))
            MobclickAgent.onEvent(context, "toCustomizedIndex");
        context.startActivity(H5Activity.newIntent(context, url, title));
    }

    public static void openWebPageOption(Context context, String url, boolean needShare) {
        // Runs the same analytics check, then builds a share-capable intent from the needShare
        // flag.
        if (url.contains("customization.html"))
            MobclickAgent.onEvent(context, "toCustomizedIndex");
        context.startActivity(H5Activity.newShareIntent(context, url, needShare));
    }

    public static void openMyAddress(Context context) {
        context.startActivity(MyAddressActivity.newIntent(context));
    }

    public static void openPlayer(Context context, String url) {
        context.startActivity(PlayerActivity.createIntent(context, url));
    }

    /**
     * Sorts the url in a fixed order. The product-page regex is tried first, then the h5,
     * native_product_id and native_product_list prefixes, and anything else opens as a titled H5
     * page. A parsing failure, such as a prefixed string with no "=", lands in the catch, which
     * reopens the raw url as an H5 page.
     */
    public static void routeUrl(Context context, String url, String title) {
        try {
            String regex = "^(http|https)://(www|test|test1|local|m|m1).(shop|shopstore).example/list-[^\":<>]*/product-([\\d]+).(html|HTML)(.*)";
            if (url.matches(regex)) {
                // For example, ".../list-a/product-123.html?x=1" gives productId "123". The end
                // index is the first ".html", in either case.
                String productId = url.substring(url.indexOf("product-") + "product-".length(), url.toLowerCase(Locale.ROOT).indexOf(".html"));
                // Only the extracted id, not the full url, is passed on to openWebPage.
                openWebPage(context, productId);//open native h5
            } else if (url.startsWith("h5")) {
                // split("=", 2)[1] keeps all the text after the first "=". For example,
                // "h5=a?b=c" yields "a?b=c". A string with no "=" throws and reaches the catch.
                String h5Url = url.split("=", 2)[1];
                openWebPageWithTitle(context, h5Url, title);//open h5
            } else if (url.startsWith("native_product_id")) {
                // split("=") without a limit keeps only the text between the first and second "=".
                // For "native_product_id=123" the id is "123". With no "=", index 1 is out of
                // range and the catch takes over.
                String productId = url.split("=")[1];
                openWebPage(context, productId);//open native h5
            } else if (url.startsWith("native_product_list")) {
                String productIds = url.split("=")[1];
                // For "native_product_list=5" the params become File.separator plus "5", which is
                // "/5" on Android.
                openProductListWithParams(context, title, File.separator + productIds);//open productList
            } else {
                // Any url not matched above, for example a plain https link, opens as an H5 page
                // with the given title.
                openWebPageWithTitle(context, url, title);//open h5
            }
        } catch (Exception e) {
            // If anything above throws, the unchanged url is opened as a titled H5 page.
            openWebPageWithTitle(context, url, title);//open h5
        }
    }

    public static void openMemberCenter(Context context) {
        // Fixed member-center URL with a fixed title and no refresh. It goes through openH5, so
        // the customization check runs but does not match this URL.
        openH5(context, "http://m.shopstore.example/user/member/", "会员中心", false);
    }

    public static void openFindSame(Context context, String searchStr) {
        context.startActivity(FindSameActivity.newIntent(context, searchStr));
    }

    public static void openMyCoupon(Context context) {
        context.startActivity(MyCouponActivity.newIntent(context));
    }

    public static void openMbPlanDetail(Context context, String picUrl) {
        context.startActivity(MbPlanDetailActivity.newIntent(context, picUrl));

    }

    public static void openMyComments(Context context) {
        context.startActivity(MyCommentActivity.newIntent(context, 1));
    }

    public static void openSettings(Context context) {
        context.startActivity(MySettingActivity.createIntent(context));
    }

    public static void openMyCustomized(Context context) {
        context.startActivity(MyCustomizedActivity.getStartIntent(context));
    }

    public static void openMessages(Context context) {
        // Records the "message" analytics event before the message index screen starts.
        MobclickAgent.onEvent(context, "message");
        context.startActivity(MessageIndexActivity.createIntent(context));
    }

    public static void openSystemMessages(Context context) {
        context.startActivity(SystemMessageActivity.newIntent(context));
    }

    public static void openMbIndex(Context context) {
        context.startActivity(MbIndexActivity.newIntent(context));
    }

    public static void openMbMine(Context context) {
        context.startActivity(MbMineActivity.createIntent(context));
    }

    public static void openMbTemplate(Context context) {
        context.startActivity(MbTemplateActivity.createIntent(context));
    }
}
