/*
 * Declares, as a Retrofit service interface, every backend HTTP call the app makes for charging
 * stations, parking locks, member accounts, payments, car services and shared or day-rental cars.
 * Retrofit generates the implementation at runtime from the annotations. Almost every method sends
 * a form-encoded POST whose fields are the entries of the caller's string map, and returns an
 * RxJava Observable that emits the response body decoded as an RspModel around the declared
 * payload type. Relative paths resolve against the base URL of the Retrofit instance that creates
 * this interface, while the three @Url methods take their target from the caller. The methods
 * share no state, and each subscription issues its own request; three paths are declared twice
 * under different names, and for app/servicePay/orderPay.do the two names also pick different
 * payload types.
 */
package cn.com.gallelia.ml.common.net;

import cn.com.gallelia.ml.common.bean.AccountRecordModel;
import cn.com.gallelia.ml.common.bean.AdBean;
import cn.com.gallelia.ml.common.bean.AddCarsSuccessModel;
import cn.com.gallelia.ml.common.bean.AdvertBottomList;
import cn.com.gallelia.ml.common.bean.AdvertTextDetails;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.BillingSchemeDetailModel;
import cn.com.gallelia.ml.common.bean.BlueToothReturnCarBean;
import cn.com.gallelia.ml.common.bean.CarControlBean;
import cn.com.gallelia.ml.common.bean.CarDetailBean;
import cn.com.gallelia.ml.common.bean.CarIllegalBean;
import cn.com.gallelia.ml.common.bean.CarIllegalDetailBean;
import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.CarStatusBean;
import cn.com.gallelia.ml.common.bean.CarVoBean;
import cn.com.gallelia.ml.common.bean.ChargeBean;
import cn.com.gallelia.ml.common.bean.ChargingOrderDetailsModel;
import cn.com.gallelia.ml.common.bean.ChargingStationDetails;
import cn.com.gallelia.ml.common.bean.ChargingStationListModel;
import cn.com.gallelia.ml.common.bean.ChargingWallet;
import cn.com.gallelia.ml.common.bean.CheckIdBean;
import cn.com.gallelia.ml.common.bean.CityListBean;
import cn.com.gallelia.ml.common.bean.CommentTagBean;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayBeforeReturnBean;
import cn.com.gallelia.ml.common.bean.DayCarControlBean;
import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.bean.DayCarPriceCalendarBean;
import cn.com.gallelia.ml.common.bean.DayCarTypeBean;
import cn.com.gallelia.ml.common.bean.DayCityListBean;
import cn.com.gallelia.ml.common.bean.DayOrderBean;
import cn.com.gallelia.ml.common.bean.DayOrderCancleBean;
import cn.com.gallelia.ml.common.bean.DayOrderDetailBean;
import cn.com.gallelia.ml.common.bean.DayOrderListBean;
import cn.com.gallelia.ml.common.bean.DayParkListBean;
import cn.com.gallelia.ml.common.bean.DayRentCarAmountBean;
import cn.com.gallelia.ml.common.bean.DepositDetailBean;
import cn.com.gallelia.ml.common.bean.FeedBackBean;
import cn.com.gallelia.ml.common.bean.GetCarAndParkBean;
import cn.com.gallelia.ml.common.bean.GetNearLimitOneBean;
import cn.com.gallelia.ml.common.bean.GetNowadayOrderBean;
import cn.com.gallelia.ml.common.bean.GoAddOrderBean;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.bean.HongBaoShareBean;
import cn.com.gallelia.ml.common.bean.InviteBean;
import cn.com.gallelia.ml.common.bean.InvoiceBean;
import cn.com.gallelia.ml.common.bean.LockBookingModel;
import cn.com.gallelia.ml.common.bean.MemberStatus;
import cn.com.gallelia.ml.common.bean.MyCouponBean;
import cn.com.gallelia.ml.common.bean.MyOrderBean;
import cn.com.gallelia.ml.common.bean.OrderInvoiceRecordBean;
import cn.com.gallelia.ml.common.bean.OrderModel;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.ParkListBean;
import cn.com.gallelia.ml.common.bean.ParkListByTextBean;
import cn.com.gallelia.ml.common.bean.ParkOrderDetailsModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoByLockNoBean;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.bean.ParkingLockOrderDetails;
import cn.com.gallelia.ml.common.bean.ParkingLotDetailsModel;
import cn.com.gallelia.ml.common.bean.ParkingOrderModel;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.bean.PolygonalStationBean;
import cn.com.gallelia.ml.common.bean.PriceRuleBean;
import cn.com.gallelia.ml.common.bean.ReletBean;
import cn.com.gallelia.ml.common.bean.ReletCommitBean;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.bean.ReturnBean;
import cn.com.gallelia.ml.common.bean.ReturnCarBean;
import cn.com.gallelia.ml.common.bean.SendCarAreaBean;
import cn.com.gallelia.ml.common.bean.ServiceCarModel;
import cn.com.gallelia.ml.common.bean.ServiceOrderDetailsModel;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.bean.ServiceReturnCarModel;
import cn.com.gallelia.ml.common.bean.TaocanInvoiceRecordBean;
import cn.com.gallelia.ml.common.bean.TerminalDetails;
import cn.com.gallelia.ml.common.bean.TerminalModel;
import cn.com.gallelia.ml.common.bean.TripOrderBean;
import cn.com.gallelia.ml.common.bean.VersionBesn;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.bean.searchMemberCensor;
import cn.com.gallelia.ml.common.utils.update.versiondate.UpdateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RemoteService {

    /* ***************************************** 易充 ************************************ */

    /**
     * 获取充电桩列表
     */
    @FormUrlEncoded
    @POST("app/station/pageChargingStationList.do")
    Observable<RspModel<List<ChargingStationListModel>>> getChargingPileList(
            @FieldMap Map<String, String> option);


        /**
         * 获取收藏充电桩列表
         */
        @FormUrlEncoded
        @POST("app/station/getCollectionList.do")
        Observable<RspModel<List<ChargingStationListModel>>> getCollectionData(
                @FieldMap Map<String, String> option);
    /**
     * 获取充电桩详情
     */
    @FormUrlEncoded
    @POST("app/station/chargingStationDatils.do")
    Observable<RspModel<ChargingStationDetails>> chargingStationDatils(
            @FieldMap Map<String, String> option);

    /**
     * 获取充电桩详细计费信息
     */
    @FormUrlEncoded
    @POST("app/station/getBillingSchemeDetailList.do")
    Observable<RspModel<List<BillingSchemeDetailModel>>> getBillingSchemeDetailList(
            @FieldMap Map<String, String> option);

    /**
     * 收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("app/collection/collection.do")
    Observable<RspModel<Object>> getCollection(
            @FieldMap Map<String, String> option);

    /**
     * 获取充电站自定义图片资源
     */
    @FormUrlEncoded
    @POST("app/station/getChargingStationVoResource.do")
    Observable<RspModel<ResourceModel>> chargingStationResource(
            @FieldMap Map<String, String> option);

    /**
     * 获取充电桩列表
     */
    @FormUrlEncoded
    @POST("app/pile/chargingPileList.do")
    Observable<RspModel< List<TerminalModel>>> getTerminalList(
            @FieldMap Map<String, String> option);


    /**
     * 验证是否有未结束的充电订单
     */
    @FormUrlEncoded
    @POST("app/pile/verifyNoEndChargeOrder.do")
    Observable<RspModel<Object>> verifyNoEndChargeOrder(
            @FieldMap Map<String, String> option);

    /**
     * 创建充电订单
     */
    @FormUrlEncoded
    @POST("app/placeAnOrder/createAnOrder.do")
    Observable<RspModel<CreateOrderModel>> getCreateOrderLove(
            @FieldMap Map<String, String> option);
    /**
     * 充电详情
     */
    @FormUrlEncoded
    @POST("app/pile/terminalDetails.do")
    Observable<RspModel<TerminalDetails>> getTerminalDetails(
            @FieldMap Map<String, String> option);
    /**
     * 微信下单
     */
    @FormUrlEncoded
    @POST("app/pay/wxGetPrepayId.do")
    Observable<RspModel<WxPayBean>> wxPay(
            @FieldMap Map<String, String> option);
    /**
     * 支付宝下单
     */
    @FormUrlEncoded
    @POST("app/pay/alipayGetOrderStr.do")
    Observable<RspModel<Object>> aplyPay(
            @FieldMap Map<String, String> option);

    /**
     * 获取充电订单列表
     */
    @FormUrlEncoded
    @POST("app/corder/chargeOrderList.do")
    Observable<RspModel<List<OrderModel>>> getChargeOrderLove(
            @FieldMap Map<String, String> option);
    /**
     * 获取锁车订单列表
     */
    @FormUrlEncoded
    @POST("app/corder/lockOrderList.do")
    Observable<RspModel<List<OrderModel>>> getParkingLockOrderLove(
            @FieldMap Map<String, String> option);
    /**
     * 获取锁车订单详情
     */
    @FormUrlEncoded
    @POST("app/corder/lockOrderDetail.do")
    Observable<RspModel<ParkingLockOrderDetails>> getParkingLockOrderDetailsLove(
            @FieldMap Map<String, String> option);
    /**
     * 获取充电订单详情
     */
    @FormUrlEncoded
    @POST("app/corder/chargeOrderDetail.do")
    Observable<RspModel<ChargingOrderDetailsModel>> getChargingOrderOrderDetailsLove(
            @FieldMap Map<String, String> option);
    /**
     * 爱车停止充电
     */
    @FormUrlEncoded
    @POST("app/corder/stopCharge.do")
    Observable<RspModel<ChargingOrderDetailsModel>> stopCharge(
            @FieldMap Map<String, String> option);

    /**
     * 爱车创建充电订单
     */
    @FormUrlEncoded
    @POST("app/corder/startCharge.do")
    Observable<RspModel<CreateOrderModel>> getCreateChargingOrderLove(
            @FieldMap Map<String, String> option);

    /* ***************************************** 易锁 ************************************ */

    /**
     * 获取停车场列表
     */
    @FormUrlEncoded
    @POST("app/park/pageParkingVoList.do")
    Observable<RspModel<List<ParkingListModel>>> getParkingVoLIst(
            @FieldMap Map<String, String> option);


    /**
     * 获取停车场自定义图片资源
     */
    @FormUrlEncoded
    @POST("app/park/getParkingVoResource.do")
    Observable<RspModel<ResourceModel>> getParkingVoResource(
            @FieldMap Map<String, String> option);

    /**
     * 获取检索车场列表
     */
    @FormUrlEncoded
    @POST("app/park/searchParkList.do")
    Observable<RspModel<ParkListByTextBean>> getParkListByInput(
            @FieldMap Map<String, String> option);

    /**
     * 按城市获取车场列表
     */
    @FormUrlEncoded
    @POST("app/park/getParkListByCityTake.do")
    Observable<RspModel<List<ParkListBean>>> getParkListByCity(
            @FieldMap Map<String, String> option);

    /**
     * 获取停车场详情
     */
    @FormUrlEncoded
    @POST("app/park/getCparkingDetail.do")
    Observable<RspModel<ParkingLotDetailsModel>> getParkingDetails(
            @FieldMap Map<String, String> option);
    /**
     * 易锁-预约车位
     */
    @FormUrlEncoded
    @POST("app/parkORorder/appointment.do")
    Observable<RspModel<CreateOrderModel>> parkAppointment(
            @FieldMap Map<String, String> option);
    /**
     * 易锁-取消预约
     */
    @FormUrlEncoded
    @POST("app/parkORorder/cancelAppointment.do")
    Observable<RspModel<CreateOrderModel>> parkCanceAppointment(
            @FieldMap Map<String, String> option);
    /**
     * 易锁-预约
     */
    @FormUrlEncoded
    @POST("app/parkORorder/parkingReservation.do")
    Observable<RspModel<LockBookingModel>> parkingReservation(
            @FieldMap Map<String, String> option);


    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("app/parkORorder/getOrderInfo.do")
    Observable<RspModel<ParkOrderDetailsModel>> parkingOrderDetails(
            @FieldMap Map<String, String> option);

    /**
     * 订单 提交评价
     */
    @FormUrlEncoded
    @POST("app/orderEvaluate/toAddOrderEvaluate.do")
    Observable<RspModel<Object>> setEvaluate(
            @FieldMap Map<String, String> option);
    /**
     * 订单选择列表
     */
    @FormUrlEncoded
    @POST("app/parkORorder/getOrder.do")
    Observable<RspModel<List<ParkingOrderModel>>> parkingOrder(
            @FieldMap Map<String, String> option);
    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("app/order/cancelOrder.do")
    Observable<RspModel<Object>> cancelOrder(
            @FieldMap Map<String, String> option);
    /**
     * 无法停车上报
     */
    @FormUrlEncoded
    @POST("app/reporting/failtoStopReporting.do")
    Observable<RspModel<Object>> stopReporting(
            @FieldMap Map<String, String> option);
    /**
     * 易锁查看爱车隐藏和显示
     */
    @FormUrlEncoded
    @POST("app/parkORorder/getLoveCar.do")
    Observable<RspModel<CarInfoModel>> getLoveCar(
            @FieldMap Map<String, String> option);
    /**
     * 通过锁的型号查询停车场信息-预约、直接搬车
     */
    @FormUrlEncoded
    @POST("app/parkORorder/getParkingInfoByLockNo.do")
    Observable<RspModel<ParkingInfoByLockNoBean>> getParkingInfoByLockNo(
            @FieldMap Map<String, String> option);
    /**
     * 验证停车
     */
    @FormUrlEncoded
    @POST("app/parkORorder/verifyOrder.do")
    Observable<RspModel<CreateOrderModel>> verifyOrder(
            @FieldMap Map<String, String> option);
    /**
     * 验证延时
     */
    @FormUrlEncoded
    @POST("app/loveCar/verifyOrderORdelete.do")
    Observable<RspModel<Object>> verifyOrderOrDelete(
            @FieldMap Map<String, String> option);

    /**
     * 泊车
     */
    @FormUrlEncoded
    @POST("app/parkORorder/upLock.do")
    Observable<RspModel<CreateOrderModel>> parkRoseLock(
            @FieldMap Map<String, String> option);
    /**
     * 易秒停
     */
    @FormUrlEncoded
    @POST("app/parkORorder/immediatelyStopNoSpace.do")
    Observable<RspModel<ParkingInfoModel>> immediatelyStop(
            @FieldMap Map<String, String> option);

    /**
     * 支付宝下单
     */
    @FormUrlEncoded
    @POST("app/corder/apliyPayMent.do")
    Observable<RspModel<Object>> getPayApliyOrder(
            @FieldMap Map<String, String> option);
    /**
     * 微信下单
     */
    @FormUrlEncoded
    @POST("app/corder/payMent.do")
    Observable<RspModel<WxPayBean>> getPayOrderWX(
            @FieldMap Map<String, String> option);

    // 保存添加车位
    @FormUrlEncoded
    @POST("app/customerFeedback/addParkOpening.do")
    Observable<RspModel<Object>> supplyAddPoint(
            @FieldMap Map<String, String> option);
    /* ******************************************公共API************************************** */

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/member/register.do")
    Observable<RspModel<PersonalCenterBean>> accountRegister(
            @FieldMap Map<String, String> option);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/member/login.do")
    Observable<RspModel<PersonalCenterBean>> accountLogin(
            @FieldMap Map<String, String> option);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("app/member/sendVerificationCode.do")
    Observable<RspModel<Object>> sendVerificationCode(
            @FieldMap Map<String, String> option);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("app/member/forgetPassword.do")
    Observable<RspModel<Object>> forgetPwd(
            @FieldMap Map<String, String> option);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("app/member/updatePassword.do")
    Observable<RspModel<Object>> changePwd(
            @FieldMap Map<String, String> option);

    /**
     * 首页资源图
     */
    @FormUrlEncoded
    @POST("app/homePage/index.do")
    Observable<RspModel<HomePageModel>> getHomePage(
            @FieldMap Map<String, String> option);
    /**
     * 停车首页资源图
     */
    @FormUrlEncoded
    @POST("app/parkHomePage/index.do")
    Observable<RspModel<HomePageModel>> getParkHomePage(
            @FieldMap Map<String, String> option);

    /**
     * 轮播广告图
     */
    @FormUrlEncoded
    @POST("app/advert/banner.do")
    Observable<RspModel<List<BannerModel>>> getBannerList(
            @FieldMap Map<String, String> option);
    /**
     * 车联网轮播广告图
     */
    @FormUrlEncoded
    @POST("app/loveCar/carLoveBanner.do")
    Observable<RspModel<List<BannerModel>>> getCarBannerList(
            @FieldMap Map<String, String> option);

    /**
     * 个人中心
     */
    @FormUrlEncoded
    @POST("app/member/personalCenter.do")
    Observable<RspModel<PersonalCenterBean>> getPersonalCenter(
            @FieldMap Map<String, String> option);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("app/member/updateNickname.do")
    Observable<RspModel<Object>> changeNickName(
            @FieldMap Map<String, String> option);
    /**
     * 换绑手机号
     */
    @FormUrlEncoded
    @POST("app/member/updatePhone.do")
    Observable<RspModel<Object>> updatePhone(
            @FieldMap Map<String, String> option);
    /**
     * 获取会员信息状态
     */
    @FormUrlEncoded
    @POST("app/member/getStatus.do")
    Observable<RspModel<MemberStatus>> getMemberStates(
            @FieldMap Map<String, String> option);
    /**
     * 获取会员审核信息
     */
    @FormUrlEncoded
    @POST("app/member/searchMemberCensor.do")
    Observable<RspModel<searchMemberCensor>> getMemberCensor(
            @FieldMap Map<String, String> option);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("app/member/couponList.do")
    Observable<RspModel<List<MyCouponBean>>> getCouponListData(
            @FieldMap Map<String, String> option);
    /**
     * 优惠券兑换
     */
    @FormUrlEncoded
    @POST("app/member/getMyChangeCoupon.do")
    Observable<RspModel> exchangeCoupon(
            @FieldMap Map<String, String> option);

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("app/member/getAccountsList.do")
    Observable<RspModel<List<ChargeBean>>> getChargeListData(
            @FieldMap Map<String, String> option);

    /**
     * 充电钱包
     */
    @FormUrlEncoded
    @POST("app/myWallet/wallet.do")
    Observable<RspModel<ChargingWallet>> getChargingWallet(
            @FieldMap Map<String, String> option);
    /**
     * 钱包账户记录
     */
    @FormUrlEncoded
    @POST("app/myWallet/getAccountRecordList.do")
    Observable<RspModel<List<AccountRecordModel>>> setRecordList(
            @FieldMap Map<String, String> option);
    /**
     * 抵扣订单金额
     */
    @FormUrlEncoded
    @POST("app/order/dikouPackOrdeAmount.do")
    Observable<RspModel<Object>> checkBalance(
            @FieldMap Map<String, String> option);

    /**
     * 发起退款审批
     */
    @FormUrlEncoded
    @POST("app/deposit/myDepositRefundApply.do")
    Observable<RspModel> depositRefund(
            @FieldMap Map<String, String> option);

    /**
     * 交押金情况返回
     */
    @FormUrlEncoded
    @POST("app/deposit/IsDepositRefundApply.do")
    Observable<RspModel> checkDepositIllgel(
            @FieldMap Map<String, String> option);

    /**
     * 充电套餐列表
     */
    @FormUrlEncoded
    @POST("app/myWallet/getPackageInfo.do")
    Observable<RspModel<List<PackageBean>>> getChargingPackage(
            @FieldMap Map<String, String> option);

    /**
     * 连接蓝牙 刷新信息
     */
    @FormUrlEncoded
    @POST("app/blueTooth/blueToothControl.do")
    Observable<RspModel<CarStatusBean>> bluetoothUpdateData(
            @FieldMap Map<String, String> option);
    /**
     * 连接蓝牙 刷新时间
     */
    @FormUrlEncoded
    @POST("app/blueTooth/blueToothUpdateOrder.do")
    Observable<RspModel<Object>> bluetoothUpdateTime(
            @FieldMap Map<String, String> option);

    /**
     * 蓝牙反馈
     */
    @FormUrlEncoded
    @POST("app/blueTooth/blueToothReturnCar.do")
    Observable<RspModel<BlueToothReturnCarBean>> bluetoothReturnCar_FeedBack(
            @FieldMap Map<String, String> option);

    /**
     * 首页的搜索
     */
    @FormUrlEncoded
    @POST("app/homePage/searchInfo.do")
    Observable<RspModel<List<ChargingStationListModel>>> getSearchInfoList(
            @FieldMap Map<String, String> option);

    /**
     * 停车首页的搜索
     */
    @FormUrlEncoded
    @POST("app/parkHomePage/searchInfo.do")
    Observable<RspModel<List<ParkingListModel>>> getSearchParkList(
            @FieldMap Map<String, String> option);

    /**
     * 充值套餐列表
     */
    @FormUrlEncoded
    @POST("app/pricingPackage/pricingPackageList.do")
    Observable<RspModel<List<PackageBean>>> getPackage(
            @FieldMap Map<String, String> option);

    /**
     * 判断是否已购买套餐
     */
    @FormUrlEncoded
    @POST("app/pricingPackage/judgeIsBuyPricingPackage.do")
    Observable<RspModel<PackageBean>> judgeBuy(
            @FieldMap Map<String, String> option);


    /**
     * 充值支付
     */
    @FormUrlEncoded
    @POST("app/myWallet/payMent.do")
    Observable<RspModel<WxPayBean>> getPayMentWX(
            @FieldMap Map<String, String> option);

    /**
     * 支付宝
     */
    @FormUrlEncoded
    @POST("app/myWallet/apliyPayMent.do")
    Observable<RspModel<Object>> getPayApliyMent(
            @FieldMap Map<String, String> option);
    /**
     * 申请入驻
     */
    @FormUrlEncoded
    @POST("app/join/applyJoin.do")
    Observable<RspModel<Object>> applyJoin(
            @FieldMap Map<String, String> option);

    /**
     * 车联网上传
     */
    @FormUrlEncoded
    @POST("app/loveCar/submitCarLove.do")
    Observable<RspModel<AddCarsSuccessModel>> getSubmitCarLove(
            @FieldMap Map<String, String> option);



    /**
     * 投诉建议
     */
    @FormUrlEncoded
    @POST("app/customerFeedback/addMemberFeedback.do")
    Observable<RspModel<Object>> feedBack(
            @FieldMap Map<String, String> option);

    /**
     * 投诉建议 歷史紀錄
     */
    @FormUrlEncoded
    @POST("app/customerFeedback/seeMemberFeedback.do")
    Observable<RspModel<List<FeedBackBean>>> getFeedBackListData(
            @FieldMap Map<String, String> option);
    /**
     * 登录 取到勾取界面
     */
    @FormUrlEncoded
    @POST("app/member/getTriggerEvent.do")
    Observable<RspModel<Object>> feedBackLoginResult(
            @FieldMap Map<String, String> option);
    /**
     * 注册 取到勾取界面
     */
    @FormUrlEncoded
    @POST("app/member/getTriggerEvent.do")
    Observable<RspModel<Object>> feedBackRegisteResult(
            @FieldMap Map<String, String> option);

    /**
     * 邀请码
     */
    @FormUrlEncoded
    @POST("app/member/memberInvite.do")
    Observable<RspModel<InviteBean>> getInviteCodeData(
            @FieldMap Map<String, String> option);

    /**
     * 微信下单
     */
    @FormUrlEncoded
    @POST("app/servicePay/orderPay.do")
    Observable<RspModel<WxPayBean>> getServicePayWX(
            @FieldMap Map<String, String> option);
    /**
     * 支付宝下单
     */
    @FormUrlEncoded
    @POST("app/servicePay/orderPay.do")
    Observable<RspModel<Object>> getServicePay(
            @FieldMap Map<String, String> option);

    /**
     * 车商车检查到有该车
     */
    @FormUrlEncoded
    @POST("app/car/getCarByCarPlateNo.do")
    Observable<RspModel> getCarByNo(
            @FieldMap Map<String, String> option);

    /**
     * 易行白天付款所用支付宝
     */
    @FormUrlEncoded
    @POST("app/dayPay/alipayGetOrderStr.do")
    Observable<RspModel<Object>> aplyPay_Day(
            @FieldMap Map<String, String> option);

    /**
     * 易行白天付款所用微信
     */
    @FormUrlEncoded
    @POST("app/dayPay/wxGetPrepayId.do")
    Observable<RspModel<WxPayBean>> wxPay_Day(
            @FieldMap Map<String, String> option);

    /**
     * 选车界面 获取地理位置的周围是否有车
     */
    @FormUrlEncoded
    @POST("app/park/getCarAndParkByAround.do")
    Observable<RspModel<GetCarAndParkBean>> getCarAndParkByAround(
            @FieldMap Map<String, String> option);

    /**
     * 选车界面 搜索车场
     */
    @FormUrlEncoded
    @POST("app/parkDay/searchParkDayList.do")
    Observable<RspModel<List<DayAroundParkListBean>>> searchParkDayList(
            @FieldMap Map<String, String> option);

    /**
     * 选车界面 周边日租车场
     */
    @FormUrlEncoded
    @POST("app/parkDay/aroundParkDayList.do")
    Observable<RspModel<List<DayAroundParkListBean>>> getAroundParkDayListData(
            @FieldMap Map<String, String> option);


    /**
     * 选车界面 显示周边停车场
     */
    @FormUrlEncoded
    @POST("app/park/getNearLimitOne.do")
    Observable<RspModel<GetNearLimitOneBean>> getNearLimitOne(
            @FieldMap Map<String, String> option);

    /**
     * 查询服务套餐列表
     */
    @FormUrlEncoded
    @POST("app/service/getCarService.do")
    Observable<RspModel<List<ServiceCarModel>>> getServiceCarList(
            @FieldMap Map<String, String> option);

    /**
     * 查询所有的订单,爱车
     */
    @FormUrlEncoded
    @POST("app/service/getCarOrderList.do")
    Observable<RspModel<List<ServiceOrderModel>>> getServiceOrderList(
            @FieldMap Map<String, String> option);

    /**
     * 提交服务下单
     */
    @FormUrlEncoded
    @POST("app/service/setServiceOrder.do")
    Observable<RspModel<ServiceOrderModel>> getServiceOrder(
            @FieldMap Map<String, String> option);

    /**
     * 查询所有订单详情,爱车
     */
    @FormUrlEncoded
    @POST("app/service/getCarOrderInfo.do")
    Observable<RspModel<ServiceOrderDetailsModel>> getServiceOrderDetails(
            @FieldMap Map<String, String> option);

    /**
     * 验证服务订单
     */
    @FormUrlEncoded
    @POST("app/service/verify.do")
    Observable<RspModel<ServiceOrderModel>> serviceVerify(
            @FieldMap Map<String, String> option);

    /**
     * 服务轮播广告图
     */
    @FormUrlEncoded
    @POST("app/service/advert.do")
    Observable<RspModel<List<BannerModel>>> getServiceBannerList(
            @FieldMap Map<String, String> option);

    //服务说明
    @FormUrlEncoded
    @POST("app/service/instructions.do")
    Observable<RspModel<Object>> getServiceInstructions(
            @FieldMap Map<String, String> option);

    @FormUrlEncoded
    @POST("app/service/cancelServiceOrder.do")
    Observable<RspModel<Object>> cancelServiceOrder(
            @FieldMap Map<String, String> option);








    /* ********************************* 共享汽车的界面**********************************/



    //分享界面
    @FormUrlEncoded
    @POST("app/orderShare/isOrderShare.do")
    Observable<RspModel<HongBaoShareBean>> checkHongbao(
            @FieldMap Map<String, String> option);


    //验证身份证接口
    @FormUrlEncoded
    @POST("app/member/validationIdCard.do")
    Observable<RspModel<CheckIdBean>> checkId(
            @FieldMap Map<String, String> option);
    /**
     * Builds exactly the same request as checkId above: the same path
     * app/member/validationIdCard.do, the same form encoding and the same CheckIdBean payload. At
     * the wire level the two methods are interchangeable, and only the Java name differs. Retrofit
     * parses and caches each Method separately, so each one's annotations are checked on its own
     * first use. Any difference in what the server does for the two can come only from the fields
     * the caller passes in the map. Changing the path or the payload type of one does not change
     * the other, which would split two calls that now behave identically.
     */
    @FormUrlEncoded
    @POST("app/member/validationIdCard.do")
    Observable<RspModel<CheckIdBean>> authenticationMember(
            @FieldMap Map<String, String> option);


    //广告更新（通用）
    @FormUrlEncoded
    @POST("app/advert/advertPageList.do")
    Observable<RspModel<List<AdBean>>> getAdData(
            @FieldMap Map<String, String> option);

    //协议文本更新（通用）
    @FormUrlEncoded
    @POST("app/service/advertText.do")
    Observable<RspModel<AdvertTextDetails>> ServiceTextDetails(
            @FieldMap Map<String, String> option);

    //协议文本更新（通用）
    @FormUrlEncoded
    @POST("app/parkHomePage/advertText.do")
    Observable<RspModel<AdvertTextDetails>> WebViewTextDetails(
            @FieldMap Map<String, String> option);

    //城市列表（通用）
    @GET("app/car/polygonalStationList.do")
    Observable<RspModel<List<PolygonalStationBean>>> getPolygonal();


    //围栏城市更新
    @FormUrlEncoded
    @POST("app/car/cityList.do")
    Observable<RspModel<List<CityListBean>>> getCityListData(
            @FieldMap Map<String, String> option);

    //下方banner
    @FormUrlEncoded
    @POST("app/homePage/getManyDevelopment.do")
    Observable<RspModel<List<AdvertBottomList>>> getManyDevelopmentList(
            @FieldMap Map<String, String> option);

    /**
     * Twin of getManyDevelopmentList, with the same payload type, a list of AdvertBottomList. It
     * posts under app/parkHomePage instead of app/homePage, the same split seen in getParkHomePage
     * beside getHomePage and in getSearchParkList beside getSearchInfoList. Because both calls
     * share one element type, code that handles AdvertBottomList items can take either result.
     * Editing that bean changes how both responses are parsed at once.
     */
    @FormUrlEncoded
    @POST("app/parkHomePage/getManyDevelopment.do")
    Observable<RspModel<List<AdvertBottomList>>> getParkingDevelopmentList(
            @FieldMap Map<String, String> option);

    //城市车辆隐藏更新
    @FormUrlEncoded
    @POST("app/car/carControl.do")
    Observable<RspModel<CarControlBean>> getCarControlData(
            @FieldMap Map<String, String> option);

    //日租车辆隐藏更新
    @FormUrlEncoded
    @POST("app/car/dayCarControl.do")
    Observable<RspModel<DayCarControlBean>> dayCarControl(
            @FieldMap Map<String, String> option);


    //获取车详情包含价格和锁（详情界面和确认界面）
    @FormUrlEncoded
    @POST("app/car/getCarDetail.do")
    Observable<RspModel<CarDetailBean>> getCarDetail(
            @FieldMap Map<String, String> option);

    //获取车状态
    @FormUrlEncoded
    @POST("app/carStatus/carStatus.do")
    Observable<RspModel<CarStatusBean>> getCarStatus(
            @FieldMap Map<String, String> option);

    //车预定
    @FormUrlEncoded
    @POST("app/car/goAddOrderForCar.do")
    Observable<RspModel<CarVoBean>> getGoAddOrderForCar(
            @FieldMap Map<String, String> option);


    //取还车开关锁、紧急开锁接口
    @FormUrlEncoded
    @POST
    Observable<RspModel<Object>> searchCar(@Url String url, @FieldMap Map<String, String> option);
    @FormUrlEncoded
    @POST
    Observable<RspModel<Object>> openDoor(@Url String url, @FieldMap Map<String, String> option);
    /**
     * Third of the caller-addressed calls, after searchCar and openDoor, with a signature
     * identical to both. The server operation is chosen only by the url passed in, never by the
     * Java name. Calling lockDoor with another operation's url therefore sends that other
     * operation, and nothing catches the mix-up at compile time. Every field the server needs also
     * has to come from the caller's map, because none of the three methods adds fields of its own.
     */
    @FormUrlEncoded
    @POST
    Observable<RspModel<Object>> lockDoor(@Url String url, @FieldMap Map<String, String> option);


    //中间订单界面对时间等的处理（取车开始）
    @FormUrlEncoded
    @POST("app/car/rentCar.do")
    Observable<RspModel<RentCarBean>> rentCar(
            @FieldMap Map<String, String> option);

    //日租订单列表
    @FormUrlEncoded
    @POST("app/orderDay/getOrderDayList.do")
    Observable<RspModel<List<DayOrderListBean>>> getOrderDayList(
            @FieldMap Map<String, String> option);

    //还车地点查询
    @FormUrlEncoded
    @POST("app/parkDay/getParkDayListByCityTake.do")
    Observable<RspModel<List<DayParkListBean>>> getParkDayListByCityTake(
            @FieldMap Map<String, String> option);

    //日租城市列表
    @FormUrlEncoded
    @POST("app/parkDay/cityList.do")
    Observable<RspModel<List<DayCityListBean>>> getDayCityList(
            @FieldMap Map<String, String> option);

    //送车区域列表
    @FormUrlEncoded
    @POST("app/parkDay/dayCarAreaList.do")
    Observable<RspModel<List<SendCarAreaBean>>> getDayCarAreaList(
            @FieldMap Map<String, String> option);


    //行程单/费用明细
    @FormUrlEncoded
    @POST("app/order/tripOrderDetail.do")
    Observable<RspModel<TripOrderBean>> getOrderDetail(
            @FieldMap Map<String, String> option);

    //芝麻信用授权页面地址
    @FormUrlEncoded
    @POST("app/member/getZhimaAuthorizePageUrl.do")
    Observable<RspModel> getZhimaUrl(
            @FieldMap Map<String, String> option);

    //日租车费用
    @FormUrlEncoded
    @POST("app/orderDay/getDayRentCar.do")
    Observable<RspModel<DayRentCarAmountBean>> getDayRentCar(
            @FieldMap Map<String, String> option);

    //还车前检查
    @FormUrlEncoded
    @POST("app/car/checkBeforeReturnCar.do")
    Observable<RspModel<ServiceReturnCarModel>> checkBeforeReturnCar(
            @FieldMap Map<String, String> option);

    //还车接口
    @FormUrlEncoded
    @POST("app/car/returnCar.do")
    Observable<RspModel<ReturnCarBean>> returnCar(
            @FieldMap Map<String, String> option);

    //获取描述
    @FormUrlEncoded
    @POST("app/order/orderCommentView.do")
    Observable<RspModel<CommentTagBean>> getOrderCommentData(
            @FieldMap Map<String, String> option);
    //提交评价
    @FormUrlEncoded
    @POST("app/order/orderComment.do")
    Observable<RspModel<Object>> comment(
            @FieldMap Map<String, String> option);
    //评价tag
    @FormUrlEncoded
    @POST("app/order/showOrderCommentItem.do")
    Observable<RspModel<List<CommentTagBean>>> getOrderCommentItemData(
            @FieldMap Map<String, String> option);

    //更改车照片接口
    @FormUrlEncoded
    @POST("app/order/photoCarUrl.do")
    Observable<RspModel<Object>> uploadCarPhoto(
            @FieldMap Map<String, String> option);



    //我的订单列表
    @FormUrlEncoded
    @POST("app/order/moreOrder.do")
    Observable<RspModel<List<MyOrderBean>>> getMyOrderListData(
            @FieldMap Map<String, String> option);

    //当前订单
    @FormUrlEncoded
    @POST("app/order/getNowadayOrder.do")
    Observable<RspModel<GetNowadayOrderBean>> getNowadayOrder(
            @FieldMap Map<String, String> option);

    //已完成订单详情
    @FormUrlEncoded
    @POST("app/order/getOrderDetail.do")
    Observable<RspModel<TripOrderBean>> getFinshOrderDetail(
            @FieldMap Map<String, String> option);

    //改头像
    @FormUrlEncoded
    @POST("app/member/uploadHeadPhoto.do")
    Observable<RspModel<Object>> uploadHeadPhoto(
            @FieldMap Map<String, String> option);

    //上传驾驶证
    @FormUrlEncoded
    @POST("app/member/uploadLicenseAndUrl.do")
    Observable<RspModel<Object>> uploadLicense(
            @FieldMap Map<String, String> option);

    //ocr身份证验证
    @FormUrlEncoded
    @POST("app/member/checkCard.do")
    Observable<RspModel> ocrId(
            @FieldMap Map<String, String> option);

    //ocr驾驶证验证
    @FormUrlEncoded
    @POST("app/member/checkDrivingLicence.do")
    Observable<RspModel> ocrDriving(
            @FieldMap Map<String, String> option);




    //计费规则
    @FormUrlEncoded
    @POST("app/car/getPricingRule.do")
    Observable<RspModel<PriceRuleBean>> getHintData(
            @FieldMap Map<String, String> option);

    //违章列表
    @FormUrlEncoded
    @POST("app/carIllegal/carIllegalPage.do")
    Observable<RspModel<CarIllegalBean>> getCarIllegalListData(
            @FieldMap Map<String, String> option);

    //违章详情
    @FormUrlEncoded
    @POST("app/carIllegal/carIllegalDetail.do")
    Observable<RspModel<CarIllegalDetailBean>> getCarIllegalDetailData(
            @FieldMap Map<String, String> option);

    //押金详情
    @FormUrlEncoded
    @POST("app/deposit/myDepositDetail.do")
    Observable<RspModel<DepositDetailBean>> getDepositData(
            @FieldMap Map<String, String> option);

    //押金列表
    @FormUrlEncoded
    @POST("app/deposit/myDepositList.do")
    Observable<RspModel<ReturnBean>> getDepositListData(
            @FieldMap Map<String, String> option);

    //判断车场是否存在
    @FormUrlEncoded
    @POST("app/car/judgeParkIsExist.do")
    Observable<RspModel<GoAddOrderBean>> judgeParkIsExist(
            @FieldMap Map<String, String> option);

    /**
     * Posts to app/car/goAddOrder.do and parses the result into GoAddOrderBean, the same payload
     * type as judgeParkIsExist just above, so code that reads that bean's fields works on either
     * response. It is separate from getGoAddOrderForCar, which posts to
     * app/car/goAddOrderForCar.do and returns CarVoBean. The names differ by two words, but the
     * path and the payload shape differ too, so calling the wrong one also changes how the reply
     * is parsed.
     */
    @FormUrlEncoded
    @POST("app/car/goAddOrder.do")
    Observable<RspModel<GoAddOrderBean>> getGoAddOrder(
            @FieldMap Map<String, String> option);

    //车型分类
    @FormUrlEncoded
    @POST("app/car/getCarType.do")
    Observable<RspModel<List<DayCarTypeBean>>> getCarType(
            @FieldMap Map<String, String> option);
    //车型界面
    @FormUrlEncoded
    @POST("app/car/getCarModelAndPrice.do")
    Observable<RspModel<List<DayCarModelPriceBean>>> getCarModelAndPrice(
            @FieldMap Map<String, String> option);
    //车型日历界面
    @FormUrlEncoded
    @POST("app/car/getCarPriceCalendar.do")
    Observable<RspModel<DayCarPriceCalendarBean>> getCarPriceCalendar(
            @FieldMap Map<String, String> option);
    //车型日历订单界面
    @FormUrlEncoded
    @POST("app/orderDay/getPlaceOrder.do")
    Observable<RspModel<DayOrderBean>> commitOrder(
            @FieldMap Map<String, String> option);

    //日租订单详情
    @FormUrlEncoded
    @POST("app/orderDay/getOrderDetail.do")
    Observable<RspModel<DayOrderDetailBean>> getDayOrderDetail(
            @FieldMap Map<String, String> option);



    //详单和发票查询
    @FormUrlEncoded
    @POST("app/order/moreOrderInvoiceRecord.do")
    Observable<RspModel<List<OrderInvoiceRecordBean>>> getOrderInvoice(
            @FieldMap Map<String, String> option);
    /**
     * Companion to getOrderInvoice. That call lists order detail and invoice records from
     * app/order; this one posts to app/pricingPackOrder/moreTaocanInvoiceRecord.do and parses each
     * element as TaocanInvoiceRecordBean. The two lists are independent requests with unrelated
     * element types. A screen that shows both has to subscribe to each and combine the results
     * itself, for example with an RxJava zip or merge, since this interface offers no joint call.
     * getInvoiceRecordsData is a third, separate source with its own InvoiceBean element.
     */
    @FormUrlEncoded
    @POST("app/pricingPackOrder/moreTaocanInvoiceRecord.do")
    Observable<RspModel<List<TaocanInvoiceRecordBean>>> getComboInvoice(
            @FieldMap Map<String, String> option);
    //发票记录
    @FormUrlEncoded
    @POST("app/invoice/getMoreMonthMyInvoice.do")
    Observable<RspModel<List<InvoiceBean>>> getInvoiceRecordsData(
            @FieldMap Map<String, String> option);



    //订单
    @FormUrlEncoded
    @POST("app/orderDay/delayOrderDayApply.do")
    Observable<RspModel<ReletBean>> delayOrderDayApply(
            @FieldMap Map<String, String> option);

    /**
     * Confirm half of the day-rental delay pair. delayOrderDayApply returns a ReletBean, and this
     * call returns a ReletCommitBean, the same payload type as beforeOrderDayConfirm further down.
     * Retrofit enforces no order between apply and confirm; any sequencing is the caller's and the
     * server's. Each request carries only the fields in its own map, so anything from the apply
     * response that the confirm endpoint uses reaches the server only if the caller copies it into
     * this map.
     */
    @FormUrlEncoded
    @POST("app/orderDay/delayOrderDayConfirm.do")
    Observable<RspModel<ReletCommitBean>> delayOrderDayConfirm(
            @FieldMap Map<String, String> option);
    /**
     * Posts to app/orderDay/concelDelayOrderDayApply.do. The path string has to match the server
     * route character for character, so changing its spelling here would point the call at a
     * different URL; the Java name can be changed freely. The payload is Object, so whether the
     * withdrawal succeeded is read only from the RspModel wrapper. As with the other day-order
     * calls, nothing here ties it to an earlier delayOrderDayApply; the map alone tells the server
     * which request to act on.
     */
    @FormUrlEncoded
    @POST("app/orderDay/concelDelayOrderDayApply.do")
    Observable<RspModel<Object>> concelDelayOrderDayApply(
            @FieldMap Map<String, String> option);

    //取消订单
    @FormUrlEncoded
    @POST("app/orderDay/cancelOrderDay.do")
    Observable<RspModel<DayOrderCancleBean>> cancelDayOrder(
            @FieldMap Map<String, String> option);

    /**
     * Shares ReletCommitBean with delayOrderDayConfirm, so both confirm-style day-order calls
     * parse into one bean. A field added to that bean for one endpoint is also looked for in the
     * other's response. It pairs by path with beforeOrderDayApply below, which returns
     * DayBeforeReturnBean instead. The apply and confirm sides therefore differ in payload, and
     * their results cannot be substituted for each other.
     */
    @FormUrlEncoded
    @POST("app/orderDay/beforeOrderDayConfirm.do")
    Observable<RspModel<ReletCommitBean>> beforeOrderDayConfirm(
            @FieldMap Map<String, String> option);

    @FormUrlEncoded
    @POST("app/orderDay/beforeOrderDayApply.do")
    Observable<RspModel<DayBeforeReturnBean>> beforeOrderDayApply(
            @FieldMap Map<String, String> option);
    //版本更新
    @FormUrlEncoded
    @POST("checkForUpdate/checkForUpdate.do")
    Observable<RspModel<UpdateBean>> checkForUpdateVersion(
            @FieldMap Map<String, String> option);



    //版本检查
    @POST("app/homePage/NewProjectVersion.do")
    Observable<RspModel<VersionBesn>> checkV();



    //远程开关锁
    @FormUrlEncoded
    @POST("app/roseLock/roseLock.do")
    Observable<RspModel<CreateOrderModel>> roseLock(
            @FieldMap Map<String, String> option);

    /**
     * Posts to app/parkORorder/dropLock.do and returns CreateOrderModel, the same payload as
     * parkRoseLock, which posts to app/parkORorder/upLock.do, and roseLock, which posts to
     * app/roseLock/roseLock.do. All three lock calls hand back one bean shape, so a single
     * response handler can serve them. Their paths differ, however: dropLock sits beside upLock
     * under parkORorder, while roseLock has its own prefix. Moving a call between prefixes means
     * changing the path string to match the server.
     */
    @FormUrlEncoded
    @POST("app/parkORorder/dropLock.do")
    Observable<RspModel<CreateOrderModel>> dropLock(
            @FieldMap Map<String, String> option);

    /**
     * Posts under app/parkBrakeOrder, a prefix no other method here uses. It is one of nine
     * methods that parse into CreateOrderModel, along with the two charging-order creators,
     * parkAppointment, parkCanceAppointment, verifyOrder, parkRoseLock, roseLock and dropLock.
     * Because of that shared bean, a change to CreateOrderModel affects how all nine responses are
     * parsed. Like the others, the request body is just the caller's map, form-encoded, with no
     * fields added by Retrofit.
     */
    @FormUrlEncoded
    @POST("app/parkBrakeOrder/appointmentBrake.do")
    Observable<RspModel<CreateOrderModel>> appointmentBrake(
            @FieldMap Map<String, String> option);


   //判断白天套餐是否存在
    @FormUrlEncoded
    @POST("app/parkDay/judgeParkIsExist.do")
    Observable<RspModel<String>> judgeDayParkIsExist(
            @FieldMap Map<String, String> option);
}
