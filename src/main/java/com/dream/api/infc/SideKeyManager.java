package com.dream.api.infc;

public interface SideKeyManager {

	void addSideKeyListener(SideKeyListener listener);

	void removeSideKeyListener(SideKeyListener listener);
}
