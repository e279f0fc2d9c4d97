/*
 * One-method callback that passes a single boolean select flag to its implementer.
 */
package com.tortavio.interfaces;

public interface LMCAllSelectedMembersCheckbox {
    void setAllMemeberSelectedCheckbox(boolean select);
}
