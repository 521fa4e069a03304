/*
 * Shows a vertical list of help and support entries taken from HelpSupportManager, with a back
 * button and a raise-query button. The Android lifecycle sets the order: onAttach stores the
 * context, onCreate reads the two string arguments, onCreateView inflates the layout, binds the
 * views through ButterKnife and calls setAdapter, and onDetach releases the bindings. Row taps
 * come back through the HelpSupportAdapter.onClick callback, and the list's scroll direction
 * decides whether the raise-query button is visible.
 */
package com.briravan.udharkhata.helpsupport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.helpsupport.adapter.HelpSupportAdapter;
import com.briravan.udharkhata.helpsupport.manager.HelpSupportManager;
import com.briravan.udharkhata.helpsupport.model.HelpSupportModel;

import java.util.ArrayList;

/**
 * Implements the adapter's callback so that a tapped row's adapter position is reported back to
 * this fragment.
 */
public class HelpsupportFrtragment extends Fragment implements HelpSupportAdapter.onClick {
    public static final String TAG = HelpsupportFrtragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned by ButterKnife.bind in onCreateView and set back to null by unbind, so these views
     * are only usable between those two calls.
     */
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.recycleViewHelpSupportList)
    RecyclerView recycleViewHelpSupportList;
    @BindView(R.id.buttonRasiseQuery)
    Button buttonRasiseQuery;
    private String mParam1;
    private String mParam2;
    private View view;
    Unbinder unbinder;

    /**
     * Set in onAttach, which runs before onCreateView, so setAdapter receives a non-null context
     * for the adapter and layout manager.
     */
    private Context context;

    ArrayList<HelpSupportModel> helpSupportModelArrayList;

    public HelpsupportFrtragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HelpsupportFrtragment.
     */
    public static HelpsupportFrtragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so the system can restore them when it recreates the
        // fragment through the empty constructor.
        HelpsupportFrtragment fragment = new HelpsupportFrtragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor rather than
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_helpsupport_frtragment, container, false);
        // Binding has to come before setAdapter, because setAdapter reads the bound RecyclerView
        // and button fields.
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        return view;
    }

    private void setAdapter() {
        // A new manager supplies the list on each view creation, and the adapter keeps a reference
        // to this same list.
        helpSupportModelArrayList = new HelpSupportManager().getHelpSupportList();
        HelpSupportAdapter helpSupportAdapter = new HelpSupportAdapter(context, helpSupportModelArrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Without the list view, neither the adapter nor the scroll listener is attached.
        if (recycleViewHelpSupportList != null) {
            recycleViewHelpSupportList.setAdapter(helpSupportAdapter);
            recycleViewHelpSupportList.setLayoutManager(linearLayoutManager);
            // Hide the raise-query button while scrolling down, show it again otherwise
            recycleViewHelpSupportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dy is the vertical scroll since the last callback. For example, dy = 12
                    // (scrolling down) hides the button, while dy = -12 or dy = 0 shows it again.
                    if (dy > 0) {
                        buttonRasiseQuery.setVisibility(View.GONE);
                    } else {
                        buttonRasiseQuery.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the view fields and click listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onQueryClick(int position) {

    }

    /**
     * Both ids are routed here, and the clicked view's id picks the action; the back button hands
     * off to the activity's back handling.
     */
    @OnClick({R.id.backButton, R.id.buttonRasiseQuery})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.backButton) {
            getActivity().onBackPressed();
        }
    }
}
