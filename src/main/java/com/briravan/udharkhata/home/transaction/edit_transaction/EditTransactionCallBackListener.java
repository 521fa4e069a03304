/*
 * Groups the callback contracts for editing a transaction. The manager side reports success,
 * general errors or token errors, while the view side declares success and token-error handlers in
 * addition to BaseInterface.
 */
package com.briravan.udharkhata.home.transaction.edit_transaction;

import com.briravan.udharkhata.base.BaseInterface;
import com.briravan.udharkhata.home.transaction.edit_transaction.model.EditTransactionResponse;

public class EditTransactionCallBackListener {

    public interface EditTransactionView extends BaseInterface {
        void onSuccessEditTransactionList(EditTransactionResponse response);

        void onTokenChangeError(String msg);

    }

    public interface EditTransactionManagerCallback {
        void onSuccessEditTransactionList(EditTransactionResponse response);

        void onError(String msg);

        void onTokenChangeError(String msg);

    }
}
