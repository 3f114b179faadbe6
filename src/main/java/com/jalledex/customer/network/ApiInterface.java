/*
 * Declares the Retrofit service contract the customer app uses to reach its backend. Each abstract
 * method pairs an HTTP verb and relative path with a request model and the type the converter
 * should decode the reply into. Retrofit generates the implementation from these annotations, and
 * each method returns an unexecuted Call, so no network traffic happens until the caller runs
 * execute() or enqueue(). The interface holds no state, so calls are independent of one another.
 * Several paths are declared more than once with different model types, so the same JSON is
 * decoded into whichever model the chosen method names.
 */
package com.jalledex.customer.network;

import com.jalledex.customer.errand.models.driverSelection.DriverSelectInitRes;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq.ErrandOrderReq;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderRes.ErrandOrderInitRes;
import com.jalledex.customer.errand.models.errandDetail.ErrandDetailInitRes;
import com.jalledex.customer.errand.models.errandList.ErrandListInitRes;
import com.jalledex.customer.errand.models.quotation.errandQuotRes.ErrandQuotationInitRes;
import com.jalledex.customer.errand.models.quotation.errandquotationReq.ErrandQuotReq;
import com.jalledex.customer.jsonRequest.LocationReq;
import com.jalledex.customer.jsonRequest.OnlineTransactionReq;
import com.jalledex.customer.jsonResponse.CommonRes;
import com.jalledex.customer.jsonResponse.MakeFinalPaymentReq;
import com.jalledex.customer.jsonResponse.OnlineTransactionRes;
import com.jalledex.customer.marketPlace.eat.model.GetAllCategoriesResponse;
import com.jalledex.customer.marketPlace.eat.model.GetRestaurantListResponse;
import com.jalledex.customer.marketPlace.eat.model.GetSearchingListResponse;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.CategoriesRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.EatInfoRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.MenuListRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.ProductDetailsReq;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RequestGetAllDiscount;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RequestGetAllOrderEat;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RequestIssueType;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RestaurantListRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.SearchingListRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.CalculateFareRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.RequestAddOrderEat;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestCancelOrder.RequestCancelOrder;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestDiscountList.RequestDiscount;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestEstimatedVehicleFare.RequestEstimatedFare;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestFavouriteShop.AddFavouriteShopRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestGetFavouriteShop.RequestGetFavouriteShopList;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestNotifications.RequestNotifications;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderHistoryDetail.RequestOrderDetail;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderTracking.RequestOrderTrackingMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestProcessDiscount.RequestProcessDiscount;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestReportShortage.RequestReportShortage;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestTripId.RequestTripId;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback.SubmitFeedbackRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.GetCalculateFareResponse;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ResponseRestaurantInfo;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse.ResponseFavouriteRestaurant;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.MenuListResponse;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.ProductDetailsResponse;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder.ResponseAllOrderEat;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseCancelOrder.ResponseCancelOrder;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.ResponseDiscountList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare.ResponseVehicleEstimatedFare;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop.ResponseGetFvaouriteShopList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseIssueType.ResponseIssueType;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications.NotificationAllRes;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderAddEat.ResponseOrderAddEat;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail.ResponseOrderDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseOrderTrackingMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount.ResponseProcessDiscount;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage.ResponseReportShortage;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId.ResponseTripId;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.response_submit_feedback.ResponseSubmitFeedback;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.RequestAddOrderShop;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.RequestCalculateFareShop;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCreateTicket.RequestTicketGenerate;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestFAQ.RequestFAQList;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestGetAllDiscussion.RequestGetAllDiscussion;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestOrderConfirmation.RequestOrderConfirmation;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestSendMessage.RequestSendMessageDiscussion;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestTicketList.RequestTicketList;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.rquestTicketDetail.RequestTicketDetail;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseFAQ.ResponseFAQList;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetAllDiscussion.ResponseGetAllDiscussion;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop.ResponseGetShopOrder;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseOrderConfirmation.ResponseOrderConfirmation;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseSendMessage.ResponseSendMessage;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductShopDetailResponse;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ResponseShopsMenuList;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail.ResponseTicketDetail;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketList.ResponseTicketList;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.resposneCreateTicket.ResponseTicketCreate;
import com.jalledex.customer.model.CheckServiceResponse;
import com.jalledex.customer.model.ReferalResponse;
import com.jalledex.customer.model.ReqAppRating;
import com.jalledex.customer.model.ResponseCostDetail;
import com.jalledex.customer.model.ResponseDriverAvailable;
import com.jalledex.customer.model.addressResDto.AllAddressRes;
import com.jalledex.customer.model.changeMobileNo.ReqOTPMobile;
import com.jalledex.customer.model.changeMobileNo.ReqchangeMobile;
import com.jalledex.customer.model.changeMobileNo.RespOTOMob;
import com.jalledex.customer.model.changeMobileNo.ResponseChangeNumber;
import com.jalledex.customer.model.deviceDetails.DeviceDetailsReq;
import com.jalledex.customer.model.deviceDetails.DeviceDetialsRes;
import com.jalledex.customer.model.hubAddress.HubAddressInitRes;
import com.jalledex.customer.model.hubPins.hubPickupPin.ShapHubPinInitRes;
import com.jalledex.customer.model.hubPins.hubPickupPin.hubDropOffPin.HubDropOffPinInitRes;
import com.jalledex.customer.model.hubPins.verifyPin.VerifyPinRes;
import com.jalledex.customer.model.journeyDto.journeyReq.JourneyReq;
import com.jalledex.customer.model.journeyDto.journeyRes.JourneyAllRes;
import com.jalledex.customer.model.myRewardRes.MyRewardAllRes;
import com.jalledex.customer.model.nearDriverRes.NearDriversAllRes;
import com.jalledex.customer.model.parcelTrackingResponse.RequestParcelTracking;
import com.jalledex.customer.model.parcelTrackingResponse.ResponseParcelTracking;
import com.jalledex.customer.model.quataionDto.quatationReq.QuatationReq;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationAllRes;
import com.jalledex.customer.model.rateListDto.RateListAllRes;
import com.jalledex.customer.model.reqIntercityJourney.RequestIntercityJourney;
import com.jalledex.customer.model.respIntercityJourney.ResponseIntercityJourney;
import com.jalledex.customer.model.responseAcrossCity.ResponseAcrossCity;
import com.jalledex.customer.model.responseDeliveryType.ResponseDeliveryType;
import com.jalledex.customer.model.retryOrderDTO.RequestRetryOrder;
import com.jalledex.customer.model.retryOrderDTO.RespOrderRetry;
import com.jalledex.customer.model.thirdPartyParcelRes.ThirdPartyParcelAllRes;
import com.jalledex.customer.newDeliveryFLow.model.Address.AddUpdateAddInitRes;
import com.jalledex.customer.newDeliveryFLow.model.Address.AddUpdateAddressReq;
import com.jalledex.customer.newDeliveryFLow.model.categoryList.CategoryListInitRes;
import com.jalledex.customer.newDeliveryFLow.model.coupons.CouponsReq;
import com.jalledex.customer.newDeliveryFLow.model.coupons.couponsRes.CouponsInitRes;
import com.jalledex.customer.newDeliveryFLow.model.customAddressList.CustomAddressInitRes;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationReq.NewQuotationReq;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.DeliveryTypeInitRes;
import com.jalledex.customer.newDeliveryFLow.model.saveCard.SaveCardInitRes;
import com.jalledex.customer.newDeliveryFLow.model.shapFaqs.ShapCoinFaqInitRes;
import com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails.ShapCoinDetailsInitRes;
import com.jalledex.customer.newDeliveryFLow.model.userInfo.UserInfoInitRes;
import com.jalledex.customer.newDeliveryFLow.model.wallet.WalletInitRes;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * ApiInterface
 * This interface contains the Retrofit api list.
 */

public interface ApiInterface {


      /**
       * Posts the typed address model as the JSON body. One path covers both adding and updating,
       * so nothing in this signature chooses between them; the server reply is decoded into
       * AddUpdateAddInitRes.
       */
      @POST("User/JourneyAddress/addUpdatePickupDropOffAddress")
      Call<AddUpdateAddInitRes> callAddUpdateAddress(@Body AddUpdateAddressReq requestBody);


      /**
       * The body is typed as Object, so any value the converter can serialize is accepted and the
       * field names the server expects are not checked at compile time. The reply uses the shared
       * CommonRes type.
       */
      @POST("User/Journey/updatejourneyPreviousAddressHistory")
      Call<CommonRes> callAddressLabelUpdateApi(@Body Object body);


      /**
       * Reuses the order-feedback response type for an app-level rating, so callers read both
       * results through the same model.
       */
      @POST("User/Journey/ratingToApp")
      Call<ResponseSubmitFeedback> callAppRating(@Body ReqAppRating reqAppRating);

     /**
      * Declares no parameter, so nothing is serialized into the POST body. As far as this
      * signature goes, the category list depends only on the path.
      */
     @POST("User/JourneyAddress/getParcelCategoryList")
     Call<CategoryListInitRes> callCategoryListApi();


      /**
       * Although it sits under the sign-in path, it is typed with the change-number models. It
       * pairs with callOTPMobile, which posts to the matching verifyOtpForChangeContact path.
       */
      @POST("User/Signin/sendOtpToUser")
      Call<ResponseChangeNumber> callChangeMobile(@Body ReqchangeMobile reqchangeMobile);

      /**
       * Takes the same intercity request type as callGetDriver and callRequestJourney, so one
       * populated object can be posted to the estimate, availability and booking paths.
       */
      @POST("User/Journey/estimatedFareForIntercityJourney")
      Call<ResponseCostDetail> callCostDetail(@Body RequestIntercityJourney requestIntercityJourney);


     /**
      * Coupon lookup is under the Journey path with a typed request. The marketplace discount
      * calls further down use different paths and models.
      */
     @POST("User/Journey/getDiscount")
     Call<CouponsInitRes> callCouponsApi(@Body CouponsReq requestBody);


     /**
      * Takes an untyped body. The decoded CustomAddressInitRes is the list that
      * callDeleteCustomAddressApi removes entries from.
      */
     @POST("User/JourneyAddress/getUserAddressList")
     Call<CustomAddressInitRes> callCustomAddressListApi(@Body  Object body);


     /**
      * Marks a saved card as primary. The card identifier goes in the untyped body, so its key
      * name is fixed only by whatever map or object the caller builds.
      */
     @POST("User/Journey/addPrimaryCard")
     Call<CommonRes> callDefaultCard(@Body Object body);


     /**
      * Deletion returns only the common status model, so a caller that shows the address list must
      * fetch it again with callCustomAddressListApi.
      */
     @POST("User/JourneyAddress/deleteAddress")
     Call<CommonRes> callDeleteCustomAddressApi(@Body  Object body);


     /**
      * Like the other card calls, it takes an untyped body and returns CommonRes. The refreshed
      * list comes from callSaveCard.
      */
     @POST("User/Journey/deleteSaveCard")
     Call<CommonRes> callDeleteSaveCard(@Body Object body);



     /**
      * Posts to nearestDriverForDirectorder, which differs from the nearestDriver path used by
      * getNearDrivers. It decodes into the errand driver-selection model instead of
      * NearDriversAllRes.
      */
     @POST("User/Journey/nearestDriverForDirectorder")
     Call<DriverSelectInitRes> callDriverSelection(@Body Object body);


     /**
      * Fetches one errand's detail with an untyped body. The list it is usually picked from comes
      * from callPreviousErrands.
      */
     @POST("User/ErrandJourney/getErrandJourney")
     Call<ErrandDetailInitRes> callErrandDetails(@Body  Object body);


     /**
      * Places an errand order with the typed ErrandOrderReq. The quotation for the same errand has
      * its own request type and path in callErrandQuotation.
      */
     @POST("User/ErrandJourney/requestErrandJourney")
     Call<ErrandOrderInitRes> callErrandOrder(@Body ErrandOrderReq errandOrderReq);


     /**
      * The parameter name says quotation, but its type is ErrandQuotReq. The reply decodes into
      * ErrandQuotationInitRes.
      */
     @POST("User/ErrandJourney/errandJourneyQuotation")
     Call<ErrandQuotationInitRes> callErrandQuotation(@Body ErrandQuotReq errandQuotationReq);


     /**
      * Posts to the path that checks both city coverage and driver availability, using the shared
      * intercity request type.
      */
     @POST("User/Journey/checkCityAndDriverIsAvailable")
     Call<ResponseDriverAvailable> callGetDriver(@Body RequestIntercityJourney requestIntercityJourney);


     /**
      * Reads the wallet with an untyped body. callRedeemCoin-style credits under the coin path
      * change the balance that this call returns.
      */
     @POST("User/Wallet/getWallet")
     Call<WalletInitRes> callGetWallet(@Body Object body);


     /**
      * Returns the raw okhttp3 ResponseBody with no model conversion. The caller gets unparsed
      * bytes and must close the body after reading it, or the connection is not released.
      */
     @POST("Admin/User/GoogleAPICall")
     Call<ResponseBody> callGoogleCountApi(@Body Object body);



       /**
        * Lists hub addresses under the HubStation prefix rather than the User prefix. It takes an
        * untyped body.
        */
       @POST("HubStation/User/hubAddressList")
       Call<HubAddressInitRes> callHubAddressListApi(@Body Object body);


       /**
        * Hub details come back only as the common status model. Any detail fields must be read
        * from whatever CommonRes exposes.
        */
       @POST("HubStation/User/hubDetails")
       Call<CommonRes> callHubDetails(@Body Object body);



       /**
        * Shares the hubReceiverJourneylist path with callHubPickupPinApi. This variant decodes the
        * same endpoint's JSON into the drop-off pin model.
        */
       @POST("User/Journey/hubReceiverJourneylist")
       Call<HubDropOffPinInitRes> callHubDropOffPinApi(@Body Object body);



       /**
        * Same path as callHubDropOffPinApi but decoded into ShapHubPinInitRes. The caller picks
        * the model by the method it invokes, not by anything sent to the server.
        */
       @POST("User/Journey/hubReceiverJourneylist")
       Call<ShapHubPinInitRes> callHubPickupPinApi(@Body Object body);


    /**
     * Posts to quotationNewUI with NewQuotationReq. It is separate from getQuationRes, which posts
     * QuatationReq to quotationNew and returns a different model.
     */
    @POST("User/Journey/quotationNewUI")
    Call<DeliveryTypeInitRes> callNewQuotationApi(@Body NewQuotationReq requestBody);




      /**
       * Verifies the code sent by callChangeMobile. The parameter is named like a response, but
       * its type is the request model ReqOTPMobile.
       */
      @POST("User/Signin/verifyOtpForChangeContact")
      Call<RespOTOMob> callOTPMobile(@Body ReqOTPMobile resTOTMobile);



      /**
       * Lives under the Notification prefix rather than User. It takes a typed tracking request
       * and returns ResponseParcelTracking.
       */
      @POST("Notification/parcelTrackingForCustomer")
      Call<ResponseParcelTracking> callParcelTracking(@Body RequestParcelTracking requestParcelTracking);



      @GET("https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=Museum%20of%20Contemporary%20Art%20Australia&inputtype=textquery&fields=photos,formatted_address,name,rating,opening_hours,geometry&key=YOUR_GOOGLE_API_KEY")
      Call<Object> callPlaceApi();


      /**
       * Lists earlier errands under the ErrandJourney prefix. The body is untyped, so any paging
       * or filter keys are whatever the caller puts in it.
       */
      @POST("User/ErrandJourney/list")
      Call<ErrandListInitRes> callPreviousErrands(@Body Object body);


      /**
       * Converts coins into wallet credit. Only a CommonRes status comes back, so the new balance
       * must be read with callGetWallet.
       */
      @POST("User/Shapcoin/creditAmountToUserWallet")
      Call<CommonRes> callRedeemShapCoinApi(@Body Object body);



      /**
       * The booking step of the intercity flow. It reuses the same request type as callCostDetail
       * and callGetDriver and returns ResponseIntercityJourney.
       */
      @POST("User/Journey/requestJourneyForIntercity")
      Call<ResponseIntercityJourney> callRequestJourney(@Body RequestIntercityJourney requestIntercityJourney);


      /**
       * Posts to a v2 order path with a typed retry request. RespOrderRetry carries the outcome.
       */
      @POST("User/v2/Order/retryRequestForOrder")
      Call<RespOrderRetry> callRetryOrder(@Body RequestRetryOrder requestRetryOrder);



      /**
       * Despite the method name, it posts to journeyPreviousAddressHistory and decodes an address
       * list. Label edits go through callAddressLabelUpdateApi on the matching update path.
       */
      @POST("User/Journey/journeyPreviousAddressHistory")
      Call<AllAddressRes> callSaveAddressApi(@Body Object body);



      /**
       * Lists saved cards. callDefaultCard and callDeleteSaveCard act on entries from this list.
       */
      @POST("User/Journey/UserSaveCardList")
      Call<SaveCardInitRes> callSaveCard(@Body Object body);


      /**
       * Reads the coin dashboard with an untyped body and decodes it into its own details model.
       */
      @POST("User/Shapcoin/userShapcoinDashboard")
      Call<ShapCoinDetailsInitRes> callShapCoinDetails(@Body  Object body);


      /**
       * Has no parameter, so nothing is serialized into the POST body. The FAQ path is under the
       * Admin prefix.
       */
      @POST("Admin/Shapcoin/ShapCoinFaqList")
      Call<ShapCoinFaqInitRes> callShapCoinsFaqs();



      /**
       * Returns UserInfoInitRes from a coin path. User info is read from that endpoint, not from a
       * profile path.
       */
      @POST("User/Shapcoin/userShapcoin")
      Call<UserInfoInitRes> callUserInfoApi(@Body  Object body);



      /**
       * Checks a hub collection PIN and returns VerifyPinRes. The PIN goes in the untyped body.
       */
      @POST("User/Journey/verifyHubCollectionPin")
      Call<VerifyPinRes> callverifyPins(@Body  Object body);






    /**
     * Takes the same JourneyReq as createNewJourney, so the load check can post the object that
     * will later be used for booking. Only a common status comes back.
     */
    @POST("User/Journey/checkVehicleParcelMaxLoad")
    Call<CommonRes>checkMaxLoadApi(@Body JourneyReq requestJourney);

    //check service available for the location of customer
    @POST("User/Journey/checkLocationService")
    Call<CheckServiceResponse> checkSeriveAvailableOrNot(@Body LocationReq requestBody);


    /**
     * Creates the journey through requestJourneyNew and decodes JourneyAllRes.
     */
    @POST("User/Journey/requestJourneyNew")
    Call<JourneyAllRes> createNewJourney(@Body JourneyReq requestJourney);



    //get near by driver list
    @POST("User/Journey/nearestDriver")
    Call<NearDriversAllRes> getNearDrivers(@Body Object requestBody);



    // Get rate list
    @POST("User/Journey/rateCardList")
    Call<RateListAllRes> getRateList();



    /**
     * Shares the productDetails path with getShopProductDetails. This variant decodes into the
     * restaurant-side ProductDetailsResponse.
     */
    @POST("User/v2/Restaurant/productDetails")
    Call<ProductDetailsResponse> getProductDetails(@Body ProductDetailsReq requestProductDetails);

    /**
     * Posts QuatationReq to quotationNew. It is distinct from callNewQuotationApi's quotationNewUI
     * path and model.
     */
    @POST("User/Journey/quotationNew")
    Call<QuatationAllRes>getQuationRes(@Body QuatationReq quatationReq);


    /**
     * Under the CompanyPortal prefix. It takes RequestEstimatedFare, the same request type as
     * getAcrossCityList and getVehiclesEstimatedList.
     */
    @POST("CompanyPortal/Dashboard/typeOfDeliveryList")
    Call<ResponseDeliveryType>getDeliverytypeList(@Body RequestEstimatedFare requestEstimatedFare);


    /**
     * Reuses RequestEstimatedFare for a city list. One populated request object can be sent here
     * and to the delivery-type and vehicle-rate paths.
     */
    @POST("CompanyPortal/Dashboard/getCityList")
    Call<ResponseAcrossCity>getAcrossCityList(@Body RequestEstimatedFare requestEstimatedFare);

    /**
     * Returns the same ResponseDiscountList as getDiscountList but posts a different request type
     * to allDiscounts. The two calls share one decoding model.
     */
    @POST("User/v2/Discount/allDiscounts")
    Call<ResponseDiscountList>getAllDiscountList(@Body RequestGetAllDiscount requestGetAllDiscount);

    /**
     * Reads shortage data from a Merchant path. The customer's answer is posted separately through
     * getConfirmationRequest.
     */
    @POST("Merchant/Order/dataForReportShortage")
    Call<ResponseReportShortage>getReportShortageNotification(@Body RequestReportShortage requestReportShortage);

    /**
     * Same request and response types as getOrderTrackingShop, but on the
     * order_tracking_for_customer path. The path alone separates the two order kinds.
     */
    @POST("Notification/order_tracking_for_customer")
    Call<ResponseOrderTrackingMarketPlace>getOrderTracking(@Body RequestOrderTrackingMarketPlace requestOrderTrackingMarketPlace);

    /**
     * Posts the customer's reply to a shortage and decodes ResponseOrderConfirmation.
     */
    @POST("User/v2/Order/replyForShortage")
    Call<ResponseOrderConfirmation>getConfirmationRequest(@Body RequestOrderConfirmation requestOrderConfirmation);

    /**
     * Adds a food order. getAllOrderShop posts to addOrderForShop but decodes into this same
     * ResponseOrderAddEat model.
     */
    @POST("User/v2/Order/addOrderForEat")
    Call<ResponseOrderAddEat>getResponseOrderEat(@Body RequestAddOrderEat requestAddOrderEat);


    /**
     * Posts RequestDiscount to discountList. It shares its response model with getAllDiscountList.
     */
    @POST("User/v2/Discount/discountList")
    Call<ResponseDiscountList>getDiscountList(@Body RequestDiscount requestDiscount);


    /**
     * Shares User/v2/Shop/menuList and MenuListRequest with getShopMenu. This one decodes into
     * MenuListResponse instead of ResponseShopsMenuList.
     */
    @POST("User/v2/Shop/menuList")
    Call<MenuListResponse>getMenuList(@Body MenuListRequest requestMenuList);

    /**
     * Shop details are read through the EatInfoRequest model and decoded into
     * ResponseRestaurantInfo.
     */
    @POST("User/v2/Shop/shopDetails")
    Call<ResponseRestaurantInfo>getShopDetailList(@Body EatInfoRequest requestShopDetails);



    /**
     * Cancellation posts to the generic updateOrderStatus path. The status to set travels in
     * RequestCancelOrder.
     */
    @POST("User/v2/Order/updateOrderStatus")
    Call<ResponseCancelOrder>getOrderCancelResponse(@Body RequestCancelOrder requestCancelOrder);

    /**
     * Shares getOrderDetail and RequestOrderDetail with getShopOrders. Only the response model
     * differs.
     */
    @POST("User/v2/Order/getOrderDetail")
    Call<ResponseOrderDetail>getOrderDetailResposne(@Body RequestOrderDetail requestOrderDetail);

    /**
     * Submits order feedback. callAppRating decodes into this same ResponseSubmitFeedback type.
     */
    @POST("User/v2/Order/createFeedback")
    Call<ResponseSubmitFeedback>getSubmitFeedbackResponse(@Body SubmitFeedbackRequest requestSumitFeedBackDto);


    /**
     * Lists orders with a typed request. Detail for one entry comes from getOrderDetailResposne.
     */
    @POST("User/v2/Order/getAllOrders")
    Call<ResponseAllOrderEat>getAllOrdersEat(@Body RequestGetAllOrderEat requestGetAllOrderEat);


/*-----------------------------------------------------Market Place Shop----------------------------------------------------------*/
    @POST("User/v2/Shop/getAllCategories")
    Call<GetAllCategoriesResponse>getAllRestaurentCategories(@Body CategoriesRequest categoriesRequest);

    /**
     * The shop list is decoded into a restaurant-named response even though it posts to the Shop
     * prefix.
     */
    @POST("User/v2/Shop/getShopList")
    Call<GetRestaurantListResponse>getAllRestaurentList(@Body RestaurantListRequest restaurantListRequest);

    /**
     * Same path and request type as getMenuList, decoded into the shop menu model.
     */
    @POST("User/v2/Shop/menuList")
    Call<ResponseShopsMenuList>getShopMenu(@Body MenuListRequest requestShopMenu);

    /**
     * Same productDetails path as getProductDetails, decoded into ProductShopDetailResponse.
     */
    @POST("User/v2/Restaurant/productDetails")
    Call<ProductShopDetailResponse>getShopProductDetails(@Body ProductDetailsReq productDetailsReq);


    /**
     * Posts to addOrderForShop despite the get prefix. The reply reuses the food-order model
     * ResponseOrderAddEat.
     */
    @POST("User/v2/Order/addOrderForShop")
    Call<ResponseOrderAddEat>getAllOrderShop(@Body RequestAddOrderShop requestAddOrderShop);

    /**
     * Reads getOrderDetail into the shop order model. The request type is the one used by
     * getOrderDetailResposne.
     */
    @POST("User/v2/Order/getOrderDetail")
    Call<ResponseGetShopOrder>getShopOrders(@Body RequestOrderDetail requestShopOrderDetail);

    /**
     * Tracking for shop orders on its own Notification path. It uses the same types as
     * getOrderTracking.
     */
    @POST("Notification/shopOrderTrackingForCustomer")
    Call<ResponseOrderTrackingMarketPlace>getOrderTrackingShop(@Body RequestOrderTrackingMarketPlace requestOrderTrackingMarketPlace);

    /**
     * Shares calculateCharges and GetCalculateFareResponse with getCalculateFareDetail. Only the
     * request model differs, so the converter serializes whichever fields that class has.
     */
    @POST("User/v2/Order/calculateCharges")
    Call<GetCalculateFareResponse>getCalculateFareDetailShop(@Body RequestCalculateFareShop requestCalculateFareShop);

    /**
     * Reads FAQ entries under the v2 Faq prefix with a typed request.
     */
    @POST("User/v2/Faq/getQuestionAnswers")
    Call<ResponseFAQList>getAllFAQList(@Body RequestFAQList requestFAQList);

    /**
     * Creates a helpdesk ticket. getAllTicketList and getTicketDetail read tickets back through
     * sibling Helpdesk_user paths.
     */
    @POST("User/v2/helpdesk/Helpdesk_user/createTicket")
    Call<ResponseTicketCreate>addTickets(@Body RequestTicketGenerate requestTicketGenerate);

    /**
     * Lists the user's tickets with a typed request.
     */
    @POST("User/v2/helpdesk/Helpdesk_user/listTickets")
    Call<ResponseTicketList>getAllTicketList(@Body RequestTicketList requestTicketList);

    /**
     * Fetches one ticket. getAllDiscussionList reads its message thread.
     */
    @POST("User/v2/helpdesk/Helpdesk_user/ticketDetails")
    Call<ResponseTicketDetail>getTicketDetail(@Body RequestTicketDetail requestTicketDetail);

    /**
     * Lists journeys under the helpdesk path, decoded as trip ids, for use when raising a ticket.
     */
    @POST("User/v2/helpdesk/Helpdesk_user/getJournies")
    Call<ResponseTripId>getTrips(@Body RequestTripId requestTripId);

    @POST("User/v2//helpdesk/Helpdesk_issue_type/listIssueType")
    Call<ResponseIssueType>getIssueType(@Body RequestIssueType requestIssueType);

    /**
     * Posts a user message into a ticket discussion. The refreshed thread comes from
     * getAllDiscussionList.
     */
    @POST("User/v2/helpdesk/Helpdesk_user/createDiscussionFromUser")
    Call<ResponseSendMessage>sendMessageToServer(@Body RequestSendMessageDiscussion requestSendMessageDiscussion);

    /**
     * Reads the discussion thread with a typed request.
     */
    @POST("User/v2/helpdesk/Helpdesk_user/discussionList")
    Call<ResponseGetAllDiscussion> getAllDiscussionList(@Body RequestGetAllDiscussion requestGetAllDiscussion);

    /**
     * Searches shops and decodes the results into GetSearchingListResponse.
     */
    @POST("User/v2/Shop/search")
    Call<GetSearchingListResponse> getSearchingRestaurantList(@Body SearchingListRequest request);


    /**
     * Despite the get prefix, it posts to addUserFavShop and adds a favourite. getFavouriteShops
     * reads the list.
     */
    @POST("User/v2/Shop/addUserFavShop")
    Call<ResponseFavouriteRestaurant> getFavouriteShop(@Body AddFavouriteShopRequest requestFavourite);

    /**
     * Reads the favourite list. The response class name is kept exactly as declared.
     */
    @POST("User/v2/Shop/getUserFavShopList")
    Call<ResponseGetFvaouriteShopList> getFavouriteShops(@Body RequestGetFavouriteShopList requestFav);

    /**
     * Rewards come from an Admin path with an untyped body.
     */
    @POST("Admin/Ref/userRewardsDashboard")
    Call<MyRewardAllRes> getMyReward(@Body Object body);


    /**
     * Lists notifications with a typed request under the Notification prefix.
     */
    @POST("Notification/notificationList")
    Call<NotificationAllRes> getNotifications(@Body RequestNotifications notifications);

    /**
     * Referral details also come from the Admin prefix with an untyped body.
     */
    @POST("Admin/Ref/getReferralDetail")
    Call<ReferalResponse> getReferalDetials(@Body Object body);


    /**
     * Posts device details to the app version path and decodes DeviceDetialsRes for the caller's
     * update decision.
     */
    @POST("Utility/Appdata/appVersion")
    Call<DeviceDetialsRes> getAppUpdate(@Body DeviceDetailsReq deviceDetailsReq);


    /**
     * Completes a payment and returns only the common status model.
     */
    @POST("User/Payment/makeFinalPayment")
    Call<CommonRes> getFinalPayment(@Body MakeFinalPaymentReq makeFinalPayment);


    /**
     * Creates an online transaction under the Utility prefix and returns OnlineTransactionRes.
     */
    @POST("Utility/Payment/createOnlineTransaction")
    Call<OnlineTransactionRes> getOnlineTransaction(@Body OnlineTransactionReq payment);


    /**
     * Applies a discount through processDiscount, separate from the list calls that only show
     * discounts.
     */
    @POST("User/v2/Discount/processDiscount")
    Call<ResponseProcessDiscount> getProcessDiscount(@Body RequestProcessDiscount processDiscount);

    /**
     * Third user of RequestEstimatedFare, posting to vehiclesRateList for per-vehicle fares.
     */
    @POST("User/Journey/vehiclesRateList")
    Call<ResponseVehicleEstimatedFare> getVehiclesEstimatedList(@Body RequestEstimatedFare requestVerhicleRate);


    /**
     * The food variant of calculateCharges. It shares its response model with
     * getCalculateFareDetailShop.
     */
    @POST("User/v2/Order/calculateCharges")
    Call<GetCalculateFareResponse>getCalculateFareDetail(@Body CalculateFareRequest calculateFareRequest);

    /**
     * Lists third-party parcel journeys with an untyped body, decoded into ThirdPartyParcelAllRes.
     */
    @POST("User/Journey/userThirdPartyJourney")
    Call<ThirdPartyParcelAllRes> getThirdPartyParcelList(@Body  Object body);




}
