package com.briravan.udharkhata.home.transaction.edit_transaction;

import android.content.Context;

import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.edit_transaction.model.EditTransactionResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditTransactionPresenter implements EditTransactionCallBackListener.EditTransactionManagerCallback {
    private EditTransactionCallBackListener.EditTransactionView customerView;
    private EditTransactionManager customerManager;
    private Context context;

    public EditTransactionPresenter(Context context, EditTransactionCallBackListener.EditTransactionView customerView) {
        this.context = context;
        this.customerView = customerView;
        customerManager = new EditTransactionManager(context, this);
    }

    public void callEditTransactionAddApi(Map<String, RequestBody> map, MultipartBody.Part body) {
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            customerManager.callEditTransactionAddApi(map, body);
        } else {
            customerView.onError("No internet connection!");
        }
    }

    @Override
    public void onSuccessEditTransactionList(EditTransactionResponse editTransactionResponse) {
        customerView.onHideLoader();
        customerView.onSuccessEditTransactionList(editTransactionResponse);
    }

    @Override
    public void onTokenChangeError(String message) {
        customerView.onHideLoader();
        customerView.onTokenChangeError(message);
    }

    @Override
    public void onError(String message) {
        customerView.onHideLoader();
        customerView.onError(message);
    }
}
