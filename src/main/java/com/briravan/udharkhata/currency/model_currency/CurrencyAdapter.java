/*
 * Shows a list of CurrencyData in a RecyclerView, with one row_currencylist row per entry showing
 * name, country, code and symbol. Each ViewHolder is bound through ButterKnife in its constructor.
 * A tap on a row's layout calls the onClick listener given to the adapter with the row's position,
 * so the caller looks the currency up in its own list.
 */
package com.briravan.udharkhata.currency.model_currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.currency.model.CurrencyData;

import java.util.ArrayList;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {

    private Context context;
    /**
     * The same list object the caller passes in; positions reported to onClick index into it.
     */
    private ArrayList<CurrencyData> currencyModalArrayList;
    private CurrencyAdapter.onClick onClick;

    public CurrencyAdapter(Context context, ArrayList<CurrencyData> currencyModalArrayList, CurrencyAdapter.onClick onClick) {
        this.context = context;
        this.currencyModalArrayList = currencyModalArrayList;
        this.onClick = onClick;
    }


    /**
     * Replaces only the list reference; getItemCount and onBindViewHolder read from the new list
     * on their next call.
     */
    public void notifyAdapter(ArrayList<CurrencyData> currencyData) {
        this.currencyModalArrayList = currencyData;
    }

    @Override
    public CurrencyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_currencylist, parent, false);
        return new CurrencyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CurrencyAdapter.ViewHolder holder, int position) {
        holder.textViewCurrencyName.setText(currencyModalArrayList.get(position).getName());
        holder.textViewCountry.setText(currencyModalArrayList.get(position).getCountry());
        holder.textViewCode.setText(currencyModalArrayList.get(position).getCode());
        holder.textViewCurrencySymbol.setText(currencyModalArrayList.get(position).getSymbol());
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor or to notifyAdapter throws here.
        return currencyModalArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewCode)
        TextView textViewCode;
        @BindView(R.id.textViewCurrencyName)
        TextView textViewCurrencyName;
        @BindView(R.id.textViewCountry)
        TextView textViewCountry;
        @BindView(R.id.textViewCurrencySymbol)
        TextView textViewCurrencySymbol;
        @BindView(R.id.layoutCurrenyList)
        LinearLayout layoutCurrenyList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layoutCurrenyList)
        public void onViewClicked() {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has been
            // removed or the data changed before the next layout, so the listener may receive -1.
            onClick.onCurrencyClick(getAdapterPosition());
        }
    }

    /**
     * Implemented by the screen that owns the adapter; the int is the adapter position of the
     * tapped row.
     */
    public interface onClick {
        void onCurrencyClick(int position);
    }
}
