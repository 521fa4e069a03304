/*
 * Supplies the rows of the help and support list to a RecyclerView. onCreateViewHolder inflates a
 * row and binds its views, and onBindViewHolder fills the three text fields from the model at the
 * given position. Card taps are forwarded through the onClick interface with the holder's adapter
 * position.
 */
package com.briravan.udharkhata.helpsupport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.helpsupport.model.HelpSupportModel;

import java.util.ArrayList;

public class HelpSupportAdapter extends RecyclerView.Adapter<HelpSupportAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives row taps and is called without a null check, so a listener must be passed in.
     */
    private onClick onClick;
    /**
     * The caller's list is used directly without a copy; getItemCount and binding read it live.
     */
    private ArrayList<HelpSupportModel> helpSupportModels;

    public interface onClick {
        public void onQueryClick(int position);
    }


    public HelpSupportAdapter(Context context, ArrayList<HelpSupportModel> helpSupportModels, onClick onClickListener) {
        this.context = context;
        this.helpSupportModels = helpSupportModels;
        this.onClick = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_helpsupport, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each field of the model is set as text; setText shows a null String as empty.
        holder.textViewCount.setText(helpSupportModels.get(position).getTextCount());
        holder.textViewDescription.setText(helpSupportModels.get(position).getDescription());
        holder.textViewStatus.setText(helpSupportModels.get(position).getTextStatus());
    }

    @Override
    public int getItemCount() {
        // A null list would fail here, so the constructor needs a non-null list; an empty list
        // simply shows no rows.
        return helpSupportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewDescription)
        TextView textViewDescription;
        @BindView(R.id.textViewCount)
        TextView textViewCount;
        @BindView(R.id.textViewStatus)
        TextView textViewStatus;
        @BindView(R.id.layoutQuery)
        CardView layoutQuery;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, and RecyclerView then reuses the holder for
            // different positions.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layoutQuery)
        public void onViewClicked() {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a holder that is
            // being removed, and that value is passed on unchanged.
            HelpSupportAdapter.this.onClick.onQueryClick(getAdapterPosition());
        }
    }
}
