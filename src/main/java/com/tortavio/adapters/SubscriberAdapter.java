/*
 * Shows video subscribers in a RecyclerView, each row hosting the subscriber's own rendering view
 * and its stream name. Subscribers enter and leave through addSubscriber and removeSubscriber,
 * each of which redraws the whole list. Tapping a row takes that subscriber out of the list,
 * empties the row, lowers the surface's z-order and passes the subscriber to the activity
 * callback.
 */
package com.tortavio.adapters;

import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCVirtualAssistantActivity;
import com.opentok.android.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class SubscriberAdapter extends RecyclerView.Adapter<SubscriberAdapter.SubscriberViewHolder> {

    private List<Subscriber> mSubscriberList = new ArrayList<>();
    private LMCVirtualAssistantActivity.OnItemClick mOnItemClick;


    public SubscriberAdapter(LMCVirtualAssistantActivity.OnItemClick onItemClick){
        mOnItemClick = onItemClick;
    }

    /**
     * This returns the adapter's own list, so changes by the caller skip the redraw that the add
     * and remove methods perform.
     */
    public List<Subscriber> getSubscriberList() {
        return mSubscriberList;
    }

    public void addSubscriber(Subscriber subscriber){
        mSubscriberList.add(subscriber);
        notifyDataSetChanged();
    }

    public void removeSubscriber(Subscriber subscriber){
        mSubscriberList.remove(subscriber);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubscriberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscriber_layout, parent, false);
        return new SubscriberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriberViewHolder holder, int position) {
        // A View can have only one parent, so the subscriber's view is detached from any earlier
        // row before it is added here, or addView would throw.
        if (mSubscriberList.get(position).getView().getParent() != null) {
            ((ViewGroup) mSubscriberList.get(position).getView().getParent()).removeView(mSubscriberList.get(position).getView());
        }
        // The row is cleared first so a recycled holder never shows two video views.
        holder.mRelativeLayout.removeAllViews();
        holder.mRelativeLayout.addView(mSubscriberList.get(position).getView());
        ((GLSurfaceView)mSubscriberList.get(position).getView()).setZOrderOnTop(true);

        // The label comes from the subscriber's stream name.
        holder.mTextView.setText(mSubscriberList.get(position).getStream().getName());
    }

    @Override
    public int getItemCount() {
        return mSubscriberList.size();
    }

    class SubscriberViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRelativeLayout;
        private TextView mTextView;

        SubscriberViewHolder(View itemView) {
            super(itemView);

            mRelativeLayout = itemView.findViewById(R.id.subscriberView);
            mTextView = itemView.findViewById(R.id.subscriberName);
            mRelativeLayout.setOnClickListener(v -> {

                // The position is read three times, and it stays the same until notifyItemRemoved
                // is processed, so all three reads name the tapped row.
                Subscriber subscriber = mSubscriberList.get(getAdapterPosition());
                mSubscriberList.remove(getAdapterPosition());
                mRelativeLayout.removeAllViews();
                notifyItemRemoved(getAdapterPosition());

                ((GLSurfaceView)subscriber.getView()).setZOrderOnTop(false);
                // The callback receives the subscriber after it has left the list and its surface
                // has dropped below the other windows.
                mOnItemClick.onItemClicked(subscriber);
            });
        }
    }
}
