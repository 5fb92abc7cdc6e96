/*
 * Contract for items arranged by id and parent id, each with a name, further codes and a settable
 * check state.
 */
package com.vincent.abcl.library_core.entity;

public interface LevelItemData {

    String getName();

    String getLx();

    String getId();

    String getParentId();

    boolean getCheckState();

    int getJJType();

    void setCheckState(boolean checkState);
}
