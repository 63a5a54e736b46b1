/*
 * Screen where a member applies to join by picking a join type from a drop-down list and entering
 * a remark, then submitting through a JoinPresenter. initData fills six fixed type options and
 * preselects the first. initWidget reads the stored member number and the entry index, and waits
 * for the type field to be laid out so the popup can be built at its width. Picking a popup item
 * updates the shown type and selectedJoinTypeId, which the join click sends with memberNo and the
 * remark. showJoinResult then ends the loading indicator, shows the server message and closes the
 * screen.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.SortingAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.SortingModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.JoinContract;
import cn.com.gallelia.ml.factory.presenter.JoinPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请加盟
 */
public class Ac_JoinIn extends PresenterActivity implements JoinContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_joinType)
    TextView tv_joinType;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    String memberNo;

    /**
     * 加盟类型：【1:充电桩、2:停车场、3:共享地锁、4:区域加盟、5:车辆加盟、6:租车公司加盟】
     */
    String selectedJoinTypeId;

    /**
     * 入口序号，默认 1；为 2 时显示停车模式文案
     */
    int joinIndex;

    @Override
    protected PresenterContract.Presenter createPresenter() {
        // Delegates to newPresenter, and the returned object is cast to JoinContract.Presenter
        // when the join button submits.
        return newPresenter();
    }

    @OnClick({R.id.iv_back,R.id.tv_joinType, R.id.bth_join})
    public void OnBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_joinType:
                // Shows the type list just under the field, offset 2 px down; popupWindow is only
                // assigned once the field's first layout pass has run initPopup.
                popupWindow.showAsDropDown(tv_joinType, 0, 2);
                break;
            case R.id.bth_join://申请加盟
                String remark=tv_remark.getText().toString().trim();
                // The remark is trimmed first, so whitespace-only input counts as empty and
                // nothing is sent.
                if (TextUtils.isEmpty(remark)) {
                    CommUtil.showToast(context,"备注不能为空！");
                }else {
                    ((JoinContract.Presenter) presenter).submitJoin(memberNo,selectedJoinTypeId,remark);
                    // The loading indicator stays up until showJoinResult calls EndLoading.
                    LoadingTool.StartLoading(context,true);
                }
                break;
        }
    }

    PopupWindow popupWindow;
    int popupWidth;
    List<SortingModel> joinTypes = new ArrayList<>();
    SortingModel sortingModel;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_join_in;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Falls back to an empty string when no member number is saved, and that value is still
        // passed to submitJoin.
        memberNo= SPUtil.getString("memberNo","");
        // Entry index from the launching intent, default 1; only the value 2 changes the model
        // label.
        joinIndex=getIntent().getIntExtra("index",1);

        if (joinIndex==2){
            tv_model.setText("示例泊车");
        }
        tvTitle.setText("申请加盟");

        //设置popupWidth等于筛选条件的宽度
        ViewTreeObserver viewTreeObserver = tv_joinType.getViewTreeObserver();
        // The listener is never removed, so it runs on every layout pass and refreshes popupWidth,
        // but initPopup builds the popup only on its first call, so the popup keeps the first
        // measured width.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupWidth = tv_joinType.getWidth();
                initPopup();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //加盟类型选项
        sortingModel = new SortingModel();
        sortingModel.setSubId("1");
        sortingModel.setSubName("充电桩");
        joinTypes.add(sortingModel);
        sortingModel = new SortingModel();
        sortingModel.setSubId("2");
        sortingModel.setSubName("停车场");
        joinTypes.add(sortingModel);
        sortingModel = new SortingModel();
        sortingModel.setSubId("3");
        sortingModel.setSubName("共享地锁");
        joinTypes.add(sortingModel);
        sortingModel = new SortingModel();
        sortingModel.setSubId("4");
        sortingModel.setSubName("区域加盟");
        joinTypes.add(sortingModel);
        sortingModel = new SortingModel();
        sortingModel.setSubId("5");
        sortingModel.setSubName("车辆加盟");
        joinTypes.add(sortingModel);
        sortingModel = new SortingModel();
        sortingModel.setSubId("6");
        sortingModel.setSubName("租车公司加盟");
        joinTypes.add(sortingModel);
        //默认选中第一项
        tv_joinType.setText(joinTypes.get(0).getSubName());
        selectedJoinTypeId=joinTypes.get(0).getSubId();
    }

    protected JoinContract.Presenter newPresenter() {
        return new JoinPresenter(this);
    }

    @Override
    public void showJoinResult(RspModel<Object> model) {
        LoadingTool.EndLoading();
        if (model!=null) {
            CommUtil.showToast(context,model.getMsg());
        }
        finish();
    }


    private void initPopup() {
        // Guards against the repeated global layout callbacks, so the view, adapter and list are
        // wired only once.
        if (popupWindow == null) {
            View selectView = LayoutInflater.from(this).inflate(R.layout.sorting_popupwindow, null);
            popupWindow = new PopupWindow(selectView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // A background drawable is set alongside the outside-touch and focus settings so that
            // touches outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            RecyclerView recycler_object = (RecyclerView) selectView.findViewById(R.id.select);
            // The adapter shares the joinTypes list and reports taps through itemClickListener
            // with the tapped position.
            SortingAdapter adapter = new SortingAdapter(context, joinTypes, itemClickListener);
            recycler_object.setLayoutManager(new LinearLayoutManager(context));
            recycler_object.setAdapter(adapter);
        }
    }

    /**
     * popItem监听
     */
    ItemTextListener itemClickListener = new ItemTextListener() {

        @Override
        public void onItemTextClick(View view, int position, String data) {
            // Example: tapping position 3 shows the fourth option's name and sets
            // selectedJoinTypeId to "4".
            popupWindow.dismiss();
            tv_joinType.setText(joinTypes.get(position).getSubName());
            selectedJoinTypeId=joinTypes.get(position).getSubId();
        }
    };

}
