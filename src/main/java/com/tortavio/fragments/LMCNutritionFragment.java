/*
 * Loads the user's nutrition entries from the server when the view is created and shows them in a
 * list, or a "no nutrition" text when none come back. Tapping a row opens that entry's hyperlink
 * in a browser through an ACTION_VIEW intent. The back row pops the fragment back stack, and
 * tapping the search bar opens the search screen instead of taking typed input. The fetched list
 * is held in mNutritionLists so that row taps can look up the entry behind the tapped position.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCNutritionListAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCNutritionResponse;
import com.tortavio.model.NutritionList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Button clicks arrive through onClick and list row taps through onItemClick; both are registered
 * in setLayoutRef.
 */
public class LMCNutritionFragment extends LMCParentFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = LMCNutritionFragment.class.getSimpleName();
    private ListView mNutritionListView;
    private TextView mNoNutritionText;
    private Activity mActivity;
    /**
     * Starts empty and is then replaced by the list the adapter was built from, so a tapped
     * position indexes the same entry the row shows.
     */
    private List<NutritionList> mNutritionLists = new ArrayList<>();

    public LMCNutritionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lmcnutrition, container, false);
        // Views are bound before the request starts so that the callback has the list and
        // empty-state text to write into.
        setLayoutRef(view);
        doNutritionList();
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mActivity is already set when setLayoutRef uses it
        // for the search background.
        this.mActivity = (Activity) context;
    }

    private void setLayoutRef(View view) {
        LinearLayout backButtonLayout = (LinearLayout)view.findViewById(R.id.backButtonLinear);
        backButtonLayout.setVisibility(View.VISIBLE);
        mNutritionListView = (ListView)view.findViewById(R.id.nutritionListView);
        EditText searchEditText = (EditText)view.findViewById(R.id.searchBarEt);
        searchEditText.setBackground(LMCUtils.getSearchBg(mActivity));
        mNoNutritionText = (TextView)view.findViewById(R.id.noNutritionText);
        mNutritionListView.setOnItemClickListener(this);
        backButtonLayout.setOnClickListener(this);
        // The search field works as a button here: a click opens the search screen through
        // onClick.
        searchEditText.setOnClickListener(this);
    }

    private void doNutritionList() {
        LMCLogger.i(TAG, "doNutritionList");

        LMCUtils.showProgressDialog(getActivity(), true);

        LMCRestClient restClient = new LMCRestClient();
        // The request's only argument is the basic string resource joined with the TOKENID value
        // read from shared preferences.
        Call<LMCNutritionResponse> callForNutritionList = restClient.getApi().getNutritionList(getString(R.string.basic)+LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"));
        callForNutritionList.enqueue(new Callback<LMCNutritionResponse>() {
            @Override
            public void onResponse(Call<LMCNutritionResponse> call, Response<LMCNutritionResponse> response) {

                LMCLogger.i(TAG, "doNutritionList Response: " + response.toString());
                LMCUtils.dismissProgressDialog();

                // An error status gives a null body, which the handler turns into the generic
                // error alert.
                handleNutritionData(response.body());
            }

            @Override
            public void onFailure(Call<LMCNutritionResponse> call, Throwable t) {

                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doNutritionList Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }



    private void handleNutritionData(LMCNutritionResponse nutritionResponse) {

        // If the result is false and no error message came back, nothing is changed and no alert
        // is shown.
        if (nutritionResponse != null) {
            // Rows are filled only when there is no error message and the result flag is true. An
            // alert is shown whenever an error message came back.
            if (nutritionResponse.getErrorMessage() == null && nutritionResponse.getIsResultTrue()) {

                if (nutritionResponse.getJsonData() != null && nutritionResponse.getJsonData().size() > 0) {
                    mNoNutritionText.setVisibility(View.GONE);
                    mNutritionLists = nutritionResponse.getJsonData();
                    LMCNutritionListAdapter lmcNutritionListAdapter=new LMCNutritionListAdapter(mNutritionLists);
                    mNutritionListView.setAdapter(lmcNutritionListAdapter);
                } else {
                    // An empty or missing list only shows the empty-state text and leaves whatever
                    // adapter the list view already had.
                    mNoNutritionText.setVisibility(View.VISIBLE);
                }

            } else if (nutritionResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(nutritionResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.backButtonLinear:
                getFragmentManager().popBackStack();
                break;
            case R.id.searchBarEt:
                openSearchFragment();
                break;
        }
    }

    private void openBrowser(String hyperLink) {
        // A null or empty link is ignored, so rows without a hyperlink do nothing when tapped.
        if (!TextUtils.isEmpty(hyperLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(hyperLink));
            startActivity(intent);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openBrowser(mNutritionLists.get(position).getNutritionHyperLink());
    }
}
