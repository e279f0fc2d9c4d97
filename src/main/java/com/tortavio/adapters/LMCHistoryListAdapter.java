/*
 * Builds rows for a list of test results, each showing the result value, its unit suffix, a unit
 * icon and the completion date. getView recycles rows through a ViewHolder and passes the item to
 * setAdapterData for the text. It then styles position 0 as the personal best and finally calls
 * setUnitIcon. Units and suffixes are matched case-insensitively against string resources read
 * from the Context given to the constructor, so that Context is used for every row.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.LMCHistoryListJsonData;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LMCHistoryListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, which is then read by
     * position.
     */
    private List<LMCHistoryListJsonData> mLmcHistoryListJsonDataList = new ArrayList<>();
    /**
     * Used only to read the unit strings that results are compared against.
     */
    private Context context;

    public LMCHistoryListAdapter(final Context context, final List<LMCHistoryListJsonData> lmcHistoryListJsonData) {
        this.context = context;
        this.mLmcHistoryListJsonDataList = lmcHistoryListJsonData;
    }

    @Override
    public int getCount() {
        return mLmcHistoryListJsonDataList.size();
    }

    @Override
    public Object getItem(final int position) {
        return 0;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder viewHolder;
        if (null == view) {
            final LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.adapter_lmc_history_list, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.mParentRelative = (RelativeLayout) view.findViewById(R.id.parentRelative);
            viewHolder.mResultText = (TextView) view.findViewById(R.id.resultText);
            viewHolder.mResultUnitText = (TextView) view.findViewById(R.id.resultUnitText);
            viewHolder.mCompletedDateText = (TextView) view.findViewById(R.id.completedDateText);
            viewHolder.mPersonalBestText = (TextView) view.findViewById(R.id.personalBestText);
            viewHolder.mUnitIcon = (ImageView) view.findViewById(R.id.unitIcon);
            viewHolder.mbottomView = (View) view.findViewById(R.id.bottomView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final LMCHistoryListJsonData pLmcHistoryListJsonDataList = mLmcHistoryListJsonDataList.get(position);

        setAdapterData(viewHolder, pLmcHistoryListJsonDataList);

        // Position 0 is treated as the personal best, so the order of the caller's list decides
        // which result gets the yellow highlight and the label. Both branches set the label's
        // visibility and both background colors, which resets a recycled row that was highlighted
        // before.
        if (position == 0) {
            viewHolder.mPersonalBestText.setVisibility(View.VISIBLE);
            viewHolder.mParentRelative.setBackgroundColor(parent.getContext().getResources().getColor(R.color.yellow_color));
            viewHolder.mbottomView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.yellow_color));
        } else {
            viewHolder.mPersonalBestText.setVisibility(View.GONE);
            viewHolder.mParentRelative.setBackgroundColor(parent.getContext().getResources().getColor(android.R.color.white));
            viewHolder.mbottomView.setBackgroundColor(parent.getContext().getResources().getColor(android.R.color.white));
        }

        // The icon is chosen from the result unit, such as reps, distance, weight or time, and not
        // from the suffix used for the text.
        setUnitIcon(viewHolder.mUnitIcon, pLmcHistoryListJsonDataList.getResultUnit());
        return view;
    }

    /**
     * Any suffix other than the time string is shown next to the result. Reps, lbs and meters are
     * parsed as numbers and grouped with US separators.
     */
    private void setAdapterData(final ViewHolder holder, final LMCHistoryListJsonData pLmcHistoryListJsonDataList) {

        // A time suffix hides the suffix view and shows the result text as given. Any other suffix
        // is shown next to the result.
        if (!pLmcHistoryListJsonDataList.getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.time))) {

            holder.mResultUnitText.setVisibility(View.VISIBLE);
            holder.mResultUnitText.setText(pLmcHistoryListJsonDataList.getResultUnitSuffix());

            if (pLmcHistoryListJsonDataList.getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.reps))
                    || pLmcHistoryListJsonDataList.getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.lbs_lower_cap))
                    ||pLmcHistoryListJsonDataList.getResultUnitSuffix().equalsIgnoreCase(context.getString(R.string.meters))) {

                // The regex drops leading zeros but keeps a lone zero: "007" becomes "7" and "000"
                // becomes "0". The formatter then turns 12345 into "12,345" and keeps a fraction,
                // so "150.5" stays "150.5". Other non-digits throw NumberFormatException.
                double result =Double.parseDouble(String.valueOf(pLmcHistoryListJsonDataList.getResult()).replaceFirst("^0+(?!$)", ""));
                // Locale.US fixes the comma grouping whatever the device locale is. The default
                // number format also rounds to at most three fraction digits, so 2.34567 is shown
                // as "2.346".
                holder.mResultText.setText(NumberFormat.getNumberInstance(Locale.US).format(result));
            } else {
                // Suffixes outside reps, lbs and meters show the result string unparsed.
                holder.mResultText.setText(pLmcHistoryListJsonDataList.getResult());

            }
        } else {
            holder.mResultUnitText.setVisibility(View.GONE);
            holder.mResultText.setText(pLmcHistoryListJsonDataList.getResult());
        }
        // The completion date is shown exactly as the model holds it.
        holder.mCompletedDateText.setText(pLmcHistoryListJsonDataList.getCompletedDate());
    }

    /**
     * Tries four unit strings in order, and the first case-insensitive match sets the icon. A unit
     * matching none sets no image, so the view keeps whatever it showed before.
     */
    private void setUnitIcon(final ImageView pMUnitIcon, final String userResultUnit) {

        if (userResultUnit.equalsIgnoreCase(context.getString(R.string.reps))) {
            pMUnitIcon.setImageResource(R.mipmap.icon_reps);
        } else if (userResultUnit.equalsIgnoreCase(context.getString(R.string.distance))) {
            pMUnitIcon.setImageResource(R.mipmap.icon_distance);
        } else if (userResultUnit.equalsIgnoreCase(context.getString(R.string.init_cap_weight))) {
            pMUnitIcon.setImageResource(R.mipmap.icon_weight);
        } else if (userResultUnit.equalsIgnoreCase(context.getString(R.string.time))) {
            pMUnitIcon.setImageResource(R.mipmap.icon_time);
        }
    }

    /**
     * Caches the row views so that each inflated row looks them up only once.
     */
    public static class ViewHolder {
        RelativeLayout mParentRelative;
        TextView mResultText;
        TextView mResultUnitText;
        TextView mCompletedDateText;
        TextView mPersonalBestText;
        ImageView mUnitIcon;
        View mbottomView;
    }
}
