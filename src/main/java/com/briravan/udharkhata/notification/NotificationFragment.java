/*
 * Shows the stored notifications in a vertical list and keeps the screen, the in-memory list and
 * the local table in step. onCreateView reads the rows once into notificationModelArrayList, shows
 * them, then marks all rows seen and fires Home's count callback. The adapter binds straight from
 * that same list, so every change to it is followed by showList, which refreshes the adapter and
 * swaps between the list and the empty text. Deleting one row or clearing all changes the table
 * first, then the list, then calls showList.
 */
package com.briravan.udharkhata.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.database.DBHelperSingleton;
import com.briravan.udharkhata.notification.model.NotificationModel;
import com.briravan.udharkhata.utility.ApplicationSingleton;

import java.util.ArrayList;

/**
 * Lists the notifications of the local table. Opening it marks them all as seen and tells Home, so
 * the badge goes; one row or all of them can be deleted.
 */
public class NotificationFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = NotificationFragment.class.getSimpleName();
    private Context context;
    private RecyclerView recycleViewNotification;
    private TextView textViewNoNotification;
    private TextView textViewClearAll;
    private NotificationAdapter notificationAdapter;
    /**
     * Shared by the adapter and both delete paths; it starts empty so the screen shows the empty
     * text if the table read gives null.
     */
    private ArrayList<NotificationModel> notificationModelArrayList = new ArrayList<>();

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the layout manager and inflating rows in the adapter; onAttach runs
        // before onCreateView, so it is set by then.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        view.findViewById(R.id.imageBackButton).setOnClickListener(this);
        textViewClearAll = view.findViewById(R.id.textViewClearAll);
        textViewClearAll.setOnClickListener(this);
        textViewNoNotification = view.findViewById(R.id.textViewNoNotification);
        recycleViewNotification = view.findViewById(R.id.recycleViewNotification);
        notificationAdapter = new NotificationAdapter();
        recycleViewNotification.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycleViewNotification.setAdapter(notificationAdapter);

        // getInstance is called, with its result ignored, before the static mDBDbHelper is read on
        // the next lines.
        DBHelperSingleton.getInstance();
        // The rows are read before they are marked, so the unread ones stay marked on this visit.
        ArrayList<NotificationModel> storedList = DBHelperSingleton.mDBDbHelper.getAllNotificationsFromLocalDb();
        // A null result leaves the empty list in place, so showList shows the no-notification
        // text.
        if (storedList != null) {
            notificationModelArrayList = storedList;
        }
        showList();
        DBHelperSingleton.mDBDbHelper.updateAllRowsIsSeen();
        NotificationCountUpdateCallback callback = ApplicationSingleton.getInstance().getNotificationCountUpdateCallback();
        // With no callback registered the rows are still marked seen; only the badge update is
        // skipped.
        if (callback != null) {
            callback.onNotificationCountUpdate();
        }
        return view;
    }

    /**
     * Must run after every change to the list: with 0 rows it hides the list and Clear all and
     * shows the empty text, with 1 or more rows it does the reverse.
     */
    private void showList() {
        notificationAdapter.notifyDataSetChanged();
        boolean isEmpty = notificationModelArrayList.isEmpty();
        textViewNoNotification.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recycleViewNotification.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        textViewClearAll.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void deleteNotification(int position) {
        // getAdapterPosition gives NO_POSITION while a row is being removed or rebound, so a tap
        // then does nothing.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String notifyId = notificationModelArrayList.get(position).getId();
        // The list changes only when the table delete reports success, so a failed delete leaves
        // the screen as it was.
        if (DBHelperSingleton.mDBDbHelper.deleteNotificationByID(notifyId)) {
            // Ids are not unique in the table, so every row with this id went.
            for (int i = notificationModelArrayList.size() - 1; i >= 0; i--) {
                if (notifyId.equals(notificationModelArrayList.get(i).getId())) {
                    notificationModelArrayList.remove(i);
                }
            }
            showList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBackButton:
                getActivity().onBackPressed();
                break;
            case R.id.textViewClearAll:
                // Table first, then the list, then showList, which with 0 rows hides the list and
                // Clear all.
                DBHelperSingleton.mDBDbHelper.deleteAllDataFromTable();
                notificationModelArrayList.clear();
                showList();
                break;
        }
    }

    class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            NotificationModel notificationModel = notificationModelArrayList.get(position);
            holder.textViewTitle.setText(notificationModel.getNotifyTitle());
            holder.textViewMessage.setText(notificationModel.getNotifyMessage());
            holder.textViewDate.setText(notificationModel.getDateTime());
            // Unread rows hold "0", as getUnreadNotificationCount counts them.
            holder.textViewUnread.setVisibility("0".equals(notificationModel.getSeen()) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return notificationModelArrayList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textViewTitle;
            TextView textViewMessage;
            TextView textViewDate;
            TextView textViewUnread;

            ViewHolder(View itemView) {
                super(itemView);
                textViewTitle = itemView.findViewById(R.id.textViewTitle);
                textViewMessage = itemView.findViewById(R.id.textViewMessage);
                textViewDate = itemView.findViewById(R.id.textViewDate);
                textViewUnread = itemView.findViewById(R.id.textViewUnread);
                itemView.findViewById(R.id.textViewDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the holder's current position rather than the one it was bound at,
                        // so after earlier removals the tap still deletes the row the user sees.
                        deleteNotification(getAdapterPosition());
                    }
                });
            }
        }
    }
}
