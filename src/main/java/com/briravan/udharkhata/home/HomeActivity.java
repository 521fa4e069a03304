/*
 * Runs the home screen: a side drawer, a searchable and sortable list of customers with their
 * balances, and a container into which customer, history, notification and settings fragments are
 * added or replaced. The customer list is cached in SharedPreference, so onCreate shows the cached
 * copy at once and asks CustomerPresenter for a fresh one. That result comes back through the
 * CustomerView callbacks and is stored again before initializeData redraws the list. Two lists are
 * kept: viewModelArrayList holds every loaded customer and getAddCustomerModelArrayList holds what
 * the adapter shows, so search and sort rebuild or reorder the shown list from the full one. At
 * start the activity registers itself with ApplicationSingleton for currency, profile and
 * notification-count updates. It also compares its installed version name with one read from the
 * app's store page and offers an update dialog when they differ.
 */
package com.briravan.udharkhata.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.LoginSignUpPresenter;
import com.briravan.udharkhata.account.AccountCallbackListener;
import com.briravan.udharkhata.account.AccountFragment;
import com.briravan.udharkhata.account.AccountPresenter;
import com.briravan.udharkhata.account.ProfileUpdateCallback;
import com.briravan.udharkhata.account.model.GetCountryResponse;
import com.briravan.udharkhata.account.model.TimezoneResponse;
import com.briravan.udharkhata.account.model.UpdateAccountImageResponse;
import com.briravan.udharkhata.account.model.UpdateAccountParameter;
import com.briravan.udharkhata.account.model.UpdateAccountResponse;
import com.briravan.udharkhata.base.BaseActivity;
import com.briravan.udharkhata.comman_webview.WebViewActivity;
import com.briravan.udharkhata.contact_list.ContactListFragment;
import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.currency.CurrencyChangeCallback;
import com.briravan.udharkhata.currency.user_currency.UserCurrencyDetailFragment;
import com.briravan.udharkhata.database.DBHelperSingleton;
import com.briravan.udharkhata.helpsupport.HelpsupportFrtragment;
import com.briravan.udharkhata.history.HistoryFragment;
import com.briravan.udharkhata.home.Customer.CustomerPresenter;
import com.briravan.udharkhata.home.Customer.CustomerView;
import com.briravan.udharkhata.home.Customer.adapter.AddAdapter;
import com.briravan.udharkhata.home.Customer.customer_profile.CustomerProfileFragment;
import com.briravan.udharkhata.home.Customer.customer_profile.model.CustomerList;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;
import com.briravan.udharkhata.home.transaction.TransactionFragment;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.notification.NotificationCountUpdateCallback;
import com.briravan.udharkhata.notification.NotificationFragment;
import com.briravan.udharkhata.profile.BusinessProfileActivity;
import com.briravan.udharkhata.sidemenu.MoreAppsFragment;
import com.briravan.udharkhata.sidemenu.security.SecurityFragment;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.ApplicationSingleton;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The interfaces feed this activity from several sides: AddAdapter.onClick reports row and avatar
 * taps, CustomerView and AccountView receive presenter results, PopupMenu's listener handles the
 * sort menu, and the three update callbacks are registered with ApplicationSingleton in onCreate.
 */
public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, AddAdapter.onClick, CustomerView, PopupMenu.OnMenuItemClickListener, CurrencyChangeCallback, ProfileUpdateCallback, NotificationCountUpdateCallback, AccountCallbackListener.AccountView {

    @BindView(R.id.imageViewMenu)
    ImageView imageViewMenu;
    @BindView(R.id.imageViewaddUser)
    ImageView imageViewaddUser;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.addUserButton)
    LinearLayout addUser;
    @BindView(R.id.addFirstUserButton)
    LinearLayout addFirstUserButton;
    @BindView(R.id.recycleViewAdd_Coustomer)
    RecyclerView recycleViewAddCoustomer;

    @BindView(R.id.ProfileButton)
    LinearLayout ProfileButton;
    @BindView(R.id.CurrencyButton)
    LinearLayout CurrencyButton;
    @BindView(R.id.LanguageButton)
    LinearLayout LanguageButton;
    @BindView(R.id.ReminderButton)
    LinearLayout ReminderButton;
    @BindView(R.id.ExpenseMangerButton)
    LinearLayout ExpenseMangerButton;
    @BindView(R.id.AccStatementButton)
    LinearLayout AccStatementButton;
    @BindView(R.id.howToUseButton)
    LinearLayout howToUseButton;
    @BindView(R.id.ShareButton)
    LinearLayout ShareButton;
    @BindView(R.id.HelpButton)
    LinearLayout HelpButton;
    @BindView(R.id.PrivacyButton)
    LinearLayout PrivacyButton;
    @BindView(R.id.AboutUsButton)
    LinearLayout AboutUsButton;
    @BindView(R.id.LogoutButton)
    LinearLayout LogoutButton;
    @BindView(R.id.SecurityButton)
    LinearLayout SecurityButton;
    @BindView(R.id.listLayout)
    RelativeLayout listLayout;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.edittextSerchCustomer)
    EditText edittextSerchCustomer;
    @BindView(R.id.imageViewFilter)
    ImageView imageViewFilter;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.imageViewUser)
    CircleImageView imageViewUser;
    @BindView(R.id.linearLayoutProfile)
    LinearLayout linearLayoutProfile;
    @BindView(R.id.imageViewHistory)
    ImageView imageViewHistory;
    @BindView(R.id.textViewNotificationCount)
    TextView textViewNotificationCount;
    @BindView(R.id.relativeLayoutNotification)
    RelativeLayout relativeLayoutNotification;
    @BindView(R.id.relativeLayoutFragmentMainContainer)
    RelativeLayout relativeLayoutFragmentMainContainer;
    /**
     * Refers to this same activity. It is handed to presenters, dialogs and SharedPreference
     * wherever a Context is needed, and logout casts it back to Activity.
     */
    public Context context = this;
    private ActionBarDrawerToggle toggle;
    /**
     * Created once in setAdapter. Every later change of rows or currency reaches it through
     * notifyAdapter or notifyDataSetChanged.
     */
    private AddAdapter transcationAdapter;
    /**
     * Holds the rows the adapter shows right now, after any search or sort. Positions passed to
     * onUserClick and onProfileClick index this list, so it must change together with what the
     * adapter draws. It is replaced by a new list on search, reset and most sorts, and reordered
     * in place by the name and given sorts.
     */
    private ArrayList<CustomerList> getAddCustomerModelArrayList;
    /**
     * Holds every customer from the last load, in loaded order. Only initializeData refills it,
     * and search, the latest option and sortArrayListByReceived all read from it. It stays null
     * until the first load, which is why the menu and search handlers check it before use.
     */
    private ArrayList<CustomerList> viewModelArrayList;
    private DrawerLayout drawer;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Holds the currency text given to the adapter: the symbol or the code, depending on the
     * stored user's display setting. It stays empty until a stored user is read.
     */
    private String currency = "";
    private CustomerPresenter customerPresenter;
    private LoginSignUpPresenter loginSignUpPresenter;
    Unbinder unbinder;
    /**
     * currentVersion comes from the installed package's versionName. latestVersion is written by
     * GetLatestVersion and stays null when the page fetch or the lookup fails.
     */
    String currentVersion, latestVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to happen before any @BindView field is touched below. The returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle is given no toolbar, so it only listens to the drawer. Opening the drawer is
        // done by openSideMenuDrawer from the menu icon.
        toggle = new ActionBarDrawerToggle(this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Starts the background version check right away. Its result arrives later on the main
        // thread in GetLatestVersion.onPostExecute.
        getCurrentVersion();
        customerPresenter = new CustomerPresenter(context, this);
        // ApplicationSingleton keeps these three references to this activity.
        // onSuccessUpdateAccount uses the profile one to reach onProfileUpdate.
        ApplicationSingleton.getInstance().setCurrencyChangeCallback(this);
        ApplicationSingleton.getInstance().setProfileUpdateCallback(this);
        ApplicationSingleton.getInstance().setNotificationCountUpdateCallback(this);
        if (SharedPreference.getInstance(context).getUser() != null) {
            textViewName.setText(SharedPreference.getInstance(context).getUser().getFullname());
            textViewPhone.setText(SharedPreference.getInstance(context).getUser().getUsername());
            Glide.with(this).load(SharedPreference.getInstance(context).getUser().getAvatar()).into(imageViewUser);
            // When the user's display setting equals Constant.symbol the symbol is shown; any
            // other value falls back to the currency code.
            if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
                currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
            } else {
                currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
            }
        }
        // A stored user whose full name is null or empty gets the name dialog, which cannot be
        // dismissed until a name is saved.
        if (SharedPreference.getInstance(context).getUser() != null) {
            if (SharedPreference.getInstance(context).getUser().getFullname() == null || SharedPreference.getInstance(context).getUser().getFullname().equals(""))
                dilogfullName();
        }

        // The list has to exist before setAdapter, which hands it to the new AddAdapter.
        getAddCustomerModelArrayList = new ArrayList<>();
        setAdapter();
        // With a non-empty cached list, the rows are drawn from cache first and then refreshed
        // from the server with false. With no cache or an empty one, the presenter is called with
        // true and the screen waits for onSuccessGetCustomerList or onError.
        if (SharedPreference.getInstance(context).getCustomerListData() != null && SharedPreference.getInstance(context).getCustomerListData().getData() != null && SharedPreference.getInstance(context).getCustomerListData().getData().size() != 0) {
            initializeData();
            customerPresenter.callGetCustomerList(false);
        } else {
            customerPresenter.callGetCustomerList(true);
        }


        edittextSerchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Nothing happens until at least one customer has been loaded, so typing before
                // the first load leaves the list untouched.
                if (viewModelArrayList != null && viewModelArrayList.size() != 0) {
                    // The query is trimmed first, so text made only of spaces counts as empty and
                    // restores the full list.
                    if (charSequence.toString().trim().length() > 0) {
                        filterData(charSequence.toString().trim());
                    } else {
                        // An empty query resets the shown list to a fresh copy of every loaded
                        // customer in loaded order, which also drops any sort chosen from the
                        // menu.
                        getAddCustomerModelArrayList.clear();
                        getAddCustomerModelArrayList = new ArrayList<>();
                        getAddCustomerModelArrayList.addAll(viewModelArrayList);
                        transcationAdapter.notifyAdapter(getAddCustomerModelArrayList, currency);
                        transcationAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Subscribes this install to the Firebase Cloud Messaging topic "updates". The completion
        // listener reads the task's success flag but does nothing with it.
        FirebaseMessaging.getInstance().subscribeToTopic("updates").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                task.isSuccessful();
            }
        });
        try {
            // A launch carrying a redirection URL extra opens that URL with ACTION_VIEW. A null or
            // empty value is ignored. Any exception, such as no app handling the URL, is logged
            // and the home screen still opens.
            if (getIntent() != null && getIntent().hasExtra(Constant.NOTIFY_REDIRECTION_URL)) {
                String url = getIntent().getStringExtra(Constant.NOTIFY_REDIRECTION_URL);
                if (url != null && !url.equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Asks for the user's full name in a dialog and sends it to the account API. The outcome
     * returns through onSuccessUpdateAccount, onError or onTokenChangeError.
     */
    private void dilogfullName() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.layout_dialog_name);
        dialog.show();
        // The dialog can be closed neither by back nor by an outside touch. With the cancel icon
        // hidden below, Save with a non-blank name is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard together with the dialog. Both the Save and cancel paths
        // hide it again before dismissing.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        final EditText editTextFullName = dialog.findViewById(R.id.editTextName);
        Button buttonAdd = dialog.findViewById(R.id.buttonSave);
        ImageView buttonCancel = dialog.findViewById(R.id.buttonCancel);
        buttonCancel.setVisibility(View.GONE);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(editTextFullName.getWindowToken(), 0);
                dialog.dismiss();
            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before both the check and the API call, so "  Asha " is sent
                // as "Asha" and a name made only of spaces shows a toast and keeps the dialog
                // open.
                if (editTextFullName.getText().toString().trim().length() != 0) {
                    callUpdateAccountApi(editTextFullName.getText().toString().trim());
                    inputMethodManager.hideSoftInputFromWindow(editTextFullName.getWindowToken(), 0);
                    dialog.dismiss();
                } else {
                    showToast("Enter name first");
                }
            }
        });
    }

    /**
     * Only the full name is set on the parameter object. The presenter is created per call with
     * this activity as both context and AccountView.
     */
    private void callUpdateAccountApi(String name) {
        UpdateAccountParameter updateAccountParameter = new UpdateAccountParameter();
        updateAccountParameter.setFullname(name);
        AccountPresenter accountPresenter = new AccountPresenter(this, this);
        accountPresenter.callUpdateAccountApi(updateAccountParameter);
    }

    /**
     * Replaces whatever fragments are in the main container. The tag serves as both the fragment
     * tag and the back stack entry name when isAddBackStack is true.
     */
    public void replaceFragmentFragment(Fragment fragment, String tag, boolean isAddBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.relativeLayoutFragmentMainContainer, fragment, tag);
        if (isAddBackStack) transaction.addToBackStack(tag);
        transaction.commit();
    }


    /**
     * Adds the fragment on top of what is already in the container, so the fragments beneath stay
     * attached. With isAddBackStack, back removes it again.
     */
    public void addFragmentFragment(Fragment fragment, String tag, boolean isAddBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.relativeLayoutFragmentMainContainer, fragment, tag);
        if (isAddBackStack) transaction.addToBackStack(tag);
        transaction.commit();
    }

    private void setAdapter() {
        transcationAdapter = new AddAdapter(context, getAddCustomerModelArrayList, currency, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recycleViewAddCoustomer.setAdapter(transcationAdapter);
        recycleViewAddCoustomer.setLayoutManager(layoutManager);
        // Hides the floating add-customer button while the list scrolls down (dy > 0) and shows it
        // again on any upward scroll or a call with dy equal to 0.
        recycleViewAddCoustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    addUser.setVisibility(View.GONE);
                } else {
                    addUser.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Keeps customers whose name contains the query, ignoring case; for example "ra" keeps both
     * "Ravi" and "Kiran". Each call starts from the full viewModelArrayList, not from the previous
     * result, so deleting a character widens the match. A new list is built, so any earlier sort
     * is lost.
     */
    private void filterData(String text) {
        text = text.toLowerCase();

        getAddCustomerModelArrayList = new ArrayList<>();
        for (CustomerList customerLists : viewModelArrayList) {
            if (customerLists.getCustomerName().toLowerCase().contains(text)) {
                getAddCustomerModelArrayList.add(customerLists);
            }
        }
        transcationAdapter.notifyAdapter(getAddCustomerModelArrayList, currency);
        transcationAdapter.notifyDataSetChanged();
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer item only closes the drawer. Returning true makes NavigationView mark the
        // item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first. Only a closed drawer lets back pop fragments
        // or leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.imageViewMenu,
            R.id.imageViewFilter,
            R.id.relativeLayoutNotification,
            R.id.imageViewHistory,
            R.id.addUserButton,
            R.id.addFirstUserButton
    })
    public void onViewClickedHomePage(View view) {
        // History and the customer picker are added over the list, while notifications replace the
        // container's contents. In every case back returns to the previous view.
        switch (view.getId()) {
            case R.id.imageViewMenu:
                openSideMenuDrawer();
                break;
            case R.id.imageViewHistory:
                addFragmentFragment(new HistoryFragment(), HistoryFragment.TAG, true);
                break;
            case R.id.addUserButton:
            case R.id.addFirstUserButton:
                addFragmentFragment(new ContactListFragment(), ContactListFragment.TAG, true);
                break;
            case R.id.imageViewFilter:
                // The popup's items are handled in onMenuItemClick, which this activity receives
                // as the listener.
                PopupMenu popupMenu = new PopupMenu(this, view);
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.inflate(R.menu.menu);
                popupMenu.show();
                break;
            case R.id.relativeLayoutNotification:
                replaceFragmentFragment(new NotificationFragment(), NotificationFragment.TAG, true);
                break;
        }

    }


    public void openSideMenuDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onProfileClick(int position) {
        profileDialog(position);
    }

    @Override
    public void onUserClick(int position) {
        try {

            // The position indexes the currently shown, possibly filtered or sorted, list. Any
            // exception from the lookup or the transaction is logged and the tap is ignored.
            addFragmentFragment(TransactionFragment.newInstance(getAddCustomerModelArrayList.get(position)), TransactionFragment.TAG, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one customer's balance and last transaction with call, SMS, transaction and profile
     * shortcuts. Every action cancels the dialog first and then acts on the row at position in the
     * shown list.
     */
    private void profileDialog(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_profile);
        dialog.show();

        ImageView imageViewCall = dialog.findViewById(R.id.imageViewCallButton);
        ImageView imageViewSms = dialog.findViewById(R.id.imageViewMessageButton);
        ImageView imageViewTransaction = dialog.findViewById(R.id.imageViewTransactionButton);
        ImageView imageViewUserInfo = dialog.findViewById(R.id.imageViewUserInfoButton);
        ImageView imageView = dialog.findViewById(R.id.imageViewUserProfile);
        TextView textViewTotalBalance = dialog.findViewById(R.id.textViewTotalBalance);
        TextView textViewTransactionDate = dialog.findViewById(R.id.textViewTransactionDate);
        TextView textViewLastTransaction = dialog.findViewById(R.id.textViewLastTransaction);
        TextView textViewTransactionType = dialog.findViewById(R.id.textViewTransactionType);
        TextView textViewName = dialog.findViewById(R.id.textViewCustomerName);
        textViewName.setText(getAddCustomerModelArrayList.get(position).getCustomerName());

        // A null or empty photo leaves the layout's default image in place.
        if (getAddCustomerModelArrayList.get(position).getCustomerPhoto() != null && !getAddCustomerModelArrayList.get(position).getCustomerPhoto().equals(""))
            Glide.with(this).load(getAddCustomerModelArrayList.get(position).getCustomerPhoto()).into(imageView);

        if (getAddCustomerModelArrayList.get(position).getTotalAmount() != null) {

            textViewTotalBalance.setText(getAddCustomerModelArrayList.get(position).getTotalAmount());
            // A total of type "credit", in any case, is drawn green; every other type is drawn
            // red. A null total leaves both text and colour as the layout sets them.
            if (getAddCustomerModelArrayList.get(position).getTotalAmountType().equalsIgnoreCase("credit")) {
                textViewTotalBalance.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                textViewTotalBalance.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
        if (getAddCustomerModelArrayList.get(position).getLastTxnAmount() != null) {
            textViewLastTransaction.setText(getAddCustomerModelArrayList.get(position).getLastTxnAmount());
        }
        if (getAddCustomerModelArrayList.get(position).getLastTxnDate() != null) {
            textViewTransactionDate.setText(getAddCustomerModelArrayList.get(position).getLastTxnDate());
        }
        if (getAddCustomerModelArrayList.get(position).getLastTxnType() != null) {
            textViewTransactionType.setText(getAddCustomerModelArrayList.get(position).getLastTxnType());
            // The last transaction's amount and type share one colour: green for "credit" in any
            // case, red for anything else.
            if (getAddCustomerModelArrayList.get(position).getLastTxnType().equalsIgnoreCase("credit")) {
                textViewLastTransaction.setTextColor(context.getResources().getColor(R.color.green));
                textViewTransactionType.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                textViewLastTransaction.setTextColor(context.getResources().getColor(R.color.red));
                textViewTransactionType.setTextColor(context.getResources().getColor(R.color.red));
            }
        }

        imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Goes through makeCall, which places the call only if the CALL_PHONE permission
                // is already granted.
                makeCall(getAddCustomerModelArrayList.get(position).getCustomerPhone());
            }
        });
        imageViewSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                String number = getAddCustomerModelArrayList.get(position).getCustomerPhone();

                // Builds an sms: URI with the customer's number so a messaging app opens addressed
                // to that number.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms",
                        number, null)));
            }
        });
        imageViewTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                addFragmentFragment(TransactionFragment.newInstance(getAddCustomerModelArrayList.get(position)), TransactionFragment.TAG, true);
            }
        });
        imageViewUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                addFragmentFragment(CustomerProfileFragment.newInstance(getAddCustomerModelArrayList.get(position)), CustomerProfileFragment.TAG, true);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                addFragmentFragment(CustomerProfileFragment.newInstance(getAddCustomerModelArrayList.get(position)), CustomerProfileFragment.TAG, true);
            }
        });
    }

    /**
     * Dials directly with ACTION_CALL when CALL_PHONE is granted. Otherwise it only asks for the
     * permission, and this call is not placed.
     */
    private void makeCall(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        if (checkCallPermission())
            startActivity(intent);
        else
            requestCallPermission();
    }

    private boolean checkCallPermission() {
        // ContextCompat checks the runtime grant; on platforms without runtime permissions it
        // reflects the install-time grant.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestCallPermission() {
        // The outcome of this request arrives in onRequestPermissionsResult under the same request
        // code.
        this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1337);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            int callPermission = grantResults[0];

        }

    }


    @OnClick({R.id.CurrencyButton, R.id.LanguageButton, R.id.ReminderButton, R.id.ExpenseMangerButton, R.id.AccStatementButton, R.id.ShareButton, R.id.HelpButton, R.id.PrivacyButton, R.id.AboutUsButton, R.id.LogoutButton, R.id.ProfileButton, R.id.SecurityButton, R.id.moreAppButton, R.id.imageViewUser,
            R.id.howToUseButton, R.id.linearLayoutProfile
    })
    public void onViewClicked(View view) {
        // Every bound drawer button closes the drawer before its action runs, including buttons
        // with no case in the switch.
        drawer.closeDrawers();

        switch (view.getId()) {
            case R.id.CurrencyButton:
                replaceFragmentFragment(new UserCurrencyDetailFragment(), UserCurrencyDetailFragment.TAG, true);
                break;
            case R.id.howToUseButton:
                Intent howToUseIntent = new Intent(this, WebViewActivity.class);
                // WebViewActivity receives the page address and its title as the "url" and "title"
                // extras.
                howToUseIntent.putExtra("url", "https://ledger-app.example/api/mainapp/v2/index.php/HowToUse");
                howToUseIntent.putExtra("title", "HOW TO USE");
                startActivity(howToUseIntent);
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.HelpButton:
                replaceFragmentFragment(new HelpsupportFrtragment(), HelpsupportFrtragment.TAG, true);
                break;
            case R.id.ShareButton:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chooser's target open as its own task. The
                // shared text is the store link built from this package's name.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Leakha Jokha");
                String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
                break;
            case R.id.PrivacyButton:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("url", "https://ledger-app.example/api/mainapp/v2/index.php/PrivacyPolicy");
                privacyIntent.putExtra("title", "Privacy Policy");
                startActivity(privacyIntent);
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.AboutUsButton:
                // Opens this app's store page. If nothing can handle the link, a toast is shown
                // instead of crashing.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());

                Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(storeIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.LogoutButton:
                logout();
                break;
            case R.id.ProfileButton:
                // Business profile is a separate activity rather than a fragment in the container.
                Intent profileIntent = new Intent(this, BusinessProfileActivity.class);
                AppUtils.startFromRightToLeft(this);
                startActivity(profileIntent);
                break;
            case R.id.moreAppButton:
                replaceFragmentFragment(new MoreAppsFragment(), MoreAppsFragment.TAG, true);
                break;

            case R.id.SecurityButton:
                replaceFragmentFragment(new SecurityFragment(), SecurityFragment.TAG, true);
                break;
            case R.id.imageViewUser:
            case R.id.linearLayoutProfile:
                // The avatar and the profile row in the drawer both open the account screen.
                replaceFragmentFragment(new AccountFragment(), AccountFragment.TAG, true);
                break;

        }
    }


    /**
     * Asks for confirmation and, on Yes, clears the login flag and starts the login screen. No is
     * the only other way to close the dialog, since it is not cancelable.
     */
    private void logout() {
        alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setIcon(R.drawable.launcher_logo_briravan);
        alertDialogBuilder.setMessage(getResources().getString(R.string.AreYouSureYouWantToLogOut)).setCancelable(false).setPositiveButton(getResources().getString(R.string.Yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                SharedPreference.getInstance(context).setBoolean("isUserLogin", false);
                Intent intent = new Intent(context, LoginThroughActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this activity and its task, so back
                // from the login screen cannot return to home.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                AppUtils.startFromRightToLeft((Activity) (context));

            }
        }).setNegativeButton(getResources().getString(R.string.No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    @Override
    public void onSuccessGetCustomerList(GetCustomerListResponse response) {
        // The response is saved under "customerList" first, because initializeData reads the list
        // back from SharedPreference rather than from this response.
        SharedPreference.getInstance(context).putObject("customerList", response);
        initializeData();
    }

    @Override
    public void onSuccessAddCustomer(GetCustomerAddedResponse response) {

    }

    @Override
    public void onSuccessDeleteCustomer(DeleteCustomerResponse response) {

    }

    @Override
    public void onSuccessCustomerUpdate(GetCustomerProfileUpdateResponse response) {

    }

    @Override
    public void onSuccessCustomerProfileUpdate(UpdateCustomerProfileResponse response) {

    }

    @Override
    public void onSuccessUpdateImage(UpdateAccountImageResponse response) {

    }

    @Override
    public void onSuccessAddCountryList(GetCountryResponse response) {

    }

    @Override
    public void onSuccessAddTimeZoneList(TimezoneResponse response) {

    }

    /**
     * Rebuilds both lists from the stored customer list and toggles between the list and the empty
     * view. This resets any search result or sort, though the search box keeps its text.
     */
    private void initializeData() {
        // A null listLayout means the views were unbound in onDestroy, so a late presenter or
        // currency callback changes nothing.
        if (listLayout != null && SharedPreference.getInstance(context).getCustomerListData() != null) {
            getAddCustomerModelArrayList = SharedPreference.getInstance(context).getCustomerListData().getData();
            viewModelArrayList = new ArrayList<>();
            // viewModelArrayList gets its own copy, so later in-place sorts of the shown list do
            // not reorder the full one.
            if (getAddCustomerModelArrayList != null && getAddCustomerModelArrayList.size() > 0) {
                viewModelArrayList.addAll(getAddCustomerModelArrayList);
                emptyLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            }
            // The current currency is passed along with the rows, which is how onCurrencyChanged
            // gets the new currency into the list.
            transcationAdapter.notifyAdapter(getAddCustomerModelArrayList, currency);
            transcationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessUpdateAccount(UpdateAccountResponse response) {
        // The updated user is stored before the profile callback fires, because onProfileUpdate
        // reads the user back from SharedPreference.
        SharedPreference.getInstance(this).putUser("User", response.getData());
        ApplicationSingleton.getInstance().getProfileUpdateCallback().onProfileUpdate();
    }

    @Override
    public void onTokenChangeError(String msg) {
        // A token error logs the user out the same way as the logout dialog's Yes, but without
        // asking.
        SharedPreference.getInstance(context).setBoolean("isUserLogin", false);
        Intent intent = new Intent(context, LoginThroughActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AppUtils.startFromRightToLeft(this);
    }

    @Override
    public void onError(String msg) {
        // The server's "Record Not Found" message means no customers, so the cached list is
        // cleared and the empty view is shown. Every other message is shown as a toast.
        if (msg.equalsIgnoreCase("Record Not Found")) {
            SharedPreference.getInstance(context).putObject("customerList", null);
            // The views are null once onDestroy has unbound them.
            if (listLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShowLoader() {
        showLoader();
    }

    @Override
    public void onHideLoader() {
        hideLoader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the @BindView fields are null, which the null checks in onError,
        // initializeData and updateNotificationCount rely on.
        unbinder.unbind();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Restores the loaded order of every customer, which also drops any active search
            // filter.
            case R.id.menuLatest:
                if (viewModelArrayList != null && viewModelArrayList.size() != 0) {
                    getAddCustomerModelArrayList = new ArrayList<>();
                    getAddCustomerModelArrayList.addAll(viewModelArrayList);
                    transcationAdapter.notifyAdapter(getAddCustomerModelArrayList, currency);
                    transcationAdapter.notifyDataSetChanged();
                }
                return true;
            case R.id.menuName:
                if (viewModelArrayList != null && viewModelArrayList.size() != 0) {
                    // Sorts the shown list in place by name, ignoring case, so an active filter is
                    // kept. Only notifyDataSetChanged is called here, without notifyAdapter.
                    Collections.sort(getAddCustomerModelArrayList, new SortByName());
                    transcationAdapter.notifyDataSetChanged();
                }
                return true;
            case R.id.menuHavetogive:
                if (viewModelArrayList != null && viewModelArrayList.size() != 0) {
                    // See sortArrayListByGiven: it orders the shown list in place by last
                    // transaction type.
                    sortArrayListByGiven();
                }
                return true;
            case R.id.menuHavetotake:
                if (viewModelArrayList != null && viewModelArrayList.size() != 0) {
                    // Rebuilds the shown list from the full one, grouped debit, then credit, then
                    // the rest.
                    sortArrayListByReceived();
                }
                return true;
        }
        return false;
    }

    /**
     * Reads the installed version name, then starts the background lookup that fills
     * latestVersion.
     */
    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        currentVersion = pInfo.versionName;

        // This AsyncTask instance runs once per call; onCreate makes that call once for each time
        // the activity is created.
        new GetLatestVersion().execute();
    }


    /**
     * Fetches the store page off the main thread and leaves the result in latestVersion. The
     * dialog decision is made in onPostExecute on the main thread.
     */
    private class GetLatestVersion extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                //It retrieves the latest version by scraping the content of current version from play store at runtime
                Document doc = Jsoup.connect("http://play.google.com/store/apps/details?id=" + getPackageName()).get();
                // Takes the text of the seventh element carrying that CSS class. A missing element
                // throws, which the catch logs, leaving latestVersion null.
                latestVersion = doc.getElementsByClass("htlgb").get(6).text();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The returned JSONObject is always empty; only latestVersion matters to
            // onPostExecute.
            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            if (latestVersion != null) {
                // Any difference between the strings, ignoring case, shows the dialog, whether the
                // store's version is newer or not. For example "1.2" against "1.3" shows it and
                // "1.3" against "1.3" does not.
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                    if (!isFinishing() && !isDestroyed()){ // no dialog once the activity is finishing or destroyed
                        showUpdateDialog();
                    }
                }
            } else {
                super.onPostExecute(jsonObject);
            }
        }
    }

    /**
     * Offers to update with a dialog that neither back nor an outside touch can close. Cancel and
     * Skip close it, while Update opens the store and leaves the dialog open.
     */
    private void showUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_update_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        ImageView imageViewCancelButton = dialog.findViewById(R.id.imageViewCancelButton);
        Button ButtonSkip = dialog.findViewById(R.id.ButtonSkip);
        Button ButtonUpdate = dialog.findViewById(R.id.ButtonUpdate);

        imageViewCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ButtonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ButtonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFunction();
            }
        });
    }

    private void updateFunction() {
        // Tries the store app's market: link first and falls back to the web page when no app
        // handles that scheme.
        final String url = "market://details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NO_HISTORY keeps the store screen out of the back history. MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onCurrencyChanged() {
        // Recomputes the currency text with the same symbol-or-code rule used in onCreate.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        } else {
            currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }

        // A null list view means this activity's views were unbound in onDestroy, so the reload is
        // skipped. Otherwise initializeData rebuilds the rows with the new currency, resetting any
        // filter or sort.
        if (recycleViewAddCoustomer != null) {
            initializeData();
        }
    }

    /**
     * Orders customers by name, ignoring case.
     */
    class SortByName implements Comparator<CustomerList> {
        public int compare(CustomerList a, CustomerList b) {
            return a.getCustomerName().compareToIgnoreCase(b.getCustomerName());
        }
    }

    private void sortArrayListByGiven() {
        // Orders by last transaction type alphabetically, ignoring case, so "credit" rows come
        // before "debit"; a customer with no transaction (no type) comes first. Collections.sort
        // is stable, so rows of the same type keep their current order. This sorts the shown list
        // in place, which keeps an active filter.
        Collections.sort(getAddCustomerModelArrayList, new Comparator<CustomerList>() {
            public int compare(CustomerList a, CustomerList b) {
                // Objects.toString turns a null type into "", which sorts before any non-empty
                // type.
                return Objects.toString(a.getLastTxnType(), "").compareToIgnoreCase(Objects.toString(b.getLastTxnType(), ""));
            }
        });
        transcationAdapter.notifyDataSetChanged();
    }

    /**
     * Works on the full list, so any search filter is dropped. The result is grouped as debit
     * first, then credit, then every other type or none, each group keeping its loaded order. For
     * example, types [credit, other, debit, credit] become [debit, credit, credit, other].
     */
    private void sortArrayListByReceived() {
        ArrayList<CustomerList> debitList = new ArrayList<>();
        ArrayList<CustomerList> creditList = new ArrayList<>();
        ArrayList<CustomerList> otherList = new ArrayList<>();
        for (int i = 0; i < viewModelArrayList.size(); i++) {
            if ("debit".equalsIgnoreCase(viewModelArrayList.get(i).getLastTxnType())) {
                debitList.add(viewModelArrayList.get(i));
            } else if ("credit".equalsIgnoreCase(viewModelArrayList.get(i).getLastTxnType())) {
                creditList.add(viewModelArrayList.get(i));
            } else {
                otherList.add(viewModelArrayList.get(i));
            }
        }
        // A new list object is handed to the adapter through notifyAdapter, unlike the in-place
        // sorts.
        getAddCustomerModelArrayList = new ArrayList<>();
        getAddCustomerModelArrayList.addAll(debitList);
        getAddCustomerModelArrayList.addAll(creditList);
        getAddCustomerModelArrayList.addAll(otherList);
        transcationAdapter.notifyAdapter(getAddCustomerModelArrayList, currency);
        transcationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProfileUpdate() {
        // Only the drawer header and the currency field are refreshed here. The list rows pick up
        // the new currency the next time notifyAdapter runs.
        if (SharedPreference.getInstance(context).getUser() != null) {
            textViewName.setText(SharedPreference.getInstance(context).getUser().getFullname());
            textViewPhone.setText(SharedPreference.getInstance(context).getUser().getUsername());
            Glide.with(this).load(SharedPreference.getInstance(context).getUser().getAvatar()).into(imageViewUser);
            if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
                currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
            } else {
                currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
            }
        }
    }

    @Override
    public void onNotificationCountUpdate() {
        updateNotificationCount();
    }

    @Override
    protected void onResume() {
        // The badge is refreshed on every return to this screen, so counts changed elsewhere show
        // up.
        updateNotificationCount();
        super.onResume();
    }

    private void updateNotificationCount() {
        NotificationManager notificationMgr = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // Clears every notification this app has posted in the status bar whenever the badge is
        // refreshed.
        notificationMgr.cancelAll();
        if (textViewNotificationCount != null) {
            // getInstance runs first so that the static mDBDbHelper field is read only after it.
            DBHelperSingleton.getInstance();
            int unreadCount = DBHelperSingleton.mDBDbHelper.getUnreadNotificationCount();
            if (unreadCount != 0) {
                textViewNotificationCount.setVisibility(View.VISIBLE);
                // Counts above 99 show as "99+"; for example 150 shows "99+", 7 shows "7", and 0
                // hides the badge.
                if(unreadCount > 99) textViewNotificationCount.setText("99+");
                else textViewNotificationCount.setText(""+unreadCount);
            } else {
                textViewNotificationCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A date as the screens show it ("dd MMM yyyy") in the server's date-time format; text that
     * does not parse is returned as it is.
     */
    public String convertIntoServerDateTimeFormat(String displayDate) {
        try {
            // The text is parsed with Constant.DisplayFormat and reformatted with
            // Constant.ServerDateTimeFormat. The returned text is in the server format.
            return Constant.ServerDateTimeFormat.format(Constant.DisplayFormat.parse(displayDate));
        } catch (ParseException e) {
            return displayDate;
        }
    }

    /**
     * Writes the bitmap as a JPEG file in the cache directory for upload; null when that fails.
     */
    public File getUserImageFile(Bitmap bitmap) {
        // The file name is fixed, so each call overwrites the previous attachment.
        File file = new File(getCacheDir(), "attachment.jpg");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // JPEG at quality 80 on a 0 to 100 scale. The try-with-resources closes the stream
            // before the file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
