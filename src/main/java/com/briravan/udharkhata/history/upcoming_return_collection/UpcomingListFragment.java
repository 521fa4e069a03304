/*
 * Shows a two-column list of upcoming returns or collections, chosen by a type string passed in
 * through newInstance. onCreateView binds the views, sets the title and empty text for that type,
 * and starts the request through UpcomingListPresenter; the reply comes back to this fragment as a
 * UpcomingListView. A successful reply fills either the grid or the empty layout, a token error
 * sends the user to the login screen, and loader and error calls go to the hosting HomeActivity.
 */
package com.briravan.udharkhata.history.upcoming_return_collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.history.upcoming_return_collection.adapter.UpcomingListAdapter;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingCollectionReturnList;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListParameter;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListResponse;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.ArrayList;

public class UpcomingListFragment extends Fragment implements UpcomingListCallBackListener.UpcomingListView {
    /**
     * Argument key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    public UpcomingListFragment() {
        // Required empty public constructor
    }

    public static final String TAG = UpcomingListFragment.class.getSimpleName();
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleViewUpcomingList)
    RecyclerView recycleViewUpcomingList;
    @BindView(R.id.emptyRecord)
    TextView emptyRecord;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    private View view;
    private Unbinder unbinder;
    /**
     * Rebuilt from scratch on each successful reply, so old items never carry over.
     */
    private ArrayList<UpcomingCollectionReturnList> arrayList;
    private Context context;

    /**
     * Set from the arguments in onCreate and used by onCreateView without a null check, so the
     * fragment must be created through newInstance.
     */
    private String type;

    /**
     * Passing the type through arguments lets onCreate restore it when the system recreates the
     * fragment.
     */
    public static UpcomingListFragment newInstance(String type) {
        UpcomingListFragment fragment = new UpcomingListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_upcoming_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only "CREDIT", in any case, gets the returns wording; every other type shows the
        // collections wording.
        if (type.equalsIgnoreCase("CREDIT")) {
            title.setText("Upcoming Returns");
            emptyRecord.setText("No upcoming Returns Found!");
        } else {
            title.setText("Upcoming Collections");
            emptyRecord.setText("No upcoming Collections Found!");
        }
        UpcomingListParameter upcomingListParameter = new UpcomingListParameter();
        // The server gets the type in lowercase, so "CREDIT" is sent as "credit".
        upcomingListParameter.setTxnType(type.toLowerCase());
        // context was stored in onAttach, which Android runs before onCreateView, so it is
        // non-null here.
        new UpcomingListPresenter(context, this).getCollectionReturnApi(upcomingListParameter);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are released here rather than in onDestroyView, so they stay bound until the
        // fragment itself is destroyed.
        unbinder.unbind();
    }


    @OnClick(R.id.backButton)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }

    private void setAdapter() {
        UpcomingListAdapter upcomingListAdapter = new UpcomingListAdapter(context, arrayList);
        // The grid places two items side by side in each row.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(context, 2);
        if (recycleViewUpcomingList != null) {
            recycleViewUpcomingList.setAdapter(upcomingListAdapter);
            recycleViewUpcomingList.setLayoutManager(gridlayoutManager);
        }
    }

    @Override
    public void onSuccessGetCollectionReturn(UpcomingListResponse response) {
        // The views are null once onDestroy has unbound them, so a late reply is dropped.
        if (recycleViewUpcomingList == null) return;
        arrayList = new ArrayList<>();
        // A null or empty data list shows the empty layout, with the type-specific text set in
        // onCreateView, in place of the grid.
        if (response.getData() == null || response.getData().size() == 0) {
            recycleViewUpcomingList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            arrayList.addAll(response.getData());
            // A fresh adapter is built over the new list each time rather than updating an
            // existing one.
            setAdapter();
            emptyLayout.setVisibility(View.GONE);
            recycleViewUpcomingList.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onTokenChangeError(String errorMessage) {
        // Marks the user as logged out in shared preferences before opening the login screen.
        SharedPreference.getInstance(context).setBoolean("isUserLogin", false);
        Intent intent = new Intent(context, LoginThroughActivity.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity, including HomeActivity, so
        // back cannot return to this list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AppUtils.startFromRightToLeft(context);
    }

    /**
     * The host must be a HomeActivity; these casts throw ClassCastException in any other activity.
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
    public void onError(String message) {
        ((HomeActivity) context).onError(message);
    }
}
