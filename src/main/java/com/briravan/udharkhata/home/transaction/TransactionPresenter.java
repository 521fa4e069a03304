package com.briravan.udharkhata.home.transaction;

import android.content.Context;

import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.add_transaction.TransactionAddResponse;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionListResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sits between the view and TransactionManager. It checks connectivity, drives the loader and
 * forwards each manager result to the view.
 */
public class TransactionPresenter implements TransactionCallBackListener.TransactionManagerCallback {

    private TransactionManager customerManager;
    private TransactionCallBackListener.TransactionView customerView;
    private Context context;

    /**
     * context must be a HomeActivity, because every call casts it to one to check connectivity.
     */
    public TransactionPresenter(Context context, TransactionCallBackListener.TransactionView customerView ) {
        this.context = context;
        this.customerView = customerView;
        customerManager = new TransactionManager(context, this);
    }

    public void callTransationListApi(String id) {
        // When offline, no request is made and the loader is never shown, so only onError reaches
        // the view.
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            customerManager.callTransactionList(id);
        } else {
            customerView.onError("No internet connection!");
        }
    }

    public void callShareStatementApi(String id) {
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            customerManager.callDownloadFileWithCustomerID(id);
        } else {
            customerView.onError("No internet connection!");
        }
    }


    public void callTransationAddApi(Map<String, RequestBody> customerMap, MultipartBody.Part body,final boolean isShare) {
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            customerManager.callTransationAddApi(customerMap, body,isShare);
        } else {
            customerView.onError("No internet connection!");
        }
    }

    /**
     * Every result callback hides the loader before forwarding, matching the single onShowLoader
     * made when the request was sent.
     */
    @Override
    public void onSuccessTransactionList(TransactionListResponse response) {
        customerView.onHideLoader();
        customerView.onSuccessTransactionList(response);
    }

    @Override
    public void onSuccessAddTransactionList(TransactionAddResponse response, boolean isShare) {
        customerView.onHideLoader();
        customerView.onSuccessAddTransactionList(response,isShare);
    }

    @Override
    public void onSuccessDownloadStatement(ResponseBody body) {
        customerView.onHideLoader();
        customerView.onSuccessDownloadStatement(body);
    }

    @Override
    public void onTokenChangeError(String strMessage) {
        customerView.onHideLoader();
        customerView.onTokenChangeError(strMessage);
    }

    @Override
    public void onError(String message) {
        customerView.onHideLoader();
        customerView.onError(message);
    }


}
