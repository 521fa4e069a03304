/*
 * Pairs two callback interfaces for the transaction flow: TransactionManagerCallback reports
 * network results, and TransactionView receives the same results for display. TransactionView
 * declares no onError of its own, unlike the manager callback.
 */
package com.briravan.udharkhata.home.transaction;

import com.briravan.udharkhata.base.BaseInterface;
import com.briravan.udharkhata.home.transaction.add_transaction.TransactionAddResponse;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionListResponse;

import okhttp3.ResponseBody;

public class TransactionCallBackListener {
    public interface TransactionManagerCallback {

        void onError(String message);

        void onTokenChangeError(String message);

        void onSuccessTransactionList(TransactionListResponse transactionListResponse);

        void onSuccessAddTransactionList(TransactionAddResponse transactionAddResponse, boolean isShare);

        void onSuccessDownloadStatement(ResponseBody body);

    }
    public interface TransactionView extends BaseInterface {


        /**
         * These signatures match the manager callback's, so a manager callback can forward each
         * result unchanged.
         */
        void onTokenChangeError(String message);

        void onSuccessTransactionList(TransactionListResponse transactionListResponse);

        void onSuccessAddTransactionList(TransactionAddResponse transactionAddResponse, boolean isShare);

        void onSuccessDownloadStatement(ResponseBody body);

    }
}
