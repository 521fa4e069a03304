/*
 * Shows a list of transactions in a RecyclerView, one row_transaction row per entry. Each bind
 * reads the user's currency preference, then chooses one of three row layouts. A row shows a
 * deleted notice when isDelete is "1", a debit layout when the type is "Debit" in any case, and a
 * credit layout otherwise. The ViewHolder binds its views through ButterKnife, and tapping a row's
 * trasactionlist layout reports the row's adapter position to the onClick callback given to the
 * constructor. The adapter keeps the list reference it was given, so changes to that list show
 * only after a RecyclerView notify call.
 */
package com.briravan.udharkhata.home.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionArrayList;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.ArrayList;

public class AdapterTransactions extends RecyclerView.Adapter<AdapterTransactions.ViewHolder> {


    /**
     * Receives row taps. ViewHolder.onViewClicked calls it with the tapped position.
     */
    private onClick onClick;
    private Context context;
    private ArrayList<TransactionArrayList> transactionArrayList;
    /**
     * Currency prefix shared by all rows. It is recomputed at the start of every onBindViewHolder,
     * so each bind uses the preference as it is at that moment.
     */
    private String Currency;

    public AdapterTransactions(onClick onClick, Context context, ArrayList<TransactionArrayList> transactionArrayList) {
        this.onClick = onClick;
        this.context = context;
        this.transactionArrayList = transactionArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // If the display preference equals Constant.symbol, the symbol is shown; otherwise the
        // currency code is shown. For example, symbol "₹" and a credit of 500 give "+₹ 500", and
        // code "INR" gives "+INR 500".
        if(SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol))
        {
            Currency=SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        }
        else
        {
            Currency=SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }
        // Any isDelete value other than "1" is treated as a live transaction.
        if(!transactionArrayList.get(position).getIsDelete().equals("1"))
        {
            // Every branch sets the visibility of all three layouts, because a recycled holder may
            // still show whichever layout its previous row used.
            holder.layoutDeleteTransaction.setVisibility(View.GONE);
            // Only "Debit", in any letter case, selects the debit layout. Every other type,
            // including an empty one, falls through to credit.
            if(transactionArrayList.get(position).getTxnType().equalsIgnoreCase("Debit"))
            {
                holder.layoutDebit.setVisibility(View.VISIBLE);
                holder.layoutCredit.setVisibility(View.GONE);
                // Debit amounts get a minus sign before the currency, for example "-INR 250".
                holder.textViewAmoutDebit.setText("-" +Currency +" "+transactionArrayList.get(position).getTxnAmount());
                holder.textViewDateDebit.setText(transactionArrayList.get(position).getTxnDate());
                holder.textViewDescriptionDebit.setText(transactionArrayList.get(position).getDescription());
                // Only an exactly empty description hides the block; a description of spaces still
                // shows it.
                if(transactionArrayList.get(position).getDescription().equalsIgnoreCase(""))
                {
                    holder.layoutDisDebit.setVisibility(View.GONE);
                }
                else
                {
                    holder.layoutDisDebit.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                holder.layoutDebit.setVisibility(View.GONE);
                holder.layoutCredit.setVisibility(View.VISIBLE);
                // Credit amounts get a plus sign, for example "+INR 500".
                holder.textViewAmoutCredit.setText("+" +Currency+ " "+transactionArrayList.get(position).getTxnAmount());
                holder.textViewDateCredit.setText(transactionArrayList.get(position).getTxnDate());
                holder.textViewDescriptionCredit.setText(transactionArrayList.get(position).getDescription());
                if(transactionArrayList.get(position).getDescription().equalsIgnoreCase(""))
                {
                    holder.layoutDisCredit.setVisibility(View.GONE);
                }
                else
                {
                    holder.layoutDisCredit.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Deleted rows show only the deletion time and hide both amount layouts.
            holder.textViewDeleteDate.setText(transactionArrayList.get(position).getDeletedAt());
            holder.layoutDeleteTransaction.setVisibility(View.VISIBLE);
            holder.layoutDebit.setVisibility(View.GONE);
            holder.layoutCredit.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size.
        return transactionArrayList.size();
    }

    /**
     * An inner, non-static class, so its click handler can reach the adapter's onClick field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewAmoutCredit)
        TextView textViewAmoutCredit;
        @BindView(R.id.textViewDateCredit)
        TextView textViewDateCredit;
        @BindView(R.id.textViewTimeCredit)
        TextView textViewTimeCredit;
        @BindView(R.id.textViewDescriptionCredit)
        TextView textViewDescriptionCredit;
        @BindView(R.id.layoutCredit)
        RelativeLayout layoutCredit;
        @BindView(R.id.textViewAmoutDebit)
        TextView textViewAmoutDebit;
        @BindView(R.id.layoutDisCredit)
        LinearLayout layoutDisCredit;
        @BindView(R.id.layoutDisDebit)
        LinearLayout layoutDisDebit;
        @BindView(R.id.textViewDateDebit)
        TextView textViewDateDebit;
        @BindView(R.id.textViewTimeDebit)
        TextView textViewTimeDebit;
        @BindView(R.id.textViewDescriptionDebit)
        TextView textViewDescriptionDebit;
        @BindView(R.id.layoutDebit)
        RelativeLayout layoutDebit;
        @BindView(R.id.layoutDeleteTransaction)
        LinearLayout layoutDeleteTransaction;
        @BindView(R.id.textViewDeleteDate)
        TextView textViewDeleteDate;
        @BindView(R.id.trasactionlist)
        LinearLayout trasactionlist;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills every @BindView field and attaches the @OnClick handler through the row
            // binder.
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.trasactionlist)
        public void onViewClicked() {
            // getAdapterPosition is read at tap time, so it reflects moves made since the row was
            // bound. It is RecyclerView.NO_POSITION (-1) while the row is pending layout or
            // removed, and that value is passed on as is.
            onClick.onTransactionClick(getAdapterPosition());
        }
    }


    /**
     * Callback the hosting screen implements to learn which row was tapped.
     */
    public interface onClick {
        void onTransactionClick(int position);
    }
}
