/*
 * Groups the two contracts of the account screen: the manager-to-presenter callback and the
 * presenter-to-view interface. Both carry the same success events for profile update, image
 * upload, country list and timezone list.
 */
package com.briravan.udharkhata.account;

import com.briravan.udharkhata.account.model.GetCountryResponse;
import com.briravan.udharkhata.account.model.TimezoneResponse;
import com.briravan.udharkhata.account.model.UpdateAccountImageResponse;
import com.briravan.udharkhata.account.model.UpdateAccountResponse;
import com.briravan.udharkhata.base.BaseInterface;

public class AccountCallbackListener {
    /**
     * Implemented by the receiver of account request results. Each success method matches one
     * AccountApi call, and onTokenChangeError is an error path kept separate from onError.
     */
    public interface AccountManagerCallBack {
        void onSuccessUpdateAccount(UpdateAccountResponse updateAccountResponse);
        void onError(String message);
        void onTokenChangeError(String message);
        void onSuccessUpdateImage(UpdateAccountImageResponse updateAccountImageResponse);
        void onSuccessAddCountryList(GetCountryResponse getCountryResponse);
        void onSuccessAddTimeZoneList(TimezoneResponse timezoneResponse);
    }

    /**
     * Methods the account view must implement. onError is not declared here because the view gets
     * it, along with the loader methods, from BaseInterface.
     */
    public interface AccountView extends BaseInterface {
        void onSuccessUpdateAccount(UpdateAccountResponse updateAccountResponse);
        void onTokenChangeError(String message);
        void onSuccessUpdateImage(UpdateAccountImageResponse updateAccountImageResponse);
        void onSuccessAddCountryList(GetCountryResponse getCountryResponse);
        void onSuccessAddTimeZoneList(TimezoneResponse timezoneResponse);
    }
}
