/*
 * Builds the Home customer list rows from a list of CustomerList objects and a currency label that
 * it shares with its caller. Each bind sets the name and the photo (or a placeholder), colours the
 * balance by its type, and writes the last transaction with its date reformatted. Taps do not act
 * here: they pass the holder's current adapter position to the caller's onClick listener, which
 * looks the customer up in its own list. Because notifyAdapter only swaps references, the caller
 * must call notifyDataSetChanged after it for the rows to change.
 */
package com.briravan.udharkhata.home.Customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.Customer.customer_profile.model.CustomerList;
import com.briravan.udharkhata.utility.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Home's customer rows: photo, name, last transaction and balance. A tap on the photo opens the
 * quick profile, a tap elsewhere on the row opens the ledger.
 */
public class AddAdapter extends RecyclerView.Adapter<AddAdapter.ViewHolder> {

    /**
     * Used to inflate rows, start Glide loads and read colour resources.
     */
    private Context context;
    private ArrayList<CustomerList> customerLists;
    /**
     * Label put in front of every amount, both the balance and the last transaction.
     */
    private String currency;
    private onClick listener;

    /**
     * The list is kept by reference, so an in-place sort shows after notifyDataSetChanged.
     */
    public AddAdapter(Context context, ArrayList<CustomerList> customerLists, String currency, onClick listener) {
        this.context = context;
        this.customerLists = customerLists;
        this.currency = currency;
        this.listener = listener;
    }

    /**
     * Swaps in a new list and currency label; the caller then calls notifyDataSetChanged.
     */
    public void notifyAdapter(ArrayList<CustomerList> customerLists, String currency) {
        this.customerLists = customerLists;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_customer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Positions map one to one onto list indexes, so the list must not change between the
        // caller's notify and the next layout.
        CustomerList customer = customerLists.get(position);
        holder.textViewCustomerName.setText(customer.getCustomerName());
        // Holders are reused, so a row without a photo gets the placeholder back.
        if (customer.getCustomerPhoto() != null && !customer.getCustomerPhoto().equals("")) {
            Glide.with(context).load(customer.getCustomerPhoto()).placeholder(R.drawable.ic_placeholder_user).into(holder.imageViewCustomerPhoto);
        } else {
            // Clearing cancels any load still pending for this reused view, so an earlier
            // customer's photo cannot arrive after the placeholder is set.
            Glide.with(context).clear(holder.imageViewCustomerPhoto);
            holder.imageViewCustomerPhoto.setImageResource(R.drawable.ic_placeholder_user);
        }

        // Same words and colours as the ledger: credit is "you will give" in green, debit "you
        // will receive" in red.
        holder.textViewBalance.setText(currency + " " + customer.getTotalAmount());
        // The literal goes first, so a null type gives false instead of throwing, and "CREDIT"
        // matches as well as "credit".
        if ("credit".equalsIgnoreCase(customer.getTotalAmountType())) {
            holder.textViewBalance.setTextColor(context.getResources().getColor(R.color.green));
            holder.textViewBalanceType.setText("you will give");
        } else if ("debit".equalsIgnoreCase(customer.getTotalAmountType())) {
            holder.textViewBalance.setTextColor(context.getResources().getColor(R.color.red));
            holder.textViewBalanceType.setText("you will receive");
        } else {
            // Any other type, null included, resets the colour and label, because a reused holder
            // may still show red or green from an earlier customer.
            holder.textViewBalance.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            holder.textViewBalanceType.setText("");
        }

        if (customer.getLastTxnDate() != null && !customer.getLastTxnDate().equals("")) {
            // For example, type "debit", currency "Rs" and amount "500" give "debit Rs 500, "
            // followed by the reformatted date.
            holder.textViewLastTransaction.setText(customer.getLastTxnType() + " " + currency + " " + customer.getLastTxnAmount() + ", " + displayDate(customer.getLastTxnDate()));
        } else {
            holder.textViewLastTransaction.setText("No transaction yet");
        }

        holder.imageViewCustomerPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than captured at bind time, so
                // rows moved since binding still report where they are now.
                listener.onProfileClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUserClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Server date "yyyy-MM-dd HH:mm:ss" as "dd MMM yyyy"; any other text is shown as it came.
     */
    private String displayDate(String serverDate) {
        try {
            // Any exception from parsing or formatting returns the input unchanged, so an
            // unexpected format still shows its raw text.
            return Constant.DisplayFormat.format(Constant.ServerDateTimeFormat.parse(serverDate));
        } catch (Exception e) {
            return serverDate;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return customerLists == null ? 0 : customerLists.size();
    }

    /**
     * Both callbacks get an adapter position that the implementer resolves against the list it
     * gave this adapter.
     */
    public interface onClick {
        void onProfileClick(int position);

        void onUserClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageViewCustomerPhoto;
        TextView textViewCustomerName;
        TextView textViewLastTransaction;
        TextView textViewBalance;
        TextView textViewBalanceType;

        /**
         * The views are looked up once per holder so that each rebind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imageViewCustomerPhoto = itemView.findViewById(R.id.imageViewCustomerPhoto);
            textViewCustomerName = itemView.findViewById(R.id.textViewCustomerName);
            textViewLastTransaction = itemView.findViewById(R.id.textViewLastTransaction);
            textViewBalance = itemView.findViewById(R.id.textViewBalance);
            textViewBalanceType = itemView.findViewById(R.id.textViewBalanceType);
        }
    }
}
