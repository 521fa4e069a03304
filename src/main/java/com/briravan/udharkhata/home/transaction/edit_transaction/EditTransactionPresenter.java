/*
 * Gates the edit-transaction upload on connectivity and passes its outcome back to the view. A
 * request enters through callEditTransactionAddApi, which shows the loader and hands the multipart
 * fields and file part to the manager. The manager answers through the three overridden callbacks,
 * and each one hides the loader before forwarding the result or message. The context must be a
 * HomeActivity, because it is cast to check connectivity.
 */
package com.briravan.udharkhata.home.transaction.edit_transaction;

import android.content.Context;

import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.edit_transaction.model.EditTransactionResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditTransactionPresenter implements EditTransactionCallBackListener.EditTransactionManagerCallback {
    private EditTransactionCallBackListener.EditTransactionView editTransactionView;
    private EditTransactionManager editTransactionManager;
    private Context context;

    public EditTransactionPresenter(Context context, EditTransactionCallBackListener.EditTransactionView editTransactionView) {
        this.context = context;
        this.editTransactionView = editTransactionView;
        // Passing this presenter as the manager's callback is what routes manager results into the
        // overridden methods below.
        editTransactionManager = new EditTransactionManager(context, this);
    }

    public void callEditTransactionAddApi(Map<String, RequestBody> map, MultipartBody.Part body) {
        // The cast throws ClassCastException if the presenter was built with any Context other
        // than a HomeActivity.
        if (((HomeActivity) context).isInternetConneted()) {
            editTransactionView.onShowLoader();
            editTransactionManager.callEditTransactionAddApi(map, body);
        } else {
            // Offline, the loader was never shown, so the view only receives the error text and no
            // hide call is needed.
            editTransactionView.onError("No internet connection!");
        }
    }

    @Override
    public void onSuccessEditTransactionList(EditTransactionResponse editTransactionResponse) {
        editTransactionView.onHideLoader();
        editTransactionView.onSuccessEditTransactionList(editTransactionResponse);
    }

    @Override
    public void onTokenChangeError(String message) {
        editTransactionView.onHideLoader();
        editTransactionView.onTokenChangeError(message);
    }

    @Override
    public void onError(String message) {
        editTransactionView.onHideLoader();
        editTransactionView.onError(message);
    }
}
