/*
 * Builds leaderboard rows that show rank, user name, the formatted result with its unit suffix,
 * and an avatar. getView recycles rows through a ViewHolder and fills them with setData. It then
 * compares the row's user id with the id held by LMCSingletonObjectHolder's user detail holder and
 * paints a matching row yellow. The constructor's Context supplies the unit strings that the
 * suffixes are matched against.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.LMCLeaderBoardJsonData;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.PicassoUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LMCLeaderBoardListAdapter extends BaseAdapter {
    /**
     * Each row reads its data from this list by position, through getCount, setData and the
     * user-id check.
     */
    private final List<LMCLeaderBoardJsonData> leaderBoardJsonDataList;
    private Context context;

    public LMCLeaderBoardListAdapter(Context context, List<LMCLeaderBoardJsonData> leaderBoardJsonDataList) {
        this.context = context;
        this.leaderBoardJsonDataList = leaderBoardJsonDataList;
    }

    @Override
    public int getCount() {
        return leaderBoardJsonDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;
        if (null == view) {
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.adapter_leader_board_list, parent, false);

            holder = new ViewHolder();
            holder.mParentLinear = (LinearLayout) view.findViewById(R.id.parentLinear);
            holder.mRankText = (TextView) view.findViewById(R.id.rankText);
            holder.mUserNameText = (TextView) view.findViewById(R.id.userNameText);
            holder.mResultText = (TextView) view.findViewById(R.id.resultText);
            holder.mResultUnitText = (TextView) view.findViewById(R.id.resultUnitText);
            holder.mImage= (ImageView) view.findViewById(R.id.img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setData(holder, position);
        // Prefixing "" gives a string from the row's user id whatever its type, so it can be
        // compared with the stored string id. A null id becomes "null".
        final String userId = "" + leaderBoardJsonDataList.get(position).getUserId();
        String mUserId = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().getUserId();

        // The null check skips the comparison when no id is stored, and then every row gets white.
        // Both branches set the background so a recycled row loses an earlier highlight. If the
        // list repeats the matching id, each of those rows is highlighted.
        if (mUserId != null && userId.equalsIgnoreCase(mUserId)) {
            holder.mParentLinear.setBackgroundColor(parent.getContext().getResources().getColor(R.color.yellow_color));
        } else {
            holder.mParentLinear.setBackgroundColor(parent.getContext().getResources().getColor(android.R.color.white));
        }
        return view;
    }

    /**
     * Uses the same result formatting as the history list. Reps, lbs and meters become grouped
     * numbers, other suffixes show the result as given, and time hides the suffix.
     */
    private void setData(ViewHolder holder, int position) {
        holder.mRankText.setText(String.valueOf(leaderBoardJsonDataList.get(position).getRank()));
        holder.mUserNameText.setText(leaderBoardJsonDataList.get(position).getUserName());

        // A time suffix hides the suffix view, and the result text is shown unchanged.
        if(!leaderBoardJsonDataList.get(position).getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.time))){
            holder.mResultUnitText.setText(leaderBoardJsonDataList.get(position).getResultUnitSuffix());
            holder.mResultUnitText.setVisibility(View.VISIBLE);

            if (leaderBoardJsonDataList.get(position).getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.reps))
                    || leaderBoardJsonDataList.get(position).getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.lbs_lower_cap))
                    || leaderBoardJsonDataList.get(position).getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.meters))) {

                // "0450" becomes "450", 1500 is shown as "1,500" and "150.5" stays "150.5". Other
                // non-numeric text throws NumberFormatException.
                double result =Double.parseDouble(String.valueOf(leaderBoardJsonDataList.get(position).getResult()).replaceFirst("^0+(?!$)", ""));
                // Locale.US gives comma grouping on every device, for example 12345 becomes
                // "12,345".
                holder.mResultText.setText(NumberFormat.getNumberInstance(Locale.US).format(result));
            } else {
                // Suffixes other than reps, lbs and meters show the result exactly as given.
                holder.mResultText.setText(leaderBoardJsonDataList.get(position).getResult());
            }
        } else {
            holder.mResultUnitText.setVisibility(View.GONE);
            holder.mResultText.setText(leaderBoardJsonDataList.get(position).getResult());

        }
        // Picasso shows the noimage placeholder for this avatar until the image URL is loaded.
        PicassoUtils.loadImageUrl(leaderBoardJsonDataList.get(position).getImageUrl(),R.mipmap.noimage,holder.mImage);
    }

    /**
     * Holds the row views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        LinearLayout mParentLinear;
        TextView mRankText;
        TextView mUserNameText;
        TextView mResultText;
        TextView mResultUnitText;
        ImageView mImage;
    }
}
