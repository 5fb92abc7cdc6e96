/*
 * Declares an abstract base for group chat screens that adds nothing to BaseMessageFragment.
 */
package com.galsafen.imlibrary.core.ui;

import com.galsafen.imlibrary.base.BaseMessageFragment;

public abstract class TeamMessageFragment extends BaseMessageFragment {
}
