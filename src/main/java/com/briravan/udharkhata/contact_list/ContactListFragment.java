/*
 * Reads every phone number from the device contacts once READ_CONTACTS is granted and shows them
 * as name-and-number rows. A tap sends that row's name and number to CustomerPresenter to add a
 * customer. The host must be a HomeActivity, because the loader, toasts and token errors are all
 * passed to it by cast. On success the fragment pops itself and asks a second presenter, bound to
 * HomeActivity, to reload the customer list.
 */
package com.briravan.udharkhata.contact_list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.contact_list.add_customer.model.AddCustomerParameter;
import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.home.Customer.CustomerPresenter;
import com.briravan.udharkhata.home.Customer.CustomerView;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;
import com.briravan.udharkhata.home.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the phone's contacts with their numbers; a tap adds that person as a customer and goes
 * back to Home, which then loads its list again.
 */
public class ContactListFragment extends Fragment implements CustomerView {

    public static final String TAG = ContactListFragment.class.getSimpleName();
    /**
     * Request code matched in onRequestPermissionsResult; any other code falls to the no-contacts
     * branch.
     */
    private static final int CONTACTS_PERMISSION = 1121;
    /**
     * Saved in onAttach and used for the content resolver and every HomeActivity cast, so it is
     * null until the fragment is attached.
     */
    private Context context;
    private ListView listViewContacts;
    private TextView textViewNoContacts;
    private ArrayList<Map<String, String>> contactList = new ArrayList<>();
    private CustomerPresenter customerPresenter;

    public ContactListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        listViewContacts = view.findViewById(R.id.listViewContacts);
        textViewNoContacts = view.findViewById(R.id.textViewNoContacts);
        // Gets this fragment as its CustomerView, which is why the add-customer callbacks are
        // implemented below.
        customerPresenter = new CustomerPresenter(context, this);
        view.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        listViewContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Every row holds both keys, because loadContacts falls back to the number when
                // the name is missing.
                AddCustomerParameter addCustomerParameter = new AddCustomerParameter();
                addCustomerParameter.setCustomerName(contactList.get(position).get("name"));
                addCustomerParameter.setCustomerPhone(contactList.get(position).get("number"));
                customerPresenter.callAddCustomerApi(addCustomerParameter);
            }
        });
        // When the permission is already held the list fills at once. Otherwise it fills only
        // after the user grants it in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result array or a foreign request code all leave the list empty and
        // show the no-contacts text.
        if (requestCode == CONTACTS_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            textViewNoContacts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One row per phone number, by name. A contact without a name shows its number as the name.
     */
    private void loadContacts() {
        // A fresh list on each call, so a repeat load does not append duplicates to the old rows.
        contactList = new ArrayList<>();
        // Queries phone-number rows rather than contacts, so a person with two numbers gives two
        // rows, sorted by display name ascending.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // If the resolver returns null, the adapter still gets the empty list and the no-contacts
        // text shows.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Blank numbers are skipped; a number made only of spaces trims to empty and is
                // skipped too.
                if (number == null || number.trim().equals("")) continue;
                Map<String, String> contact = new HashMap<>();
                // Column 0 is the name and column 1 the number, as in the projection above. For
                // example, a null name with number " 98765 " gives name "98765" and number
                // "98765".
                contact.put("name", cursor.getString(0) != null ? cursor.getString(0) : number.trim());
                contact.put("number", number.trim());
                contactList.add(contact);
            }
            cursor.close();
        }
        listViewContacts.setAdapter(new SimpleAdapter(context, contactList, android.R.layout.simple_list_item_2,
                new String[]{"name", "number"}, new int[]{android.R.id.text1, android.R.id.text2}));
        textViewNoContacts.setVisibility(contactList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Back on Home, its list is loaded again through HomeActivity's own GetCustomerList callback.
     */
    @Override
    public void onSuccessAddCustomer(GetCustomerAddedResponse response) {
        ((HomeActivity) context).showToast(response.getMessage());
        // Leaves this screen. The reload below goes to a presenter bound to HomeActivity, so its
        // reply is not routed to this fragment.
        getActivity().getSupportFragmentManager().popBackStack();
        new CustomerPresenter(context, (HomeActivity) context).callGetCustomerList(false);
    }

    /**
     * Empty, because this screen only adds customers and the other CustomerView results have
     * nothing to do here.
     */
    @Override
    public void onSuccessCustomerUpdate(GetCustomerProfileUpdateResponse response) {

    }

    @Override
    public void onSuccessCustomerProfileUpdate(UpdateCustomerProfileResponse response) {

    }

    @Override
    public void onSuccessDeleteCustomer(DeleteCustomerResponse response) {

    }

    @Override
    public void onSuccessGetCustomerList(GetCustomerListResponse response) {

    }

    @Override
    public void onTokenChangeError(String msg) {
        ((HomeActivity) context).onTokenChangeError(msg);
    }

    /**
     * Shown as a toast by the host, and the fragment stays open so another contact can be tapped.
     */
    @Override
    public void onError(String msg) {
        ((HomeActivity) context).showToast(msg);
    }

    /**
     * The host owns the loader dialog, so show and hide both go to it.
     */
    @Override
    public void onShowLoader() {
        ((HomeActivity) context).onShowLoader();
    }

    @Override
    public void onHideLoader() {
        ((HomeActivity) context).onHideLoader();
    }
}
