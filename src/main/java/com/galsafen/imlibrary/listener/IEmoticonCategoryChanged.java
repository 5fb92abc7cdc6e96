/*
 * Single callback that receives the newly chosen emoticon category as an int.
 */
package com.galsafen.imlibrary.listener;

public interface IEmoticonCategoryChanged {

    public abstract void onCategoryChanged(int category);
}
