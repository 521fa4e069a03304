/*
 * Connects a delete-transaction view to DeleteTransactionManager. callDeleteTransactionApi checks
 * connectivity through the host HomeActivity, shows the loader and passes the id to the manager.
 * The manager answers through the three overrides, and each of them hides the loader before
 * handing the result or message to the view.
 */
package com.briravan.udharkhata.home.transaction.detail_transaction.model;

import android.content.Context;

import com.briravan.udharkhata.home.HomeActivity;

public class DeleteTransactionPresenter implements DeleteTransactionCallBackListener.DeleteTransactionManagerCallback {
    private DeleteTransactionCallBackListener.DeleteTransactionView deleteTransactionView;
    private DeleteTransactionManager deleteTransactionManager;
    private Context context;

    public DeleteTransactionPresenter(Context context, DeleteTransactionCallBackListener.DeleteTransactionView deleteTransactionView) {
        this.context = context;
        this.deleteTransactionView = deleteTransactionView;
        // The manager gets this presenter as its callback, so its replies arrive in the overrides
        // below.
        deleteTransactionManager = new DeleteTransactionManager(context, this);
    }

    public void callDeleteTransactionApi(String txnId) {
        // The context must be a HomeActivity for this cast; with no connection the view gets an
        // error and the loader is never shown.
        if (((HomeActivity) context).isInternetConneted()) {
            deleteTransactionView.onShowLoader();
            deleteTransactionManager.callDeleteTransaction(txnId);
        } else {
            deleteTransactionView.onError("No internet connection!");
        }
    }

    @Override
    public void onSuccessDeleteTransaction(DeleteTransactionResponse response) {
        deleteTransactionView.onHideLoader();
        deleteTransactionView.onSuccessDeleteTransaction(response);
    }

    @Override
    public void onTokenChangeError(String message) {
        deleteTransactionView.onHideLoader();
        deleteTransactionView.onTokenChangeError(message);
    }

    @Override
    public void onError(String message) {
        deleteTransactionView.onHideLoader();
        deleteTransactionView.onError(message);
    }
}
