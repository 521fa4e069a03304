/*
 * Fills the currency labels and the two display check boxes from the user stored in
 * SharedPreference. A tap on either choice becomes a ChangeCurrencyParameter sent through
 * CurrencyPresenter. The chosen display type waits in a field until the presenter calls back. Only
 * then is the stored user updated, the app-wide currency callback fired and the boxes redrawn.
 * Loader, toast and token errors go to the host, which these calls cast to HomeActivity, so the
 * fragment must live in that activity.
 */
package com.briravan.udharkhata.currency.user_currency;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.currency.CurrencyFragment;
import com.briravan.udharkhata.currency.CurrencyPresenter;
import com.briravan.udharkhata.currency.CurrencyPresenterView;
import com.briravan.udharkhata.currency.model.ChangeCurrencyParameter;
import com.briravan.udharkhata.currency.model.ChangeCurrencyResponse;
import com.briravan.udharkhata.currency.model.CurrencyResponse;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.utility.ApplicationSingleton;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

/**
 * Shows the saved user's currency and whether its symbol or code is displayed. Tapping the other
 * choice saves it with ChangeCurrency; the change button opens CurrencyFragment. The view is built
 * again from the saved user when the user comes back from there.
 */
public class UserCurrencyDetailFragment extends Fragment implements CurrencyPresenterView {

    public static final String TAG = UserCurrencyDetailFragment.class.getSimpleName();

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewCountrySymbol)
    TextView textViewCountrySymbol;
    @BindView(R.id.textViewCountryCode)
    TextView textViewCountryCode;
    @BindView(R.id.textViewCurrencyName)
    TextView textViewCurrencyName;
    @BindView(R.id.buttonChangeCurrency)
    Button buttonChangeCurrency;
    @BindView(R.id.checkBoxCurrencySymbol)
    ImageView checkBoxCurrencySymbol;
    @BindView(R.id.checkBoxCurrencyCode)
    ImageView checkBoxCurrencyCode;

    /**
     * Host activity, saved in onAttach; the presenter, SharedPreference and every HomeActivity
     * cast use it.
     */
    private Context context;
    private Unbinder unbinder;
    private CurrencyPresenter currencyPresenter;
    /**
     * Choice from the last tap, read again when the reply arrives. A second tap before the first
     * reply replaces it, so both replies save the later choice.
     */
    private String displayType;

    public UserCurrencyDetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_currency_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is built after onAttach has set context, with this fragment as its view.
        currencyPresenter = new CurrencyPresenter(this, context);
        showCurrency();
        return view;
    }

    /**
     * Reads the stored user on each call, so labels and boxes follow whatever was last saved. The
     * two boxes always get opposite images, so exactly one is ticked.
     */
    private void showCurrency() {
        User user = SharedPreference.getInstance(context).getUser();
        textViewCountrySymbol.setText(user.getCurrencySymbol());
        textViewCountryCode.setText(user.getCurrencyCode());
        textViewCurrencyName.setText(user.getCurrencyName());
        // Any stored display value other than Constant.symbol counts as code, as on Home.
        boolean symbol = user.getDisplayCurrency().equals(Constant.symbol);
        checkBoxCurrencySymbol.setImageResource(symbol ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        checkBoxCurrencyCode.setImageResource(symbol ? android.R.drawable.checkbox_off_background
                : android.R.drawable.checkbox_on_background);
    }

    /**
     * Back goes through the activity. The change button hands a new CurrencyFragment to
     * HomeActivity with true as the last argument. Other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                getActivity().onBackPressed();
                break;
            case R.id.buttonChangeCurrency:
                ((HomeActivity) context).replaceFragmentFragment(new CurrencyFragment(), CurrencyFragment.TAG, true);
                break;
        }
    }

    /**
     * The check box and its row both choose; the saved currency itself is sent unchanged.
     */
    public void onViewCurrencyClicked(View view) {
        User user = SharedPreference.getInstance(context).getUser();
        // Any id other than the symbol box or its row, such as the code box, picks Constant.code.
        switch (view.getId()) {
            case R.id.checkBoxCurrencySymbol:
            case R.id.layoutSymbol:
                displayType = Constant.symbol;
                break;
            default:
                displayType = Constant.code;
        }
        ChangeCurrencyParameter changeCurrencyParameter = new ChangeCurrencyParameter();
        changeCurrencyParameter.setCurrencyCode(user.getCurrencyCode());
        changeCurrencyParameter.setCurrencyName(user.getCurrencyName());
        changeCurrencyParameter.setCurrencySymbol(user.getCurrencySymbol());
        changeCurrencyParameter.setDisplayCurrency(displayType);
        // The stored user is not changed here, only in onSucessChangeCurrencyList, so a failed
        // call leaves the old choice shown.
        currencyPresenter.callChangeCurrency(changeCurrencyParameter, user.getAccessToken(), context);
    }

    @Override
    public void onSucessChangeCurrencyList(ChangeCurrencyResponse response) {
        ((HomeActivity) context).showToast(response.getMessage());
        // Reloads the stored user instead of keeping one from the tap, then writes it back under
        // the key "User" with the new display type.
        User user = SharedPreference.getInstance(context).getUser();
        user.setDisplayCurrency(displayType);
        SharedPreference.getInstance(context).putUser("User", user);
        // Fired after saving, so a listener that reads the stored user sees the new display type.
        ApplicationSingleton.getInstance().getCurrencyChangeCallback().onCurrencyChanged();
        // The reply can come after the view is gone.
        if (textViewCountryCode != null) {
            // Redraws from the user just saved, so the ticked box follows the stored choice.
            showCurrency();
        }
    }

    /**
     * Left empty, because this fragment only calls callChangeCurrency on the presenter.
     */
    @Override
    public void onSuccessAddCurrencyList(CurrencyResponse currencyResponse) {
    }

    @Override
    public void onTokenChangeError(String msg) {
        ((HomeActivity) context).onTokenChangeError(msg);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowLoader() {
        ((HomeActivity) context).showLoader();
    }

    @Override
    public void onHideLoader() {
        ((HomeActivity) context).hideLoader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; ButterKnife then sets them to null, which the null check on a
        // late reply relies on.
        unbinder.unbind();
    }
}
