/*
 * Holds the server-relative endpoint paths the app calls, as string constants grouped by feature:
 * member account and verification, wallet and payment, deposits, the home map with car and park
 * booking, point-to-point day rental, parking and locks, on-site charging, services, feedback,
 * trips and charge orders. Each path has no leading slash and is made of a module folder and a .do
 * action, so it is meant to be joined to a base URL such as the fs-mapi/ or fs-day-mapi/ roots
 * that Network builds. There is no state and no method here; callers read the constants through
 * NetUrl.Api.
 */
package cn.com.gallelia.ml.common.net;

/**
 * Serves only as an outer namespace whose one member is the Api interface, so references read as
 * NetUrl.Api.NAME.
 */
public class NetUrl {

    /**
     * Interface fields are implicitly public, static and final, and each value here is a string
     * literal, so each is a compile-time constant that javac copies into every class that reads
     * it; after changing a path, rebuild every module that uses it, not just this one.
     */
    public interface Api {

        /**
         * Relative URL resolution appends a path without a leading slash to the base URL's
         * directory, so with a base ending in fs-mapi/ this becomes
         * .../fs-mapi/app/member/register.do; a leading slash would resolve against the host root
         * and drop the fs-mapi/ segment.
         */
        String REGISTER                         = "app/member/register.do";                     //注册
        String LOGIN                            = "app/member/login.do";                        //登录
        String SEND_VERIFICATION_CODE           = "app/member/sendVerificationCode.do";         //发送验证码
        String UPLOAD_HEADPHOTO                 = "app/member/uploadHeadPhoto.do";              //上传头像
        String MEMBER_STATES                    = "app/member/getStatus.do";                    //会员状态
        String PERSONAL_CENTER                  = "app/member/personalCenter.do";               //个人中心
        String AUTHENTICATION_MEMBER            = "app/member/authenticationMember.do";         //上传身份证
        String UPLOAD_LICENSE                   = "app/member/uploadLicenseAndUrl.do";          //上传驾驶证
        String FORGET_PWD                       = "app/member/forgetPassword.do";               //忘记密码
        String CHANGE_PWD                       = "app/member/updatePassword.do";               //修改-设置-密码
        String CHANGE_PHONE                     = "app/member/updatePhone.do";                  //修改-设置-手机
        String INVITE_CODE                      = "app/member/memberInvite.do";                 //邀请码
        String CHANGE_NICKNAME                  = "app/member/updateNickname.do";               //更新昵称
        String ZHIMAURL                         = "app/member/getZhimaAuthorizePageUrl.do";     //芝麻地址
        /**
         * LOGIN_FEEDBACK and REGISTER_FEEDBACK hold the identical path, so both constants reach
         * one server action, and editing one of them does not move the other.
         */
        String LOGIN_FEEDBACK                   = "app/member/getTriggerEvent.do";              //登录提示
        String REGISTER_FEEDBACK                = "app/member/getTriggerEvent.do";              //注册提示
        String CHECK_ID                         = "app/member/validationIdCard.do";             //审核-身份证
        String OCRID                            = "app/member/checkCard.do";                    //OCR身份证识别
        String OCRDRIVING                       = "app/member/checkDrivingLicence.do";          //OCR驾驶证
        String INVOICE_RECORDS                  = "app/invoice/getMoreMonthMyInvoice.do";       //开发票
        String MEMBER_CENSOR                    = "app/member/searchMemberCensor.do";           //查询是否提交资料
        /**
         * WALLET, PAY_MENT and PAY_APLIY_MENT sit under app/myWallet, while PAY_MENT_ORDER and
         * PAY_APLIY_ORDER below use the same action names under app/corder; the module segment is
         * the only difference, so check it when picking a payment constant.
         */
        String WALLET                           = "app/myWallet/wallet.do";                     //我的钱包
        String PAY_MENT                         = "app/myWallet/payMent.do";                    //微信支付
        String PAY_APLIY_MENT                   = "app/myWallet/apliyPayMent.do";               //支付宝
        String CHARGE_LIST                      = "app/member/getAccountsList.do";              //充值记录
        String PAY_MENT_ORDER                   = "app/corder/payMent.do";                      //充电-微信支付
        String PAY_APLIY_ORDER                  = "app/corder/apliyPayMent.do";                 //充电-支付宝
        String NEWPROJECTVERSION                = "app/homePage/NewProjectVersion.do";          //新版本
        String PACKAGE_DATA                     = "app/pricingPackage/pricingPackageList.do";   //套餐列表
        String CHARGING_PACKAGE_DATA            = "app/myWallet/getPackageInfo.do";             //我已购买套餐

        /**
         * Both coupon actions live under app/member rather than in a coupon module of their own.
         */
        String COUNPON_EXCHANGE                 = "app/member/getMyChangeCoupon.do";		    //兑换优惠券
        String COUNPON_LIST                     = "app/member/couponList.do";                   //优惠券列表

        //deposit 押金
        String DEPOSIT_LIST                     = "app/deposit/myDepositList.do";               //押金记录列表
        /**
         * All four deposit actions sit under app/deposit, a module separate from the app/myWallet
         * wallet calls.
         */
        String DEPOSIT_DETAIL                   = "app/deposit/myDepositDetail.do";             //押金记录详情
        String DEPOSIT_ILLGEL                   = "app/deposit/IsDepositRefundApply.do";        //退款前验证
        String DEPOSIT_REFUND                   = "app/deposit/myDepositRefundApply.do";        //申请退款
        /**
         * GET_MANY_DEVELOPMENT under app/homePage and GET_PARK_DEVELOPMENT under app/parkHomePage
         * use the same action name in two modules, so they are two distinct server endpoints.
         */
        String GET_MANY_DEVELOPMENT             = "app/homePage/getManyDevelopment.do";         // 多端设备共帐号提示


        //********************************************* 首页 ***************************************************
        String HOME_PAGE                        = "app/homePage/index.do";						//首页
        /**
         * SEARCH_INFO uses app/homePage while SEARCH_INFO_PARK further down uses app/parkHomePage
         * with the same action name; likewise CITY_LIST is under app/car and DAY_CITY_LIST under
         * app/parkDay.
         */
        String SEARCH_INFO                      = "app/homePage/searchInfo.do";					//城市选取
        String CITY_LIST                        = "app/car/cityList.do";					    //城市列表
        String AD_DATA                          = "app/advert/advertPageList.do";               //广告列表

        String BANNER                           = "app/advert/banner.do";						//轮播图
        /**
         * PARK_LIST and SEARCH query the app/park network list, whereas PONT_LIST and SEARCH_PARK
         * below take matching roles under app/parkDay.
         */
        String PARK_LIST                        = "app/park/getParkListByCityTake.do";			//停车网点列表
        String SEARCH                           = "app/park/searchParkList.do";					//网点搜索
        String PARK_INFOR                       = "app/car/goAddOrder.do";						//网点下单信息
        String CAR_INFOR                        = "app/car/goAddOrderForCar.do";				//车辆下单信息
        String CAR_STATUS                       = "app/carStatus/carStatus.do";					//车辆状态，网点详情、车辆详情
        String CAR_CONTROL                      = "app/car/carControl.do";						//车辆控制
        String CAR_DETAIL                       = "app/car/getCarDetail.do";					//车辆详情
        String RENT_CAR                         = "app/car/rentCar.do";							//立即租车
        String CREATE_ORDER                     = "app/placeAnOrder/createAnOrder.do";			//下单
        String RETURN_CAR                       = "app/car/returnCar.do";						//还车
        String NOWADAY_ORDER                    = "app/order/getNowadayOrder.do";				//当前订单
        String PARKING_DETAILS                  = "app/park/getCparkingDetail.do";				//网点详情
        String ADVERT_TEXT_DETAILS              = "app/parkHomePage/advertText.do";             //广告详情
        String COMMENT_ITEM                     = "app/order/showOrderCommentItem.do";          //订单评价
        String TO_ADD_ORDER_EVALUATE            = "app/orderEvaluate/toAddOrderEvaluate.do";    //评价管理
        String JUDGE_BUY                        = "app/pricingPackage/judgeIsBuyPricingPackage.do";   //购买套餐
        String CHECK_BALANCE                    = "app/order/dikouPackOrdeAmount.do";           //套餐抵扣订单金额
        /**
         * JUDGE_PARK_IS_EXIST and ISEXIST_PARK share the action judgeParkIsExist.do but live under
         * app/car and app/parkDay respectively.
         */
        String JUDGE_PARK_IS_EXIST              = "app/car/judgeParkIsExist.do";                //网点是否合法
        String COLLECTION                       = "app/collection/collection.do";               //收藏
        String getCollectionList                = "app/station/getCollectionList.do";           //收藏列表
        /**
         * APLY_PAY and WX_PAY use app/pay, and APLY_PAY_DAY and WX_PAY_DAY near the end repeat the
         * same action names under app/dayPay; only the module segment separates each pair.
         */
        String APLY_PAY                         = "app/pay/alipayGetOrderStr.do";               //支付宝地址
        String WX_PAY                           = "app/pay/wxGetPrepayId.do";                   //微信支付
        String UPLOAD_CARPHOTO                  = "app/order/photoCarUrl.do";                   //预约或免押金-上传车俩照片
        String VERIFY_ORDER_OR_DELETE           = "app/loveCar/verifyOrderORdelete.do";         //预约或免押金-查询车辆是否被预约
        String CAR_LOVE_BANNER                  = "app/loveCar/carLoveBanner.do";               //预约或免押金-自动下线时间
        String SUBMINT_CAR_LOVE                 = "app/loveCar/submitCarLove.do";               //预约-提交预约
        /**
         * Every constant from here down to DAY_AROUNDPARK_LIST is a point-to-point call spread
         * over three modules, app/parkDay, app/orderDay and app/car; Network also builds a
         * separate fs-day-mapi/ base, so check which Retrofit instance a caller goes through
         * before assuming the full URL.
         */
        String PONT_LIST                        = "app/parkDay/getParkDayListByCityTake.do";    //点对点-租车-地址列表
        String SEARCH_PARK                      = "app/parkDay/searchParkDayList.do";           //点对点-搜索
        String Day_Order_Commit                 = "app/orderDay/getPlaceOrder.do";              //点对点-订单确认
        String Day_ORDER_AMOUNT                 = "app/orderDay/getDayRentCar.do";              //点对点-提交订单
        String ISEXIST_PARK                     = "app/parkDay/judgeParkIsExist.do";            //点对点-网点是否有车辆
        String DAY_ORDER_LIST                   = "app/orderDay/getOrderDayList.do";            //点对点-订单列表
        String DAY_ORDER_DETAIL                 = "app/orderDay/getOrderDetail.do";             //点对点-订单详情
        String DAY_PRICE_CALENDAR               = "app/car/getCarPriceCalendar.do";             //点对点-详情-查询车辆日历价格
        /**
         * The three delay actions share one DelayOrderDay stem under app/orderDay, as apply,
         * confirm and cancel variants, and the early-return actions below follow the same apply
         * and confirm pattern.
         */
        String DAY_DELAYORDER                   = "app/orderDay/delayOrderDayApply.do";         //点对点-订单详情-点对点订单延时申请
        String DAY_DELAYORDER_CONFIRM           = "app/orderDay/delayOrderDayConfirm.do";       //点对点-订单详情-点对点延时订单状态
        String DAY_CITY_LIST                    = "app/parkDay/cityList.do";                    //点对点-城市选择
        String DAY_SENDCARAREA_LIST             = "app/parkDay/dayCarAreaList.do";              //点对点-送车区域
        String DAY_DELAYORDER_CANCLE            = "app/orderDay/concelDelayOrderDayApply.do";   //点对点-取消 延时订单
        String DAY_CANCLE_ORDER                 = "app/orderDay/cancelOrderDay.do";             //点对点-取消 订单
        String DAY_CAR_CONTROL                  = "app/car/dayCarControl.do";                   //点对点-车辆控制
        String DAY_BEFORERETURN_ORDER           = "app/orderDay/beforeOrderDayApply.do";        //点对点-提前还车 申请
        String DAY_BEFORERETURN_CONFIRM         = "app/orderDay/beforeOrderDayConfirm.do";      //点对点-提前还车 确认
        String DAY_AROUNDPARK_LIST              = "app/parkDay/aroundParkDayList.do";           //点对点-周边搜索-停车网点信息



        //********************************************* 停车 ***************************************************
        String PARK_HOME_PAGE                   = "app/parkHomePage/index.do";					//停车首页
        String PARK_ORDER_DETAILS               = "app/parkORorder/getOrderInfo.do";			//路内订单详情
        String GET_LOVE_CAR                     = "app/parkORorder/getLoveCar.do";  			//获取爱车
        String CAR_BRAND                        = "app/car/getCarModelAndPrice.do";  			//车型
        String CAR_TYPE                         = "app/car/getCarType.do";  					//车系

        //********************************************* 停车 ***************************************************
        String PARKING_VO_LIST                  = "app/park/pageParkingVoList.do";				//充电网点、车位一起请求
        String GET_PARK_DEVELOPMENT             = "app/parkHomePage/getManyDevelopment.do";		//多账号登录下线-提示
        String PAGE_CHARGING_STATION_LIST       = "app/station/pageChargingStationList.do";		//电站、车位一起请求
        String CHARGING_STATION_DATILS          = "app/station/chargingStationDatils.do";		//新站详情
        String SEARCH_INFO_PARK                 = "app/parkHomePage/searchInfo.do";				//城市
        String PARK_CANCE_APPOINTMENT           = "app/parkORorder/cancelAppointment.do";		//取消预约
        String PARK_APPOINTMENT                 = "app/parkORorder/appointment.do";            	//停车-停车-预约解锁
        String VERIFY_ORDER                     = "app/parkORorder/verifyOrder.do";          	//停车-查询是否存在订单
        String PARKING_RESERVATION              = "app/parkORorder/parkingReservation.do";      //停车-停车
        /**
         * Two lock-raising paths exist, ROSE_LOCK in app/roseLock and PARK_ROSE_LOCK (action
         * upLock.do) in app/parkORorder, while dropLock further down is in app/parkORorder.
         */
        String ROSE_LOCK                        = "app/roseLock/roseLock.do";                   //停车-升锁
        String PARK_ROSE_LOCK                   = "app/parkORorder/upLock.do";                  //停车-预约-升锁
        String getOrder                         = "app/parkORorder/getOrder.do";                //结束订单信息
        String PARKING_VO_RESOURCE              = "app/park/getParkingVoResource.do";           //获取网点地锁、电桩数量
        /**
         * FINISH_ORDER_DETAIL (app/order) and DAY_ORDER_DETAIL (app/orderDay) share the action
         * getOrderDetail.do, so the module segment is what tells them apart.
         */
        String FINISH_ORDER_DETAIL              = "app/order/getOrderDetail.do";                //获取订单详情
        String COMMENT_DATA                     = "app/order/orderCommentView.do";              //订单评价详情
        String COMMENT                          = "app/order/orderComment.do";                  //评论
        /**
         * These three Bluetooth actions are the only paths under app/blueTooth.
         */
        String BLUETOOTH_UPDATE_DATA            = "app/blueTooth/blueToothControl.do";          //蓝牙-修改地锁状态
        String BLUETOOTH_RETURN_CAR             = "app/blueTooth/blueToothReturnCar.do";        //蓝牙-还车
        String BLUETOOTH_UPDATE_TIME            = "app/blueTooth/blueToothUpdateOrder.do";      //蓝牙-更新反应时间
        String IMMEDIATELY_STOP                 = "app/parkORorder/immediatelyStopNoSpace.do";  //立即停车

        //********************************************* 现场支付 ***************************************************
        String TERMINAL_DETAILS                 = "app/pile/terminalDetails.do";                //设备详情
        String CREATE_CHARGE_ORDER              = "app/corder/startCharge.do";                  //现场扫码-开始充电
        String STOP_CHARGE                      = "app/corder/stopCharge.do";                   //现场扫码-结束充电
        String VERIFY_NO_END_CHARGE_ORDER       = "app/pile/verifyNoEndChargeOrder.do";         //现场扫码-判断订单支付，提示判断


        //******************************* 总页面 ****************************
        String CHARGING_PILE_LIST               = "app/pile/chargingPileList.do";				//充电详情图表


        //********************************************* 我的 ***************************************************
        //INVOICE
        String INVOICE_ORDER                    = "app/order/moreOrderInvoiceRecord.do";        //订单发票记录
        /**
         * INVOICE_ORDER and INVOICE_COMBO read from different modules, app/order and
         * app/pricingPackOrder, while INVOICE_RECORDS near the top is under app/invoice.
         */
        String INVOICE_COMBO                    = "app/pricingPackOrder/moreTaocanInvoiceRecord.do";	//套餐发票记录
        String PARKING_INFO_BY_LOCK_NO_DO       = "app/parkORorder/getParkingInfoByLockNo.do";  //扫路内二维码

        //********************************************* 充电 ***************************************************
        String SUPPLY_ADD_PONIT                 = "app/customerFeedback/addParkOpening.do";		//开设网点
        String POLYGON_LIST                     = "app/car/polygonalStationList.do";            //还车多边区域


        //*********************** 服务 ************************************
        String SERVICE_BANNER                   = "app/service/advert.do";						//服务页banner
        String GET_CAR_SERVICE                  = "app/service/getCarService.do";				//服务页展示数据
        String CANCEL_SERVICE_ORDER             = "app/service/cancelServiceOrder.do";			//取消服务订单
        String SET_SERVICE_ORDER                = "app/service/setServiceOrder.do";				//提交服务订单
        String GET_CAR_ORDER_INFO               = "app/service/getCarOrderInfo.do";				//车辆信息
        String SERVICE_PAY                      = "app/servicePay/orderPay.do";					//服务支付
        String GET_CAR_SERVICE_ORDER            = "app/service/getCarOrderList.do";				//车辆服务订单
        String SERVICE_VERIFY                   = "app/service/verify.do";  					//服务-验证
        String SERVICE_TEXT_DETAILS             = "app/service/advertText.do";          		//服务-文字广告详情
        String instructions                     = "app/service/instructions.do";          		//服务-使用说明


        //团拼
        String APPLY_JOIN                       = "app/join/applyJoin.do";                      //团拼申请加入

        //************** 更多车辆等
        String HINT_CONFIRMCAR                  = "app/car/getPricingRule.do";                  //计价规则
        String CAR_AND_PARK_BY_AROUND           = "app/park/getCarAndParkByAround.do";          //附近车、网点
        String NEAR_LIMIT_PARKORCAR             = "app/park/getNearLimitOne.do";                //附近最近的车、网点
        String ByCarPlateNo                     = "app/car/getCarByCarPlateNo.do";              //按车牌号查询车辆
        String FEEDBACK_LIST                   = "app/customerFeedback/seeMemberFeedback.do";        //意见反馈记录
        String ADD_FEEDBACK                     = "app/customerFeedback/addMemberFeedback.do";        //添加意见反馈


        /**
         * Trip calls use app/order, while the lock, gate, reporting and violation calls that
         * follow each sit in their own module.
         */
        String ORDER_LIST                       = "app/order/moreOrder.do";						//行程
        String ORDER_DETAIL                     = "app/order/tripOrderDetail.do";				//行程详情
        String CANCEL_ORDER                     = "app/order/cancelOrder.do";				    //取消订单
        String dropLock                         = "app/parkORorder/dropLock.do";                //降锁
        String APPOINTMENT_BRAKE                = "app/parkBrakeOrder/appointmentBrake.do";     //预约道闸
        String FAIL_TO_STOP_REPORTING           = "app/reporting/failtoStopReporting.do";       //停车失败上报
        String CARILLEGAL_LIST                  = "app/carIllegal/carIllegalPage.do";           //车辆违章-列表
        String CARILLEGAL_DETAIL                = "app/carIllegal/carIllegalDetail.do";         //车辆违章-详情
        String CHECK_BEFORE_RETURN_CAR          = "app/car/checkBeforeReturnCar.do";            //还车前检测
        

        //充电页面
        String CHARGE_ORDER_LIST               = "app/corder/chargeOrderList.do";               //充电订单列表
        String CHARGE_ORDER_DETAILS            = "app/corder/chargeOrderDetail.do";             //充电订单详情
        String LOCK_ORDER_LIST                 = "app/corder/lockOrderList.do";                 //地锁订单列表
        String LOCK_ORDER_DETAILS              = "app/corder/lockOrderDetail.do";               //地锁订单详情
        /**
         * CHECK_VERSION is the only path outside the app/ tree; joined to the fs-mapi/ base it
         * resolves to .../fs-mapi/checkForUpdate/checkForUpdate.do, separate from
         * NEWPROJECTVERSION under app/homePage.
         */
        String CHECK_VERSION = "checkForUpdate/checkForUpdate.do";
        String APLY_PAY_DAY = "app/dayPay/alipayGetOrderStr.do";//支付
        String WX_PAY_DAY = "app/dayPay/wxGetPrepayId.do";//支付
        /**
         * Pairs with PARKING_VO_RESOURCE above: this one asks app/station, the other app/park.
         */
        String GET_CHARGING_STATION_VO_RESOURCE = "app/station/getChargingStationVoResource.do";

        /**
         * CHECK_HONGBAO is the only path in app/orderShare.
         */
        String  CHECK_HONGBAO = "app/orderShare/isOrderShare.do";//判断是否可以领红包
        String GET_BILLING_SCHEME_DETAIL_LIST = "app/station/getBillingSchemeDetailList.do";//充电订单价格明细
        /**
         * GET_ACCOUNT_RECORD_LIST (app/myWallet) and CHARGE_LIST (app/member/getAccountsList.do)
         * are separate endpoints in different modules despite similar action names.
         */
        String GET_ACCOUNT_RECORD_LIST = "app/myWallet/getAccountRecordList.do";//获取账户详情列表

    }


}
