/*
 * Package-private request type that implements LMCServiceBaseRequest and carries no fields.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseRequest;

class LMCFitTestRequest implements LMCServiceBaseRequest {

    public LMCFitTestRequest() {}

}
