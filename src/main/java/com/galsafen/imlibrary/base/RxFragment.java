/*
 * Empty subclass of the RxLifecycle support RxFragment, adding no members.
 */
package com.galsafen.imlibrary.base;

public class RxFragment extends com.trello.rxlifecycle2.components.support.RxFragment {
}
