/*
 * Package-private request type with no fields; its explicit constructor does nothing.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

class LMCTeamRequest implements LMCServiceBaseRequest {

    public LMCTeamRequest() {
    }

}
