/*
 * Empty, package-private response of type LMCServiceBaseResponse that carries no fields.
 */
package com.tortavio.model;

import com.tortavio.interfaces.LMCServiceBaseResponse;

class LMCMyTeamDoBoomResponse implements LMCServiceBaseResponse {
}
