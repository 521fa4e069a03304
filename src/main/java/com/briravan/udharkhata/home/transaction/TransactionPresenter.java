/*
 * Sits between the transaction screen and TransactionManager. Each request method first checks
 * connectivity through the hosting HomeActivity, then shows the loader and starts the request.
 * Each manager callback hides the loader before forwarding the same data to the view. When
 * offline, the view only receives an error, and neither the loader nor a request is started.
 */
package com.briravan.udharkhata.home.transaction;

import android.content.Context;

import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.add_transaction.TransactionAddResponse;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionListResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TransactionPresenter implements TransactionCallBackListener.TransactionManagerCallback {

    private TransactionManager transactionManager;
    private TransactionCallBackListener.TransactionView transactionView;
    private Context context;

    public TransactionPresenter(Context context, TransactionCallBackListener.TransactionView transactionView ) {
        this.context = context;
        this.transactionView = transactionView;
        // The presenter registers itself as the manager's callback, so every network outcome comes
        // back through the overrides below.
        transactionManager = new TransactionManager(context, this);
    }

    public void callTransationListApi(String id) {
        // The cast means the context given to the constructor must be a HomeActivity, or a
        // ClassCastException is thrown here.
        if (((HomeActivity) context).isInternetConneted()) {
            transactionView.onShowLoader();
            transactionManager.callTransactionList(id);
        } else {
            transactionView.onError("No internet connection!");
        }
    }

    public void callShareStatementApi(String id) {
        if (((HomeActivity) context).isInternetConneted()) {
            transactionView.onShowLoader();
            transactionManager.callDownloadFileWithCustomerID(id);
        } else {
            transactionView.onError("No internet connection!");
        }
    }


    public void callTransationAddApi(Map<String, RequestBody> customerMap, MultipartBody.Part body,final boolean isShare) {
        if (((HomeActivity) context).isInternetConneted()) {
            transactionView.onShowLoader();
            transactionManager.callTransationAddApi(customerMap, body,isShare);
        } else {
            transactionView.onError("No internet connection!");
        }
    }

    /**
     * Each callback hides the loader before anything else, pairing with the onShowLoader call made
     * before the request, whether it succeeded or failed.
     */
    @Override
    public void onSuccessTransactionList(TransactionListResponse response) {
        transactionView.onHideLoader();
        transactionView.onSuccessTransactionList(response);
    }

    @Override
    public void onSuccessAddTransactionList(TransactionAddResponse response, boolean isShare) {
        transactionView.onHideLoader();
        transactionView.onSuccessAddTransactionList(response,isShare);
    }

    @Override
    public void onSuccessDownloadStatement(ResponseBody body) {
        transactionView.onHideLoader();
        transactionView.onSuccessDownloadStatement(body);
    }

    /**
     * Token-change errors are kept apart from onError and forwarded to their own view method.
     */
    @Override
    public void onTokenChangeError(String strMessage) {
        transactionView.onHideLoader();
        transactionView.onTokenChangeError(strMessage);
    }

    @Override
    public void onError(String message) {
        transactionView.onHideLoader();
        transactionView.onError(message);
    }


}
