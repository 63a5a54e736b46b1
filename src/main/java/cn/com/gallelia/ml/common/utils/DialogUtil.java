/*
 * Builds the app's dialogs on AlertDialog in layers. show() creates and displays a dialog, then
 * swaps its window content for a layout. showHint and showChoose fill in the title, text and
 * button labels. setOnClick attaches one shared click listener to the given view ids, and that
 * listener branches on v.getId(). The public methods combine these layers and map button ids to
 * the matching callbacks.
 */
package cn.com.gallelia.ml.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.DayCouponBean;
import cn.com.gallelia.ml.common.widget.recycler.RecyclerAdapter;

/**
 * 通用对话框。按钮先回调监听，再关闭对话框。
 */
public class DialogUtil {

    /**
     * Listener for dialogs with a single confirm button.
     */
    public interface OnDialogClickListener {
        void onConfirm(View v);
    }

    /**
     * Listener for two-button dialogs: confirm, or any other wired button.
     */
    public interface OnDialogDoubleClickListener {
        void onConfirm(View v);

        void onClose(View v);
    }

    /**
     * Navigation chooser callbacks; the cancel button calls neither of them.
     */
    public interface OnNavigationListener {
        void OnBaiDu();

        void OnGaoDe();
    }

    /**
     * Photo chooser callbacks; onClose fires for the cancel button.
     */
    public interface OnDialogSlectPhotoClickListener {
        void onPhoto(View v);

        void onSystem(View v);

        void onClose(View v);
    }

    /**
     * Here only showIdIdentify uses it, and it passes null as the result.
     */
    public interface OnSelectCarListener {
        void onConfirm(View view, Object result);
    }

    /**
     * selectedList is a copy of the coupon list with the clicked coupon moved to the front.
     */
    public interface OnCouponDialogClickListener {
        void onCouponItemClick(RecyclerAdapter.ViewHolder holder, DayCouponBean couponBean, List<DayCouponBean> selectedList);
    }

    /**
     * 提示框：“确定” → onConfirm，“取消” → onClose
     */
    public static void showHintDialog(Context context, String content, OnDialogDoubleClickListener listener) {
        // Delegates with confirm and cancel labels taken from string resources.
        showHintDialog4(context, content, context.getString(R.string.util_confirm), context.getString(R.string.util_cancel), listener);
    }

    /**
     * 提示框，两个按钮的文字自定
     */
    public static void showHintDialog4(Context context, String content, String confirmText, String cancelText,
                                       final OnDialogDoubleClickListener listener) {
        // The title is always the generic hint string; the caller chooses only the content and the
        // button labels.
        final AlertDialog dialog = showHint(context, context.getString(R.string.util_hint), content, confirmText, cancelText);
        setOnClick(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any wired view other than confirm, which here is only cancel, goes to onClose.
                if (v.getId() == R.id.btn_confirm) {
                    listener.onConfirm(v);
                } else {
                    listener.onClose(v);
                }
                dialog.dismiss();
            }
        }, R.id.btn_confirm, R.id.btn_cancel);
    }

    /**
     * 只有“确定”的提示框
     */
    public static void showHintDialog2(Context context, String content, OnDialogClickListener listener) {
        // Single-button variant with the generic hint title and the confirm label.
        showConfirm(context, context.getString(R.string.util_hint), content, context.getString(R.string.util_confirm), listener);
    }

    /**
     * 任意点还车说明
     */
    public static void showHintAnyplace(Context context, String title, String content, OnDialogClickListener listener) {
        // Same body as showHintInConfirmRentCar: the caller's title and a fixed acknowledge label.
        showConfirm(context, title, content, context.getString(R.string.util_know), listener);
    }

    /**
     * 网点取还车说明
     */
    public static void showHintInConfirmRentCar(Context context, String title, String content, OnDialogClickListener listener) {
        showConfirm(context, title, content, context.getString(R.string.util_know), listener);
    }

    public static void showHintPricaeRules(Context context, String content, OnDialogClickListener listener) {
        // Title comes from the price-rules resource; the button shows the acknowledge label.
        showConfirm(context, context.getString(R.string.util_price_rules), content, context.getString(R.string.util_know), listener);
    }

    public static void showHintInsurance(Context context, String content, OnDialogClickListener listener) {
        // Title comes from the insurance resource; the button shows the acknowledge label.
        showConfirm(context, context.getString(R.string.util_insurance), content, context.getString(R.string.util_know), listener);
    }

    /**
     * 首次使用的用车指南
     */
    public static void showGuide(Context context, OnDialogClickListener listener) {
        // Title and content both come from resources, so the caller supplies only the listener.
        showConfirm(context, context.getString(R.string.util_guide_title), context.getString(R.string.util_guide),
                context.getString(R.string.util_know), listener);
    }

    /**
     * 拍摄行驶证（type 3 正本，其他为副本）：“拍照” → onConfirm(v, null)
     */
    public static void showIdIdentify(int type, Activity activity, final OnSelectCarListener listener) {
        // type 3 selects the front-page title; any other value, for example 4, selects the copy
        // title.
        final AlertDialog dialog = showHint(activity,
                activity.getString(type == 3 ? R.string.util_license_front : R.string.util_license_copy),
                activity.getString(R.string.util_license_hint), activity.getString(R.string.util_take_photo),
                activity.getString(R.string.util_cancel));
        setOnClick(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener hears nothing.
                if (v.getId() == R.id.btn_confirm) {
                    listener.onConfirm(v, null);
                }
                dialog.dismiss();
            }
        }, R.id.btn_confirm, R.id.btn_cancel);
    }

    /**
     * 选择导航：百度地图 / 高德地图
     */
    public static void showNavigateDialog(Context context, final OnNavigationListener listener) {
        // The dialog_choose layout also has btn_cancel, which keeps the label set in the layout.
        final AlertDialog dialog = showChoose(context, R.string.util_navigate, R.string.util_baidu_map, R.string.util_gaode_map);
        setOnClick(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancel click matches neither branch, so only dismiss runs.
                if (v.getId() == R.id.btn_first) {
                    listener.OnBaiDu();
                } else if (v.getId() == R.id.btn_second) {
                    listener.OnGaoDe();
                }
                dialog.dismiss();
            }
        }, R.id.btn_first, R.id.btn_second, R.id.btn_cancel);
    }

    /**
     * 选择照片：拍照 / 从相册选择 / 取消
     */
    public static void showSeletPhotoDialog(Context context, final OnDialogSlectPhotoClickListener listener) {
        // Same chooser layout as navigation, with camera and album labels.
        final AlertDialog dialog = showChoose(context, R.string.util_select_photo, R.string.util_take_photo, R.string.util_album);
        setOnClick(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_first) {
                    listener.onPhoto(v);
                } else if (v.getId() == R.id.btn_second) {
                    listener.onSystem(v);
                } else {
                    listener.onClose(v);
                }
                dialog.dismiss();
            }
        }, R.id.btn_first, R.id.btn_second, R.id.btn_cancel);
    }

    /**
     * 选择优惠券：点中的券排到首位，连同新列表交给监听
     */
    public static void showCouponDialog(Context context, final List<DayCouponBean> coupons,
                                        final OnCouponDialogClickListener listener) {
        // Empty shell from show(); the list inside is filled below.
        final AlertDialog dialog = show(context, R.style.custom_prompt_dialog, R.layout.dialog_coupon);
        // findViewById finds the view only because show() has already set the content layout.
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Every row uses one layout and shows the coupon title.
        RecyclerAdapter<DayCouponBean> adapter = new RecyclerAdapter<DayCouponBean>() {
            @Override
            protected int getItemViewType(int position, DayCouponBean couponBean) {
                return R.layout.item_dialog_coupon;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<DayCouponBean> onCreateViewHolder(View root, int viewType) {
                // onBind casts itemView to TextView, so the root of item_dialog_coupon must be a
                // TextView.
                return new RecyclerAdapter.ViewHolder<DayCouponBean>(root) {
                    @Override
                    protected void onBind(DayCouponBean couponBean, int position) {
                        ((TextView) itemView).setText(couponBean.getTitle());
                    }
                };
            }
        };
        adapter.setListener(new RecyclerAdapter.AdapterListener<DayCouponBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, DayCouponBean couponBean) {
                // Copies the list so the caller's list is unchanged. remove uses equals, so only
                // the first equal coupon moves. Example: [A,B,C] with C clicked gives [C,A,B].
                List<DayCouponBean> selectedList = new ArrayList<>(coupons);
                selectedList.remove(couponBean);
                selectedList.add(0, couponBean);
                listener.onCouponItemClick(holder, couponBean, selectedList);
                dialog.dismiss();
            }

            // Long clicks are ignored.
            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder holder, DayCouponBean couponBean) {
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.replace(coupons);
    }

    /**
     * 广告框（rpv 轮播，iv_close 关闭），由调用方填充
     */
    public static AlertDialog showADDialog(Context context) {
        // Returned so the caller can find and fill its views. Unlike the hint dialogs, it keeps
        // AlertDialog's default cancelable setting.
        return show(context, R.style.TransparentDialog, R.layout.dialog_ad);
    }

    /**
     * 下载进度框（tvContent、progressBar），由调用方更新
     */
    public static AlertDialog showProgressDialog(Context context) {
        AlertDialog dialog = show(context, R.style.TransparentDialog, R.layout.layout_dialog_progress);
        // Back cannot close it, so the caller must dismiss it when the work ends.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 设置 Activity 窗口透明度（1f 为恢复）
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        // Sets the alpha of the whole activity window; for example 0.5f dims it to half, and 1f
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 布局要在 show() 之后设置，否则会被对话框自己的内容替换
     */
    private static AlertDialog show(Context context, int style, int layoutId) {
        // The style argument is the dialog theme; no view is set on the builder because the layout
        // is applied to the window afterwards.
        AlertDialog dialog = new AlertDialog.Builder(context, style).create();
        dialog.show();
        dialog.getWindow().setContentView(layoutId);
        return dialog;
    }

    /**
     * 标题、内容和按钮的提示框；cancelText 为 null 时只有确定按钮。只能由按钮关闭。
     */
    private static AlertDialog showHint(Context context, String title, String content, String confirmText, String cancelText) {
        AlertDialog dialog = show(context, R.style.custom_prompt_dialog, R.layout.dialog_hint);
        // Turns off both back-press and outside-touch cancel.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tvContent);
        tvContent.setText(content);
        // Lets long content scroll inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        ((TextView) dialog.findViewById(R.id.btn_confirm)).setText(confirmText);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        if (cancelText == null) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText(cancelText);
        }
        return dialog;
    }

    private static void showConfirm(Context context, String title, String content, String confirmText,
                                    final OnDialogClickListener listener) {
        // A null cancelText hides cancel, and only btn_confirm gets the listener.
        final AlertDialog dialog = showHint(context, title, content, confirmText, null);
        setOnClick(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(v);
                dialog.dismiss();
            }
        }, R.id.btn_confirm);
    }

    /**
     * The title and labels are string resource ids, not text.
     */
    private static AlertDialog showChoose(Context context, int title, int first, int second) {
        AlertDialog dialog = show(context, R.style.custom_prompt_dialog, R.layout.dialog_choose);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.btn_first)).setText(first);
        ((TextView) dialog.findViewById(R.id.btn_second)).setText(second);
        return dialog;
    }

    private static void setOnClick(AlertDialog dialog, View.OnClickListener listener, int... ids) {
        // An id missing from the current layout makes findViewById return null, and
        // setOnClickListener then throws a NullPointerException.
        for (int id : ids) {
            dialog.findViewById(id).setOnClickListener(listener);
        }
    }
}
