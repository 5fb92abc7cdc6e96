package com.dream.api.infc;

public interface MdmManger {

	String getMdmCPSParam(int uiProfile);

	String getPocConfigInfo();
}
