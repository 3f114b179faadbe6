/*
 * Declares Retrofit calls for a bank list and several card-payment steps: charge verification, OTP
 * creation and validation, charge validation, tokenized charges, charging a saved authorization,
 * fetching a customer and submitting an OTP. Each method only describes a request. The caller
 * builds a Retrofit instance, obtains this interface from it and runs the returned Call. Body
 * arguments are serialized by that instance's converter.
 */
package com.jalledex.customer.network;

import com.jalledex.customer.jsonResponse.BankListResponse;
import com.jalledex.customer.newDeliveryFLow.model.ravePaymentsModel.createOtp.CreateRaveOtpInitRes;
import com.jalledex.customer.newDeliveryFLow.model.ravePaymentsModel.validateOtp.ValidateRaveOtpInitRes;
import com.jalledex.customer.newDeliveryFLow.model.savecardPayment.SaveCardRavePaymentInitRes;
import com.jalledex.customer.newDeliveryFLow.model.savecardPayment.paystackPaymentfromsaved.PaystackInitRes;
import com.jalledex.customer.newDeliveryFLow.model.savecardPayment.paystckPayment.SaveCardPayStackPayInitRes;
import com.jalledex.customer.newDeliveryFLow.model.savecardPayment.ravepayment.RaveInitRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiGetInterface {

    /**
     * The paths below are relative, so they resolve against whatever base URL the Retrofit
     * instance is built with.
     */
    String BASE_URL = "https://tutorial.example/demos/";


    @GET("banks/NG?public_key=FLWPUBK-YOUR_PUBLIC_KEY-X")
    Call<BankListResponse> getBankList();

    /**
     * The reference argument replaces {reference} in the path and is URL-encoded by Retrofit.
     */
    @POST("transactions/{reference}/verify")
    Call<SaveCardRavePaymentInitRes> verifyAccount(@Path(value = "reference") String reference);


    @POST("v3/otps")
    Call<CreateRaveOtpInitRes> callCreateRaveOtp(@Body Object raveOtpInitBody);

    @POST("validate-charge")
    Call<SaveCardRavePaymentInitRes> callValidateCharge(@Body Object ravePayInitBody);

    @POST("v3/otps/{reference}/validate")
    Call<ValidateRaveOtpInitRes> callValidateRaveOtp(@Path(value = "reference") String reference, @Body Object validateRaveOtpInitBody);


    @POST("tokenized-charges")
    Call<RaveInitRes> callRavePayment(@Body Object ravePayInitBody);

    /**
     * The caller passes the whole Authorization header value, so any scheme prefix must already be
     * part of the string.
     */
    @POST("transaction/charge_authorization")//body then header
    Call<PaystackInitRes> callPaystackPayment(@Body Object paystkPayFrmSavedInitBody,@Header("Authorization") String mAuthorization);

    @GET("customer/{email_or_code}")//Path then header
    Call<SaveCardPayStackPayInitRes> callFetchCustomerPaystack(@Path(value = "email_or_code") String emailOrCode,
                                                               @Header("Authorization") String mAuthorization);

    @POST("charge/submit_otp")//body then header
    Call<SaveCardPayStackPayInitRes> callSubmitPaystackOTP(@Body Object validateRaveOtpInitBody,@Header("Authorization") String mAuthorization);
}
