/*
 * Declares an empty, package-private class, so only code in com.tortavio.model can refer to it.
 */
package com.tortavio.model;

class LMCFollowUnFollowTeamRequest {
}
