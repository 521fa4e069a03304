/*
 * Shows a screen with a back button and a store button. Both taps go to onClick, which either
 * returns through the host activity or calls openStore to open a publisher search on the store.
 */
package com.briravan.udharkhata.sidemenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.briravan.udharkhata.R;

/**
 * Points to the maker's other apps on the store; back returns to Home.
 */
public class MoreAppsFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = MoreAppsFragment.class.getSimpleName();
    /**
     * Shared tail of both store addresses, so the store app and the web page open the same search.
     */
    private static final String PUBLISHER_SEARCH = "search?q=pub:BriraVan";

    public MoreAppsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        view.findViewById(R.id.imageBackButton).setOnClickListener(this);
        view.findViewById(R.id.buttonOpenStore).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBackButton:
                getActivity().onBackPressed();
                break;
            case R.id.buttonOpenStore:
                openStore();
                break;
        }
    }

    /**
     * The market scheme opens the store app; if no app handles it, the store's web page opens.
     */
    private void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + PUBLISHER_SEARCH));
        // NO_HISTORY keeps the store out of this back stack once it is left; MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/" + PUBLISHER_SEARCH)));
        }
    }
}
