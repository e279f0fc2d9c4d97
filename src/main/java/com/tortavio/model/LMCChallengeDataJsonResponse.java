/*
 * Holds the challenge-data payload: four challenge names, a program type id, one premium challenge
 * detail object, and three lists for workouts, programs and premium types. All of it is supplied
 * at once through the nine-argument constructor and then read or replaced field by field. It has
 * no Gson annotations, so with a default Gson setup the JSON keys must match the field names
 * exactly, including "WorksoutList" and "PremimumTypeList" as spelled.
 */
package com.tortavio.model;

import java.util.List;

public class LMCChallengeDataJsonResponse{

    private String FitcomChallengeName;
    private String WorkoutChallengeName;
    private String PremiumChallengeName;
    private String ProgramChallengeName;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    private String ProgramTypeID;
    private PremiumChallengeDetailData PremiumChallengeDetail;
    /**
     * The lists are stored as passed, without copying, so later changes to the caller's list show
     * up here.
     */
    private List<WorkoutListData> WorksoutList;
    private List<ProgramListData> ProgramList;
    private List<PremimumTypeListData> PremimumTypeList;


    /**
     * The arguments follow the field order. The first five are all Strings, so swapped values are
     * not caught at compile time.
     */
    public LMCChallengeDataJsonResponse(String FitcomChallengeName, String WorkoutChallengeName, String PremiumChallengeName, String ProgramChallengeName, String ProgramTypeID, PremiumChallengeDetailData PremiumChallengeDetail, List<WorkoutListData> WorksoutList, List<ProgramListData> ProgramList, List<PremimumTypeListData> PremimumTypeList){

        this.FitcomChallengeName = FitcomChallengeName;
        this.WorkoutChallengeName = WorkoutChallengeName;
        this.PremiumChallengeName = PremiumChallengeName;
        this.ProgramChallengeName = ProgramChallengeName;
        this.ProgramTypeID = ProgramTypeID;
        this.PremiumChallengeDetail = PremiumChallengeDetail;
        this.WorksoutList = WorksoutList;
        this.ProgramList = ProgramList;
        this.PremimumTypeList = PremimumTypeList;

    }

    public String getFitcomChallengeName(){
        return FitcomChallengeName;
    }

    public void setFitcomChallengeName(String FitcomChallengeName){
        this.FitcomChallengeName = FitcomChallengeName;
    }

    public String getWorkoutChallengeName(){
        return WorkoutChallengeName;
    }

    public void setWorkoutChallengeName(String WorkoutChallengeName){
        this.WorkoutChallengeName = WorkoutChallengeName;
    }

    public String getPremiumChallengeName(){
        return PremiumChallengeName;
    }

    public void setPremiumChallengeName(String PremiumChallengeName){
        this.PremiumChallengeName = PremiumChallengeName;
    }

    public String getProgramChallengeName(){
        return ProgramChallengeName;
    }

    public void setProgramChallengeName(String ProgramChallengeName){
        this.ProgramChallengeName = ProgramChallengeName;
    }

    public String getProgramTypeID(){
        return ProgramTypeID;
    }

    public void setProgramTypeID(String ProgramTypeID){
        this.ProgramTypeID = ProgramTypeID;
    }

    public PremiumChallengeDetailData getPremiumChallengeDetail(){
        return PremiumChallengeDetail;
    }

    public void setPremiumChallengeDetail(PremiumChallengeDetailData PremiumChallengeDetail){
        this.PremiumChallengeDetail = PremiumChallengeDetail;
    }

    /**
     * Returns the stored list itself; the ProgramList and PremimumTypeList getters work the same
     * way.
     */
    public List<WorkoutListData> getWorksoutList(){
        return WorksoutList;
    }

    public void setWorksoutList(List<WorkoutListData> WorksoutList){
        this.WorksoutList = WorksoutList;
    }

    public List<ProgramListData> getProgramList(){
        return ProgramList;
    }

    public void setProgramList(List<ProgramListData> ProgramList){
        this.ProgramList = ProgramList;
    }

    public List<PremimumTypeListData> getPremimumTypeList(){
        return PremimumTypeList;
    }

    public void setPremimumTypeList(List<PremimumTypeListData> PremimumTypeList){
        this.PremimumTypeList = PremimumTypeList;
    }

    /**
     * Nested objects and lists print through their own toString, so a list appears as bracketed,
     * comma-separated elements and a null field prints as null.
     */
    @Override
    public String toString(){
        return "LMCChallengeDataJsonResponse{"+
        "FitcomChallengeName='"+FitcomChallengeName+'\''+
        ", WorkoutChallengeName='"+WorkoutChallengeName+'\''+
        ", PremiumChallengeName='"+PremiumChallengeName+'\''+
        ", ProgramChallengeName='"+ProgramChallengeName+'\''+
        ", ProgramTypeID='"+ProgramTypeID+'\''+
        ", PremiumChallengeDetail="+PremiumChallengeDetail+
        ", WorksoutList="+WorksoutList+
        ", ProgramList="+ProgramList+
        ", PremimumTypeList="+PremimumTypeList+
        '}';
    }
}
