/*
 * Binds each TxnArrayList to a row_history row. The currency prefix is chosen once from the stored
 * user when the adapter is built. The colour is picked per row from the transaction type.
 */
package com.briravan.udharkhata.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.history.model.TxnArrayList;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.ArrayList;

/**
 * One row per transaction of the history: customer name, amount, type and date. Credits are green,
 * any other type red.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<TxnArrayList> txnArrayLists;
    /**
     * Set once in the constructor, so a later change of display choice shows only in a new
     * adapter.
     */
    private String currency;

    public HistoryAdapter(Context context, ArrayList<TxnArrayList> txnArrayLists) {
        this.context = context;
        // Keeps the caller's list itself, so changes to that list appear after the adapter is
        // notified.
        this.txnArrayLists = txnArrayLists;
        // The symbol when the user displays symbols, otherwise the currency code.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        } else {
            currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TxnArrayList txn = txnArrayLists.get(position);
        holder.textViewCustomerName.setText(txn.getCustomerName());
        // With currency "INR" and amount "250" the label reads "INR 250"; the amount string is
        // shown as received.
        holder.textViewAmount.setText(currency + " " + txn.getTxnAmount());
        holder.textViewType.setText(txn.getTxnType());
        holder.textViewDate.setText(txn.getTxnDate());
        // equalsIgnoreCase makes "Credit" and "CREDIT" green, while "debit" or any other text is
        // red. Amount and type share this colour.
        int colour = context.getResources().getColor(txn.getTxnType().equalsIgnoreCase("credit") ? R.color.green : R.color.red);
        holder.textViewAmount.setTextColor(colour);
        holder.textViewType.setTextColor(colour);
    }

    @Override
    public int getItemCount() {
        return txnArrayLists.size();
    }

    /**
     * Looks up the four labels once per inflated row, so binding only sets text and colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewCustomerName;
        TextView textViewAmount;
        TextView textViewType;
        TextView textViewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewCustomerName = itemView.findViewById(R.id.textViewHistoryCustomerName);
            textViewAmount = itemView.findViewById(R.id.textViewHistoryAmount);
            textViewType = itemView.findViewById(R.id.textViewHistoryType);
            textViewDate = itemView.findViewById(R.id.textViewHistoryDate);
        }
    }
}
