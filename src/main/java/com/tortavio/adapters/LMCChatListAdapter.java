/*
 * Shows chat messages as speech bubbles, placing each one right or left by whether its sender
 * email matches the signed-in user's email, ignoring case. The user details come from the shared
 * LMCSingletonObjectHolder when the adapter is built. The other party's avatar URL comes through
 * the constructor and is loaded for each incoming message. getView reuses rows through a
 * ViewHolder kept as the view tag and restyles each row fully, since alignment, colours,
 * background and arrow images differ between the two sides.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.LMCChatList;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class LMCChatListAdapter extends BaseAdapter {
    private final List<LMCChatList> mChatList;
    private Context context;
    /**
     * A single avatar URL is used for every message that is not from the signed-in user.
     */
    private final String mUserImageUrl;
    /**
     * The holder reference is fetched once, when the adapter is created, not for each row.
     */
    private final UserDetailHolder userDetailHolder = LMCSingletonObjectHolder
            .getLmcSingletonObjectHolder().getUserDetailHolder();

    public LMCChatListAdapter(Context context, List<LMCChatList> chatList,
                              String userImageUrl) {
        super();
        this.context = context;
        this.mChatList = chatList;
        this.mUserImageUrl = userImageUrl;
    }

    @Override
    public int getCount() {
        return mChatList.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_chat_list, parent, false);
            holder.chatTv = (TextView) convertView.findViewById(R.id.chatMessage);
            holder.timeTv = (TextView) convertView.findViewById(R.id.timeText);
            holder.senderImage = (ImageView) convertView.findViewById(R.id.senderImage);
            holder.leftTriangleImage = (ImageView) convertView.findViewById(R.id.
                    leftTriangleImage);
            holder.rightTriangleImage = (ImageView) convertView.findViewById(R.
                    id.rightTriangleImage);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linear_chat_box);
            holder.messageLayout = (LinearLayout) convertView.findViewById(R.id.messageLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Without user details, every message counts as incoming and is drawn on the left. When
        // the holder exists, getEmail must not be null.
        if (userDetailHolder != null && userDetailHolder.getEmail().equalsIgnoreCase(mChatList.
                get(position).getSenderEmailId())) {
            holder.linearLayout.setGravity(Gravity.RIGHT);
            holder.senderImage.setVisibility(View.GONE);
            holder.chatTv.setTextColor(Color.WHITE);
            holder.timeTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.messageLayout.setBackgroundResource(R.drawable.right_chat_box_bg);
            holder.rightTriangleImage.setVisibility(View.VISIBLE);
            holder.leftTriangleImage.setVisibility(View.GONE);
        } else {
            holder.linearLayout.setGravity(Gravity.LEFT);
            holder.senderImage.setVisibility(View.VISIBLE);
            holder.messageLayout.setBackgroundResource(R.drawable.left_chat_box_bg);
            holder.chatTv.setTextColor(Color.BLACK);
            holder.timeTv.setTextColor(ContextCompat.getColor(context, R.color
                    .right_chat_time_text_color));
            holder.rightTriangleImage.setVisibility(View.GONE);
            holder.leftTriangleImage.setVisibility(View.VISIBLE);
            // The avatar is loaded only for incoming messages; outgoing rows hide the image view.
            PicassoUtils.loadImageUrl(mUserImageUrl, R.mipmap.noimage, holder.senderImage);
        }
        // The cast applies after the multiply. For example, density 2.0 gives 32 px,
        // and 2.75 gives 44 px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
        // The padding is applied after setBackgroundResource, because setting a background
        // drawable can replace the view's padding with the drawable's own.
        holder.messageLayout.setPadding(padding,padding,padding,padding);
        // Messages are stored with Java escape sequences, so, for example, a backslash followed by
        // n becomes a real line break before display.
        holder.chatTv.setText(StringEscapeUtils.unescapeJava(mChatList.get(position).getMessage()));
        return convertView;
    }

    public static class ViewHolder {
        TextView chatTv;
        TextView timeTv;
        ImageView senderImage;
        ImageView rightTriangleImage;
        ImageView leftTriangleImage;
        LinearLayout linearLayout;
        LinearLayout messageLayout;
    }
}
