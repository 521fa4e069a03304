/*
 * Keeps the switch in step with the TransactionLock boolean preference, which flips only after
 * PasswordActivity returns RESULT_OK. A tap first puts the switch back to the stored state, then
 * starts PasswordActivity with LOCK_REQUEST_CODE. onActivityResult reads the preference again,
 * stores the opposite value and sets the switch to match. The host must be HomeActivity, since the
 * result handler casts the context to it to show the toast.
 */
package com.briravan.udharkhata.sidemenu.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

/**
 * Turns the transaction lock on and off. Either way the password is asked first through
 * PasswordActivity, which sets it the first time.
 */
public class SecurityFragment extends Fragment {

    public static final String TAG = SecurityFragment.class.getSimpleName();
    /**
     * Lets onActivityResult tell this request's result apart from others delivered to the
     * fragment.
     */
    private static final int LOCK_REQUEST_CODE = 5;

    private Context context;
    private Switch switchTransactionLock;

    public SecurityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security, container, false);
        switchTransactionLock = view.findViewById(R.id.switchTransactionLock);
        // Shows off when the preference has never been written.
        switchTransactionLock.setChecked(SharedPreference.getInstance(context).getBoolean(Constant.TransactionLock, false));
        // The switch keeps the stored state until the password has been given.
        switchTransactionLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already toggled itself when the click listener runs; this undoes
                // that, so a cancelled password screen leaves the switch showing the stored state.
                switchTransactionLock.setChecked(SharedPreference.getInstance(context).getBoolean(Constant.TransactionLock, false));
                startActivityForResult(new Intent(context, PasswordActivity.class), LOCK_REQUEST_CODE);
            }
        });
        view.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or back on PasswordActivity gives RESULT_CANCELED, so nothing changes.
        if (requestCode == LOCK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The new value is the stored one flipped, not the switch's state; for example, stored
            // false becomes true and the switch is checked.
            boolean locked = !SharedPreference.getInstance(context).getBoolean(Constant.TransactionLock, false);
            SharedPreference.getInstance(context).setBoolean(Constant.TransactionLock, locked);
            switchTransactionLock.setChecked(locked);
            ((HomeActivity) context).showToast(locked ? "Transaction lock is on" : "Transaction lock is off");
        }
    }
}
