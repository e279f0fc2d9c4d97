/*
 * An empty request type with no fields, visible only inside com.tortavio.model.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

class LMCChallengeRequest implements LMCServiceBaseRequest{

    public LMCChallengeRequest(){
    }
}
