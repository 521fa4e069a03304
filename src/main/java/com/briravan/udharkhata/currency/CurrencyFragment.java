/*
 * Shows a searchable list of currencies and lets the user pick one and choose whether it is
 * displayed by code or by symbol. On view creation it asks the presenter for the list; the
 * presenter answers through the CurrencyPresenterView callbacks, which fill two lists: an
 * unfiltered source list and a working list that the adapter shows. Typing in the search box
 * rebuilds the working list, and tapping a row opens a dialog built from that row. Saving sends
 * the change through the presenter. When the server confirms, the selected values are written into
 * the stored User, the registered change callback fires, and the screen closes.
 */
package com.briravan.udharkhata.currency;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.currency.model.ChangeCurrencyParameter;
import com.briravan.udharkhata.currency.model.ChangeCurrencyResponse;
import com.briravan.udharkhata.currency.model.CurrencyData;
import com.briravan.udharkhata.currency.model.CurrencyResponse;
import com.briravan.udharkhata.currency.model_currency.CurrencyAdapter;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.utility.ApplicationSingleton;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.ArrayList;

public class CurrencyFragment extends Fragment implements CurrencyPresenterView, CurrencyAdapter.onClick {

    public static final String TAG = CurrencyFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.imageBackButton)
    ImageView imageBackButton;
    @BindView(R.id.edittextSerchCurrency)
    EditText edittextSerchCurrency;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.cardView)
    CardView cardView;
    private View view;
    private String mParam1;
    private String mParam2;
    /**
     * Rows currently shown by the adapter; rebuilt by filterData and onSuccessAddCurrencyList, and
     * indexed by row positions.
     */
    private ArrayList<CurrencyData> tempCurrencyArrayList;
    private CurrencyAdapter currencyAdapter;
    private Context context;
    private Unbinder unbinder;
    private CurrencyPresenter currencyPresenter;
    /**
     * Unfiltered source list for searches; only replaced when the server list arrives.
     */
    private ArrayList<CurrencyData> currencyArrayList;
    /**
     * Snapshot of the last dialog's choice. The first three are set when a dialog opens and
     * display_type is set on save. onSucessChangeCurrencyList reads all four later, so they hold
     * the most recently opened dialog's values.
     */
    private String Currency_code, currency_symbol,currency_name,display_type;

    public CurrencyFragment() {
    }

    /**
     * Packs both strings into the fragment arguments so they survive recreation; onCreate reads
     * them back.
     */
    public static CurrencyFragment newInstance(String param1, String param2) {
        CurrencyFragment fragment = new CurrencyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_currency, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onAttach runs before onCreateView, so context is already set when the presenter is built
        // here. The list request starts right away, and its result arrives later through
        // onSuccessAddCurrencyList.
        currencyPresenter = new CurrencyPresenter(this, context);
        currencyPresenter.callCurrencyList();

        edittextSerchCurrency.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips filtering until a non-empty list has arrived. currencyAdapter is only
                // created together with a non-empty currencyArrayList, so this guard also keeps
                // filterData from using a null adapter.
                if (currencyArrayList == null || currencyArrayList.size() == 0)
                    return;
                else
                    filterData(edittextSerchCurrency.getText().toString().trim());
            }
        });

        return view;
    }

    /**
     * Matches case-insensitively on country, code, name or symbol. For example, typing "US"
     * becomes "us" and keeps any entry whose code "USD" contains it. An empty query copies the
     * whole source list back.
     */
    private void filterData(String text) {
        text = text.toLowerCase();
        // A new list each time; positions passed to showCurrencyDialog index this filtered list,
        // not currencyArrayList.
        tempCurrencyArrayList = new ArrayList<>();
        if (text.equals("")) {
            tempCurrencyArrayList.addAll(currencyArrayList);
        } else {
            for (CurrencyData currencyData : currencyArrayList) {
                if (currencyData.getCountry().toLowerCase().contains(text) || currencyData.getCode().toLowerCase().contains(text) ||
                        currencyData.getName().toLowerCase().contains(text) || currencyData.getSymbol().toLowerCase().contains(text)) {
                    tempCurrencyArrayList.add(currencyData);
                }
            }
        }

        // The adapter gets the new list and is then told to redraw.
        currencyAdapter.notifyAdapter(tempCurrencyArrayList);
        currencyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSuccessAddCurrencyList(CurrencyResponse response) {
        // Both lists are rebuilt as separate copies of the same data, so later filtering of the
        // working list never shrinks the source list. If the response has no data, both lists stay
        // empty and no adapter is created.
        tempCurrencyArrayList = new ArrayList<>();
        currencyArrayList = new ArrayList<>();
        if (response.getData() != null) {
            tempCurrencyArrayList.addAll(response.getData());
            currencyArrayList.addAll(tempCurrencyArrayList);
            setDataAdapter();
        }
    }

    @Override
    public void onSucessChangeCurrencyList(ChangeCurrencyResponse response) {
        ((HomeActivity)context).showToast(response.getMessage());
        User user = SharedPreference.getInstance(context).getUser();
        user.setCurrencyCode(Currency_code);
        user.setCurrencySymbol(currency_symbol);
        user.setDisplayCurrency(display_type);
        user.setCurrencyName(currency_name);
        SharedPreference.getInstance(context).putUser("User", user);
        ApplicationSingleton.getInstance().getCurrencyChangeCallback().onCurrencyChanged();
        getActivity().onBackPressed();
    }


    /**
     * A fresh adapter is created on each list load and bound to the working list.
     */
    private void setDataAdapter() {
        currencyAdapter = new CurrencyAdapter(context, tempCurrencyArrayList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // recycleView is null once the bindings have been cleared in onDestroy, so a response that
        // arrives late does not touch a destroyed view.
        if (recycleView != null) {
            recycleView.setAdapter(currencyAdapter);
            recycleView.setLayoutManager(mLayoutManager);
        }
    }

    @Override
    public void onTokenChangeError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String error_msg) {
        Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loader calls are passed to the host activity, which must be a HomeActivity.
     */
    @Override
    public void onShowLoader() {
        ((HomeActivity) context).showLoader();
    }

    @Override
    public void onHideLoader() {
        ((HomeActivity) context).hideLoader();
    }

    @Override
    public void onCurrencyClick(int position) {
        showCurrencyDialog(position);
    }

    /**
     * Builds a modal, untitled dialog with a transparent background for the tapped row. Touching
     * outside does not close it.
     */
    private void  showCurrencyDialog(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.layout_dilog_currencydata);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window exists only after show(), so the soft-input mode is set after that call.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView textViewCurrencyCode = dialog.findViewById(R.id.textViewCurrencyCodedilog);
        TextView textViewCurrencyName = dialog.findViewById(R.id.textViewCurrencyNamedilog);
        TextView textViewCurrencySymbol = dialog.findViewById(R.id.textViewCurrencySymboldilog);
        RadioButton radioButtonCode = dialog.findViewById(R.id.radioButtonCode);
        RadioButton radioButtonSymbol = dialog.findViewById(R.id.radioButtonSymbol);
        Button ButtonSave = dialog.findViewById(R.id.buttonSavedilog);
        ImageView ButtonCancel = dialog.findViewById(R.id.buttonCanceldilog);

        // These fields are overwritten as soon as the dialog opens, even if the user then cancels.
        // They are only read after a successful save response.
        currency_name = tempCurrencyArrayList.get(position).getName();
        Currency_code = tempCurrencyArrayList.get(position).getCode();
        currency_symbol = tempCurrencyArrayList.get(position).getSymbol();

        textViewCurrencyCode.setText(tempCurrencyArrayList.get(position).getCode());
        textViewCurrencyName.setText(tempCurrencyArrayList.get(position).getName());
        textViewCurrencySymbol.setText(tempCurrencyArrayList.get(position).getSymbol());

        // The radio choice starts from the stored preference: only an exact match with
        // Constant.symbol selects symbol, and any other value selects code.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            radioButtonSymbol.setChecked(true);
            radioButtonCode.setChecked(false);
        } else {
            radioButtonCode.setChecked(true);
            radioButtonSymbol.setChecked(false);
        }

        ButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeCurrencyParameter changeCurrencyParameter = new ChangeCurrencyParameter();
                // The request is filled from the dialog's TextViews, which hold the tapped row's
                // code, name and symbol.
                changeCurrencyParameter.setCurrencyCode(textViewCurrencyCode.getText().toString());
                changeCurrencyParameter.setCurrencyName(textViewCurrencyName.getText().toString());
                changeCurrencyParameter.setCurrencySymbol(textViewCurrencySymbol.getText().toString());
                if (radioButtonCode.isChecked()){
                    // display_type is recorded here so the success callback can store the same
                    // choice the server received.
                    display_type = Constant.code;
                    changeCurrencyParameter.setDisplayCurrency(Constant.code);
                }
                else{
                    display_type =Constant.symbol;
                    changeCurrencyParameter.setDisplayCurrency(Constant.symbol);
                }


                currencyPresenter.callChangeCurrency(changeCurrencyParameter, SharedPreference.getInstance(context).getUser().getAccessToken(),context);
                // The dialog closes right away; the outcome is reported later through the
                // presenter callbacks.
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views. A second unbind would throw, because the binding refuses to
        // clear twice.
        unbinder.unbind();
    }

    @OnClick(R.id.imageBackButton)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
