/*
 * Groups the two callback contracts for deleting a transaction. The manager side reports success,
 * general errors or token errors, and the view side declares success and token-error handlers on
 * top of BaseInterface.
 */
package com.briravan.udharkhata.home.transaction.detail_transaction.model;

import com.briravan.udharkhata.base.BaseInterface;

public class DeleteTransactionCallBackListener {

    public interface DeleteTransactionView extends BaseInterface {
        void onSuccessDeleteTransaction(DeleteTransactionResponse response);

        void onTokenChangeError(String msg);
    }

    public interface DeleteTransactionManagerCallback {
        void onSuccessDeleteTransaction(DeleteTransactionResponse response);

        void onError(String msg);

        void onTokenChangeError(String msg);
    }
}
