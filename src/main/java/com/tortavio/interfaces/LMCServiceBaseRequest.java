/*
 * Empty marker interface that request models such as ChangePasswordRequest implement to share one
 * type.
 */
package com.tortavio.interfaces;

public interface LMCServiceBaseRequest {
}
