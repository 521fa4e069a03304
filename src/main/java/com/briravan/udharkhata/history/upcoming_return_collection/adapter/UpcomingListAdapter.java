/*
 * Binds each UpcomingCollectionReturnList to a row_upcoming_list card. The currency prefix is
 * fixed once from the stored user when the adapter is built. Unlike HistoryAdapter, no colour is
 * set per row.
 */
package com.briravan.udharkhata.history.upcoming_return_collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingCollectionReturnList;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.ArrayList;

/**
 * One grid card per upcoming collection or return: customer name, amount and return date.
 */
public class UpcomingListAdapter extends RecyclerView.Adapter<UpcomingListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<UpcomingCollectionReturnList> arrayList;
    /**
     * Set once in the constructor, so a later change of display choice shows only in a new
     * adapter.
     */
    private String currency;

    public UpcomingListAdapter(Context context, ArrayList<UpcomingCollectionReturnList> arrayList) {
        this.context = context;
        // Keeps the caller's list itself, without copying it.
        this.arrayList = arrayList;
        // The symbol when the user displays symbols, otherwise the currency code.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        } else {
            currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_upcoming_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textViewCustomerName.setText(arrayList.get(position).getCustomerName());
        // With currency "$" and amount "40" the label reads "$ 40"; the amount string is not
        // reformatted.
        holder.textViewAmount.setText(currency + " " + arrayList.get(position).getTxnAmount());
        // The return date is shown exactly as the server sent it.
        holder.textViewReturnDate.setText(arrayList.get(position).getReturnDate());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the three labels once per inflated card, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewCustomerName;
        TextView textViewAmount;
        TextView textViewReturnDate;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewCustomerName = itemView.findViewById(R.id.textViewUpcomingCustomerName);
            textViewAmount = itemView.findViewById(R.id.textViewUpcomingAmount);
            textViewReturnDate = itemView.findViewById(R.id.textViewUpcomingReturnDate);
        }
    }
}
