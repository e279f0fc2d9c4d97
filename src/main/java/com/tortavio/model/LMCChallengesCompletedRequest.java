/*
 * A request type with no fields and only a no-argument constructor, visible only within
 * com.tortavio.model.
 */
package com.tortavio.model;

class LMCChallengesCompletedRequest{

public LMCChallengesCompletedRequest(){
}
}
