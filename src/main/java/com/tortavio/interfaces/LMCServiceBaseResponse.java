/*
 * Marker for response models such as ChangePasswordResponse; it extends Serializable so
 * implementers can be Java-serialized.
 */
package com.tortavio.interfaces;

import java.io.Serializable;

public interface LMCServiceBaseResponse extends Serializable {

}
