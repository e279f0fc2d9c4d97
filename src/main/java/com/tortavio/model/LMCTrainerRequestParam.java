/*
 * Carries a single trainer id as the Param of an LMCTrainerPostListRequest, settable at
 * construction or through its setter.
 */
package com.tortavio.model;

public class LMCTrainerRequestParam {
    private String TrainerId;

    public LMCTrainerRequestParam(String trainerId) {
        TrainerId = trainerId;
    }

    public String getTrainerId() {
        return TrainerId;
    }

    public void setTrainerId(String trainerId) {
        TrainerId = trainerId;
    }
}
