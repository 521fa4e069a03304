/*
 * Groups the two interfaces of the upcoming list flow: one implemented by the screen, the other by
 * the receiver of UpcomingListManager's results.
 */
package com.briravan.udharkhata.history.upcoming_return_collection;

import com.briravan.udharkhata.base.BaseInterface;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListResponse;

public class UpcomingListCallBackListener {

    /**
     * Loader and error methods come from BaseInterface; the fragment implements them by forwarding
     * to HomeActivity.
     */
    public interface UpcomingListView extends BaseInterface {
        void onSuccessGetCollectionReturn(UpcomingListResponse response);
        void onTokenChangeError(String errorMessage);
    }

    public interface UpcomingListManagerCallback {
        void onSuccessGetCollectionReturn(UpcomingListResponse response);
        void onTokenChangeError(String errorMessage);
        void onError(String errorMessage);
    }
}
