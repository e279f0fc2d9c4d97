/*
 * Fetches the signed-in user's challenge data with one asynchronous Retrofit call and turns the
 * response into up to five tiles in a single-column RecyclerView. onViewCreated binds the views
 * first and then starts the request. The callback fills per-tile fields (details object, link,
 * image URL, display name) and only then builds the adapter, so setRecyclerViewData depends on
 * those fields already being set. A tapped tile comes back through onItemClickAtPosition, which
 * opens a browser link or pushes a list fragment. Three fixed layouts reach the same list
 * fragments through onClick, and both paths read the category id from the payload that
 * handleChallengeData stores.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.AllChallengesAdapter;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.AllChallengesData;
import com.tortavio.model.FitnessDetails;
import com.tortavio.model.LMCChallengeDataJsonResponse;
import com.tortavio.model.LMCChallengeDataResponse;
import com.tortavio.model.LiveStreamDetails;
import com.tortavio.model.MoveByMoveDetails;
import com.tortavio.model.OnDemandDetails;
import com.tortavio.model.ProgramDetails;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCAllChallengesFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "LMCAllChallengesFragment";

    /**
     * Set in onAttach and again in setLayoutRef. It is used for dialogs, strings and the fragment
     * manager, and the transactions cast it to AppCompatActivity, so the host must be one.
     */
    private Activity mActivity;

    private LinearLayout mParentAllChallengeLinear;
    /**
     * Stored only when the response has no error message and its result flag is "true"; otherwise
     * it stays null. In that case the category-id lookups throw inside their try blocks and the
     * exception is logged. The list fragment was created before the failing line, so it is still
     * pushed, without a ChallengeCategoryId argument.
     */
    private LMCChallengeDataJsonResponse lmcChallengeDataJsonResponse;

    private RecyclerView mRecyclerView;
    /**
     * The order of appends in setRecyclerViewData is the display order. The same list is handed to
     * the adapter and indexed by onItemClickAtPosition to map a position back to a tile.
     */
    private ArrayList<AllChallengesData> mChallengeTiles = new ArrayList<>();

    private LiveStreamDetails mLiveStreamDetails;
    private OnDemandDetails mOnDemandDetails;
    private MoveByMoveDetails mMoveByMoveDetails;
    private FitnessDetails mFitnessDetails;
    private ProgramDetails mProgramDetails;

    /**
     * Copied from the server's boolean switches. A tile also needs its details object, so a true
     * flag alone is not enough.
     */
    private boolean isMoveByMoveWorkoutsTileDataAvailable;
    private boolean isFitnessTileDataAvailable;
    private boolean isProgramsTileDataAvailable;

    /**
     * All tile strings start as "" so that, before a response arrives, no link passes
     * isLinkIsValid and no name is shown. Empty names are later replaced by string resources.
     */
    private String moveByMoveTileImageUrl = "";
    private String moveByMoveTileCustomName = "";

    private String fitnessTestsTileImageUrl = "";
    private String fitnessTestsTileCustomName = "";

    private String programsTileImageUrl = "";
    private String programsTileCustomName = "";

    private String onDemandTileLink = "";
    private String onDemandTileImageUrl = "";
    private String onDemandTileCustomName = "";

    private String liveStreamTileLink = "";
    private String liveStreamTileImageUrl = "";
    private String liveStreamTileCustomName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_lmc_all_challenges, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the request starts, because the response callback writes into
        // mRecyclerView.
        setLayoutRef(view);
        getChallengeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other context leaves mActivity unchanged.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Binds the parent layout and attaches this fragment as click listener to the three fixed
     * layouts. A GridLayoutManager with a span count of 1 lays the tiles out as one column.
     */
    private void setLayoutRef(View view) {
        mActivity = getActivity();
        mParentAllChallengeLinear = (LinearLayout) view.findViewById(R.id.parentAllChallengeLinear);
        RelativeLayout fitnessRelative = (RelativeLayout) view.findViewById(R.id.fitnessLayout);
        RelativeLayout workOutsRelative = (RelativeLayout) view.findViewById(R.id.workoutLayout);
        RelativeLayout programRelative = (RelativeLayout) view.findViewById(R.id.programLayout);

        workOutsRelative.setOnClickListener(this);
        fitnessRelative.setOnClickListener(this);
        programRelative.setOnClickListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.all_challenges_recyclerview);
        // Lets RecyclerView skip re-measuring itself when items change, since its size does not
        // depend on the adapter's contents.
        mRecyclerView.setHasFixedSize(true);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Tiles are appended in a fixed order: live stream, on demand, move-by-move, fitness,
     * programs. Each name is upper-cased before display. For example, if only fitness and programs
     * qualify, position 0 is fitness and position 1 is programs.
     */
    void setRecyclerViewData() {
        // The two link tiles need a details object and a usable link. The other three need their
        // flag and their details object instead.
        if (mLiveStreamDetails != null && isLinkIsValid(liveStreamTileLink)) {
            mChallengeTiles.add(new AllChallengesData(liveStreamTileCustomName.toUpperCase(), true, R.mipmap.live_streaming, liveStreamTileImageUrl));
        }

        if (mOnDemandDetails != null && isLinkIsValid(onDemandTileLink)) {
            mChallengeTiles.add(new AllChallengesData(onDemandTileCustomName.toUpperCase(), true, R.mipmap.on_demand, onDemandTileImageUrl));
        }

        if (isMoveByMoveWorkoutsTileDataAvailable && mMoveByMoveDetails != null) {
            mChallengeTiles.add(new AllChallengesData(moveByMoveTileCustomName.toUpperCase(), true, R.mipmap.workout, moveByMoveTileImageUrl));
        }

        if (isFitnessTileDataAvailable && mFitnessDetails != null) {
            mChallengeTiles.add(new AllChallengesData(fitnessTestsTileCustomName.toUpperCase(), true, R.mipmap.finness_test_new, fitnessTestsTileImageUrl));
        }

        if (isProgramsTileDataAvailable && mProgramDetails != null) {
            mChallengeTiles.add(new AllChallengesData(programsTileCustomName.toUpperCase(), true, R.mipmap.program_new, programsTileImageUrl));
        }

        AllChallengesAdapter mAdapter = new AllChallengesAdapter(mChallengeTiles, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    boolean isLinkIsValid(String link) {
        return (!TextUtils.isEmpty(link) && !link.equalsIgnoreCase("null"));
    }

    private void getChallengeData() {
        LMCLogger.i(TAG, "getChallengeData");

        // Shown before the call is queued and dismissed in both onResponse and onFailure, so every
        // outcome closes it.
        LMCUtils.showProgressDialog(mActivity, true);

        LMCRestClient lmcRestClient = new LMCRestClient();
        // The header value is the "basic" string resource followed by the TOKENID value saved in
        // shared preferences.
        String token = getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID");

        Call<LMCChallengeDataResponse> call = lmcRestClient.getApi().getChallengeAllData(token);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        call.enqueue(new Callback<LMCChallengeDataResponse>() {

            @Override
            public void onResponse(Call<LMCChallengeDataResponse> call, Response<LMCChallengeDataResponse> response) {
                LMCLogger.i(TAG, "getChallengeData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for unsuccessful HTTP responses. In that case every
                // tile field keeps its initial value and the list below ends up empty.
                if (response.body() != null) {
                    // Runs first so the parent layout becomes visible and the payload is stored.
                    // The tile fields below are filled whatever the result flag says, provided
                    // jsonData and the premium detail are present.
                    handleChallengeData(response.body());
                    if (response.body().getJsonData() != null && response.body().getJsonData().getPremiumChallengeDetail() != null) {

                        mLiveStreamDetails = response.body().getJsonData().getPremiumChallengeDetail().getLiveStreamDetails();
                        if (mLiveStreamDetails != null) {
                            liveStreamTileLink = mLiveStreamDetails.getLiveStreamLink();
                            liveStreamTileImageUrl = mLiveStreamDetails.getLiveStreamImageUrl();
                            liveStreamTileCustomName = mLiveStreamDetails.getCustomLiveStreamName();
                        }
                        // The fallback runs even when the details object is null, so once a
                        // premium detail exists each name is non-empty. TextUtils.isEmpty also
                        // treats a null name from the server as empty.
                        if (TextUtils.isEmpty(liveStreamTileCustomName)) {
                            liveStreamTileCustomName = mActivity.getString(R.string.live_streaming_workouts);
                        }

                        mOnDemandDetails = response.body().getJsonData().getPremiumChallengeDetail().getOnDemandDetails();
                        if (mOnDemandDetails != null) {
                            onDemandTileLink = mOnDemandDetails.getOnDemandLink();
                            onDemandTileImageUrl = mOnDemandDetails.getOnDemandImageUrl();
                            onDemandTileCustomName = mOnDemandDetails.getCustomOnDemandName();
                        }
                        if (TextUtils.isEmpty(onDemandTileCustomName)) {
                            onDemandTileCustomName = mActivity.getString(R.string.no_demand_workouts);
                        }

                        isMoveByMoveWorkoutsTileDataAvailable = response.body().getJsonData().getPremiumChallengeDetail().isMoveByMoveWorkouts();
                        // A true flag without a details object leaves the tile out, as setRecyclerViewData checks.
                        if (isMoveByMoveWorkoutsTileDataAvailable && response.body().getJsonData().getPremiumChallengeDetail().getMoveByMoveDetails() != null) {
                            mMoveByMoveDetails = response.body().getJsonData().getPremiumChallengeDetail().getMoveByMoveDetails();
                            moveByMoveTileImageUrl = mMoveByMoveDetails.getMoveByMoveWorkoutsImageUrl();
                            moveByMoveTileCustomName = mMoveByMoveDetails.getCustomMoveByMoveName();
                        }
                        if (TextUtils.isEmpty(moveByMoveTileCustomName)) {
                            moveByMoveTileCustomName = mActivity.getString(R.string.move_by_move_workouts);
                        }

                        isFitnessTileDataAvailable = response.body().getJsonData().getPremiumChallengeDetail().isFitnessTest();
                        if (isFitnessTileDataAvailable && response.body().getJsonData().getPremiumChallengeDetail().getFitnessDetails() != null) {
                            mFitnessDetails = response.body().getJsonData().getPremiumChallengeDetail().getFitnessDetails();
                            fitnessTestsTileImageUrl = mFitnessDetails.getFitnessTestsImageUrl();
                            fitnessTestsTileCustomName = mFitnessDetails.getCustomFitnessName();
                        }
                        if (TextUtils.isEmpty(fitnessTestsTileCustomName)) {
                            fitnessTestsTileCustomName = mActivity.getString(R.string.fitness_test);
                        }

                        isProgramsTileDataAvailable = response.body().getJsonData().getPremiumChallengeDetail().isPrograms();
                        if (isProgramsTileDataAvailable && response.body().getJsonData().getPremiumChallengeDetail().getProgramDetails() != null) {
                            mProgramDetails = response.body().getJsonData().getPremiumChallengeDetail().getProgramDetails();
                            programsTileImageUrl = mProgramDetails.getProgramsImageUrl();
                            programsTileCustomName = mProgramDetails.getCustomProgramName();
                        }
                        if (TextUtils.isEmpty(programsTileCustomName)) {
                            programsTileCustomName = mActivity.getString(R.string.programs);
                        }
                    }
                }
                // Builds the adapter in every response case, including a null body or a failure
                // flag. Only tiles whose fields were filled appear.
                if (mActivity != null)
                    setRecyclerViewData();
            }

            @Override
            public void onFailure(Call<LMCChallengeDataResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getChallengeData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Two outcomes act. No error message with result "true" stores the payload, and an error
     * message with result "false" shows it in an alert. Any other combination, such as an error
     * message with "true", only makes the layout visible.
     */
    private void handleChallengeData(LMCChallengeDataResponse body) {
        mParentAllChallengeLinear.setVisibility(View.VISIBLE);
        if (body != null) {
            if (body.getErrorMessage() == null && body.getIsResultTrue().equalsIgnoreCase("true")) {
                setChallengeData(body);
            } else if (body.getErrorMessage() != null && body.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(body.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    private void setChallengeData(LMCChallengeDataResponse body) {
        lmcChallengeDataJsonResponse = body.getJsonData();
    }

    /**
     * Tiles are identified by their drawable id, not by their name, because names can be
     * customised by the server. The workout and program destinations take the category id from the
     * first entry of the premium type list.
     */
    public void onItemClickAtPosition(int position) {
        Fragment fragment = null;
        switch (mChallengeTiles.get(position).getImageId()) {
            case R.mipmap.finness_test_new:
                fragment = new LMCFitnessTestsListFragment();
                break;

            case R.mipmap.workout:
                try {
                    fragment = new LMCWorkoutsListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ChallengeCategoryId", lmcChallengeDataJsonResponse.getPremimumTypeList().get(0).getChallengeCategoryId());
                    fragment.setArguments(bundle);
                } catch (Exception e) {
                    LoggerUtil.error(LMCAllChallengesFragment.class, LoggerUtil.getStackTrace(e));
                }
                break;

            case R.mipmap.program_new:
                try {
                    fragment = new LMCProgramsListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ChallengeCategoryId", lmcChallengeDataJsonResponse.getPremimumTypeList().get(0).getChallengeCategoryId());
                    fragment.setArguments(bundle);
                } catch (Exception e) {
                    LoggerUtil.error(LMCAllChallengesFragment.class, LoggerUtil.getStackTrace(e));
                }
                break;

            case R.mipmap.live_streaming:
                openBrowser(liveStreamTileLink);
                break;

            case R.mipmap.on_demand:
                openBrowser(onDemandTileLink);
                break;
        }
        // add, not replace, places the new fragment over tabFrameLayout. addToBackStack(null) lets
        // Back pop it and reveal this list again.
        if (fragment != null) {
            FragmentTransaction ft = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Only emptiness is checked here; the link tiles were already filtered by isLinkIsValid when
     * the list was built. An empty link shows a short toast instead of starting an intent.
     */
    private void openBrowser(String link) {
        if (!TextUtils.isEmpty(link)) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(i);
        } else
            Toast.makeText(mActivity, R.string.problem_with_url, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same destinations as the tile taps, reached from the three fixed layouts. The fitness
     * list is the only one that needs no category argument.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.workoutLayout:
                try {
                    fragment = new LMCWorkoutsListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ChallengeCategoryId", lmcChallengeDataJsonResponse.getPremimumTypeList().get(0).getChallengeCategoryId());
                    fragment.setArguments(bundle);
                } catch (Exception e) {
                    LoggerUtil.error(LMCAllChallengesFragment.class, LoggerUtil.getStackTrace(e));
                }
                break;

            case R.id.fitnessLayout:
                fragment = new LMCFitnessTestsListFragment();
                break;

            case R.id.programLayout:
                try {
                    fragment = new LMCProgramsListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ChallengeCategoryId", lmcChallengeDataJsonResponse.getPremimumTypeList().get(0).getChallengeCategoryId());
                    fragment.setArguments(bundle);
                } catch (Exception e) {
                    LoggerUtil.error(LMCAllChallengesFragment.class, LoggerUtil.getStackTrace(e));
                }
                break;
        }
        if (fragment != null) {
            FragmentTransaction ft = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            ft.add(R.id.tabFrameLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }
}
